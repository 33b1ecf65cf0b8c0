package com.nortanex.httpclient.model.response;

/**
 * 钱包客户端
 */
public class PayGetClientTokenResp {
}
