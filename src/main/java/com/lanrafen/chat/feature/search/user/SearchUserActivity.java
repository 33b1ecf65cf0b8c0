/*
 * Sends the trimmed input text to SearchUserFragment when the keyboard's search action is used or
 * the search button is tapped.
 */
package com.lanrafen.chat.feature.search.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanrafen.chat.R;

import app.net.BaseActivity2;
import app.net.SearchUserFragment;

/**
 * Add a friend: search users by account (SearchUserFragment) with what is typed.
 */
public class SearchUserActivity extends BaseActivity2 {
    public EditText inputView;
    public SearchUserFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchUserActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_search_user_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        inputView = findViewById(R.id.et_input);
        // After recreation the fragment manager restores the fragment itself, so a new one is
        // added only when none is found.
        fragment = (SearchUserFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = new SearchUserFragment();
            // commitNow attaches the fragment before any listener below can call search on it.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        }
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.search(inputView.getText().toString().trim());
                // Returning true consumes the search action. Any other action returns false and
                // keeps its default handling.
                return true;
            }
            return false;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> fragment.search(inputView.getText().toString().trim()));
    }
}
