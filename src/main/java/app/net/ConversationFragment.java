/*
 * initContent registers the fragment with the chat manager and loads once; each event or
 * pull-to-refresh calls onRefresh, which reads and sorts the rows inside ImSdk.post and posts the
 * result to the main looper. The chatMode argument filters the rows, with 0 keeping all. The
 * adapter's list is replaced whole each time, and the empty view shows when the filtered list is
 * empty.
 */
package app.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.group.GroupSessionActivity;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.nortanex.httpclient.model.response.ChatListResp;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The session list: the sessions of the local database (table CHAT_LIST_TABLE), sorted as ChatListComparator says,
 * read again whenever a session changes (a message arrives, a sync ends); a tapped row opens its chat.
 */
public class ConversationFragment extends BaseListFragment {
    private static final String ARG_CHAT_MODE = "chatMode";

    /**
     * Results come back through this handler because the list view may only be touched on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SessionAdapter adapter = new SessionAdapter();
    private TextView emptyView;

    public static ConversationFragment of(int chatMode) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CHAT_MODE, chatMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_chat_fragment;
    }

    @Override
    public void initContent() {
        View root = getView();
        ListView listView = root.findViewById(R.id.lv_sessions);
        emptyView = root.findViewById(R.id.tv_empty);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> open(adapter.getItem(position)));
        // Pairs with the unregister in onDestroyView.
        ImSdk.getChatManager().register(this);
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        ImSdk.getChatManager().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A missing arguments bundle counts as chat mode 0, which keeps every row.
        int chatMode = getArguments() == null ? 0 : getArguments().getInt(ARG_CHAT_MODE);
        ImSdk.post(() -> {
            // The whole table is read on every refresh, then filtered and sorted before it goes
            // back to the main thread.
            List<ChatList> rows = sort(ImSdk.getDatabase().getChatListTableDao().loadAll(), chatMode);
            mainHandler.post(() -> show(rows));
        });
    }

    /**
     * Any chat link event rereads the whole list instead of patching one row.
     */
    @Subscribe
    public void onChatLinkEvent(ChatLinkEvent event) {
        onRefresh();
    }

    @Subscribe
    public void onSessionListSync(ChatListResult result) {
        onRefresh();
    }

    private void open(ChatList chat) {
        // Group chats open by row id; every other mode opens by bizid.
        if (chat.getChatmode() == ImListener.CHAT_MODE_GROUP) {
            GroupSessionActivity.start(requireContext(), chat.getId());
        } else {
            P2PSessionActivity.start(requireContext(), chat.getBizid());
        }
    }

    public List<ChatList> getSessions() {
        return adapter.sessions;
    }

    private void show(List<ChatList> rows) {
        // Ends the refresh indicator whether or not any rows came back.
        setRefreshing(false);
        adapter.sessions = rows;
        adapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The rows of one chat mode (0: all) in ChatListComparator's order.
     */
    public static List<ChatList> sort(List<ChatList> rows, int chatMode) {
        // ChatListComparator works on ChatListResp.List, so each kept row is copied into one
        // holding the fields used for ordering, and byItem keeps the row at the same index.
        List<ChatListResp.List> items = new ArrayList<>();
        List<ChatList> byItem = new ArrayList<>();
        for (ChatList row : rows) {
            // chatMode 0 keeps every row; any other value keeps only rows of that mode.
            if (chatMode == 0 || row.getChatmode() == chatMode) {
                ChatListResp.List item = new ChatListResp.List();
                item.id = row.getId();
                item.name = row.getName();
                item.avatar = row.getAvatar();
                item.topflag = row.getTopflag();
                item.sendtime = row.getSendtime();
                item.chatuptime = row.getChatuptime();
                items.add(item);
                byItem.add(row);
            }
        }
        // Sorting a copy leaves items in its original order, so a position in items is still the
        // index of the source row.
        List<ChatListResp.List> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new ChatListComparator());
        List<ChatList> result = new ArrayList<>();
        for (ChatListResp.List item : sorted) {
            // For example rows A, B, C whose copies sort to C, A, B give indexes 2, 0, 1 and so
            // the rows C, A, B.
            result.add(byItem.get(items.indexOf(item)));
        }
        return result;
    }

    /**
     * show replaces the backing list instead of changing it; it starts as an immutable empty list.
     */
    private static class SessionAdapter extends BaseAdapter {
        List<ChatList> sessions = Collections.emptyList();

        @Override
        public int getCount() {
            return sessions.size();
        }

        @Override
        public ChatList getItem(int position) {
            return sessions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are positions, so they change whenever the order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their old content, so every field is set again on each bind, the
            // unread badge's visibility included.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.tio_chat_list_item, parent, false);
            ChatList chat = getItem(position);
            ((TextView) view.findViewById(R.id.tv_name)).setText(TextFormatter.format(chat.getName() != null ? chat.getName() : chat.getFromnick()));
            ((TextView) view.findViewById(R.id.tv_msg)).setText(TextFormatter.format(chat.getMsgresume()));
            ((TextView) view.findViewById(R.id.tv_time)).setText(TextFormatter.format(chat.getSendtime()));
            TextView unread = view.findViewById(R.id.tv_unread);
            unread.setText(String.valueOf(chat.getNotreadcount()));
            // A zero count hides the badge, though its text is still set.
            unread.setVisibility(chat.getNotreadcount() > 0 ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
