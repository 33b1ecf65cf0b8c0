/*
 * Plain public fields for one user's profile; id is an int, while UserInfoReq sends the uid as a
 * string.
 */
package com.nortanex.httpclient.model.response;

/**
 * 用户信息（好友看到的备注名）
 */
public class UserInfoResp {
    public int id;
    public String loginname;
    public String nick;
    public String avatar;
    public String remarkname;
    public String sign;
    public String country;
    public String city;
}
