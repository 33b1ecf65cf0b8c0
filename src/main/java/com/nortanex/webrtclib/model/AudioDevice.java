/*
 * Two choices for where call audio plays: the loudspeaker or the earpiece receiver.
 */
package com.nortanex.webrtclib.model;

/**
 * 通话声音的输出设备
 */
public enum AudioDevice {
    SPEAKER,
    RECEIVER
}
