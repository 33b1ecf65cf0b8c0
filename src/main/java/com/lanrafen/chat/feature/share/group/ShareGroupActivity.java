/*
 * Lets the user pick where to forward messages, or which contact to return as a card. Recent chats
 * are read from the local database and listed. Every edit of the search box goes to
 * ForwardPresenter, and resetSearch and search switch the screen between the recent list and a
 * MailListFragment result pane. Each pick goes through selectItem. In PICK_CARD mode it returns
 * the chosen id as the result; otherwise it goes to presenter.openSession. showForward asks for
 * confirmation, and its positive button calls forwardMessage.
 */
package com.lanrafen.chat.feature.share.group;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.nortanex.httpclient.model.response.ChatListResp;

import java.util.ArrayList;
import java.util.List;

import app.net.ChatList;
import app.net.ConversationFragment;
import app.net.ForwardCallback;
import app.net.ForwardPresenter;
import app.net.ForwardRequest;
import app.net.ForwardView;
import app.net.ImListener;
import app.net.ImSdk;
import app.net.MailListFragment;
import app.net.RecentGroupAdapter;
import app.net.ShareGroupItem;

/**
 * 选择转发对象：最近会话，或按关键字搜通讯录；选中后确认转发。以 PICK_CARD 打开时选中的好友或群作为名片返回
 */
public class ShareGroupActivity extends FragmentActivity implements ForwardView {
    public ForwardPresenter presenter;
    public RecentGroupAdapter recentAdapter;
    /**
     * Kept in the same order as the adapter's rows, so a click position indexes it directly.
     * showRecent replaces it whole; it is empty until then.
     */
    public List<ChatList> recent = new ArrayList<>();
    public MailListFragment resultFragment;
    public AlertDialog forwardDialog;
    private RecyclerView recentView;
    private View resultView;

    /**
     * Builds the forward intent. The chat link id and message ids travel as extras and reach the
     * presenter again through getTargetInfo.
     */
    public static Intent forward(Context context, String chatLinkId, String mids) {
        return new Intent(context, ShareGroupActivity.class)
                .putExtra(ForwardRequest.EXTRA_CHAT_LINK_ID, chatLinkId)
                .putExtra(ForwardRequest.EXTRA_MIDS, mids);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_group);
        // The presenter is built with this view first. refreshAll is the only presenter call here,
        // so this class never calls the init* callbacks below itself.
        presenter = new ForwardPresenter(this);
        presenter.refreshAll();
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Bundle getTargetInfo() {
        // Returns every extra of the starting intent, including the ForwardRequest keys set by
        // forward(). It is null when the activity was started with no extras.
        return getIntent().getExtras();
    }

    @Override
    public void initTitleBar() {
        setTitle(R.string.share_forward_title);
    }

    @Override
    public void initSearchView() {
        EditText searchView = findViewById(R.id.et_search);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The presenter gets the whole text after each edit, including an empty one when
                // the box is cleared.
                presenter.onSearchChanged(s);
            }
        });
    }

    @Override
    public void initRecyclerView() {
        recentView = findViewById(R.id.rv_recent);
        resultView = findViewById(R.id.fl_result);
        recentAdapter = new RecentGroupAdapter(recentView);
        recentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // recent and the adapter are filled together in showRecent, so position points at the
            // same row in both.
            ChatList row = recent.get(position);
            // A group row's bizid becomes the group id, and any other row's bizid becomes the user
            // id. The other id stays null, which is how selectItem tells them apart. Example: a
            // group row with bizid "12" gives groupid "12" and uid null.
            boolean group = row.getChatmode() == ImListener.CHAT_MODE_GROUP;
            selectItem(new ShareGroupItem(row.getAvatar(), row.getName(),
                    group ? null : row.getBizid(), group ? row.getBizid() : null));
        });
        // The database read runs inside ImSdk.post, and the result is applied inside
        // runOnUiThread. So recent and the adapter change only on the UI thread, whichever thread
        // the post runs on.
        ImSdk.post(() -> {
            List<ChatList> rows = ConversationFragment.sort(ImSdk.getDatabase().getChatListTableDao().loadAll(), 0);
            runOnUiThread(() -> showRecent(rows));
        });
        // An existing fragment is looked up first, so one restored by the FragmentManager is
        // reused instead of a second being added. commitNow attaches a new one at once, before
        // search can call it.
        resultFragment = (MailListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_result);
        if (resultFragment == null) {
            resultFragment = new MailListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_result, resultFragment).commitNow();
        }
    }

    private void showRecent(List<ChatList> rows) {
        // Swapped in together with the adapter data below, so click positions stay aligned.
        recent = rows;
        // Only id, name and avatar of each row are copied into the response type the adapter
        // takes.
        List<ChatListResp.List> items = new ArrayList<>();
        for (ChatList row : rows) {
            ChatListResp.List item = new ChatListResp.List();
            item.id = row.getId();
            item.name = row.getName();
            item.avatar = row.getAvatar();
            items.add(item);
        }
        recentAdapter.setNewData(items);
    }

    @Override
    public void resetSearch() {
        // resetSearch and search toggle the two containers, so exactly one of the recent list and
        // the results is visible.
        recentView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
    }

    @Override
    public void search(String keyword) {
        recentView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        resultFragment.search(keyword);
    }

    public void selectItem(ShareGroupItem item) {
        // In card-picking mode the pick goes back to the caller instead of being forwarded.
        // cardtype 2 asks for a group; any other value, including the default 1 when absent, asks
        // for a user. Example: cardtype 2 with a one-to-one row gives a null groupid, so nothing
        // is returned and the screen stays open.
        if (BaseAction.PICK_CARD.equals(getIntent().getAction())) {
            byte cardType = getIntent().getByteExtra("cardtype", (byte) 1);
            String id = cardType == 2 ? item.groupid : item.uid;
            if (id != null) {
                // The id must be a decimal integer string, or Integer.parseInt throws.
                setResult(RESULT_OK, new Intent().putExtra("cardid", Integer.parseInt(id)));
                finish();
            }
            return;
        }
        presenter.openSession(item);
    }

    @Override
    public void showForward(ForwardCallback forwardCallback) {
        // A null negative listener still closes the dialog. The shown dialog is kept in
        // forwardDialog.
        forwardDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.share_forward_to, forwardCallback.info.name))
                .setPositiveButton(R.string.share_forward_confirm, (dialog, which) -> presenter.forwardMessage(
                        forwardCallback.request.mids, forwardCallback.request.chatLinkId,
                        forwardCallback.info.uid, forwardCallback.info.groupid))
                .setNegativeButton(R.string.share_forward_cancel, null)
                .show();
    }
}
