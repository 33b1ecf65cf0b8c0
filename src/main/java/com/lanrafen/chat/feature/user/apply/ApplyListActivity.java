/*
 * Lists friend applications fetched with ApplyListReq. It fetches again on every onResume and on
 * each WxUserOperNtf the IM dispatcher delivers. Each response replaces the adapter's list,
 * updates the pending count and toggles the empty view. Tapping a pending row opens
 * UserDetailActivity with the applicant's uid and the application id. The activity registers with
 * the dispatcher in initView and unregisters in onDestroy. There it also calls
 * RequestSender.cancel with itself, the same tag loadApplies sets on its requests.
 */
package com.lanrafen.chat.feature.user.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.request.ApplyListReq;
import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.DealApplyResp;
import com.nortanex.imclient.model.body.wx.WxUserOperNtf;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseActivity2;
import app.net.BaseCallback;
import app.net.ImClient;
import app.net.RequestSender;
import app.net.SessionResponseParam;
import app.net.TextFormatter;
import app.net.ToastUtils;

/**
 * The friend applications received (新的朋友); a pending one opens the applicant's detail to accept or refuse it.
 * A friend change told by the IM server (700) reloads them.
 */
public class ApplyListActivity extends BaseActivity2 implements SessionResponseParam {
    /**
     * Statuses as the adapter shows them: 1 is pending and 2 is accepted; any other value is shown
     * as refused.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_ACCEPTED = 2;

    private final ApplyAdapter adapter = new ApplyAdapter();
    public TextView emptyView;
    public TextView countView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_apply_list_activity;
    }

    @Override
    public void initView(android.os.Bundle savedInstanceState) {
        ListView listView = findViewById(R.id.lv_applies);
        emptyView = findViewById(R.id.tv_empty);
        countView = findViewById(R.id.tv_count);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ApplyListResp.Apply apply = adapter.getItem(position);
            // Only pending applications can still be answered, so a tap on any other row does
            // nothing.
            if (apply.status == STATUS_PENDING) {
                UserDetailActivity.start(this, String.valueOf(apply.uid), String.valueOf(apply.id));
            }
        });
        ImClient.getInstance().getDispatcher().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume also picks up a status dealt on UserDetailActivity once that
        // screen finishes and this one returns to the front.
        loadApplies();
    }

    @Subscribe
    public void onUserOper(WxUserOperNtf ntf) {
        // Re-posted to the main looper, so the request and the views it updates start on the UI
        // thread, whatever thread the dispatcher calls from.
        new Handler(Looper.getMainLooper()).post(this::loadApplies);
    }

    public void loadApplies() {
        // Tagged with this activity, the same object passed to RequestSender.cancel in onDestroy.
        new ApplyListReq().setCancelTag(this).executeAsync(new BaseCallback<ApplyListResp>() {
            @Override
            public void onSuccess(ApplyListResp data) {
                showApplyList(data);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is toasted and the empty view shown. onFinish calls
                // hideLoading either way, and it is empty here.
                ToastUtils.show(msg);
                showEmpty();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImClient.getInstance().getDispatcher().unregister(this);
        RequestSender.cancel(this);
    }

    @Override
    public void showApplyCount(int unreadCount) {
        countView.setText(getString(R.string.tio_apply_count, unreadCount));
    }

    @Override
    public void showApplyList(ApplyListResp data) {
        // A null list is treated as empty. Example: statuses 1, 2, 1, 3 count 2 pending and hide
        // the empty view; an empty list shows 0 and the empty view.
        List<ApplyListResp.Apply> list = data.list == null ? new ArrayList<>() : data.list;
        adapter.applies = list;
        adapter.notifyDataSetChanged();
        int pending = 0;
        for (ApplyListResp.Apply apply : list) {
            if (apply.status == STATUS_PENDING) {
                pending++;
            }
        }
        showApplyCount(pending);
        if (list.isEmpty()) {
            showEmpty();
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onDealApplyResult(DealApplyResp data, int position) {
        // position must index the current list. The item's status is overwritten with the one in
        // the response, then the rows are redrawn.
        adapter.getItem(position).status = data.status;
        adapter.notifyDataSetChanged();
    }

    public List<ApplyListResp.Apply> getApplies() {
        return adapter.applies;
    }

    /**
     * Holds the rows itself; the activity swaps applies and then calls notifyDataSetChanged.
     */
    private static class ApplyAdapter extends BaseAdapter {
        List<ApplyListResp.Apply> applies = new ArrayList<>();

        @Override
        public int getCount() {
            return applies.size();
        }

        @Override
        public ApplyListResp.Apply getItem(int position) {
            return applies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when ListView supplies one and inflates a new one only
            // otherwise.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.tio_apply_item, parent, false);
            ApplyListResp.Apply apply = getItem(position);
            ((TextView) view.findViewById(R.id.tv_nick)).setText(TextFormatter.format(apply.nick));
            ((TextView) view.findViewById(R.id.tv_greet)).setText(TextFormatter.format(apply.greet));
            int status = apply.status == STATUS_PENDING ? R.string.tio_apply_pending
                    : apply.status == STATUS_ACCEPTED ? R.string.tio_apply_accepted : R.string.tio_apply_refused;
            ((TextView) view.findViewById(R.id.tv_status)).setText(status);
            return view;
        }
    }
}
