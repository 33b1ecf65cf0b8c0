/*
 * Base screen for demo lists: subclasses supply a header layout and a ListData. The activity uses
 * activity_demo, inflates the header into ll_holder during initView, and shows the data in rv_list
 * during initList. initList uses recyclerView, which is only assigned in initView, so initView
 * must run first.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.demoshell.ListData;
import com.nortanex.demoshell.R;

public abstract class ListDemoActivity extends BaseActivity3 {

    public RecyclerView recyclerView;

    /**
     * 获取 list 数据
     */
    public abstract ListData getListData();

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView = findViewById(R.id.rv_list);
        LinearLayout llHolder = findViewById(R.id.ll_holder);
        @LayoutRes int headerLayoutId = getHeaderLayoutId();
        // attachToRoot is true, so the header is added to llHolder directly and the return value
        // is not needed.
        LayoutInflater.from(this).inflate(headerLayoutId, llHolder, true);
    }

    /**
     * list 上面的 header
     */
    @LayoutRes
    public abstract int getHeaderLayoutId();

    @Override
    public void initList(Bundle savedInstanceState) {
        super.initList(savedInstanceState);
        // A one-column vertical grid, which lays out like a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new ListDataAdapter(getListData()));
    }
}
