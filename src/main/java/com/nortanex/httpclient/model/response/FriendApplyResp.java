package com.nortanex.httpclient.model.response;

/**
 * 好友申请：申请 id 和状态（1 待处理，2 已同意，3 已拒绝）
 */
public class FriendApplyResp {
    public int id;
    public int status;
}
