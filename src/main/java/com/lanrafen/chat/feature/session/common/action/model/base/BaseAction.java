/*
 * Subclasses open a screen through startForResult under the code from requestCode. They override
 * onResult when the returned Intent carries something to send.
 */
package com.lanrafen.chat.feature.session.common.action.model.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.lanrafen.chat.R;

import app.net.BaseChatFragment;
import app.net.ToastUtils;

/**
 * "+" 面板中的一项：图标、标题和点击后打开的界面
 */
public abstract class BaseAction {
    /**
     * These screens are named as strings rather than class references, so an absent target
     * surfaces only as ActivityNotFoundException when the entry is clicked.
     */
    public static final String CALL_ACTIVITY = "com.lanrafen.webrtc.webrtc.CallActivity";
    public static final String REDPAPER_ACTIVITY = "com.lanrafen.newpay.feature.redpaper.RedpaperActivity";
    public static final String PICK_CARD = "com.lanrafen.chat.action.PICK_CARD";

    public final int iconResId;
    public final int titleId;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick(BaseChatFragment fragment);

    /**
     * 打开 intent 指向的界面，结果回到会话界面的 onActivityResult
     */
    protected void startForResult(BaseChatFragment fragment, Intent intent) {
        try {
            fragment.startActivityForResult(intent, requestCode());
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(fragment.getString(R.string.tio_action_unavailable));
        }
    }

    /**
     * 打开的界面返回的结果（选中的图片、视频、文件或名片）
     */
    public void onResult(BaseChatFragment fragment, Intent data) {
    }

    public int requestCode() {
        // Codes fall in 0x100 to 0x1ff. For example, a titleId of 0x7f0e0123 gives 0x100 + 0x23 =
        // 0x123. Actions that share a title, such as the two red paper actions, get the same code.
        return 0x100 + (titleId & 0xff);
    }
}
