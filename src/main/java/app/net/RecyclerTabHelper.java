/*
 * Turns a RecyclerView into a horizontal tab strip for a ViewPager. bindViewPager installs a
 * horizontal layout manager and an adapter that reads the titles and count from the pager's
 * adapter. It also adds a page listener that rebinds every tab so the highlight follows the page.
 * A tap calls setCurrentItem, which selects the page and, through the listener, moves the
 * highlight.
 */
package app.net;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles in a RecyclerView that follows a ViewPager: a tap selects the page, the current one is marked.
 */
public class RecyclerTabHelper {
    private final RecyclerView recyclerView;

    public RecyclerTabHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void bindViewPager(ViewPager pager) {
        // Replaces any layout manager the RecyclerView already had.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tab = new TextView(parent.getContext());
                tab.setGravity(Gravity.CENTER);
                // Horizontal padding is 16dp, and the vertical padding is half of that.
                int padding = DimenUtil.dpToPx(16);
                tab.setPadding(padding, padding / 2, padding, padding / 2);
                return new RecyclerView.ViewHolder(tab) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tab = (TextView) holder.itemView;
                // No null check is needed here: without a pager adapter, getItemCount returns 0
                // and no row is ever bound.
                tab.setText(pager.getAdapter().getPageTitle(position));
                // The current page gets the opaque color 0xFF1E88E5, and every other tab gets dark
                // gray.
                tab.setTextColor(position == pager.getCurrentItem() ? 0xFF1E88E5 : Color.DKGRAY);
                // Reads the holder's position at click time rather than capturing position,
                // because the holder can be rebound to another row.
                tab.setOnClickListener(v -> pager.setCurrentItem(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            }
        };
        recyclerView.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebinds every tab, so the old tab loses its color and the new one gains it.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
