/*
 * Shows a group's muted members and lets each one be unmuted. The group id from the start intent
 * drives a list request, and its result is converted into rows. Each row's unmute button sends an
 * unmute request for that member and, on success, runs the list request again so the shown rows
 * follow the server. Failures of either request only show the returned message as a toast.
 */
package com.lanrafen.chat.feature.group.silent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortanex.httpclient.model.request.ForbiddenReq;
import com.nortanex.httpclient.model.request.ForbiddenUserListReq;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

import app.net.BaseActivity2;
import app.net.ForbiddenUserConverter;
import app.net.SilentMemberItem;
import app.net.SimpleCallback;
import app.net.TioSilentMgrActivityBinding;
import app.net.ToastUtils;

/**
 * 禁言管理：被禁言的成员和禁言时长，可解除禁言
 */
public class SilentMgrActivity extends BaseActivity2 {

    /**
     * The group id travels as the "groupId" extra, which load and unmute read back from the intent
     * on every call.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, SilentMgrActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public TioSilentMgrActivityBinding binding;
    /**
     * Rows bind fields of each item's editMode. The click listener is set again on every bind, so
     * a recycled row always unmutes the item it currently shows.
     */
    public final BaseQuickAdapter<SilentMemberItem, BaseViewHolder> adapter = new BaseQuickAdapter<SilentMemberItem, BaseViewHolder>(R.layout.tio_silent_member_item) {
        @Override
        protected void convert(BaseViewHolder helper, SilentMemberItem item) {
            helper.setText(R.id.tv_title, item.editMode.title);
            TextView tv_subtitle = helper.getView(R.id.tv_subtitle);
            tv_subtitle.setText(item.editMode.subtitle);
            // A null subtitle hides the view with GONE, so rows without one take no space for it.
            tv_subtitle.setVisibility(item.editMode.subtitle == null ? View.GONE : View.VISIBLE);
            helper.setText(R.id.tv_duration, item.editMode.durationText);
            helper.getView(R.id.tv_unmute).setOnClickListener(v -> unmute(item));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.tio_silent_mgr_activity, null);
        // The layout is inflated first and then bound, and that same root is set as content, so
        // the binding's views are the ones on screen.
        binding = DataBindingUtil.bind(root);
        setContentView(root);
        binding.titleBar.setTitle(getString(R.string.group_silent_mgr));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        load();
    }

    public void load() {
        new ForbiddenUserListReq(getIntent().getStringExtra("groupId")).executeNetworkAsync(new SimpleCallback<ForbiddenUserListResp>() {
            @Override
            public void onSuccess(ForbiddenUserListResp data) {
                // setNewData replaces the whole list rather than merging, so a member the server
                // no longer returns drops out of the list.
                adapter.setNewData(new ForbiddenUserConverter().convert(data.list));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public void unmute(SilentMemberItem item) {
        // The member's uid goes as a string together with MODE_UNMUTE, and the last argument is
        // left null for this mode.
        new ForbiddenReq(getIntent().getStringExtra("groupId"), String.valueOf(item.editMode.uid), ForbiddenReq.MODE_UNMUTE, null)
                .executeNetworkAsync(new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        load();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
