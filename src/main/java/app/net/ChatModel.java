/*
 * Builds a transfer request without sending it; the amount passes through as text, and
 * setCancelTag(this) ties the request to this model so a cancel by that tag can drop it.
 */
package app.net;

import com.nortanex.httpclient.model.request.PayTransferReq;

public class ChatModel extends BaseChatModel implements PickerConfig {

    /**
     * 转账 amount 元给好友 toUid，sign 是支付密码的签名
     */
    public PayTransferReq request(String toUid, String amount, String remark, String sign) {
        PayTransferReq req = new PayTransferReq(toUid, amount, remark, sign);
        req.setCancelTag(this);
        return req;
    }
}
