/*
 * Lists the red packets the user has sent. On view creation it binds the record list layout,
 * attaches the adapter and starts a load, and each pull-to-refresh loads again. A load asks the
 * server for the "send" records and writes the sender line, the formatted total and the count into
 * the view model's observable texts. It then replaces the list and stops the refresh spinner when
 * the request finishes.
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

import app.net.MoneyFormatter;
import app.net.RecordListBinding;
import app.net.RecordViewModel;
import app.net.ResponseCallback;

/**
 * 发出的红包
 */
public class RedpacketSendFragment extends Fragment {
    public RecordListBinding binding;
    public final RecordViewModel vm = new RecordViewModel();
    public final RedpacketRecordAdapter adapter = new RedpacketRecordAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_redpacket_send_fragment, container, false);
        binding = DataBindingUtil.bind(view);
        binding.setVm(vm);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Refresh reuses load(), so a pull and the first load take the same path.
        binding.swipeRefreshLayout.setOnRefreshListener(this::load);
        binding.executePendingBindings();
        load();
        return view;
    }

    public void load() {
        PayRedPacketRecordsReq req = new PayRedPacketRecordsReq("send");
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<PayRedPacketRecordsResp>() {
            @Override
            public void onSuccess(PayRedPacketRecordsResp resp) {
                vm.centerTopText.set(getString(R.string.wallet_redpacket_sent_by, resp.nick));
                vm.centerRightText.set(MoneyFormatter.format(resp.total));
                vm.centerBottomText.set(getString(R.string.wallet_redpacket_sent_count, resp.count));
                // setNewData replaces the whole list rather than appending, so each refresh shows
                // only the latest response.
                adapter.setNewData(resp.list);
            }

            @Override
            public void onFinish() {
                // The spinner is stopped only here, not in onSuccess.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
