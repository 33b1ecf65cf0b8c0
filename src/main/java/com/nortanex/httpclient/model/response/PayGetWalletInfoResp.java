/*
 * Wallet flags, balance, and the owner's name and phone, read directly from public fields.
 */
package com.nortanex.httpclient.model.response;

/**
 * 钱包信息
 */
public class PayGetWalletInfoResp {
    /**
     * 1：已开通
     */
    public int openflag;
    /**
     * 余额（分）
     */
    public long cny;
    public String name;
    public String phone;
    /**
     * 1：已设置支付密码
     */
    public int paypwdflag;
}
