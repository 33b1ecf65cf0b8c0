/*
 * Carries a file to /chat/upload together with the chat link id, a ct code, a seconds count and
 * the file name. String fields and the file travel in separate maps, one from getParams and one
 * from getFiles under the key uploadFile. The reply data is read as a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 上传图片、视频、语音或文件，服务端把它作为消息发到会话
 */
public class ChatUploadReq extends BaseReq<String> {
    private final String chatlinkid;
    /**
     * The ct code goes out as its decimal text, for example 3 becomes "3".
     */
    private final int ct;
    private final int seconds;
    private final File file;

    public ChatUploadReq(String chatlinkid, int ct, int seconds, File file) {
        this.chatlinkid = chatlinkid;
        this.ct = ct;
        this.seconds = seconds;
        this.file = file;
    }

    @Override
    public String getPath() {
        return "/chat/upload";
    }

    @Override
    public TioMap<String, String> getParams() {
        // The int fields are turned into text, and filename is taken from the File itself, so a
        // null file throws a NullPointerException when the parameters are built.
        return super.getParams()
                .append("chatlinkid", chatlinkid)
                .append("ct", String.valueOf(ct))
                .append("seconds", String.valueOf(seconds))
                .append("filename", file.getName());
    }

    @Override
    public TioMap<String, File> getFiles() {
        // The file is added to the base request's file map rather than to the string parameters.
        return super.getFiles().append("uploadFile", file);
    }

    @Override
    public Type getResponseType() {
        // Only a String comes back, read from the reply's data field.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
