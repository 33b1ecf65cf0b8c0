/*
 * Serializable holder of a bill list mode, so it can travel in a Bundle. The mode codes are the
 * strings "1", "2" and "3".
 */
package com.nortanex.wallet.feature.bill.fragment;

import java.io.Serializable;

/**
 * 账单列表的参数：账单类型
 */
public class BillVo implements Serializable {
    public static final String MODE_ALL = "1";
    public static final String MODE_INCOME = "2";
    public static final String MODE_EXPENSE = "3";

    public final String mode;

    public BillVo(String mode) {
        this.mode = mode;
    }
}
