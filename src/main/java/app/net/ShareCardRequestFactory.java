/*
 * Builds a share-card request from the user's id, nick, face URL and QR content, and sets this
 * factory as its cancel tag; the base constructor receives false.
 */
package app.net;

import com.nortanex.httpclient.model.request.ShareCardReq;

/**
 * 分享名片
 *
 */
public class ShareCardRequestFactory extends ShareRequestFactoryBase {
    public ShareCardRequestFactory() {
        super(false);
    }

    @Override
    public ShareCardReq createShareCardRequest(String userId, String nick, String faceUrl, String qrCodeContent) {
        ShareCardReq http = new ShareCardReq(userId, nick, faceUrl, qrCodeContent);
        http.setCancelTag(this);
        return http;
    }
}
