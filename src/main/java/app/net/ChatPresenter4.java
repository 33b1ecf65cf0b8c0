/*
 * Drives a chat screen's conversation state. loadChatInfoByUser asks the model to activate a chat
 * with another user. On success, setChatId records the id, requests the chat item info and tells
 * the view the chat is active. Info responses reach the view through onChatInfoResp, and
 * refreshChatInfo refetches them later for the stored id.
 */
package app.net;

import com.nortanex.httpclient.model.response.ActChatResp;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

public class ChatPresenter4 extends BaseSelectorDialog {
    public String chatId;
    public boolean firstLoad = true;

    public ChatPresenter4(PickerItem item) {
        super(new ChatModel(), item, false);
    }

    public void loadChatInfoByUser(String otherId) {
        ((BaseChatModel) getModel()).activateChat(otherId, new BaseLoader.Callback<ActChatResp>() {
            @Override
            public void onFailure(String msg) {
                // Activation failure leaves no chat id to work with, so after the toast the view's
                // activity is finished.
                ToastUtils.show("激活会话失败");
                getView().getActivity().finish();
            }

            @Override
            public void onSuccess(ActChatResp data) {
                setChatId(data.chat.id);
            }
        });
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
        fetchChatItemInfo(chatId);
        getView().onChatActivated(chatId);
    }

    /**
     * The first call only clears firstLoad and fetches nothing. Later calls refetch for the
     * current chat, and do nothing while chatId is still null.
     */
    public void refreshChatInfo() {
        if (firstLoad) {
            firstLoad = false;
            return;
        }
        if (chatId != null)
            fetchChatItemInfo(chatId);
    }

    /**
     * Only success is overridden here; failures are left to the Callback's own onFailure.
     */
    public final void fetchChatItemInfo(String chatId) {
        ((BaseChatModel) getModel()).requestChatInfo(chatId, new BaseLoader.Callback<WxChatItemInfoResp>() {
            @Override
            public void onSuccess(WxChatItemInfoResp data) {
                super.onSuccess(data);
                getView().onChatInfoResp(data);
            }
        });
    }

    public void showChatInfo() {
        getView().openChatInfo();
    }
}
