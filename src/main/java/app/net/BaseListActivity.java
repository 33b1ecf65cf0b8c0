/*
 * Base activity that shows a ListData in a single-column vertical list; subclasses only supply the
 * data.
 */
package app.net;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.demoshell.ListData;
import com.nortanex.demoshell.R;

public abstract class BaseListActivity extends BaseActivity2 {

    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A one-span GridLayoutManager acts as a plain vertical list. recyclerView is set in
        // initView, so initView must have run before this or it is null here.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new ListDataAdapter(getListData()));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView = findViewById(R.id.rv_list);
    }

    /**
     * Called during initData to fill the adapter.
     */
    public abstract ListData getListData();
}
