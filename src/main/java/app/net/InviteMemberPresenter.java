/*
 * Lists the friends who can be added to a group and sends the chosen ones in one join request. The
 * group id travels in the arguments bundle. The inner Delegate owns the adapter, the search call
 * and the confirm button, so a host can wire in its own button through bindConfirmView. Selection
 * changes flow from the adapter into onSelectionChanged, which keeps the button's enabled state
 * and label in step. A successful join closes the hosting activity.
 */
package app.net;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.main.R;

import com.lanrafen.chat.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;
import com.nortanex.httpclient.model.request.ApplyGroupFdListReq;
import com.nortanex.httpclient.model.request.JoinGroupReq;
import com.nortanex.httpclient.model.response.ApplyGroupFdListResp;

import java.util.LinkedList;

/**
 * 邀请好友进群：可邀请的好友列表（可按关键字查找），勾选后点确定
 */
public class InviteMemberPresenter extends ActivityEvent2 {
    /**
     * Use this rather than the bare constructor, because getGroupId reads the id through
     * requireArguments, which throws when no arguments were set.
     */
    public static InviteMemberPresenter newInstance(String groupId) {
        InviteMemberPresenter presenter = new InviteMemberPresenter();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        presenter.setArguments(args);
        return presenter;
    }

    public final Delegate delegate = new Delegate();

    public String getGroupId() {
        return requireArguments().getString("groupId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is built in code. Its fixed id lets RecyclerView save and restore its state
        // with the view hierarchy.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.rv_friendList);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(delegate.adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null keyword loads the list without any filter as soon as the view exists.
        delegate.search(null);
    }

    /**
     * Inner rather than static, so it can reach getGroupId and getActivity of the presenter that
     * owns it.
     */
    public class Delegate implements InviteMemberAdapter.SelectionListener {
        public final InviteMemberAdapter adapter = new InviteMemberAdapter();
        public TextView confirmView;

        Delegate() {
            adapter.setSelectionListener(this);
        }

        /**
         * Calls onSelectionChanged at once, so a button bound after friends were already picked
         * still shows the right count and enabled state.
         */
        public void bindConfirmView(TextView view) {
            confirmView = view;
            confirmView.setOnClickListener(v -> invite());
            onSelectionChanged(adapter.getSelectedIds());
        }

        /**
         * Each call sends a new request. The keyword goes into the request and is also passed to
         * the adapter along with the response.
         */
        public void search(String keyword) {
            new ApplyGroupFdListReq(getGroupId(), keyword).executeNetworkAsync(new SimpleCallback<ApplyGroupFdListResp>() {
                @Override
                public void onSuccess(ApplyGroupFdListResp data) {
                    adapter.updateData(data, keyword);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.show(msg);
                }
            });
        }

        @Override
        public void onSelectionChanged(LinkedList<String> selectedIds) {
            // Selection changes made before a confirm view is bound are dropped here;
            // bindConfirmView applies the current selection once it is called.
            if (confirmView == null) {
                return;
            }
            // For example, three selected ids give an enabled button showing group_confirm_count
            // formatted with 3, and no selection gives a disabled button showing group_confirm.
            confirmView.setEnabled(!selectedIds.isEmpty());
            confirmView.setText(selectedIds.isEmpty() ? confirmView.getContext().getString(R.string.group_confirm)
                    : confirmView.getContext().getString(R.string.group_confirm_count, selectedIds.size()));
        }

        public void invite() {
            LinkedList<String> selectedIds = adapter.getSelectedIds();
            // Nothing is sent for an empty selection.
            if (selectedIds.isEmpty()) {
                return;
            }
            // The ids are joined with commas, so [u1, u2] becomes "u1,u2".
            new JoinGroupReq(getGroupId(), TextUtils.join(",", selectedIds)).executeNetworkAsync(new SimpleCallback<Integer>() {
                @Override
                public void onSuccess(Integer memberCount) {
                    // The response can arrive after the presenter is detached, and then
                    // getActivity returns null.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.show(msg);
                }
            });
        }
    }
}
