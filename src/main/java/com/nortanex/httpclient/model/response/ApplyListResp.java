/*
 * Wraps received applications in one list field; each Apply gives the applicant's uid, nick,
 * avatar, greeting and a status code.
 */
package com.nortanex.httpclient.model.response;

/**
 * 收到的好友申请，新的在前
 */
public class ApplyListResp {
    public java.util.List<Apply> list;

    /**
     * status: 1 待处理，2 已通过，3 已拒绝
     */
    public static class Apply {
        public int id;
        public int uid;
        public String nick;
        public String avatar;
        public String greet;
        public int status;
    }
}
