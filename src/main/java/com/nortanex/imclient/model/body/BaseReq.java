package com.nortanex.imclient.model.body;

/**
 * 通过IM连接发出的请求包体的基类。
 */
public class BaseReq {
}
