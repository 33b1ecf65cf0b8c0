package com.nortanex.imclient.client;

public enum IMState {
    // 空闲
    IDLE,
    // 连接中
    CONNECTING,
    // 连接完成
    CONNECTED,
    // 断开连接
    DISCONNECTED,
    // 错误
    ERROR,
}
