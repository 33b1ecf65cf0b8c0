/*
 * The summary fields sit beside the list, so count and total can be shown without summing the
 * records.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * 红包记录：当前用户发出或收到的红包，个数和合计
 */
public class PayRedPacketRecordsResp {
    public String nick;
    public int count;
    /**
     * 合计（分）
     */
    public long total;
    public List<Record> list;

    public static class Record {
        public int id;
        /**
         * 对方昵称
         */
        public String nick;
        /**
         * Stored as a long, like total.
         */
        public long amount;
        public String time;
        public String remark;
    }
}
