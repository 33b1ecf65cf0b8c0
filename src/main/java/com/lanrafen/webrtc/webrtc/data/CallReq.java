/*
 * Holds an outgoing call's target uid and type. The constructor accepts any int as the type;
 * TYPE_AUDIO and TYPE_VIDEO are the defined values.
 */
package com.lanrafen.webrtc.webrtc.data;

import java.io.Serializable;

/**
 * 呼叫方发起的通话：被叫的用户和通话类型
 */
public class CallReq implements Serializable {
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;

    public final int touid;
    public final int type;

    public CallReq(int touid, int type) {
        this.touid = touid;
        this.type = type;
    }
}
