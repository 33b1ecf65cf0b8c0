/*
 * Binds each entry of a ListData to a row that shows its title, and starts the entry's target
 * activity when the row is tapped.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.demoshell.ListData;
import com.nortanex.demoshell.R;

/**
 * Shows the entries of a ListData; tapping one opens its screen.
 */
public class ListDataAdapter extends RecyclerView.Adapter<ListDataAdapter.Holder> {
    public final ListData data;

    public ListDataAdapter(ListData data) {
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Both binding and getItemCount read data.items directly, so the adapter always follows
        // that list's current contents.
        ListData.Item item = data.items.get(position);
        holder.title.setText(item.title);
        // The listener is set again on every bind because holders are recycled. Without this, a
        // row would open the screen of the item it showed before.
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            // Uses the tapped view's context, so the activity is started from the context that
            // inflated the list.
            context.startActivity(new Intent(context, item.target));
        });
    }

    @Override
    public int getItemCount() {
        return data.items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The title view is looked up once per holder rather than on every bind.
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
