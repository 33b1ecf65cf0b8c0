/*
 * Abstract loader whose subclasses build a ShareCardReq from a receiver, message id, card id and
 * sender-or-receiver value.
 */
package app.net;

import com.nortanex.httpclient.model.request.ShareCardReq;

public abstract class ShareCardRequestFactory2 extends BaseLoader {
    public ShareCardRequestFactory2(boolean autoLoading) {
        super(autoLoading);
    }

    public abstract ShareCardReq createShareCardReq(String receiver, String msgId, String cardId,
                                                    String senderOrReceiver);
}
