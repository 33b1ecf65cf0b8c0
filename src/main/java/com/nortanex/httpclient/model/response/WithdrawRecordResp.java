/*
 * Holds a withdrawal-record response as an ArrayList of Data entries, so the list itself is the
 * payload and each entry is one record.
 */
package com.nortanex.httpclient.model.response;

import java.util.ArrayList;

public class WithdrawRecordResp extends ArrayList<WithdrawRecordResp.Data> {
    public static class Data {
        /**
         * Every field, amounts and times included, stays a String, with no parsing or checking
         * here.
         */
        private String accountName;
        private String accountNum;
        private String amount;
        private String createTime;
        private String flowNum;
        private String id;
        private String remarks;
        private String requestTime;
        private String status;
        private String userId;
        private String userName;

        public String getAccountNum() {
            return accountNum;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
