/*
 * Describes a call to /group/forbidden that sends group id, member uid, mode and duration, with
 * the reply data read as a String. All four are strings fixed at construction.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 禁言成员：mode 1 按时长（秒），3 长期，其他解除
 */
public class ForbiddenReq extends BaseReq<String> {
    /**
     * The mode text callers pass to lift a mute.
     */
    public static final String MODE_UNMUTE = "2";
    private final String groupid;
    private final String uid;
    private final String mode;
    /**
     * A count of seconds as text, which the class note ties to mode 1.
     */
    private final String duration;

    public ForbiddenReq(String groupid, String uid, String mode, String duration) {
        this.groupid = groupid;
        this.uid = uid;
        this.mode = mode;
        this.duration = duration;
    }

    @Override
    public String getPath() {
        return "/group/forbidden";
    }

    @Override
    public TioMap<String, String> getParams() {
        // All four values are appended whatever the mode, so duration is sent even when the mode
        // does not use it.
        return super.getParams()
                .append("groupid", groupid)
                .append("uid", uid)
                .append("mode", mode)
                .append("duration", duration);
    }

    @Override
    public Type getResponseType() {
        // Only a String is read back from the reply.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
