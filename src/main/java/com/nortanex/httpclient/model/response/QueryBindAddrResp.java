/*
 * Read-only holder for the bound address, exposed through one getter.
 */
package com.nortanex.httpclient.model.response;

/**
 * 绑定的提现地址
 */
public class QueryBindAddrResp {
    private String address;

    public String getAddress() {
        return address;
    }
}
