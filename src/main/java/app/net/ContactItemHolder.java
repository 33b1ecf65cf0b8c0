/*
 * Binds one contact row: the formatted name, the avatar loaded from its URL and a divider the item
 * can hide.
 */
package app.net;

import android.view.View;
import android.widget.TextView;

import app.chat.main.R;

import com.nortanex.androidutils.widget.imageview.TioImageView;

public class ContactItemHolder extends BaseItemHolder<ContactItem> {

    @Override
    public int getLayoutId() {
        return R.layout.tio_contacts_item;
    }

    @Override
    public void bind(ViewHolder holder, int position, ContactItem item) {
        ContactInfo contact = item.getContact();
        boolean hideDivider = item.isHideDivider();
        ((TextView) findView(R.id.contacts_name)).setText(TextFormatter.format(contact.getName()));
        ((TioImageView) findView(R.id.contact_avatar)).loadUrl(contact.getAvatar());
        // INVISIBLE rather than GONE keeps the divider's space, so the row height is the same
        // whether or not it shows.
        findView(R.id.v_divider).setVisibility(hideDivider ? View.INVISIBLE : View.VISIBLE);
    }
}
