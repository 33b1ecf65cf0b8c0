package app.net;

/**
 * A contact row of the friend list.
 */
public class ContactItem extends BaseItem {
    public static final int VIEW_TYPE = 0;

    private final ContactInfo contact;
    private boolean hideDivider;

    public ContactItem(ContactInfo contact) {
        this.contact = contact;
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
        return VIEW_TYPE;
    }
}
