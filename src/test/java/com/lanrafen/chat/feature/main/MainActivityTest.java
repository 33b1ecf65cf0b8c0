/*
 * Covers the main screen's two tabs and its home menu against a started ApiServer stub that has
 * Alice and Bob as users. Session tests either save ChatList rows locally and log in, or let the
 * IM link sync sessions from the server. They then read the order of the session ListView, or
 * follow a row's start intent into the chat screen. Contact tests fill the friend tab from the
 * server's friends and groups and drive its search pane. The last tests check the no-login toast
 * and the add button's popup menu, read through Robolectric's window manager shadow.
 */
package com.lanrafen.chat.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.group.create.CreateGroupActivity;
import com.lanrafen.chat.feature.group.info.GroupInfoActivity;
import com.lanrafen.chat.feature.home.friend.FriendFragment;
import com.lanrafen.chat.feature.session.group.GroupSessionActivity;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.nortanex.qrcode.feature.qrcode_decoder.QRCodeDecoderActivity;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import app.net.ChatLinkRepository;
import app.net.ChatList;
import app.net.ContactItem;
import app.net.ContactSearchPage;
import app.net.ImClient;
import app.net.PacketFactory;
import app.net.SearchFragment;
import app.net.ServerConfig;
import app.net.UserListFragment;
import stub.im.ImServer;
import stub.im.TokenRegistry;
import stub.server.ApiServer;
import stub.server.Groups;
import stub.server.Users;

import static app.net.TestLogin.connectIm;
import static app.net.TestLogin.login;
import static app.net.TestLogin.waitFor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiServer server;
    private Users.User alice;
    private Users.User bob;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        alice = server.users.add("alice", "secret", "Alice", "13800000001");
        bob = server.users.add("bob", "secret", "Bob", "13800000002");
        // Points the app's HTTP layer at the stub, so logins and lists go to it.
        ServerConfig.setServerUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        // The shared IM client is disconnected before the server stops, because tests connect it
        // to that server's port.
        ImClient.getInstance().disconnect();
        server.stop();
    }

    @Test
    public void sessionListShowsLocalSessionsSortedAndUpdatesOnMessage() throws Exception {
        TokenRegistry tokens = server.tokens;
        ImServer im = server.im;
        int port = im.getPort();
        tokens.register("token-alice", alice.id);
        tokens.register("token-bob", bob.id);
        // Link 10 joins Alice and Bob and matches the id of Bob's stored session, so Bob's message
        // updates that row.
        im.addFriendLink(10, alice.id, bob.id);
        UserListFragment page = sessionsPage(session("10", "Bob", 0, "2026-12-01 10:00:00"),
                session("11", "Pinned", 1, "2026-11-01 10:00:00"), session("12", "Carol", 0, "2026-12-02 10:00:00"));
        // Pinned rows come first, then the newest send time. Carol's later time puts her ahead of
        // Bob.
        assertEquals("[Pinned, Carol, Bob]", names(page));

        connectIm(ImClient.getInstance(), port, "token-alice");
        ImClient bobClient = connectIm(new ImClient(), port, "token-bob");
        // Bob's client sends a friend chat on link 10, and the send must be accepted.
        assertTrue(bobClient.send(PacketFactory.create(new WxFriendChatReq("你好", 10, "", -1, "", ""))));

        // Once the message reaches Alice, Bob's row shows it as the summary and moves ahead of
        // Carol, behind the pinned row.
        waitFor(() -> "你好".equals(page.conversationFragment.getSessions().get(1).getMsgresume()));
        assertEquals("[Pinned, Bob, Carol]", names(page));
        bobClient.disconnect();
    }

    @Test
    public void sessionsWithoutASendTimeFollowTheTimedOnes() throws Exception {
        UserListFragment page = sessionsPage(session("10", "Bob", 0, "2026-12-01 10:00:00"),
                session("11", "Zed", 0, null), session("12", "Carol", 0, "2026-12-02 10:00:00"));
        // Zed has no send time and sorts after both timed rows.
        assertEquals("[Carol, Bob, Zed]", names(page));
    }

    /** Saves the sessions, logs in and opens the main screen's session list once it shows them all. */
    private UserListFragment sessionsPage(ChatList... sessions) throws Exception {
        for (ChatList session : sessions) {
            ChatLinkRepository.save(session);
        }
        login("alice", "secret");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserListFragment page = (UserListFragment) activity.pagerAdapter.getItem(0);
        waitFor(() -> page.conversationFragment != null && page.conversationFragment.getSessions().size() == sessions.length);
        return page;
    }

    /**
     * Logs Alice in, opens the main screen and connects IM with her token so the server's sessions
     * reach the list. It then taps the single row and returns the intent that tap starts, which
     * each caller feeds into its chat activity.
     */
    private Intent tapSyncedSession() throws Exception {
        String token = login("alice", "secret").token;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserListFragment page = (UserListFragment) main.pagerAdapter.getItem(0);
        connectIm(ImClient.getInstance(), server.im.getPort(), token);
        waitFor(() -> page.conversationFragment != null && page.conversationFragment.getSessions().size() == 1);
        ((ListView) page.conversationFragment.getView().findViewById(R.id.lv_sessions)).performItemClick(null, 0, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void friendSessionRowOpensItsChat() throws Exception {
        // linkOf gives the chat link between Alice and Bob, and Bob posts one message on it before
        // Alice connects.
        int link = server.chats.linkOf(alice.id, bob.id, server.im);
        server.im.post(bob.id, link, 1, "在吗", null);

        P2PSessionActivity chat = Robolectric.buildActivity(P2PSessionActivity.class, tapSyncedSession()).setup().get();
        // The chat must load that one message for the tapped link.
        waitFor(() -> chat.getChatFragment() != null && chat.getChatFragment().getMessages().size() == 1);
        assertEquals(String.valueOf(link), chat.getChatFragment().getChatLinkId());
        assertEquals("在吗", chat.getChatFragment().getMessages().get(0).getContent());
    }

    @Test
    public void groupSessionRowOpensItsChat() throws Exception {
        // Bob is made a friend before the group is created, and the group becomes the only synced
        // session.
        server.friends.link(alice.id, bob.id);
        Groups.Group team = server.groups.create(alice.id, "Team", Arrays.asList(bob.id));

        GroupSessionActivity chat = Robolectric.buildActivity(GroupSessionActivity.class, tapSyncedSession()).setup().get();
        // The group chat opens on the team's link and holds one message.
        waitFor(() -> chat.getChatFragment().getMessages().size() == 1);
        assertEquals(String.valueOf(team.id), chat.getChatFragment().getChatLinkId());
    }

    @Test
    public void friendTabShowsGroupsAndFriendsFromMailList() throws Exception {
        Users.User carol = server.users.add("carol", "secret", "Carol", "13800000003");
        server.friends.link(alice.id, bob.id);
        server.friends.link(alice.id, carol.id);
        Groups.Group team = server.groups.create(alice.id, "Team", Arrays.asList(bob.id));
        login("alice", "secret");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting tab 1 brings up the friend tab, whose list then fills from the server.
        activity.tabStrip.getTab(1).performClick();
        FriendFragment page = (FriendFragment) activity.pagerAdapter.getItem(1);
        // The four entries are the group, a contact count row, then Bob and Carol.
        waitFor(() -> page.getAdapter() != null && page.getAdapter().getCount() == 4);

        ListView list = page.getView().findViewById(R.id.lv_contacts);
        assertEquals("Team", text(page.getAdapter().getView(0, null, list), R.id.tv_name));
        // The count row reads as two contacts.
        assertEquals("2位联系人", text(page.getAdapter().getView(1, null, list), R.id.tv_count));
        assertEquals("Bob", text(page.getAdapter().getView(2, null, list), R.id.contacts_name));
        assertEquals("Carol", text(page.getAdapter().getView(3, null, list), R.id.contacts_name));
        // Tapping position 1 must open the group info screen with the team's id.
        list.performItemClick(null, 1, 0);
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(String.valueOf(team.id), group.getStringExtra("groupId"));
    }

    @Test
    public void contactSearchShowsMatchingFriendsAndGroupsUntilCancelled() throws Exception {
        server.friends.link(alice.id, bob.id);
        server.groups.create(alice.id, "Bob的群", Arrays.asList(bob.id));
        server.groups.create(alice.id, "Other", Arrays.asList(bob.id));
        login("alice", "secret");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.tabStrip.getTab(1).performClick();
        FriendFragment page = (FriendFragment) activity.pagerAdapter.getItem(1);
        // Waits until the fragment has built its search presenter.
        waitFor(() -> page.searchPresenter != null);
        SearchFragment search = page.searchPresenter.searchItem;
        assertTrue(search.isHidden());

        // Typing shows the search pane, where page 0 lists friends and page 1 lists groups. "Bob"
        // matches Bob and the group whose name contains it, but not "Other".
        page.searchPresenter.inputView.setText("Bob");
        assertFalse(search.isHidden());
        ContactSearchPage friends = (ContactSearchPage) search.pagerAdapter.pagerAdapter.getItem(0);
        ContactSearchPage groups = (ContactSearchPage) search.pagerAdapter.pagerAdapter.getItem(1);
        waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
        search.selectPage(1);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 1);
        assertEquals("Bob的群", ((ContactItem) groups.getAdapter().getItem(0)).label);

        // Cancel clears the query and hides the pane again.
        page.getView().findViewById(R.id.tv_cancel).performClick();
        assertEquals("", page.searchPresenter.inputView.getText().toString());
        assertTrue(search.isHidden());
    }

    /**
     * Reads the text of the TextView with the given id inside a row view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void friendTabWithoutLoginShowsNoContacts() throws Exception {
        // Without a login, the friend tab's request returns no data, which shows as a toast, and
        // the list stays empty.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.tabStrip.getTab(1).performClick();
        FriendFragment page = (FriendFragment) activity.pagerAdapter.getItem(1);

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("data null", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.getAdapter().getCount());
    }

    @Test
    public void addButtonOpensHomeMenuWhoseEntriesStartTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = openHomeMenu(main);
        // Opening the menu dims the window to 0.8 alpha. Choosing an entry restores full alpha,
        // detaches the menu and starts that entry's screen.
        assertEquals(0.8f, main.getWindow().getAttributes().alpha, 0f);
        menu.findViewById(R.id.ll_create_group).performClick();
        assertEquals(CreateGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
        assertFalse(menu.isAttachedToWindow());

        // The menu is opened again because the first choice dismissed it.
        openHomeMenu(main).findViewById(R.id.ll_qrcode_decoder).performClick();
        assertEquals(QRCodeDecoderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps the add button and idles the main looper so the popup gets attached. It then returns
     * the newest view held by the window manager, which is the menu.
     */
    public static View openHomeMenu(MainActivity main) {
        main.findViewById(R.id.iv_addBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /**
     * Builds a locally stored session with chat mode 1, a pin flag, and a send time given as a
     * date-time string or null.
     */
    private static ChatList session(String id, String name, int topflag, String sendtime) {
        ChatList chat = new ChatList();
        chat.setId(id);
        chat.setName(name);
        chat.setChatmode(1);
        chat.setTopflag(topflag);
        chat.setSendtime(sendtime);
        return chat;
    }

    /**
     * Lists the adapter's session names in display order as "[a, b]", the form the assertions
     * compare against.
     */
    private static String names(UserListFragment page) {
        ListView list = page.conversationFragment.getView().findViewById(R.id.lv_sessions);
        StringBuilder names = new StringBuilder("[");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(i > 0 ? ", " : "").append(((ChatList) list.getAdapter().getItem(i)).getName());
        }
        return names.append("]").toString();
    }
}
