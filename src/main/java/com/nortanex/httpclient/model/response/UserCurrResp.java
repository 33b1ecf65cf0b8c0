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
     * 允许通过账号搜索：1 允许，2 不允许
     */
    public int searchflag;
    /**
     * 加好友需要验证：1 需要，2 不需要
     */
    public int fdvalidtype;
    /**
     * 登录所用 ip 的编号
     */
    public int ipid;
    public IpInfo ipInfo;
    /**
     * 登录凭证，IM 握手时用
     */
    public String token;

    public static class IpInfo {
        public String ip;
    }
}
