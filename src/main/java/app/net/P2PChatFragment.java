/*
 * A one-to-one chat screen whose conversation id travels in the fragment arguments. A
 * ChatPresenter2 created in onActivityCreated loads messages and is released in onDestroyView, and
 * scheduleReload asks it to reload on the main thread. Outgoing text, which may carry a forwarded
 * message, and contact cards are wrapped in WxFriendChatReq and turned into a packet by
 * PacketFactory. They are then sent through the ImClient singleton, whose send result is returned.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.lanrafen.chat.feature.session.p2p.fragment.msg.TioP2PMsg;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;

public class P2PChatFragment extends BaseChatFragment implements ChatView {
    /**
     * Stores the id under the key getChatLinkId reads back; a fragment created any other way has
     * no arguments, so getChatLinkId would fail.
     */
    public static P2PChatFragment newInstance(@NonNull String chatLinkId) {
        P2PChatFragment p2PChatFragment = new P2PChatFragment();
        Bundle intent = new Bundle();
        intent.putString("chatLinkId", chatLinkId);
        p2PChatFragment.setArguments(intent);
        return p2PChatFragment;
    }

    @Override
    public P2PSessionActivity getSessionActivity() {
        return (P2PSessionActivity) getActivity();
    }

    public ChatPresenter2 chatPresenter;

    @Override
    @NonNull
    public String getChatLinkId() {
        return getArguments().getString("chatLinkId");
    }

    /**
     * Posting defers the reload to the main thread's queue, so any thread can request it; the
     * reload needs chatPresenter, which is set only once onActivityCreated has run.
     */
    @Override
    public void scheduleReload() {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                reloadMessages();
            }
        });
    }

    private void reloadMessages() {
        chatPresenter.loadMessages();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chatPresenter = new ChatPresenter2(this);
        chatPresenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        chatPresenter.release();
    }

    /**
     * When isShare is false, only the text is sent, with empty strings and -1 for the
     * forwarded-message fields. When true, the forwarded message's response data becomes a content
     * type and a summary; a null response returns false and nothing is sent.
     */
    @Override
    public boolean sendShareMessage(boolean isShare, String contentString) {
        WxFriendChatReq chatReq;
        if (isShare) {
            WxFriendMsgResp.DataBean msgResp = ((TioP2PMsg) shareMessage).getFriendMsgResp();
            if (msgResp == null) {
                return false;
            }
            String content = "";
            int contentType;
            // Maps the source message kind to the outgoing type and preview. For example, ct 4
            // becomes type 2 with the audio file name, ct 5 and 6 send the cover URL and URL
            // joined by a semicolon, and any unlisted ct becomes type 100 with a generic summary.
            switch (msgResp.ct) {
                case 88:
                    contentType = 88;
                    // 分享了xxx：yyy
                    content = "分享了" + msgResp.temp.title + ": " + msgResp.temp.subtitle;
                    break;
                case 1:
                    contentType = 0;
                    content = shareMessage.getContent();
                    break;
                case 2:
                    contentType = 20;
                    content = "分享了博客: " + msgResp.fc.filename;
                    break;
                case 3:
                    contentType = 6;
                    content = "分享了文件: " + msgResp.fc.filename;
                    break;
                case 4:
                    contentType = 2;
                    content = "分享了音频: " + msgResp.ac.filename;
                    break;
                case 5:
                    contentType = 3;
                    content = msgResp.vc.coverurl + ";" + msgResp.vc.url;
                    break;
                case 6:
                    contentType = 1;
                    content = msgResp.ic.coverurl + ";" + msgResp.ic.url;
                    break;
                case 9:
                    contentType = 13;
                    content = "分享了名片: " + msgResp.cardc.bizname;
                    break;
                case 12:
                    contentType = 7;
                    content = "分享了红包: " + msgResp.red.text;
                    break;
                default:
                    contentType = 100;
                    content = "分享了其他类型的消息";
                    break;
            }
            // The link id must parse as an integer, or Integer.valueOf throws
            // NumberFormatException before anything is sent.
            chatReq = new WxFriendChatReq(
                    MsgContentUtils.convert(contentString),
                    Integer.valueOf(getChatLinkId()),
                    shareMessage.getId(), contentType,
                    shareMessage.getName(),
                    content);
        } else {
            chatReq = new WxFriendChatReq(
                    MsgContentUtils.convert(contentString),
                    Integer.valueOf(getChatLinkId()),
                    "",
                    -1,
                    "",
                    "");
        }
        TioPacket packet = PacketFactory.create(chatReq);
        return ImClient.getInstance().send(packet);
    }

    @Override
    public boolean sendCard(int cardId, byte cardType) {
        return ImClient.getInstance().send(PacketFactory.create(
                new WxFriendChatReq(Integer.valueOf(getChatLinkId()), cardId, cardType)));
    }
}
