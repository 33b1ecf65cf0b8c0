/*
 * Binds one contact row of the tio_chat_contacts_item layout: the name text comes from the item's
 * label, and the image comes from the item's icon resource, stretched with FIT_XY.
 */
package app.net;

import android.widget.ImageView;
import android.widget.TextView;

import cfv2zwq.s0ou42yzyx.mdnlmzix.R;

public class ContactItemView extends ItemHolderBase<ContactItem> {

    @Override
    public void convert(ViewHolder holder, int position, ContactItem data) {
        ImageView iv_img = (ImageView) findView(R.id.iv_img);
        TextView tv_name = (TextView) findView(R.id.tv_name);

        tv_name.setText(StringUtils2.toText(NameFormatter.format(data.label)));
        iv_img.setImageResource(data.iconResId);
        iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_chat_contacts_item;
    }
}
