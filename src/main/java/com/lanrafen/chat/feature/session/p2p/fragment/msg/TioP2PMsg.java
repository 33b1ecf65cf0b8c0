/*
 * Wraps one chat message that arrives as one of four server bodies: a friend push, a friend
 * response item, a group push or a group response item. It exposes that message through the common
 * TioMsg getters. Each getter reads the friend source when one is set and otherwise reads the
 * group source; within each kind, the push body is read before the response item. When both a
 * friend and a group source are set, most getters return null, false or unknown, while getId and
 * getUid still read the friend body. The group branches dereference groupMsgResp whenever
 * groupChatNtf is null, so at least one source must be non-null; getMsgType feeds getAvatar,
 * getContent and isRead.
 */
package com.lanrafen.chat.feature.session.p2p.fragment.msg;

import com.lanrafen.chat.feature.session.common.adapter.model.TioMsgType;
import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;
import com.nortanex.imclient.model.MsgTemplate;
import com.nortanex.imclient.model.body.wx.WxFriendChatNtf;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;
import com.nortanex.imclient.model.body.wx.WxGroupMsgResp;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import app.net.StringUtils2;
import app.net.TimeUtils;
import app.net.MsgContentUtils;

/**
 * 会话中的消息类
 */
public class TioP2PMsg extends TioMsg {
    private final WxFriendChatNtf friendChatNtf;// 单聊推送
    private final WxFriendMsgResp.DataBean friendMsgResp;// 单聊广播
    private final WxGroupChatNtf groupChatNtf;// 群聊推送
    private final WxGroupMsgResp.DataBean groupMsgResp;// 群聊广播

    private final String currUid;// 当前用户id
    private final String currNick;// 当前用户昵称
    /**
     * Kept as passed in and returned unchanged by getChatLinkId; no message body is consulted.
     */
    private final String chatlinkid;

    /**
     * All fields are assigned before isRead runs, because isRead calls getMsgType, which reads
     * them. The read flag is set only when a friend source exists, since isRead dereferences a
     * friend body.
     */
    public TioP2PMsg(WxFriendChatNtf friendChatNtf, WxFriendMsgResp.DataBean friendMsgResp, WxGroupChatNtf groupChatNtf, WxGroupMsgResp.DataBean groupMsgResp, String currUid, String currNick, String chatlinkid) {
        this.friendChatNtf = friendChatNtf;
        this.friendMsgResp = friendMsgResp;
        this.groupChatNtf = groupChatNtf;
        this.groupMsgResp = groupMsgResp;
        this.currUid = currUid;
        this.currNick = currNick;
        this.chatlinkid = chatlinkid;
        // With both friend sources set, setReadMsg runs twice with the same value, because isRead
        // reads friendChatNtf in either case.
        if (friendChatNtf != null) {
            setReadMsg(isRead());
        }
        if (friendMsgResp != null) {
            setReadMsg(isRead());
        }
    }

    /**
     * Builds a URL with StringUtils2.resUrl from the sender's avatar path. Tip messages and
     * join-group applications give null, and so does a message that carries both friend and group
     * sources.
     */
    @Override
    public String getAvatar() {
        // 提示消息
        if (getMsgType() == TioMsgType.tip) return null;
        if (friendChatNtf != null || friendMsgResp != null) {
            if (groupChatNtf != null || groupMsgResp != null) return null;
            // Here friendChatNtf is null, so friendMsgResp is the friend source that is set.
            if (friendChatNtf == null) return StringUtils2.resUrl(friendMsgResp.avatar);
            if (friendChatNtf != null) return StringUtils2.resUrl(friendChatNtf.avatar);
            return null;
        }
        // 亲友入群
        // 群聊头像
        if (getMsgType() == TioMsgType.tip) {
            return null;
        }
        if(getMsgType() == TioMsgType.joinGroupApply){
            return null;
        }
        // Only group sources remain; the push body is used when present, otherwise the response
        // item, which must then be non-null.
        if (groupChatNtf == null) {
            return StringUtils2.resUrl(groupMsgResp.avatar);
        }
        return StringUtils2.resUrl(groupChatNtf.avatar);
    }

    @Override
    public String getChatLinkId() {
        return chatlinkid;
    }

    /**
     * Tip messages are filled from MsgTemplate.getTipMsg, using the system message key, the
     * operator nick, the target nicks and the current user's nick. Other messages return the body
     * text c passed through MsgContentUtils.formatText.
     */
    @Override
    public String getContent() {
        if (getMsgType() == TioMsgType.tip) {
            String tipMsgContent = "";
            // Group pass: it is skipped when a friend source exists; otherwise it reads the group
            // push before the response item.
            if (friendChatNtf != null || friendMsgResp != null) {
                // do nothing
            } else if (groupChatNtf != null) {
                tipMsgContent = MsgTemplate.getTipMsg(groupChatNtf.sysmsgkey, groupChatNtf.opernick, groupChatNtf.tonicks, currNick);
            } else {
                tipMsgContent = MsgTemplate.getTipMsg(groupMsgResp.sysmsgkey, groupMsgResp.opernick, groupMsgResp.tonicks, currNick);
            }

            // The friend pass mirrors the group pass. With both kinds set, neither pass runs and
            // the initial empty string is returned as the tip text.
            if (groupChatNtf != null || groupMsgResp != null) {
                // do nothing
            } else if (friendChatNtf != null) {
                tipMsgContent = MsgTemplate.getTipMsg(friendChatNtf.sysmsgkey, friendChatNtf.opernick, friendChatNtf.tonicks, currNick);
            } else {
                tipMsgContent = MsgTemplate.getTipMsg(friendMsgResp.sysmsgkey, friendMsgResp.opernick, friendMsgResp.tonicks, currNick);
            }

            // A null template result falls through to the plain text path below instead of being
            // returned.
            if (tipMsgContent != null) return tipMsgContent;
        }

        if (friendChatNtf != null || friendMsgResp != null) {
            if (groupChatNtf != null || groupMsgResp != null) return null;
            if (friendChatNtf == null) return MsgContentUtils.formatText(friendMsgResp.c);
            if (friendChatNtf != null) return MsgContentUtils.formatText(friendChatNtf.c);
            return null;
        }

        if (groupChatNtf == null) return MsgContentUtils.formatText(groupMsgResp.c);
        return MsgContentUtils.formatText(groupChatNtf.c);
    }


    /**
     * 获取消息中的内容
     */
    @Override
    public Object getContentObj() {
        // The body's ct selects which payload field is returned: vc for video, ic for image, ac
        // for audio, c for text, fc for file, cardc for card, call for both call kinds, red for
        // red paper and temp for template. Blog and any other type give null.
        if (friendChatNtf != null || friendMsgResp != null) {
            if (groupChatNtf != null || groupMsgResp != null) {
                return null;
            } else {
                if (friendChatNtf == null) {
                    InnerMsgType type = InnerMsgType.valueOf(friendMsgResp.ct);
                    // If valueOf yields null for an unrecognised ct, the switch is skipped and the
                    // method ends at the final return null.
                    if (type != null) {
                        switch (type) {
                            case VIDEO:// 视频
                                return friendMsgResp.vc;
                            case IMAGE:// 图片
                                return friendMsgResp.ic;
                            case AUDIO:// 语音
                                return friendMsgResp.ac;
                            case TEXT:// 文本
                                return friendMsgResp.c;
                            case FILE:// 文件
                                return friendMsgResp.fc;
                            case CARD:// 名片
                                return friendMsgResp.cardc;
                            case BLOG:// 朋友圈
                                return null;
                            case CALL_AUDIO:// 音频聊天
                            case CALL_VIDEO:// 视频聊天
                                return friendMsgResp.call;
                            case RED_PAPER:// 红包推送
                                return friendMsgResp.red;
                            case TEMPLATE:
                                return friendMsgResp.temp;
                            default:// 未定义
                                return null;
                        }
                    }
                } else {
                    InnerMsgType type = InnerMsgType.valueOf(friendChatNtf.ct);
                    if (type != null) {
                        switch (type) {
                            case VIDEO:// 视频
                                return this.friendChatNtf.vc;
                            case IMAGE:// 图片
                                return this.friendChatNtf.ic;
                            case AUDIO:// 语音
                                return this.friendChatNtf.ac;
                            case TEXT:// 文本
                                return this.friendChatNtf.c;
                            case FILE:// 文件
                                return this.friendChatNtf.fc;
                            case CARD:// 名片
                                return this.friendChatNtf.cardc;
                            case BLOG:// 朋友圈
                                return null;
                            case CALL_AUDIO:// 音频聊天
                            case CALL_VIDEO:// 视频聊天
                                return this.friendChatNtf.call;
                            case RED_PAPER:// 红包推送
                                return this.friendChatNtf.red;
                            case TEMPLATE:
                                return this.friendChatNtf.temp;
                            default:// 未定义
                                return null;
                        }
                    }
                }
            }
        }

        // Entered only when no friend source is set; the group push is read before the group
        // response item.
        if (friendChatNtf == null && friendMsgResp == null) {
            if (groupChatNtf == null) {
                InnerMsgType type = InnerMsgType.valueOf(groupMsgResp.ct);
                if (type != null) {
                    switch (type) {
                        case VIDEO:// 视频
                            return groupMsgResp.vc;
                        case IMAGE:// 图片
                            return groupMsgResp.ic;
                        case AUDIO:// 语音
                            return groupMsgResp.ac;
                        case TEXT:// 文本
                            return groupMsgResp.c;
                        case FILE:// 文件
                            return groupMsgResp.fc;
                        case CARD:// 名片
                            return groupMsgResp.cardc;
                        case BLOG:// 朋友圈
                            return null;
                        case CALL_AUDIO:// 音频聊天
                        case CALL_VIDEO:// 视频聊天
                            return groupMsgResp.call;
                        case RED_PAPER:// 红包推送
                            return groupMsgResp.red;
                        case TEMPLATE:
                            return groupMsgResp.temp;
                        default:// 未定义
                            return null;
                    }
                }
            } else {
                InnerMsgType type = InnerMsgType.valueOf(groupChatNtf.ct);
                if (type != null) {
                    switch (type) {
                        case VIDEO:// 视频
                            return this.groupChatNtf.vc;
                        case IMAGE:// 图片
                            return this.groupChatNtf.ic;
                        case AUDIO:// 语音
                            return this.groupChatNtf.ac;
                        case TEXT:// 文本
                            return this.groupChatNtf.c;
                        case FILE:// 文件
                            return this.groupChatNtf.fc;
                        case CARD:// 名片
                            return this.groupChatNtf.cardc;
                        case BLOG:// 朋友圈
                            return null;
                        case CALL_AUDIO:// 音频聊天
                        case CALL_VIDEO:// 视频聊天
                            return this.groupChatNtf.call;
                        case RED_PAPER:// 红包推送
                            return this.groupChatNtf.red;
                        case TEMPLATE:
                            return this.groupChatNtf.temp;
                        default:// 未定义
                            return null;
                    }
                }
            }
        }
        return null;
    }

    public WxFriendChatNtf getFriendChatNtf() {
        return friendChatNtf;
    }

    public WxFriendMsgResp.DataBean getFriendMsgResp() {
        return friendMsgResp;
    }

    public WxGroupChatNtf getGroupChatNtf() {
        return groupChatNtf;
    }

    public WxGroupMsgResp.DataBean getGroupMsgResp() {
        return groupMsgResp;
    }

    /**
     * Friend message ids are returned as stored, while group ids pass through String.valueOf. The
     * friend source takes precedence even when a group source is also set.
     */
    @Override
    public String getId() {
        if (friendChatNtf != null || friendMsgResp != null) {
            return friendChatNtf == null ? friendMsgResp.mid : friendChatNtf.mid;
        }

        return groupChatNtf == null ? String.valueOf(groupMsgResp.mid) : String.valueOf(groupChatNtf.mid);
    }

    /**
     * Resolves the message kind in two steps. A body with sendbysys equal to 1 is a tip; otherwise
     * the body's ct is mapped through InnerMsgType to the matching TioMsgType, with both call
     * kinds collapsing to call and anything unmapped giving unknown.
     */
    @Override
    public TioMsgType getMsgType() {
        // 判断是否为系统消息
        if (friendChatNtf != null || friendMsgResp != null) {
            // do nothing
        } else if (groupChatNtf != null) {
            if (groupMsgResp == null) {
                if (groupChatNtf.sendbysys == 1) return TioMsgType.tip;
            }
        } else {
            if (groupMsgResp.sendbysys == 1) return TioMsgType.tip;
        }
        // The friend tip check mirrors the group one; with both kinds set, neither check runs.
        if (groupChatNtf != null || groupMsgResp != null) {
            // do nothing
        } else if (friendChatNtf != null) {
            if (friendMsgResp == null) {
                if (friendChatNtf.sendbysys == 1) return TioMsgType.tip;
            }
        } else {
            if (friendMsgResp.sendbysys == 1) return TioMsgType.tip;
        }

        // Each block runs only when the other kind is absent, so a message with both friend and
        // group sources leaves this null and ends as unknown.
        InnerMsgType innerMsgType = null;
        if (friendChatNtf != null || friendMsgResp != null) {
            // do nothing
        } else if (groupChatNtf == null) {
            innerMsgType = InnerMsgType.valueOf(groupMsgResp.ct);
        } else {
            innerMsgType = InnerMsgType.valueOf(groupChatNtf.ct);
        }
        if (groupChatNtf != null || groupMsgResp != null) {
            // do nothing
        } else if (friendChatNtf == null) {
            innerMsgType = InnerMsgType.valueOf(friendMsgResp.ct);
        } else {
            innerMsgType = InnerMsgType.valueOf(friendChatNtf.ct);
        }

        // Example: a friend push with sendbysys 0 whose ct maps to CALL_VIDEO returns call.
        if (innerMsgType != null) {
            switch (innerMsgType) {
                case VIDEO:// 视频
                    return TioMsgType.video;
                case IMAGE:// 图片
                    return TioMsgType.image;
                case AUDIO:// 语音
                    return TioMsgType.audio;
                case TEXT:// 文本
                    return TioMsgType.text;
                case FILE:// 文件
                    return TioMsgType.file;
                case CARD:// 名片
                    return TioMsgType.card;
                case BLOG:// 朋友圈
                    return TioMsgType.blog;
                case CALL_AUDIO:// 音频聊天
                case CALL_VIDEO:// 视频聊天
                    return TioMsgType.call;
                case RED_PAPER:// 红包推送
                    return TioMsgType.redPaper;
                case TEMPLATE:
                    return TioMsgType.template;
                default:// 未定义
                    return TioMsgType.unknown;
            }
        }

        return TioMsgType.unknown;
    }

    /**
     * Returns the sender nick from the chosen source; push bodies are read before response items,
     * and mixed friend and group sources give null.
     */
    @Override
    public String getName() {
        if (friendChatNtf != null || friendMsgResp != null) {
            if (groupChatNtf != null || groupMsgResp != null) return null;
            if (friendChatNtf == null) return friendMsgResp.nick;
            if (friendChatNtf != null) return friendChatNtf.nick;
            return null;
        }

        return groupChatNtf == null ? groupMsgResp.nick : groupChatNtf.nick;
    }

    /**
     * The t of a response item is converted with TimeUtils.toLong, while the t of a push body is
     * returned directly; mixed friend and group sources give null.
     */
    @Override
    public Long getTime() {
        if (friendChatNtf != null || friendMsgResp != null) {
            if (groupChatNtf != null || groupMsgResp != null) return null;
            if (friendChatNtf == null) return TimeUtils.toLong(friendMsgResp.t);
            if (friendChatNtf != null) return friendChatNtf.t;
            return null;
        }

        if (groupChatNtf == null) return TimeUtils.toLong(groupMsgResp.t);
        return groupChatNtf.t;
    }

    /**
     * The sender id comes from uid for friend bodies and from f for group bodies, converted to
     * String. The friend source takes precedence when both kinds are set.
     */
    @Override
    public String getUid() {
        if (friendChatNtf != null || friendMsgResp != null) {
            return friendChatNtf == null ? String.valueOf(friendMsgResp.uid) : String.valueOf(friendChatNtf.uid);
        }

        return groupChatNtf == null ? String.valueOf(groupMsgResp.f) : String.valueOf(groupChatNtf.f);
    }

    /**
     * Judges the id passed in, not the stored chatlinkid: a string that parses as a positive long
     * counts as one-to-one. Example: "42" gives true, while "0", "-7", "abc" or null give false,
     * with the parse failure swallowed by the catch.
     */
    public boolean isP2PMsg(String chatlinkid) {
        boolean temp = false;
        try {
            Long id = Long.parseLong(chatlinkid);
            if (id > 0) {
                temp = true;
            }
        } catch (Exception e) {

        }
        return temp;
    }


    // 单聊已读状态，提示消息和红包消息没有已读状态
    public final Boolean isRead() {
        // Null for tip and red paper messages is kept separate from false; any other message is
        // read only when readflag equals 1.
        TioMsgType msgType = getMsgType();
        if (msgType == TioMsgType.tip || msgType == TioMsgType.redPaper) {
            return null;
        }
        // A friend source is required, because the response item is dereferenced whenever
        // friendChatNtf is null. The constructor calls this method only for friend messages.
        return friendChatNtf == null ?
                friendMsgResp.readflag == 1 :
                friendChatNtf.readflag == 1;
    }

    /**
     * True when the sender id equals currUid under StringUtils2.equals, the id coming from uid for
     * friend bodies or f for group bodies. Mixed friend and group sources give false.
     */
    @Override
    public boolean isSendMsg() {
        if (friendChatNtf != null || friendMsgResp != null) {
            if (groupChatNtf != null || groupMsgResp != null) {
                return false;
            } else {
                return friendChatNtf == null ?
                        StringUtils2.equals(String.valueOf(friendMsgResp.uid), currUid) :
                        StringUtils2.equals(String.valueOf(friendChatNtf.uid), currUid);
            }
        }

        return groupChatNtf == null ?
                StringUtils2.equals(String.valueOf(groupMsgResp.f), currUid) :
                StringUtils2.equals(String.valueOf(groupChatNtf.f), currUid);
    }
}
