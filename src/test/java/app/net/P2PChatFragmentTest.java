package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;



import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.nortanex.imclient.model.body.wx.WxFriendChatNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class P2PChatFragmentTest extends ChatSessionTestBase {

    private P2PChatFragment open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PSessionActivity.class)
                .putExtra(P2PSessionActivity.EXTRA_UID, String.valueOf(bob.id));
        P2PSessionActivity activity = Robolectric.buildActivity(P2PSessionActivity.class, intent).setup().get();
        await(() -> activity.getChatFragment() != null && activity.getChatFragment().chatPresenter != null
                && activity.getChatFragment().chatPresenter.getCurrUid() != null);
        return activity.getChatFragment();
    }

    @Test
    public void textIsSentToTheFriendAndTheReplyShows() throws Exception {
        P2PChatFragment fragment = open();
        fragment.inputView.setText("你好");
        fragment.getView().findViewById(R.id.btn_send).performClick();

        WxFriendChatNtf received = bobEvents.next(WxFriendChatNtf.class, null);
        assertEquals("你好", received.c);
        assertEquals(Integer.valueOf(alice.id), received.uid);
        assertEquals("", fragment.inputView.getText().toString());

        assertTrue(bobClient.send(PacketFactory.create(
                new WxFriendChatReq("在吗", Integer.valueOf(fragment.getChatLinkId()), "", -1, "", ""))));
        await(() -> fragment.getMessages().size() == 2);
        TioMsg reply = fragment.getMessages().get(1);
        assertEquals("在吗", reply.getContent());
        assertTrue(fragment.getMessages().get(0).isSendMsg());
        assertEquals(false, reply.isSendMsg());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        P2PChatFragment fragment = open();
        fragment.inputView.setText("  ");
        fragment.getView().findViewById(R.id.btn_send).performClick();

        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment.getMessages().size());
    }

    @Test
    public void plusPanelOpensThePickerAndHandsTheRedPacketToTheWallet() throws Exception {
        P2PChatFragment fragment = open();
        fragment.getView().findViewById(R.id.iv_more).performClick();
        assertEquals(android.view.View.VISIBLE, fragment.actionsView.getVisibility());

        fragment.actionsView.performItemClick(null, 0, 0);
        Intent picker = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        fragment.actionsView.performItemClick(null, 4, 4);
        Intent wallet = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("com.lanrafen.newpay.feature.redpaper.RedpaperActivity", wallet.getComponent().getClassName());
    }

    @Test
    public void earlierMessagesShowOnOpeningAndOlderOnesWhenScrolledToTheTop() throws Exception {
        int link = chats.linkOf(alice.id, bob.id, im);
        for (int i = 1; i <= 25; i++) {
            assertTrue(bobClient.send(PacketFactory.create(new WxFriendChatReq("m" + i, link, "", -1, "", ""))));
        }
        while (!"m25".equals(bobEvents.next(WxFriendChatNtf.class, null).c)) {
        }
        P2PChatFragment fragment = open();
        await(() -> fragment.getMessages().size() == 20);
        assertEquals("m6", fragment.getMessages().get(0).getContent());

        fragment.msgListView.scrollBy(0, -100000);
        await(() -> fragment.getMessages().size() == 25);
        assertEquals("m1", fragment.getMessages().get(0).getContent());
        assertEquals("m25", fragment.getMessages().get(24).getContent());
    }
}
