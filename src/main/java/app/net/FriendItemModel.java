package app.net;

import com.nortanex.httpclient.model.response.MailListResp;

/**
 * A friend of the mail list as a contact row.
 */
public class FriendItemModel implements ContactInfo {
    public final MailListResp.Friend friend;

    public FriendItemModel(MailListResp.Friend friend) {
        this.friend = friend;
    }

    @Override
    public String getName() {
        return friend.nick;
    }

    @Override
    public String getAvatar() {
        return friend.avatar;
    }
}
