package com.nortanex.httpclient.model.response;

/**
 * 钱包：充值结果，status 为 success、process 或 failed（msg 为失败原因）
 */
public class PayRechargeResp {
    public String status;
    public String amount;
    public String msg;
}
