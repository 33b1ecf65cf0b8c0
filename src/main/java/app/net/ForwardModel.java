/*
 * Builds message-forward requests. Every request is tagged with this model as its cancel tag.
 * request is a thin entry point that maps the chat's message ids, link id and target lists onto
 * the request's fields.
 */
package app.net;

import com.nortanex.httpclient.model.request.MsgForwardReq;

public class ForwardModel extends MsgForwardRequestFactory {
    public ForwardModel() {
        super(false);
    }

    @Override
    public MsgForwardReq createMsgForwardReq(String msgId, String channelId, String clientIdList, String receiver) {
        MsgForwardReq req = new MsgForwardReq(msgId, channelId, clientIdList, receiver);
        // The cancel tag lets a cancel keyed on this model drop its pending forward requests.
        req.setCancelTag(this);
        return req;
    }

    /**
     * 把会话 chatLinkId 中的消息 mids 转发给好友 uids 或群 groupids
     */
    public MsgForwardReq request(String mids, String chatLinkId, String uids, String groupids) {
        // mids becomes msgId, chatLinkId the channelId, uids the clientIdList and groupids the
        // receiver.
        return createMsgForwardReq(mids, chatLinkId, uids, groupids);
    }
}
