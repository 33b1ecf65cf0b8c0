/*
 * Fragment page that searches the mail list by keyword and shows either the matching groups or the
 * matching friends, as fixed by the flag given to of. search stores the keyword and loads; load
 * also runs when the view is created, so a keyword set before the view exists is applied then.
 * Each load cancels requests tagged with this page before sending its own, and destroying the view
 * cancels them and drops the adapter.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.feature.home.friend.FriendFragment;
import com.lanrafen.chat.feature.home.friend.adapter.model.IData;
import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.MailListResp;

import app.chat.main.R;

/**
 * A page of the contact search: the friends, or the groups, of the mail list that match the keyword.
 */
public class ContactSearchPage extends ActivityEvent2 {
    private static final String ARG_GROUPS = "groups";

    private MultiTypeAdapter adapter;
    private String keyword;

    /**
     * The flag is kept in the arguments bundle, so it survives fragment re-creation.
     */
    public static ContactSearchPage of(boolean groups) {
        ContactSearchPage page = new ContactSearchPage();
        Bundle args = new Bundle();
        args.putBoolean(ARG_GROUPS, groups);
        page.setArguments(args);
        return page;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tio_contact_search_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = view.findViewById(R.id.lv_result);
        adapter = new MultiTypeAdapter(getContext());
        // Friend rows and group rows use different holder classes, keyed by ContactItem's two view
        // types.
        adapter.registerViewType(ContactItem.VIEW_TYPE, ContactItemHolder.class);
        adapter.registerViewType(ContactItem.GROUP_VIEW_TYPE, ContactItemView.class);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> FriendFragment.openContact(getContext(), adapter.getItem(position)));
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RequestSender.cancel(this);
        // With the adapter null, later searches and late replies skip their work until the view is
        // created again.
        adapter = null;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void search(String keyword) {
        this.keyword = keyword;
        load();
    }

    private void load() {
        // Nothing is sent before the view exists or before a keyword is set; an empty keyword is
        // still sent.
        if (adapter == null || keyword == null) {
            return;
        }
        boolean groups = requireArguments().getBoolean(ARG_GROUPS);
        RequestSender.cancel(this);
        MailListReq req = new MailListReq(null, keyword);
        req.setCancelTag(this);
        req.executeAsync(new SimpleCallback<MailListResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(MailListResp data) {
                IData rows = new IData();
                // A missing group or friend list leaves the rows empty, so the page shows no
                // results instead of failing.
                if (groups && data.group != null) {
                    for (MailListResp.Group group : data.group) {
                        rows.add(new ContactItem(group, R.drawable.group_avatar_placeholder));
                    }
                } else if (!groups && data.fd != null) {
                    for (MailListResp.Friend friend : data.fd) {
                        rows.add(new ContactItem(new FriendItemModel(friend)));
                    }
                }
                rows.build();
                // The reply can arrive after onDestroyView, when the adapter is already null.
                if (adapter != null) {
                    adapter.setData(rows);
                }
            }
        });
    }
}
