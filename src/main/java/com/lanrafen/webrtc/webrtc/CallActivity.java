/*
 * Runs the full-screen call screen for both sides of a call. Caller and callee start it through
 * different methods that put a CallReq or CallNtf extra, which the presenter reads back through
 * the CallView getters. onCreate sets a black window, hides the status bar, keeps the screen on
 * and binds tio_call_activity, then creates and initialises the presenter; activity results and
 * permission results are passed on to it, and onDestroy releases it. The back key is swallowed.
 */
package com.lanrafen.webrtc.webrtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.webrtc.R;
import com.lanrafen.webrtc.webrtc.data.CallNtf;
import com.lanrafen.webrtc.webrtc.data.CallReq;

import java.io.Serializable;

import app.net.BaseActivity2;
import app.net.CallActivityBinding;
import app.net.CallPresenter;
import app.net.CallView;
import app.net.ActivityEvent2;
import app.net.PreferenceUtil;
import app.net.ScreenUtils;

/**
 * 通话页面
 */
public class CallActivity extends BaseActivity2 implements CallView {

    // 呼叫方启动呼叫页面
    public static void startWithReq(Context context, CallReq callReq) {
        // The key "call_req" must match the one read in getCallReq.
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("call_req", callReq);
        // Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
        startActivityWithFlags(context, intent);
    }

    // 被叫方启动呼叫页面
    public static void startWithNtf(Context context, CallNtf callNtf) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("call_ntf", callNtf);
        startActivityWithFlags(context, intent);
    }

    /**
     * Null means not loaded yet; the first call to getCachedIsFlag reads the preference once and
     * caches the answer.
     */
    public Boolean isFlagged = null;
    public CallActivityBinding binding;
    public CallPresenter presenter;

    public static void startActivityWithFlags(Context context, Intent intent) {
        /*
            调用该方法时 context 可能不是 Activity 类型（如 APPLCIATION）；
            此时需要在 intent 中添加一个标识 flag = Intent.FLAG_ACTIVITY_NEW_TASK；
            以让 Activity 以单独的任务栈运行；
         */
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public CallReq getCallReq() {
        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("call_req");
        // Returns null when the screen was started through startWithNtf, so only one of getCallReq
        // and getCallNtf is non-null when one of the two start methods is used.
        return (CallReq) serializableExtra;
    }

    @Override
    public CallNtf getCallNtf() {
        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("call_ntf");
        return (CallNtf) serializableExtra;
    }

    @Override
    public CallActivityBinding getBinding() {
        return binding;
    }

    public boolean getCachedIsFlag() {
        if (isFlagged == null) {
            isFlagged = PreferenceUtil.isCurrentUserFlagged(true);
        }
        return isFlagged;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        ScreenUtils.setStatusBarVisible(this, false);
        ScreenUtils.keepScreenOn(this);

        // 设置布局并获得DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.tio_call_activity);

        presenter = new CallPresenter(this);

        // init runs after the constructor, once the binding and intent extras are in place.
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is released after the base class teardown has run.
        presenter.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void handleCallEvent(ActivityEvent2 event) {
        // Passes the event to the base class's onActivityEvent.
        super.onActivityEvent(event);
    }

    /**
     * The empty body keeps the screen open when back is pressed.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
