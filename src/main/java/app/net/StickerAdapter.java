/*
 * RecyclerView adapter for a list of text stickers that shows each sticker's name and passes its
 * value to a listener on tap. The list is built once in the constructor: a hint entry, a date
 * entry, and then the shared StickerModel.textDataList.
 */
package app.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.models.sticker.StickerModel;
import com.huantansheng.easyphotos.models.sticker.entity.TextStickerData;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public List<TextStickerData> stickers;

    public OnStickerSelectedListener listener;

    public StickerAdapter(Context context, OnStickerSelectedListener listener) {
        this.listener = listener;
        stickers = new ArrayList<>();
        // The hint entry goes in at index 0, so it is always the first row.
        TextStickerData d = new TextStickerData(context.getString(R.string.text_sticker_hint_name_easy_photos), context.getString(R.string.text_sticker_hint_easy_photos));
        stickers.add(0, d);
        // The date entry carries the value "-1" instead of display text and is the second row.
        d = new TextStickerData(context.getString(R.string.text_sticker_date_easy_photos), "-1");
        stickers.add(d);
        // The shared list is appended after the two fixed rows, so its items start at position 2.
        stickers.addAll(StickerModel.textDataList);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        final TextStickerData sticker = stickers.get(position);
        holder.nameView.setText(sticker.stickerName);

        // A new listener is attached on every bind, and it captures the sticker for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the list is not refreshed.
                if (listener != null) {
                    listener.onStickerSelected(sticker.stickerValue);
                    // After a selection, every row is rebound and not just the tapped one.
                    StickerAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_sticker_easy_photos, parent, false);
        return new StickerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return stickers == null ? 0 : stickers.size();
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            // The name text view is looked up by the id puzzle in the item layout.
            nameView = itemView.findViewById(R.id.puzzle);
        }
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(String stickerValue);
    }
}
