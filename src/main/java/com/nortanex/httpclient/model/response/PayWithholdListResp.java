/*
 * Holds only a nested ListBean type that declares no fields.
 */
package com.nortanex.httpclient.model.response;

/**
 * 代扣列表
 */
public class PayWithholdListResp {
    public static class ListBean {
    }
}
