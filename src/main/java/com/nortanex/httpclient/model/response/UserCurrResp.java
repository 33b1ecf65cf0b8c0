package com.nortanex.httpclient.model.response;

/**
 * 当前登录用户
 */
public class UserCurrResp {
    public int id;
    public String loginname;
    public String nick;
    public String avatar;
    public String phone;
    /**
     * 登录所用 ip 的编号
     */
    public int ipid;
    public IpInfo ipInfo;

    public static class IpInfo {
        public String ip;
    }
}
