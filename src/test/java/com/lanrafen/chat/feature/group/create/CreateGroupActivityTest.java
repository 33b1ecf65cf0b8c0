/*
 * Drives the create-group screen end to end against the local GroupServer stub, with Alice logged
 * in over HTTP during setup. Each test opens CreateGroupActivity, waits for its friend list to
 * fill, then taps rows and the title bar's right-hand button. The first test also connects Alice's
 * and Bob's IM clients, so it can check the group notice that reaches Bob and the session that
 * lands in Alice's local store. The second test checks that confirming with nobody picked only
 * raises a toast. Teardown disconnects the shared ImClient before stopping the server.
 */
package com.lanrafen.chat.feature.group.create;

import static com.lanrafen.chat.feature.group.GroupServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;

import com.lanrafen.chat.feature.group.GroupServer;
import com.lanrafen.chat.feature.group.info.GroupInfoActivity;
import com.nortanex.imclient.model.body.wx.WxGroupOperNtf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.ChatLinkRepository;
import app.net.ChatList;
import app.net.ConversationFragment;
import app.net.ImClient;
import app.net.ImClientTest;
import app.net.ImListener;
import app.net.ImSdk;
import app.net.TestLogin;
import stub.server.Groups;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupActivityTest {
    private GroupServer s;
    private String aliceToken;

    @Before
    public void setUp() throws Exception {
        s = new GroupServer();
        aliceToken = s.login(s.alice).token;
    }

    @After
    public void tearDown() {
        ImClient.getInstance().disconnect();
        s.stop();
    }

    /**
     * Waits for the adapter to hold exactly four entries, because the list loads asynchronously
     * and a tap before that would hit empty positions.
     */
    private CreateGroupActivity open() throws InterruptedException {
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        await(() -> activity.fragment.presenter.adapter.getData().size() == 4);
        return activity;
    }

    @Test
    public void selectedFriendsBecomeMembersOfNewGroupAndEachMemberGetsItsSession() throws Exception {
        // Both IM clients connect before the screen opens, so the notices sent when the group is
        // created can reach them.
        TestLogin.connectIm(ImClient.getInstance(), s.server.im.getPort(), aliceToken);
        // Bob gets his own token and a separate ImClient with an event recorder, which lets the
        // test read what the server pushes to him.
        s.server.tokens.register("token-bob", s.bob.id);
        ImClientTest.Events bobEvents = new ImClientTest.Events();
        ImClient bobClient = new ImClient();
        bobClient.addListener(bobEvents);
        TestLogin.connectIm(bobClient, s.server.im.getPort(), "token-bob");
        CreateGroupActivity activity = open();
        RecyclerView list = activity.fragment.requireView().findViewById(R.id.recyclerView);
        assertEquals("B", activity.fragment.presenter.adapter.getData().get(0).section);

        // Waits until position 3 is laid out. The taps at positions 1 and 3 must select Bob and
        // Carol, the two friends the role checks below expect.
        await(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.titleBar.getTvRight().performClick();

        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        // The group id reaches the info screen as a string extra, so it is parsed back to an int
        // to look the group up on the stub server.
        Groups.Group group = s.server.groups.get(Integer.parseInt(next.getStringExtra("groupId")));
        assertEquals(Groups.OWNER, (int) group.roles.get(s.alice.id));
        assertEquals(Groups.MEMBER, (int) group.roles.get(s.bob.id));
        assertEquals(Groups.MEMBER, (int) group.roles.get(s.carol.id));

        // The first group notice Bob receives must carry the new group's name.
        assertEquals(group.name, bobEvents.next(WxGroupOperNtf.class, null).chatItems.name);
        bobClient.disconnect();
        String id = String.valueOf(group.id);
        // Polls until the local repository holds the group's chat link under its id, named as on
        // the server.
        await(() -> ChatLinkRepository.findById(id) != null && group.name.equals(ChatLinkRepository.findById(id).getName()));
        // Sorting the stored sessions for group mode puts this group first. Its summary must read
        // as Alice inviting Bob and Carol.
        ChatList groupTab = ConversationFragment.sort(ImSdk.getDatabase().getChatListTableDao().loadAll(), ImListener.CHAT_MODE_GROUP).get(0);
        assertEquals(id, groupTab.getId());
        assertEquals("Alice邀请Bob、Carol加入了群聊", groupTab.getMsgresume());
    }

    @Test
    public void noFriendSelectedIsRefused() throws Exception {
        CreateGroupActivity activity = open();

        activity.titleBar.getTvRight().performClick();

        // The toast asks the user to choose group members, and the activity stays open.
        await(() -> "请选择群成员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
