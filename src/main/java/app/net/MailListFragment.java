/*
 * Shows friend and group search results in a fragment. search stores the keyword and sends an
 * asynchronous mail list request, and a successful response fills the adapter. The adapter is
 * built in onActivityCreated from the view binding made in onCreateView, so loadMailList does
 * nothing until both the adapter and a keyword exist. Clicking a friend or a group converts it to
 * a ShareGroupItem and passes it to the host activity only when that host is a ShareGroupActivity.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.feature.share.group.ShareGroupActivity;
import com.lanrafen.chat.feature.share.group.feature.result.ResultAdapter;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.MailListResp;

public class MailListFragment extends ActivityEvent2 {

    public FragmentMailListBinding binding;
    public ResultAdapter adapter;
    public String keyword;

    @Nullable
    public final ShareGroupActivity getShareGroupActivity() {
        if (getActivity() instanceof ShareGroupActivity) {
            return (ShareGroupActivity) getActivity();
        }
        return null;
    }

    public final void loadMailList() {
        // A search issued before onActivityCreated is dropped, not queued, because the adapter is
        // still null; the keyword itself stays stored.
        if (adapter == null) return;
        if (keyword == null) return;
        BaseReq<MailListResp> req = new MailListReq(null, keyword);
        req.setCancelTag(this);
        req.executeAsync(new SimpleCallback<MailListResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(MailListResp data) {
                // Reads the keyword field when the response arrives, so if search ran again in the
                // meantime these results are paired with the newer keyword.
                MailListFragment.this.adapter.setData(data, MailListFragment.this.keyword);
            }

        });
    }

    public void search(String keyword) {
        this.keyword = keyword;
        loadMailList();
    }

    public final void initAdapter() {
        adapter = new ResultAdapter(binding.context) {
            @Override
            public void onFriendClick(MailListResp.Friend friend) {
                super.onFriendClick(friend);
                ShareGroupActivity outerActivity = MailListFragment.this.getShareGroupActivity();
                if (outerActivity != null) {
                    outerActivity.selectItem(convertFriend(friend));
                }
            }

            @Override
            public void onGroupClick(MailListResp.Group group) {
                super.onGroupClick(group);
                ShareGroupActivity outerActivity = MailListFragment.this.getShareGroupActivity();
                if (outerActivity != null) {
                    outerActivity.selectItem(convertGroup(group));
                }
            }

            // A friend carries its numeric uid as a string and no group id, while a group below
            // carries its group id and no user id.
            public final ShareGroupItem convertFriend(MailListResp.Friend friend) {
                return new ShareGroupItem(
                        friend.avatar,
                        friend.nick,
                        String.valueOf(friend.uid),
                        null);
            }

            public final ShareGroupItem convertGroup(MailListResp.Group group) {
                return new ShareGroupItem(
                        group.avatar,
                        group.name,
                        null,
                        group.groupid);
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView runs before this callback, so binding is already set when the adapter reads
        // binding.context.
        initAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMailListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
