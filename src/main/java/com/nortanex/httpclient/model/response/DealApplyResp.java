/*
 * Returns the handled application's id, a uid and the resulting status code.
 */
package com.nortanex.httpclient.model.response;

/**
 * 处理申请的结果
 */
public class DealApplyResp {
    public int id;
    public int uid;
    public int status;
}
