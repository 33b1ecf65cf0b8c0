/*
 * Keeps one conversation's messages in memory, with history pages added at the front and live
 * pushes at the end, and hands copies to the view. start subscribes to IM pushes, asks for the
 * current user and, once the user is known, shows the list and requests a history page. Each
 * history response drops ids already present before prepending; loadingOlder blocks overlapping
 * history requests, and noOlder stops paging after an empty page. release must be called to
 * unsubscribe and cancel the user request.
 */
package app.net;

import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;
import com.lanrafen.chat.feature.session.p2p.fragment.msg.TioP2PMsg;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.imclient.model.body.wx.WxFriendChatNtf;
import com.nortanex.imclient.model.body.wx.WxFriendMsgReq;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;
import com.nortanex.imclient.model.body.wx.WxGroupMsgReq;
import com.nortanex.imclient.model.body.wx.WxGroupMsgResp;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 会话的消息：打开时和滑到顶部时取更早的消息记录，收到的推送按会话过滤后交给界面（界面在主线程重新显示）
 */
public class ChatPresenter2 {
    private final ChatView view;
    private final boolean group;
    private volatile boolean loadingOlder;
    private volatile boolean noOlder;
    private final List<TioMsg> messages = new CopyOnWriteArrayList<>();
    /**
     * Null until the user request succeeds; message objects built before then get a null uid and
     * nick.
     */
    private volatile String currUid;
    private volatile String currNick;

    public ChatPresenter2(ChatView view) {
        this(view, false);
    }

    public ChatPresenter2(ChatView view, boolean group) {
        this.view = view;
        this.group = group;
    }

    public void start() {
        ImClient.getInstance().getDispatcher().register(this);
        new UserCurrReq().setCancelTag(this).executeAsync(new BaseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp data) {
                currUid = String.valueOf(data.id);
                currNick = data.nick;
                loadMessages();
                loadOlderMessages();
            }
        });
        // The view may call this before the user is known; loadOlderMessages then returns false
        // and sends nothing.
        view.setOlderMessagesLoader(this::loadOlderMessages);
    }

    /**
     * 请求最早一条之前的消息记录；正在请求或已经没有更早的消息时不请求
     */
    public synchronized boolean loadOlderMessages() {
        // synchronized together with this check stops two callers from both sending, and it
        // returns whether a request actually went out.
        if (loadingOlder || noOlder || currUid == null) {
            return false;
        }
        // The page is anchored at the earliest message held; with an empty list the anchor is
        // null.
        String startmid = messages.isEmpty() ? null : messages.get(0).getId();
        // A chat link id that is not numeric throws NumberFormatException here.
        Integer chatLinkId = Integer.valueOf(view.getChatLinkId());
        loadingOlder = true;
        boolean sent = ImClient.getInstance().send(PacketFactory.create(
                group ? new WxGroupMsgReq(chatLinkId, startmid) : new WxFriendMsgReq(chatLinkId, startmid)));
        if (!sent) {
            // A packet that did not go out clears the flag, so a later scroll to the top can
            // retry.
            loadingOlder = false;
        }
        return sent;
    }

    @Subscribe
    public void onFriendMsgResp(WxFriendMsgResp resp) {
        if (!group && StringUtils2.equals(resp.chatlinkid, view.getChatLinkId())) {
            for (WxFriendMsgResp.DataBean bean : resp.data) {
                if (!has(bean.mid)) {
                    // Each bean is inserted at index 0, so a page is added in the reverse of its
                    // order within data.
                    messages.add(0, new TioP2PMsg(null, bean, null, null, currUid, currNick, resp.chatlinkid));
                }
            }
            // Uses the page size, not the number added: a page made only of duplicates still
            // counts as non-empty and paging continues.
            onOlderMessages(resp.data.isEmpty());
        }
    }

    @Subscribe
    public void onGroupMsgResp(WxGroupMsgResp resp) {
        if (group && StringUtils2.equals(resp.chatlinkid, view.getChatLinkId())) {
            for (WxGroupMsgResp.DataBean bean : resp.data) {
                // Group message ids are numeric, so they are turned into strings to compare with
                // getId.
                if (!has(String.valueOf(bean.mid))) {
                    messages.add(0, new TioP2PMsg(null, null, null, bean, currUid, currNick, resp.chatlinkid));
                }
            }
            onOlderMessages(resp.data.isEmpty());
        }
    }

    /**
     * A message pushed while its history page was on the way is already in the list
     */
    private boolean has(String mid) {
        // Linear scan over the whole list for each incoming bean.
        for (TioMsg message : messages) {
            if (StringUtils2.equals(message.getId(), mid)) {
                return true;
            }
        }
        return false;
    }

    private void onOlderMessages(boolean empty) {
        loadingOlder = false;
        noOlder = empty;
        // Asks the view to reload rather than pushing the list, so the view pulls it again through
        // loadMessages.
        view.scheduleReload();
    }

    public void loadMessages() {
        // The copy keeps the view's list apart from later adds to messages.
        view.showMessages(new ArrayList<>(messages));
    }

    public String getCurrUid() {
        return currUid;
    }

    @Subscribe
    public void onFriendChatNtf(WxFriendChatNtf ntf) {
        // Only the chat link id is matched, not the group flag, and no duplicate check is made, so
        // each push is appended.
        if (StringUtils2.equals(ntf.chatlinkid, view.getChatLinkId())) {
            messages.add(new TioP2PMsg(ntf, null, null, null, currUid, currNick, ntf.chatlinkid));
            view.scheduleReload();
        }
    }

    @Subscribe
    public void onGroupChatNtf(WxGroupChatNtf ntf) {
        if (StringUtils2.equals(ntf.chatlinkid, view.getChatLinkId())) {
            messages.add(new TioP2PMsg(null, null, ntf, null, currUid, currNick, ntf.chatlinkid));
            view.scheduleReload();
        }
    }

    public void release() {
        ImClient.getInstance().getDispatcher().unregister(this);
        // Cancels requests tagged with this presenter, such as the user request from start; a
        // request that has already finished is not affected.
        RequestSender.cancel(this);
    }
}
