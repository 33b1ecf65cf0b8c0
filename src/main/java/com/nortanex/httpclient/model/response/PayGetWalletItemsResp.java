/*
 * One page of wallet bill entries read through getters; list, firstPage and lastPage each have a
 * getter, while pageNumber has none.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * 账单列表的一页
 */
public class PayGetWalletItemsResp {
    private List<ListBean> list;
    private int pageNumber;
    private boolean firstPage;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    /**
     * One bill entry with private fields and getters only; time and status are kept as the strings
     * the server sends.
     */
    public static class ListBean {
        private int id;
        private String title;
        /**
         * 金额（分），支出为负
         */
        private long amount;
        private String time;
        private String status;
        private String serialNumber;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A negative value is an expense: for example, -1250 means 12.50 spent.
         */
        public long getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public String getSerialNumber() {
            return serialNumber;
        }
    }
}
