/*
 * Shows the user's withdrawal history in a vertical list. onCreate inflates the layout, attaches a
 * WithdrawInfoAdapter to the RecyclerView and sends one WithdrawLogReq through RequestSender. The
 * callback either fills the adapter or swaps in the empty-state text, and a failed response or
 * request shows a toast. Tapping the title bar closes the screen.
 */
package com.lanrafen.newpay.feature.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.withdraw.adapter.WithdrawInfoAdapter;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.WithdrawLogReq;
import com.nortanex.httpclient.model.response.WithdrawRecordResp;

import java.util.List;

import app.net.BaseResponseCallback;
import app.net.HttpResponse;
import app.net.RequestSender;
import app.net.ToastUtils;

//提现记录界面
public class WithdrawInfoActivity extends AppCompatActivity {
    public WithdrawInfoAdapter adapter;
    public RecyclerView infoRecyclerView;
    public TextView emptyView;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WithdrawInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_withdraw);
        // The list, empty text and title bar are looked up by id after setContentView, which must
        // come first for findViewById to find them.
        infoRecyclerView = findViewById(R.id.rv_infos);
        emptyView = findViewById(R.id.tvNoneRecord);
        adapter = new WithdrawInfoAdapter();
        infoRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        infoRecyclerView.setLayoutManager(manager);
        WtTitleBar titleBar = findViewById(R.id.titleBar);
        // The listener is on the whole title bar view, so a tap anywhere on it finishes the
        // activity.
        titleBar.setOnClickListener(this::onBackClick);
        // Records load once per onCreate; nothing here reloads them later.
        loadWithdrawRecords();
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void loadWithdrawRecords() {
        WithdrawLogReq logReq = new WithdrawLogReq();
        RequestSender.post(this, logReq, new BaseResponseCallback<BaseResp<WithdrawRecordResp>>() {
            @Override
            public void onSuccess(HttpResponse<BaseResp<WithdrawRecordResp>> response) {
                BaseResp<WithdrawRecordResp> resp = response.body();
                // A response that is not ok shows the server message as a toast and leaves the
                // list and empty view as they were laid out.
                if (resp.isOk()) {
                    List children = resp.getData();
                    // Null and empty data are treated alike: the empty text is shown and the list
                    // is hidden.
                    if (children == null || children.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        infoRecyclerView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        infoRecyclerView.setVisibility(View.VISIBLE);
                        // The adapter gets the data list, and notifyDataSetChanged then redraws
                        // the list.
                        adapter.setNewData(children);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }

            @Override
            public void onError(HttpResponse<BaseResp<WithdrawRecordResp>> response) {
                super.onError(response);
                // After the base handling, the toast shows the message of the exception carried by
                // the response.
                ToastUtils.show(response.getException().getMessage());
            }
        });
    }
}
