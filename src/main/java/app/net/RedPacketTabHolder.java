/*
 * Renders one text tab per item of the adapter's data list. The tab at the selected position gets
 * white text and a visible underline view; every other tab gets a second text color and a hidden
 * line.
 */
package app.net;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.wallet.R;

public class RedPacketTabHolder extends BaseViewAdapter {
    public RedPacketTabHolder(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void bind(@NonNull ItemHolder holder, int position) {
        final String data = (String) getData().get(position);
        boolean isCurr = position == getSelectedPosition();

        // find view
        TextView tv_txt = holder.itemView.findViewById(R.id.tv_txt);
        View v_line = holder.itemView.findViewById(R.id.v_line);

        // 设置数据
        tv_txt.setText(String.valueOf(data));
        tv_txt.setTextColor(Color.parseColor(isCurr ? "#FFFFFF" : "#FFBEBE"));
        // INVISIBLE rather than GONE keeps the line's space in the layout, so each tab keeps the
        // same height whichever tab is selected.
        v_line.setVisibility(isCurr ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_redpacket_tab_item;
    }
}
