/*
 * Returns the new account's numeric id together with its login name.
 */
package com.nortanex.httpclient.model.response;

/**
 * 邮箱注册的结果：新账号的登录名
 */
public class PhoneRegisterBindEmailResp {
    public int id;
    public String loginname;
}
