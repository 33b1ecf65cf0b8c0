/*
 * Abstract loader whose subclasses build a MsgForwardReq from a message id, channel id, client id
 * list and receiver.
 */
package app.net;

import com.nortanex.httpclient.model.request.MsgForwardReq;

public abstract class MsgForwardRequestFactory extends BaseLoader {
    public MsgForwardRequestFactory(boolean autoLoading) {
        super(autoLoading);
    }

    public abstract MsgForwardReq createMsgForwardReq(String msgId, String channelId, String clientIdList, String receiver);
}
