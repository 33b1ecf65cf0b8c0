/*
 * Shows a paged list of bills for the BillVo held in its arguments, with pull-to-refresh,
 * load-more paging and a tap that opens a bill's detail screen. The binding is inflated in
 * onCreateView, and a BillPresenter is then created and started in onActivityCreated and detached
 * again in onDestroyView. User gestures reach the presenter through refresh and loadMore. The
 * presenter answers through onRefreshResult and onLoadMoreResult, which fill the adapter and reset
 * the refresh and paging indicators.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.bill.fragment.BillVo;
import com.lanrafen.newpay.feature.bill.fragment.adapter.BillListAdapter;
import com.lanrafen.newpay.feature.bill_detail.BillDetailActivity;
import com.lanrafen.newpay.feature.bill_detail.BillDetailVo;

import java.util.List;

public class BillListFragment extends ActivityEvent2 implements BillView {

    private static final String KEY_BILL_VO = "KEY_BILL_VO";

    public WalletBillBinding binding;

    public BillListAdapter adapter;
    public BillPresenter presenter;

    /**
     * The BillVo is stored in the fragment arguments as a Serializable, so it survives fragment
     * recreation; getBillVo relies on this and fails on a fragment not built through this factory.
     */
    public static BillListFragment newInstance(BillVo billVo) {
        BillListFragment fragment = new BillListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BILL_VO, billVo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BillVo getBillVo() {
        return (BillVo) getArguments().getSerializable(KEY_BILL_VO);
    }

    @Override
    public void initViews() {
        // 列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive later from onRefreshResult and onLoadMoreResult.
        adapter = new BillListAdapter(null);

        // 上拉加载
        adapter.setOnLoadMoreListener(() -> loadMoreBills(), binding.recyclerView);

        // 点击账单
        adapter.setOnItemClickListener((adapter, view, position) -> onBillClicked(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(() -> refreshBills());
    }

    // 下拉刷新
    private void refreshBills() {
        presenter.refresh();
    }

    // 上拉加载
    private void loadMoreBills() {
        presenter.loadMore();
    }

    // 点击账单
    private void onBillClicked(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isValidClick(view)) {
            // The field is reached through this. because the parameter of the same name hides it;
            // the row at the tapped position is cast to BillItem, and its id opens the detail
            // activity.
            BillItem item = (BillItem) this.adapter.getData().get(position);
            BillDetailVo billDetailVO = BillDetailVo.getInstance(item.getId());
            BillDetailActivity.start(getHostActivity(), billDetailVO);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding already exists when the presenter starts and can
        // report results.
        presenter = new BillPresenter(this);
        presenter.start();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WalletBillBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the presenter created in onActivityCreated, so each presenter is detached
        // before the next view creation builds a new one.
        presenter.detachView();
    }


    @Override
    public void onRefreshResult(boolean isOK, List<BillItem> list) {
        if (isOK) {
            adapter.setNewData(list);
            // An empty view is attached only when CollectionUtils reports the refreshed list
            // empty; a failed refresh leaves the old rows in place.
            if (CollectionUtils.isEmpty(list)) {
                View emptyView = getLayoutInflater().inflate(R.layout.wallet_bill_list_empty, (ViewGroup) binding.recyclerView.getParent(), false);
                adapter.setEmptyView(emptyView);
            }
        }
        // Runs on success and failure alike, so the pull-to-refresh spinner always stops.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreResult(boolean isOK, boolean isLoadAll, List<BillItem> list) {
        if (isOK) {
            if (list != null) {
                adapter.addData(list);
            }
            // isLoadAll tells the adapter that no further pages exist; otherwise it closes this
            // page and allows another load-more.
            if (isLoadAll) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // A failed page adds no rows and only marks the load as failed on the adapter.
            adapter.loadMoreFail();
        }
    }
}
