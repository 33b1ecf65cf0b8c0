/*
 * Display kinds a session message row can take; the declaration order fixes each constant's
 * ordinal.
 */
package com.lanrafen.chat.feature.session.common.adapter.model;

/**
 * 会话中消息的显示类型
 */
public enum TioMsgType {
    tip,
    joinGroupApply,
    text,
    image,
    video,
    audio,
    file,
    card,
    blog,
    call,
    redPaper,
    template,
    unknown
}
