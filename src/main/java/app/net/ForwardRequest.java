/*
 * Reads the messages to forward from a Bundle: the chat link id and the message ids under the two
 * EXTRA keys. The Bundle must be non-null. A missing key leaves its field null.
 */
package app.net;

import android.content.Context;
import android.os.Bundle;

/**
 * 要转发的消息：所在会话和消息 id
 */
public class ForwardRequest {
    public static final String EXTRA_CHAT_LINK_ID = "chatlinkid";
    public static final String EXTRA_MIDS = "mids";

    public final Context context;
    public final String chatLinkId;
    public final String mids;

    public ForwardRequest(Context context, Bundle targetInfo) {
        this.context = context;
        this.chatLinkId = targetInfo.getString(EXTRA_CHAT_LINK_ID);
        this.mids = targetInfo.getString(EXTRA_MIDS);
    }
}
