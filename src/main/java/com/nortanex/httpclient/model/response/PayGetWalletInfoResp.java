package com.nortanex.httpclient.model.response;

/**
 * 钱包信息
 */
public class PayGetWalletInfoResp {
}
