/*
 * A Serializable holder for one final bill id. It can only be made through getInstance, because
 * the constructor is private.
 */
package com.lanrafen.newpay.feature.bill_detail;

import java.io.Serializable;

/**
 * 账单详情的参数：账单 id
 */
public class BillDetailVo implements Serializable {
    public final int id;

    private BillDetailVo(int id) {
        this.id = id;
    }

    public static BillDetailVo getInstance(int id) {
        return new BillDetailVo(id);
    }
}
