/*
 * Carries the sync's upper record id as a long, also readable through a getter.
 */
package com.nortanex.httpclient.model.response.internal;

/**
 * 本次同步的消息范围
 */
public class SynItemBean {
    public long ridMax;

    public long getRidMax() {
        return ridMax;
    }
}
