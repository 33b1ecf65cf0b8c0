/*
 * Maps a message body's numeric content type to an enum constant by a linear search over the
 * constants, returning null when nothing matches.
 */
package com.nortanex.imclient.model.body.wx.msg;

/**
 * 消息包体中的内容类型（ct）
 */
public enum InnerMsgType {
    TEXT(1),
    BLOG(2),
    FILE(3),
    AUDIO(4),
    VIDEO(5),
    IMAGE(6),
    CARD(9),
    CALL_AUDIO(10),
    CALL_VIDEO(11),
    RED_PAPER(12),
    TEMPLATE(88);

    public final int value;

    InnerMsgType(int value) {
        this.value = value;
    }

    /**
     * @return ct 对应的类型，未定义时为 null
     */
    public static InnerMsgType valueOf(Integer ct) {
        // The comparison below unboxes ct, so null must be handled first or it would throw
        // NullPointerException. For example, 9 returns CARD and 7 returns null.
        if (ct == null) {
            return null;
        }
        for (InnerMsgType type : values()) {
            if (type.value == ct) {
                return type;
            }
        }
        return null;
    }
}
