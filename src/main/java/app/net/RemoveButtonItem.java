/*
 * A ButtonItem fixed to the group-member-remove drawable and the label 移除.
 */
package app.net;

import app.chat.main.R;

public class RemoveButtonItem extends ButtonItem {
    public RemoveButtonItem() {
        super(R.drawable.group_member_remove, "移除");
    }
}
