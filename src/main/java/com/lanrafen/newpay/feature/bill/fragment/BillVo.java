/*
 * This subclass only passes mode on to the wallet module's BillVo constructor.
 */
package com.lanrafen.newpay.feature.bill.fragment;

/**
 * 账单列表的参数（与钱包模块的 BillVo 相同）
 */
public class BillVo extends com.nortanex.wallet.feature.bill.fragment.BillVo {
    public BillVo(String mode) {
        super(mode);
    }
}
