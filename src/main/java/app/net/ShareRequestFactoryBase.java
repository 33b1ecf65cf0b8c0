/*
 * BaseLoader whose autoLoading flag goes to the parent; subclasses build a ShareCardReq from id,
 * nick, face URL and QR content.
 */
package app.net;

import com.nortanex.httpclient.model.request.ShareCardReq;

public abstract class ShareRequestFactoryBase extends BaseLoader {
    public ShareRequestFactoryBase(boolean autoLoading) {
        super(autoLoading);
    }

    public abstract ShareCardReq createShareCardRequest(String userId, String nick, String faceUrl, String qrCodeContent);
}
