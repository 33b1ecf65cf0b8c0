/*
 * Keypad grid adapter: each cell is a centred 22sp TextView, 54dp tall, labelled with its map's
 * num entry, and a tap sends the handler a message with what 0 and the position as obj.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public class KeyAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Map<String, String>> numList;
    private final Handler handler;

    public KeyAdapter(Context context, ArrayList<Map<String, String>> numList, Handler handler) {
        this.context = context;
        this.numList = numList;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return numList.size();
    }

    @Override
    public Object getItem(int position) {
        return numList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view only when it is a TextView.
        TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (54 * context.getResources().getDisplayMetrics().density)));
        // Position 11 always shows the backspace glyph instead of its map label, yet sends the
        // same kind of message.
        key.setText(position == 11 ? "⌫" : numList.get(position).get("num"));
        key.setOnClickListener(v -> handler.sendMessage(Message.obtain(handler, 0, position)));
        return key;
    }
}
