/*
 * Same shape as the email registration result: a numeric id and a login name.
 */
package com.nortanex.httpclient.model.response;

/**
 * 手机号注册的结果：新账号的登录名
 */
public class PhoneRegisterResp {
    public int id;
    public String loginname;
}
