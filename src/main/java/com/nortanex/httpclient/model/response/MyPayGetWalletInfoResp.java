/*
 * Exposes the balance through a getter only; nothing here can set it.
 */
package com.nortanex.httpclient.model.response;

/**
 * 提现页的钱包余额
 */
public class MyPayGetWalletInfoResp {
    /**
     * 余额（分）
     */
    private long coin;

    public long getCoin() {
        return coin;
    }
}
