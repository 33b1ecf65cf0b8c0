/*
 * Holds the string codes, one per flow, that the login and register screens hand to SmsCodeSender;
 * the private constructor prevents instances.
 */
package com.lanrafen.account;

/**
 * 短信验证码的业务类型
 */
public final class SmsBizType {
    public static final String REGISTER = "1";
    public static final String RETRIEVE_PWD = "2";
    public static final String LOGIN = "3";
    public static final String BIND_PHONE = "4";
    public static final String MODIFY_PHONE = "5";

    private SmsBizType() {
    }
}
