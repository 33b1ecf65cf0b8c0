/*
 * Holds an incoming call's id, caller uid and type in final fields; being Serializable, it can be
 * put into an Intent or Bundle.
 */
package com.lanrafen.webrtc.webrtc.data;

import java.io.Serializable;

/**
 * 被叫方收到的呼叫
 */
public class CallNtf implements Serializable {
    public final long id;
    public final int fromuid;
    public final int type;

    public CallNtf(long id, int fromuid, int type) {
        this.id = id;
        this.fromuid = fromuid;
        this.type = type;
    }
}
