package com.nortanex.httpclient.model.response;

/**
 * 删除群的结果
 */
public class DelGroupResp {
}
