package app.net;

import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;
import com.lanrafen.chat.feature.session.p2p.fragment.msg.TioP2PMsg;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.imclient.model.body.wx.WxFriendChatNtf;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话的消息：收到的推送按会话过滤后交给界面
 */
public class ChatPresenter2 {
    private final ChatView view;
    private final List<TioMsg> messages = new ArrayList<>();
    private String currUid;
    private String currNick;

    public ChatPresenter2(ChatView view) {
        this.view = view;
    }

    public void start() {
        ImClient.getInstance().getDispatcher().register(this);
        new UserCurrReq().setCancelTag(this).executeAsync(new BaseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp data) {
                currUid = String.valueOf(data.id);
                currNick = data.nick;
                loadMessages();
            }
        });
    }

    public void loadMessages() {
        view.showMessages(new ArrayList<>(messages));
    }

    public String getCurrUid() {
        return currUid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendChatNtf(WxFriendChatNtf ntf) {
        if (StringUtils2.equals(ntf.chatlinkid, view.getChatLinkId())) {
            messages.add(new TioP2PMsg(ntf, null, null, null, currUid, currNick, ntf.chatlinkid));
            view.scheduleReload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChatNtf(WxGroupChatNtf ntf) {
        if (StringUtils2.equals(ntf.chatlinkid, view.getChatLinkId())) {
            messages.add(new TioP2PMsg(null, null, ntf, null, currUid, currNick, ntf.chatlinkid));
            view.scheduleReload();
        }
    }

    public void release() {
        ImClient.getInstance().getDispatcher().unregister(this);
        RequestSender.cancel(this);
    }
}
