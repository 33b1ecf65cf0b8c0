package com.nortanex.httpclient.model.response;

/**
 * 绑定手机的结果
 */
public class BindPhoneResp {
}
