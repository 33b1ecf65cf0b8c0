package app.net;

import android.app.Activity;

import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

/**
 * The session screen as ChatPresenter4 sees it.
 */
public interface PickerItem {
    Activity getActivity();

    void onChatActivated(String chatLinkId);

    void onChatInfoResp(WxChatItemInfoResp resp);

    void openChatInfo();
}
