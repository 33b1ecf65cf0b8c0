package com.nortanex.httpclient.model;

/**
 * 服务器响应的外层：ok 为 true 时 data 有效，否则 msg 说明原因
 */
public class BaseResp<Data> {
    private boolean ok;
    private int code;
    private String msg;
    private Data data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
