/*
 * Shows the red packets the user received. The view binds a BalanceViewModel for the summary
 * header and a RedpacketRecordAdapter for the list. load fetches the receive records, fills the
 * header with the nickname, total and count, and replaces the adapter's data. It stops the
 * pull-to-refresh spinner when the request ends, and runs once when the view is created and again
 * on each pull.
 */
package com.lanrafen.newpay.feature.redpacket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.request.PayRedPacketRecordsReq;
import com.nortanex.httpclient.model.response.PayRedPacketRecordsResp;

import app.net.BalanceViewModel;
import app.net.MoneyFormatter;
import app.net.ResponseCallback;
import app.net.WalletRedpacketReceiveFragmentBinding;

/**
 * 收到的红包
 */
public class RedpacketReceiveFragment extends Fragment {
    public WalletRedpacketReceiveFragmentBinding binding;
    /**
     * This is created with the fragment rather than the view, so its values survive view
     * recreation and are bound again in onCreateView.
     */
    public final BalanceViewModel viewModel = new BalanceViewModel();
    public final RedpacketRecordAdapter adapter = new RedpacketRecordAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_redpacket_receive_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::load);
        binding.executePendingBindings();
        load();
        return view;
    }

    public void load() {
        PayRedPacketRecordsReq req = new PayRedPacketRecordsReq("receive");
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<PayRedPacketRecordsResp>() {
            @Override
            public void onSuccess(PayRedPacketRecordsResp resp) {
                viewModel.avatarName.set(resp.nick);
                viewModel.title.set(getString(R.string.wallet_redpacket_received_by, resp.nick));
                viewModel.amount.set(MoneyFormatter.format(resp.total));
                viewModel.subtitle.set(getString(R.string.wallet_redpacket_received_count, resp.count));
                // setNewData replaces the list instead of appending, so each refresh shows only
                // the latest response.
                adapter.setNewData(resp.list);
            }

            @Override
            public void onFinish() {
                // This clears the refresh indicator after both the first load and each pull. It
                // uses binding, which is set before load is first called.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
