package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of the RecyclerView it is made for: one item layout, the items in getData(), one of them selected;
 * each item is bound through bind, which hands on to bindItem; a tap on an item goes to onItemClickListener.
 */
public abstract class BaseViewAdapter extends RecyclerView.Adapter<BaseViewAdapter.ItemHolder> {
    private final List<Object> data = new ArrayList<>();
    public int selectedPosition;
    public OnItemClickListener onItemClickListener;

    public BaseViewAdapter(@NonNull RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public abstract int getLayoutId();

    public List<Object> getData() {
        return data;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void bind(@NonNull ItemHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(@NonNull ItemHolder holder, int position) {
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        bind(holder, position);
        holder.itemView.setOnClickListener(onItemClickListener == null ? null : v -> onItemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
