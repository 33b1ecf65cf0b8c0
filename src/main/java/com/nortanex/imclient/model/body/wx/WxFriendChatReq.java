/*
 * Request body for a one-to-one chat message that extends BaseReq and is filled by one of two
 * constructors: one sets the text and optional quote fields, the other sets the card fields.
 * Fields the chosen constructor does not set stay null.
 */
package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.BaseReq;

public class WxFriendChatReq extends BaseReq {
    // message text
    public String c;
    public Integer chatlinkid;
    public Integer cardid;
    public Byte cardtype;

    // 引用
    public String refmid;
    /**
     * This field is a primitive, so a message built by the card constructor carries 0 here rather
     * than null.
     */
    public int reftype;
    public String refunick;
    public String refmsg;


    /**
     * Text message, optionally quoting another message.
     */
    public WxFriendChatReq(String content, Integer chatlinkid, String refmid, int reftype, String refunick, String refmsg) {
        this.c = content;
        this.chatlinkid = chatlinkid;
        this.refmid = refmid;
        this.reftype = reftype;
        this.refunick = refunick;
        this.refmsg = refmsg;
    }

    /**
     * Card message.
     */
    public WxFriendChatReq(Integer chatlinkid, Integer cardid, Byte cardtype) {
        this.chatlinkid = chatlinkid;
        this.cardid = cardid;
        this.cardtype = cardtype;
    }
}
