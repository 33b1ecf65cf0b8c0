/*
 * Robolectric tests for the friend info screen against a stub API server, with alice logged in and
 * bob her friend with a remark name, signature and location. One test goes from the contacts tab
 * to bob's info, checks the shown fields, opens a chat and deletes him. The other deletes after
 * the server has already dropped the friendship.
 */
package app.net;

import static app.net.TestLogin.login;
import static app.net.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.home.friend.FriendFragment;
import com.lanrafen.chat.feature.main.MainActivity;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.lanrafen.chat.feature.user.info.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiServer;
import stub.server.Users;

@RunWith(RobolectricTestRunner.class)
public class FriendInfoFragmentTest {
    private ApiServer server;
    private Users.User alice;
    private Users.User bob;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test; bob's profile fields and alice's remark name for him are stored
        // on the server before login, so the screen can load them.
        server = new ApiServer().start();
        alice = server.users.add("alice", "secret", "Alice", "13800000001");
        bob = server.users.add("bob", "secret", "Bob", "13800000002");
        bob.sign = "你好世界";
        bob.country = "中国";
        bob.city = "杭州";
        server.friends.link(alice.id, bob.id);
        server.friends.get(alice.id, bob.id).remarkname = "老王";
        // The server URL is set before the HTTP login.
        ServerConfig.setServerUrl(server.getUrl());
        login("alice", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void friendFromContactsShowsInfoOpensChatAndIsDeleted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is the contacts list, and its fragment is taken from the pager adapter at the same
        // index.
        main.tabStrip.getTab(1).performClick();
        FriendFragment contacts = (FriendFragment) main.pagerAdapter.getItem(1);
        // The list is ready once the adapter reports two entries.
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 2);
        ListView list = contacts.getView().findViewById(R.id.lv_contacts);
        // performItemClick passes position 2 straight to the list's click listener; ListView
        // positions include any header views.
        list.performItemClick(null, 2, 0);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), info.getComponent().getClassName());

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, info).setup().get();
        FriendInfoFragment fragment = (FriendInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The fields are filled in after a load, so the test waits until the name is set.
        waitFor(() -> fragment.binding.nameView.getText().length() > 0);
        // The name view shows the remark name and the nick view shows the nickname.
        assertEquals("老王", fragment.binding.nameView.getText().toString());
        assertEquals("Bob", fragment.binding.nickView.getText().toString());
        assertEquals("你好世界", fragment.binding.signView.getText().toString());
        // The location joins country and city with a single space.
        assertEquals("中国 杭州", fragment.binding.locationView.getText().toString());

        // The chat button opens a P2P chat whose EXTRA_UID is bob's id as a string.
        fragment.binding.chatButton.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(P2PSessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(bob.id), chat.getStringExtra(P2PSessionActivity.EXTRA_UID));

        // Deleting removes the link on the server, shows the toast and finishes the screen.
        fragment.binding.deleteButton.performClick();
        waitFor(activity::isFinishing);
        assertEquals("已删除好友", ShadowToast.getTextOfLatestToast());
        assertNull(server.friends.get(alice.id, bob.id));
    }

    @Test
    public void deletingSomeoneWhoIsNoLongerAFriendIsRefused() throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra(UserInfoActivity.EXTRA_UID, String.valueOf(bob.id))).setup().get();
        FriendInfoFragment fragment = (FriendInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The friendship is removed on the server only after the screen has opened, so the delete
        // request is refused.
        server.friends.unlink(alice.id, bob.id);

        fragment.binding.deleteButton.performClick();

        // The wait ends once the delete button is enabled; the screen then shows the server's
        // refusal and stays open.
        waitFor(() -> fragment.binding.deleteButton.isEnabled());
        assertEquals("对方不是你的好友", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
