/*
 * Lets the user search contacts and pick which ones to invite into a group. onCreate looks up the
 * views, attaches the search watcher, and then builds an InviteMemberPresenter from the "groupId"
 * extra. The presenter is added as a fragment inside the frame container. Its delegate receives
 * the title bar's right-hand text view as the confirm control, and it receives every keyword typed
 * into the input.
 */
package com.lanrafen.chat.feature.group.invitemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.chat.main.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

import app.net.BaseActivity2;
import app.net.InviteMemberPresenter;
import app.net.SimpleTextWatcher;

public class InviteMemberActivity extends BaseActivity2 {

    /**
     * Unlike GroupInfoActivity.start, this method does no null or empty check, so the caller must
     * pass a valid context.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, InviteMemberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public InviteMemberPresenter presenter;
    public FrameLayout container;
    public EditText inputEditText;
    public WtTitleBar titleBar;

    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_invite_member);

        // findViews must run first, because both later steps read the view fields. The watcher is
        // attached before the presenter exists, which is why onTextChanged checks the presenter
        // for null.
        findViews();
        setupSearch();
        initPresenter();
    }

    @Override
    public void onDestroy() {
        // The soft keyboard is hidden while the window is still alive, before super.onDestroy
        // runs.
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
    }

    public final void initPresenter() {
        presenter = InviteMemberPresenter.newInstance(getGroupId());
        // The container id is given to the presenter before addFragment, so the fragment knows
        // which view to mount into.
        presenter.setContainerViewId(container.getId());
        presenter.delegate.bindConfirmView(titleBar.getTvRight());
        addFragment(presenter);
    }

    public final void setupSearch() {
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s != null && presenter != null) {
                    String keyword = s.toString();
                    presenter.delegate.search(keyword);
                }
            }
        });
    }

    public final void findViews() {
        container = findViewById(R.id.frameLayout);
        inputEditText = findViewById(R.id.et_input);
        titleBar = findViewById(R.id.titleBar);
    }
}
