package com.nortanex.httpclient.model.response;

/**
 * 群信息
 */
public class GroupInfoResp {
}
