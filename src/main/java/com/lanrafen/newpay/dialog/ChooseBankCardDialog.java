package com.lanrafen.newpay.dialog;

/**
 * 选择银行卡
 */
public class ChooseBankCardDialog {
    /**
     * 银行卡列表需要刷新
     */
    public static class RefreshEvent {
    }
}
