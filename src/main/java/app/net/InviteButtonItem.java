/*
 * A ButtonItem that carries the group invite icon and the invite label.
 */
package app.net;

import app.chat.main.R;

public class InviteButtonItem extends ButtonItem {
    public InviteButtonItem() {
        super(R.drawable.group_member_invite, "邀请");
    }
}
