/*
 * Wraps either a friend or a group entry from a mail list response. Each constructor sets one of
 * them and leaves the other null.
 */
package app.net;

import com.nortanex.httpclient.model.response.MailListResp;

public class ContactItem2 {
    public MailListResp.Friend friend;
    public MailListResp.Group group;

    public ContactItem2(MailListResp.Friend friend) {
        this.friend = friend;
    }

    public ContactItem2(MailListResp.Group group) {
        this.group = group;
    }
}
