package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of the RecyclerView it is made for: one item layout, the items in getData(), one of them selected;
 * each item is bound through bind, which hands on to bindItem; showPages makes the items a pager's tabs.
 */
public abstract class BaseViewAdapter extends RecyclerView.Adapter<BaseViewAdapter.ItemHolder> {
    private final List<Object> data = new ArrayList<>();
    public int selectedPosition;
    private ViewPager pager;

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
        holder.itemView.setOnClickListener(pager == null ? null : v -> pager.setCurrentItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The pager's page titles become the items (pages without a title have none): a tap on an item shows its page,
     * a page change selects its item.
     */
    public void showPages(@NonNull ViewPager pager) {
        this.pager = pager;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            if (title != null) {
                data.add(title.toString());
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
