/*
 * Builds a friend picker grouped by the first letter of the nickname. search fetches the mail list
 * for a keyword and groups friends into sorted sections. It feeds the adapter a flat list with a
 * header item before each section's friends. bindViews wires the letter index both ways: tapping a
 * letter scrolls to its header, and each full data change rebuilds the letters from the headers.
 * detach stops late search results from reaching the adapter.
 */
package app.net;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.feature.group.create.fragment.adapter.FriendSelectAdapter;
import com.lanrafen.chat.feature.group.create.fragment.adapter.model.FriendSelectItem;
import com.lanrafen.chat.widget.ContactsCatalogView;
import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * 选好友：从通讯录取好友（可按关键字查找），按昵称首字母分组，字母索引跳到分组
 */
public class FriendSelectPresenter {
    public final FriendSelectAdapter adapter = new FriendSelectAdapter();
    /**
     * Cleared by detach; search checks it before touching the adapter.
     */
    private ActivityProvider2 view;

    public FriendSelectPresenter(ActivityProvider2 view) {
        this.view = view;
    }

    public void bindViews(RecyclerView recyclerView, ContactsCatalogView catalogView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        catalogView.setOnCatalogClickListener(catalog -> {
            // A negative position means no header for that letter, so the tap is ignored.
            int position = adapter.positionOf(catalog);
            if (position >= 0) {
                // Offset 0 puts the section header at the top of the list.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        // Only onChanged is overridden, so the letter index is rebuilt on whole-data change
        // notifications and not on item-range ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                List<String> catalogs = new ArrayList<>();
                for (FriendSelectItem item : adapter.getData()) {
                    // Header items are the ones without a friend, so the letters come out in list
                    // order.
                    if (item.friend == null) {
                        catalogs.add(item.section);
                    }
                }
                catalogView.setCatalogs(catalogs);
            }
        });
    }

    public void search(String keyword) {
        // A null first argument with the keyword; the same flow serves both the full list and
        // filtered results.
        new MailListReq(null, keyword).executeNetworkAsync(new SimpleCallback<MailListResp>() {
            @Override
            public void onSuccess(MailListResp data) {
                // A response arriving after detach is dropped.
                if (view == null) {
                    return;
                }
                // Sorts "#" after every letter and the rest in natural order; for keys B, #, A the
                // sections come out A, B, #.
                TreeMap<String, List<MailListResp.Friend>> sections = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
                // A null friend list yields no sections, and the adapter is given an empty list.
                if (data.fd != null) {
                    for (MailListResp.Friend friend : data.fd) {
                        sections.computeIfAbsent(sectionOf(friend.nick), k -> new ArrayList<>()).add(friend);
                    }
                }
                List<FriendSelectItem> items = new ArrayList<>();
                for (String section : sections.keySet()) {
                    items.add(new FriendSelectItem(section));
                    // Within a section, friends keep the order the server returned them in.
                    for (MailListResp.Friend friend : sections.get(section)) {
                        items.add(new FriendSelectItem(section, friend));
                    }
                }
                adapter.setNewData(items);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Maps a nickname to its section: null or empty gives "#". Otherwise the first char is
     * uppercased with Locale.ROOT and kept only if it is A to Z. For example, "alice" gives "A",
     * while "3d" and a nickname starting with a non-Latin character give "#".
     */
    private static String sectionOf(String nick) {
        if (nick == null || nick.isEmpty()) {
            return "#";
        }
        String first = nick.substring(0, 1).toUpperCase(Locale.ROOT);
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }

    /**
     * Does not cancel the in-flight request; the null check in onSuccess discards its result
     * instead.
     */
    public void detach() {
        view = null;
    }
}
