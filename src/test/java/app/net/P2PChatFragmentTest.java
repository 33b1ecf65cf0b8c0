/*
 * Drives the one-to-one chat screen from alice's side against the stub servers, using alice, bob,
 * bob's client and event queue, the wallets and await from ChatSessionTestBase. open() starts
 * P2PSessionActivity for a friend's id and returns its fragment once the presenter knows the
 * current uid. Tests then send text, pick plus-panel actions, press the voice button or click
 * message rows. They check what bob's client receives, what the stub servers hold and which
 * activity starts next. pick() feeds a picker's result back; forwardToRecent(), clickRecent(),
 * carolSaysHello() and awaitSession() chain the share screen and session list.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.adapter.model.TioMsgType;
import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.lanrafen.chat.feature.share.group.ShareGroupActivity;
import com.lanrafen.newpay.dialog.OpenRedPaperDialog;
import com.lanrafen.newpay.feature.paperdetail.PaperDetailActivity;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;
import com.lanrafen.newpay.feature.redpaper.RedpaperActivity;
import com.lanrafen.newpay.feature.redpaper.RedpaperP2pFragment;
import com.lanrafen.newpay.feature.transfer.TransferActivity;
import com.nortanex.androidutils.feature.player.VideoPlayerActivity;
import com.nortanex.imclient.model.body.wx.WxFriendChatNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

import stub.server.Users;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class P2PChatFragmentTest extends ChatSessionTestBase {

    /**
     * Opens the chat with bob, the friend most tests use.
     */
    private P2PChatFragment open() throws InterruptedException {
        return open(bob);
    }

    private P2PChatFragment open(Users.User friend) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PSessionActivity.class)
                .putExtra(P2PSessionActivity.EXTRA_UID, String.valueOf(friend.id));
        // The friend id travels as a string extra; setup() brings the activity up to resumed.
        P2PSessionActivity activity = Robolectric.buildActivity(P2PSessionActivity.class, intent).setup().get();
        // The fragment and its presenter are ready only some time after setup() returns, so every
        // test starts after this wait.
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
        // Sending clears the input box.
        assertEquals("", fragment.inputView.getText().toString());

        // bob replies on the fragment's own chat link, parsed from its string id.
        assertTrue(bobClient.send(PacketFactory.create(
                new WxFriendChatReq("在吗", Integer.valueOf(fragment.getChatLinkId()), "", -1, "", ""))));
        await(() -> fragment.getMessages().size() == 2);
        TioMsg reply = fragment.getMessages().get(1);
        assertEquals("在吗", reply.getContent());
        // Sent and received messages are told apart by isSendMsg, with alice's own message first.
        assertTrue(fragment.getMessages().get(0).isSendMsg());
        assertEquals(false, reply.isSendMsg());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        P2PChatFragment fragment = open();
        // Whitespace-only text counts as empty: a toast is shown and nothing is added.
        fragment.inputView.setText("  ");
        fragment.getView().findViewById(R.id.btn_send).performClick();

        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment.getMessages().size());
    }

    @Test
    public void plusPanelOpensThePickerAndHandsTheRedPacketToTheWallet() throws Exception {
        P2PChatFragment fragment = open();
        fragment.getView().findViewById(R.id.iv_more).performClick();
        // iv_more opens the actions panel. The item positions used in this file are 0 picture, 1
        // video, 4 red packet, 5 card, 7 file and 8 transfer, as each test shows.
        assertEquals(android.view.View.VISIBLE, fragment.actionsView.getVisibility());

        fragment.actionsView.performItemClick(null, 0, 0);
        // Robolectric only records the started picker, so the test checks its intent instead of a
        // screen.
        Intent picker = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        fragment.actionsView.performItemClick(null, 4, 4);
        Intent wallet = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("com.lanrafen.newpay.feature.redpaper.RedpaperActivity", wallet.getComponent().getClassName());
        // The red packet screen gets the friend's id as the toUid extra.
        assertEquals(String.valueOf(bob.id), wallet.getStringExtra("toUid"));
    }

    @Test
    public void earlierMessagesShowOnOpeningAndOlderOnesWhenScrolledToTheTop() throws Exception {
        int link = chats.linkOf(alice.id, bob.id, im);
        // Twenty-five messages go from bob to alice on their link before the chat is opened.
        for (int i = 1; i <= 25; i++) {
            assertTrue(bobClient.send(PacketFactory.create(new WxFriendChatReq("m" + i, link, "", -1, "", ""))));
        }
        // Drains bob's queue until his own last message comes back, so all 25 have been through
        // the server before opening.
        while (!"m25".equals(bobEvents.next(WxFriendChatNtf.class, null).c)) {
        }
        P2PChatFragment fragment = open();
        // Opening shows only the latest 20, m6 to m25, since 25 − 20 + 1 = 6.
        await(() -> fragment.getMessages().size() == 20);
        assertEquals("m6", fragment.getMessages().get(0).getContent());

        // Scrolling far past the top loads the remaining five, m1 to m5, ahead of the rest.
        fragment.msgListView.scrollBy(0, -100000);
        await(() -> fragment.getMessages().size() == 25);
        assertEquals("m1", fragment.getMessages().get(0).getContent());
        assertEquals("m25", fragment.getMessages().get(24).getContent());
    }

    /**
     * Clicks an action, takes the intent it started and answers it with RESULT_OK and the given
     * result, as if the picker had returned.
     */
    private static void pick(P2PChatFragment fragment, int action, Intent result) {
        fragment.actionsView.performItemClick(null, action, action);
        ShadowActivity activity = shadowOf(fragment.getActivity());
        activity.receiveResult(activity.getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    @Test
    public void pickedPictureIsUploadedAndShowsOnBothSides() throws Exception {
        P2PChatFragment fragment = open();
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // Three arbitrary bytes suffice; the test only checks that the upload stores them
        // unchanged.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        pick(fragment, 0, new Intent().setData(Uri.fromFile(picture)));

        WxFriendChatNtf received = bobEvents.next(WxFriendChatNtf.class, null);
        // A picture arrives with ct 6, and the stub's resources map holds the uploaded bytes under
        // the message's url.
        assertEquals(Integer.valueOf(6), received.ct);
        assertArrayEquals(new byte[]{1, 2, 3}, api.resources.get(received.ic.url));
        await(() -> fragment.getMessages().size() == 1);
        assertEquals(TioMsgType.image, fragment.getMessages().get(0).getMsgType());
    }

    @Test
    public void sentFileOpensFromItsMessage() throws Exception {
        // Resource URLs point at the API server, where uploads are stored.
        ServerConfig.setResourceUrl(api.getUrl());
        P2PChatFragment fragment = open();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "报告.pdf");
        Files.write(file.toPath(), new byte[]{'%', 'P', 'D', 'F'});
        pick(fragment, 7, new Intent().setData(Uri.fromFile(file)));

        assertEquals("报告.pdf", bobEvents.next(WxFriendChatNtf.class, null).fc.filename);
        // Also waits for the row's view holder, since a click needs a bound row.
        await(() -> fragment.getMessages().size() == 1 && fragment.msgListView.findViewHolderForAdapterPosition(0) != null);
        fragment.msgListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity activity = shadowOf(fragment.getActivity());
        Intent[] view = new Intent[1];
        // The viewer starts after the click is handled, so the next started activity is polled and
        // kept in a one-element array the lambda can write.
        await(() -> (view[0] = activity.getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
    }

    @Test
    public void friendsCardIsPickedFromTheRecentSessions() throws Exception {
        // Carol must already be in the recent sessions for the card picker to list her.
        carolSaysHello();
        P2PChatFragment fragment = open();
        fragment.actionsView.performItemClick(null, 5, 5);
        Intent pickCard = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // The picker is built from a copy of the started intent, and its result code and intent
        // are then fed back to the chat activity by hand.
        ShareGroupActivity picker = Robolectric.buildActivity(ShareGroupActivity.class, new Intent(pickCard)).setup().get();
        clickRecent(picker, "Carol");
        assertTrue(picker.isFinishing());
        shadowOf(fragment.getActivity()).receiveResult(pickCard, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        WxFriendChatNtf received = bobEvents.next(WxFriendChatNtf.class, null);
        // A card arrives with ct 9 and carries the chosen contact's name.
        assertEquals(Integer.valueOf(9), received.ct);
        assertEquals("Carol", received.cardc.bizname);
        await(() -> fragment.getMessages().size() == 1);
    }

    @Test
    public void transferToTheFriendIsPaidWithThePayPassword() throws Exception {
        stub.server.Wallets.Wallet wallet = api.wallets.get(alice.id);
        // The wallet is opened with a phone and pay password and credited 1000 in the stub's
        // units.
        wallet.open = true;
        wallet.phone = alice.phone;
        wallet.payPwd = "123456";
        api.wallets.book(alice.id, "充值", 1000);
        P2PChatFragment fragment = open();
        fragment.actionsView.performItemClick(null, 8, 8);
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class, next).setup().get();
        transfer.etAmount.setText("2.5");
        // Confirming the amount starts the pay-password check, whose confirm completes the
        // transfer and finishes the transfer screen.
        transfer.findViewById(com.lanrafen.newpay.R.id.tv_confirm).performClick();
        CheckPayPswOtherActivity check = Robolectric.buildActivity(CheckPayPswOtherActivity.class,
                shadowOf(transfer).getNextStartedActivity()).setup().get();
        check.etPayPsw.setText("123456");
        check.findViewById(com.lanrafen.newpay.R.id.tv_confirm).performClick();

        await(transfer::isFinishing);
        // Amounts are kept in hundredths: 2.5 becomes 250, so 1000 − 250 = 750 remain and bob
        // receives 250.
        assertEquals(750, wallet.balance);
        assertEquals(250, api.wallets.get(bob.id).balance);
    }

    @Test
    public void voiceIsRecordedAndSentAndSlidingUpCancels() throws Exception {
        P2PChatFragment fragment = open();
        View voice = fragment.getView().findViewById(R.id.btn_voice);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Without RECORD_AUDIO the press only shows a toast, and no recorder is made.
        assertEquals("没有录音权限", ShadowToast.getTextOfLatestToast());
        assertNull(fragment.recorder);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(fragment.audioLayout.recording);
        // The test writes the voice file's content itself and later checks that exactly these
        // bytes are uploaded.
        Files.write(fragment.voiceFile.toPath(), new byte[]{'#', '!', 'A', 'M', 'R'});
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        WxFriendChatNtf received = bobEvents.next(WxFriendChatNtf.class, null);
        // Releasing the button sends the recording as ct 4.
        assertEquals(Integer.valueOf(4), received.ct);
        assertArrayEquals(new byte[]{'#', '!', 'A', 'M', 'R'}, api.resources.get(received.ac.url));

        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Sliding 1000 pixels up while pressed brings back the idle view, and releasing there
        // deletes the file and stops recording.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, -1000, 0));
        assertEquals(View.VISIBLE, fragment.audioLayout.binding.idleView.getVisibility());
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, -1000, 0));
        assertFalse(fragment.voiceFile.exists());
        assertFalse(fragment.audioLayout.recording);
    }

    @Test
    public void messageIsForwardedToAFriendFoundInTheContacts() throws Exception {
        Users.User carol = api.users.add("carol", "secret", "Carol", "13800000003");
        // Carol is a contact of alice but has no session, so she is found by search rather than
        // among recent sessions.
        api.friends.link(alice.id, carol.id);
        P2PChatFragment fragment = open();
        fragment.inputView.setText("转给你看");
        fragment.getView().findViewById(R.id.btn_send).performClick();
        await(() -> fragment.getMessages().size() == 1 && fragment.msgListView.findViewHolderForAdapterPosition(0) != null);
        fragment.msgListView.findViewHolderForAdapterPosition(0).itemView.performLongClick();

        Intent forward = shadowOf(fragment.getActivity()).getNextStartedActivity();
        ShareGroupActivity share = Robolectric.buildActivity(ShareGroupActivity.class, forward).setup().get();
        ((EditText) share.findViewById(R.id.et_search)).setText("Car");
        await(() -> share.resultFragment.binding.context.findViewHolderForAdapterPosition(0) != null);
        share.resultFragment.binding.context.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Carol is not connected, so the forwarded text waits for her in the IM server's pending
        // list.
        await(() -> im.pendingFor(carol.id).size() == 1);
        assertEquals("转给你看", im.pendingFor(carol.id).get(0).c);
        await(share::isFinishing);
        awaitSession("Carol");
        ChatList bobs = ChatLinkRepository.findById(fragment.getChatLinkId());
        assertEquals(String.valueOf(bob.id), bobs.getBizid());
        // The row of the chat being viewed still belongs to bob after forwarding creates Carol's
        // session.
        assertEquals("Bob", bobs.getName());
    }

    @Test
    public void messageIsForwardedToARecentGroup() throws Exception {
        api.friends.link(alice.id, bob.id);
        // Creating the group gives alice a Team session, the recent entry the message is forwarded
        // to.
        api.groups.create(alice.id, "Team", java.util.List.of(bob.id));
        awaitSession("Team");
        forwardToRecent("Team");

        // bob is in the group, so he gets the forwarded text as a group notice; earlier group
        // notices are skipped.
        while (!"转给你看".equals(bobEvents.next(WxGroupChatNtf.class, null).c)) {
        }
    }

    @Test
    public void messageIsForwardedToARecentFriend() throws Exception {
        Users.User carol = carolSaysHello();
        ShareGroupActivity share = forwardToRecent("Carol");

        // Forwarding first asks for confirmation with the recipient's name.
        assertEquals("发送给 Carol？", shadowOf(share.forwardDialog).getMessage().toString());
        await(() -> im.pendingFor(carol.id).size() == 2);
        // Index 1, because carolSaysHello already left one message in her pending list.
        assertEquals("转给你看", im.pendingFor(carol.id).get(1).c);
    }

    /** Carol, not connected, writes to alice first: alice's session list gets her session live. */
    private Users.User carolSaysHello() throws InterruptedException {
        Users.User carol = api.users.add("carol", "secret", "Carol", "13800000003");
        // Carol posts straight through the IM server on her link with alice.
        im.post(carol.id, chats.linkOf(alice.id, carol.id, im), 1, "你好", null);
        awaitSession("Carol");
        return carol;
    }

    private static void awaitSession(String name) throws InterruptedException {
        // Polls the chat list table until some row carries the name.
        await(() -> ImSdk.getDatabase().getChatListTableDao().loadAll().stream().anyMatch(row -> name.equals(row.getName())));
    }

    private ShareGroupActivity forwardToRecent(String name) throws InterruptedException {
        P2PChatFragment fragment = open();
        fragment.inputView.setText("转给你看");
        fragment.getView().findViewById(R.id.btn_send).performClick();
        // The long-click needs the sent row bound before it can be pressed.
        await(() -> fragment.getMessages().size() == 1 && fragment.msgListView.findViewHolderForAdapterPosition(0) != null);
        fragment.msgListView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShareGroupActivity share = Robolectric.buildActivity(ShareGroupActivity.class,
                shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
        clickRecent(share, name);
        // Confirms the dialog that clicking a recent entry opens; the share screen finishes once
        // forwarding is done.
        share.forwardDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(share::isFinishing);
        return share;
    }

    private static void clickRecent(ShareGroupActivity share, String name) throws InterruptedException {
        RecyclerView list = share.findViewById(R.id.rv_recent);
        int[] row = {-1};
        await(() -> {
            for (int i = 0; i < share.recent.size(); i++) {
                // Adapter positions are one past the index in share.recent, so i + 1 is the row to
                // click; the last matching name wins, and -1 means no match yet.
                row[0] = name.equals(share.recent.get(i).getName()) ? i + 1 : row[0];
            }
            // Waits until a match exists and its row is laid out.
            return row[0] > 0 && list.findViewHolderForAdapterPosition(row[0]) != null;
        });
        list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
    }

    @Test
    public void videoMessagePlaysInThePlayer() throws Exception {
        ServerConfig.setResourceUrl(api.getUrl());
        P2PChatFragment fragment = open();
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        pick(fragment, 1, new Intent().setData(Uri.fromFile(video)));

        WxFriendChatNtf received = bobEvents.next(WxFriendChatNtf.class, null);
        // A video arrives with ct 5; clicking its row opens the player.
        assertEquals(Integer.valueOf(5), received.ct);
        await(() -> fragment.getMessages().size() == 1 && fragment.msgListView.findViewHolderForAdapterPosition(0) != null);
        fragment.msgListView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent play = shadowOf(fragment.getActivity()).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        VideoView view = player.findViewById(com.nortanex.androidutils.R.id.player_view);
        // The player's URI is the resource URL set above plus the message's video url, and
        // playback has been started.
        assertEquals(api.getUrl() + received.vc.url, shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }

    @Test
    public void redPacketShowsInBothChatsAndTheFriendOpensItFromItsRow() throws Exception {
        // Opens alice's wallet with 1000, enough for a red packet of 5.
        openWallet(1000);
        P2PChatFragment fragment = open();
        fragment.actionsView.performItemClick(null, 4, 4);
        RedpaperActivity send = Robolectric.buildActivity(RedpaperActivity.class,
                shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
        await(() -> !send.getSupportFragmentManager().getFragments().isEmpty());
        RedpaperP2pFragment amount = (RedpaperP2pFragment) send.getSupportFragmentManager().getFragments().get(0);
        amount.binding.mMoneyEditText.setText("5");
        // Pushes the typed amount into the data binding before confirming.
        amount.binding.executePendingBindings();
        amount.binding.mConfirmButton.performClick();
        payWithPassword(send);
        await(() -> fragment.getMessages().size() == 1);
        assertEquals(TioMsgType.redPaper, fragment.getMessages().get(0).getMsgType());

        // From here the test acts as bob, opening his chat with alice.
        switchTo(bob);
        P2PChatFragment bobs = open(alice);
        await(() -> bobs.getMessages().size() == 1);
        OpenRedPaperDialog dialog = tapRedPacket(bobs, 0);
        dialog.binding.ivOpen.performClick();
        await(() -> !dialog.isShowing());
        // The 5 sent becomes 500 in bob's wallet, the same hundredths as in the transfer test, and
        // opening shows the detail screen.
        assertEquals(500, api.wallets.get(bob.id).balance);
        assertEquals(PaperDetailActivity.class.getName(),
                shadowOf(bobs.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // A second tap on the same row shows the already-claimed toast and pays nothing more.
        tapRedPacket(bobs, 0).binding.ivOpen.performClick();
        await(() -> "红包已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, api.wallets.get(bob.id).balance);
    }
}
