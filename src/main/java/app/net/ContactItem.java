/*
 * Row of the friend list that holds either a contact or a group; which constructor was used
 * decides its view type.
 */
package app.net;

import com.nortanex.httpclient.model.response.MailListResp;

/**
 * A contact row of the friend list: a friend, or a group shown by its name and icon.
 */
public class ContactItem extends BaseItem {
    public static final int VIEW_TYPE = 0;
    /**
     * Value 1 is taken by CountItem's row type.
     */
    public static final int GROUP_VIEW_TYPE = 2;

    private final ContactInfo contact;
    private boolean hideDivider;
    public MailListResp.Group group;
    public String label;
    public int iconResId;

    public ContactItem(ContactInfo contact) {
        this.contact = contact;
    }

    /**
     * A group row has no contact, so getViewType reports GROUP_VIEW_TYPE; the label is copied from
     * the group name once, and the group must not be null.
     */
    public ContactItem(MailListResp.Group group, int iconResId) {
        this.contact = null;
        this.group = group;
        this.label = group.name;
        this.iconResId = iconResId;
    }

    public ContactInfo getContact() {
        return contact;
    }

    public boolean isHideDivider() {
        return hideDivider;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    @Override
    public int getViewType() {
        return contact != null ? VIEW_TYPE : GROUP_VIEW_TYPE;
    }
}
