/*
 * An abstract session message: subclasses supply identity, sender, content and time through the
 * abstract getters, and the read state is the one field kept here.
 */
package com.lanrafen.chat.feature.session.common.adapter.msg;

import com.lanrafen.chat.feature.session.common.adapter.model.TioMsgType;

/**
 * 会话中的一条消息
 */
public abstract class TioMsg {
    /**
     * A boxed Boolean, so that null stays distinct from true and false.
     */
    private Boolean readMsg;

    public abstract String getAvatar();

    public abstract String getChatLinkId();

    public abstract String getContent();

    public abstract Object getContentObj();

    public abstract String getId();

    public abstract TioMsgType getMsgType();

    public abstract String getName();

    public abstract Long getTime();

    public abstract String getUid();

    public abstract boolean isSendMsg();

    /**
     * @return 已读状态；没有已读状态的消息为 null
     */
    public Boolean getReadMsg() {
        return readMsg;
    }

    public void setReadMsg(Boolean readMsg) {
        this.readMsg = readMsg;
    }
}
