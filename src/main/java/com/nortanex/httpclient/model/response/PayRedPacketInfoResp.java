/*
 * Describes one red packet: sender nick, amount, remark and a received flag.
 */
package com.nortanex.httpclient.model.response;

/**
 * 红包信息
 */
public class PayRedPacketInfoResp {
    public int id;
    public String fromNick;
    /**
     * 金额（分）
     */
    public long amount;
    public String remark;
    public boolean received;
}
