/*
 * Binds tab labels in a RecyclerView: each item shows its string and styles itself by whether it
 * is at the selected position.
 */
package app.net;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.wallet.R;

public class WalletTabAdapter extends BaseViewAdapter {
    public WalletTabAdapter(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_redpacket_tab_item;
    }

    @Override
    public void bindItem(@NonNull ItemHolder itemHolder, int position) {
        String text = (String) getData().get(position);
        boolean selected = position == getSelectedPosition();
        TextView textView = (TextView) itemHolder.itemView.findViewById(R.id.tv_txt);
        View lineView = itemHolder.itemView.findViewById(R.id.v_line);
        textView.setText(String.valueOf(text));
        // The selected tab gets white text and a VISIBLE line view; the others get the second
        // color and an INVISIBLE (4) line, which still keeps its layout space.
        textView.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#FFBEBE"));
        lineView.setVisibility(selected ? 0 : 4);
    }
}
