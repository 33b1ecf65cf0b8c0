/*
 * Robolectric tests for the group chat screen over the stub servers. They cover mentions carried
 * in the at field of outgoing group messages, and a member picker opened by typing @. They also
 * cover red packets that alice sends and other members grab. switchTo lets the same app client act
 * as each member in turn. Amounts are checked against the stub wallet's red packet records.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.group.member.GroupMemberActivity;
import com.lanrafen.chat.feature.session.group.GroupSessionActivity;
import com.lanrafen.newpay.dialog.OpenRedPaperDialog;
import com.lanrafen.newpay.feature.paperdetail.PaperDetailActivity;
import com.lanrafen.newpay.feature.redpaper.RedpaperActivity;
import com.lanrafen.newpay.feature.redpaper.RedpaperPinFragment;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;
import com.nortanex.imclient.model.body.wx.msg.MsgContents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import stub.server.Groups;
import stub.server.Users;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class GroupChatFragmentTest extends ChatSessionTestBase {
    /**
     * Set by the tests that create a group through the API; openGroup reads its id and name.
     */
    private Groups.Group group;

    private GroupChatFragment open() throws InterruptedException {
        // Registers group link 50 for alice and bob on the IM server and opens its session; the
        // fragment is ready once its presenter knows the current user id.
        im.addGroupLink(50, alice.id, bob.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSessionActivity.class)
                .putExtra(GroupSessionActivity.EXTRA_CHAT_LINK_ID, "50");
        GroupChatFragment fragment = Robolectric.buildActivity(GroupSessionActivity.class, intent).setup().get().getChatFragment();
        await(() -> fragment.chatPresenter.getCurrUid() != null);
        return fragment;
    }

    @Test
    public void mentionedMemberIsSentWithTheGroupMessage() throws Exception {
        GroupChatFragment fragment = open();
        fragment.inputView.setText("你好 ");
        // With the cursor after the trailing space, mention inserts @Bob there, which gives the
        // text bob receives.
        fragment.inputView.setSelection(3);
        fragment.mention(String.valueOf(bob.id), "Bob");
        fragment.getView().findViewById(R.id.btn_send).performClick();

        WxGroupChatNtf received = bobEvents.next(WxGroupChatNtf.class, null);
        assertEquals("你好 @Bob", received.c);
        // The at field carries bob's id as a string.
        assertEquals(String.valueOf(bob.id), received.at);
        await(() -> fragment.getMessages().size() == 1);
        assertEquals("你好 @Bob", fragment.getMessages().get(0).getContent());
    }

    @Test
    public void editedMentionIsNotSent() throws Exception {
        GroupChatFragment fragment = open();
        fragment.mention(String.valueOf(bob.id), "Bob");
        // Deleting index 2 of @Bob leaves @Bb; because the mention text was edited, the message
        // goes out with no at.
        fragment.inputView.getText().delete(2, 3);
        fragment.getView().findViewById(R.id.btn_send).performClick();

        WxGroupChatNtf received = bobEvents.next(WxGroupChatNtf.class, null);
        assertEquals("@Bb", received.c);
        assertNull(received.at);
    }

    /**
     * Opens the created group and waits until the given number of messages has loaded and the
     * title shows the group name.
     */
    private GroupChatFragment openGroup(int messages) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSessionActivity.class)
                .putExtra(GroupSessionActivity.EXTRA_CHAT_LINK_ID, String.valueOf(group.id));
        GroupChatFragment fragment = Robolectric.buildActivity(GroupSessionActivity.class, intent).setup().get().getChatFragment();
        await(() -> fragment.getMessages().size() == messages && group.name.contentEquals(fragment.getActivity().getTitle()));
        return fragment;
    }

    private void sendRedPacket(GroupChatFragment fragment, int tab, String money) throws InterruptedException {
        // Position 2 in the actions grid starts the red packet screen, which is built from the
        // started intent.
        fragment.actionsView.performItemClick(null, 2, 2);
        RedpaperActivity send = Robolectric.buildActivity(RedpaperActivity.class,
                shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
        send.binding.vpPager.setCurrentItem(tab);
        // The fragment at the tab's index is awaited before it is used; tab 0 sends the lucky
        // packet and tab 1 the fixed one.
        await(() -> send.getSupportFragmentManager().getFragments().size() > tab);
        RedpaperPinFragment amount = (RedpaperPinFragment) send.getSupportFragmentManager().getFragments().get(tab);
        // The money goes in giftInput and a count of 2 in amountInput. executePendingBindings
        // applies the bindings now rather than on the next frame, before confirm is clicked and
        // the password is entered.
        amount.binding.giftInput.setText(money);
        amount.binding.amountInput.setText("2");
        amount.binding.executePendingBindings();
        amount.binding.confirmView.performClick();
        payWithPassword(send);
    }

    private void grabBoth(Users.User member) throws InterruptedException {
        // Logs in as the member and opens the group with its three messages; rows 1 and 2 are the
        // red packets alice sent.
        switchTo(member);
        GroupChatFragment fragment = openGroup(3);
        assertEquals("Alice", fragment.getMessages().get(1).getName());
        for (int row = 1; row <= 2; row++) {
            // For each packet the member taps, opens and waits for the dialog to close, then
            // builds the detail screen it started. The member's share is read from the stub server
            // by the packet's serial number, and the screen must show it as MoneyFormatter formats
            // it.
            OpenRedPaperDialog dialog = tapRedPacket(fragment, row);
            dialog.binding.ivOpen.performClick();
            await(() -> !dialog.isShowing());
            PaperDetailActivity detail = Robolectric.buildActivity(PaperDetailActivity.class,
                    shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
            long share = api.wallets.redPackets.get(Integer.parseInt(((MsgContents.RedPaper) fragment.getMessages()
                    .get(row).getContentObj()).serialnumber)).grabs.get(member.id);
            await(() -> MoneyFormatter.format(share).contentEquals(detail.binding.secondTextView.getText()));
        }
    }

    @Test
    public void luckyAndFixedRedPacketsAreGrabbedFromTheirRowsUntilFinished() throws Exception {
        // Carol and dave join bob as group members, and alice befriends each of them before the
        // group is created.
        Users.User carol = api.users.add("carol", "secret", "Carol", "13800000003");
        Users.User dave = api.users.add("dave", "secret", "Dave", "13800000004");
        for (Users.User member : Arrays.asList(bob, carol, dave)) {
            api.groups.befriend(alice.id, member.id);
        }
        group = api.groups.create(alice.id, "红包群", Arrays.asList(bob.id, carol.id, dave.id));
        openWallet(2000);
        GroupChatFragment fragment = openGroup(1);
        // Each send adds one row after the group's first message, so counts of 2 and then 3 show
        // that both packets are posted.
        sendRedPacket(fragment, 0, "10");
        await(() -> fragment.getMessages().size() == 2);
        sendRedPacket(fragment, 1, "1");
        await(() -> fragment.getMessages().size() == 3);

        // Bob and carol each take one share of both two-share packets, which leaves nothing for
        // dave.
        grabBoth(bob);
        grabBoth(carol);
        Wallets.RedPacket lucky = api.wallets.redPackets.get(Integer.parseInt(
                ((MsgContents.RedPaper) fragment.getMessages().get(1).getContentObj()).serialnumber));
        // The lucky total of 10 is 1000 fen, split between the two grabbers in any proportion.
        // Carol started at 0, so her balance is her lucky share plus 100 fen from the fixed
        // packet.
        assertEquals(1000, lucky.grabs.get(bob.id) + lucky.grabs.get(carol.id));
        assertEquals(lucky.grabs.get(carol.id) + 100, api.wallets.get(carol.id).balance);

        switchTo(dave);
        GroupChatFragment daves = openGroup(3);
        for (int row = 1; row <= 2; row++) {
            // Toasts are reset for each row, so the wait needs a fresh sold-out toast for each
            // packet and not the one left over from row 1.
            ShadowToast.reset();
            tapRedPacket(daves, row).binding.ivOpen.performClick();
            await(() -> "红包已抢完".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Dave's failed grabs leave his balance at 0.
        assertEquals(0, api.wallets.get(dave.id).balance);
    }

    @Test
    public void typedAtPicksMemberFromGroupMembersAndMentionsThem() throws Exception {
        // Bob is linked as alice's friend before the group is created. The group notice bob
        // receives is read off, so the later next() returns the chat message.
        api.friends.link(alice.id, bob.id);
        group = api.groups.create(alice.id, "Team", Collections.singletonList(bob.id));
        bobEvents.next(WxGroupChatNtf.class, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSessionActivity.class)
                .putExtra(GroupSessionActivity.EXTRA_CHAT_LINK_ID, String.valueOf(group.id));
        GroupSessionActivity session = Robolectric.buildActivity(GroupSessionActivity.class, intent).setup().get();
        GroupChatFragment fragment = session.getChatFragment();
        fragment.inputView.setText("你好");
        fragment.inputView.setSelection(2);
        // Typing @ after the two typed characters starts the member picker for a result.
        fragment.inputView.getText().insert(2, "@");

        ShadowActivity.IntentForResult pick = shadowOf(session).getNextStartedActivityForResult();
        ActivityController<GroupMemberActivity> controller = Robolectric.buildActivity(GroupMemberActivity.class, pick.intent);
        // The calling activity is set before setup so the picker has a caller to return its result
        // to.
        shadowOf(controller.get()).setCallingActivity(session.getComponentName());
        GroupMemberActivity picker = controller.setup().get();
        // Row 1 is bob, and clicking it finishes the picker.
        await(() -> picker.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Bob", picker.adapter.getData().get(1).nick);
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass the result between separately built activities, so it is
        // handed to the session by hand; the typed @ becomes @Bob followed by a space.
        shadowOf(session).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("你好@Bob ", fragment.inputView.getText().toString());
        fragment.getView().findViewById(R.id.btn_send).performClick();

        WxGroupChatNtf received = bobEvents.next(WxGroupChatNtf.class, null);
        // The mention picked from the list puts bob's id in at, just like mention() does.
        assertEquals(String.valueOf(bob.id), received.at);
    }
}
