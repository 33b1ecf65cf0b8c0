package com.nortanex.imclient.event;

public enum TioState {
    // 连接中
    CONNECTING,
    // 连接完成
    CONNECT,
    // 断开连接
    DISCONNECT,
    // 错误
    ERROR,
}
