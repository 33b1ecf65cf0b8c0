/*
 * Drives the friend-application flow end to end against an in-process ApiServer stub. Screens are
 * built with Robolectric and chained by taking the Intent each one starts, and assertions check
 * both the UI and the stub's friend table. setUp seeds two accounts and points ServerConfig at the
 * stub, and tearDown stops the server. Accounts are switched with login. The last test also
 * registers an IM token and connects the shared ImClient, so server-pushed friend notices can
 * reach the open screens.
 */
package com.lanrafen.chat.feature.user.apply;

import static app.net.TestLogin.connectIm;
import static app.net.TestLogin.login;
import static app.net.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.home.friend.FriendFragment;
import com.lanrafen.chat.feature.main.MainActivity;
import com.lanrafen.chat.feature.main.MainActivityTest;
import com.lanrafen.chat.feature.search.user.SearchUserActivity;
import com.lanrafen.chat.feature.user.detail.UserDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import app.net.ImClient;
import app.net.ServerConfig;
import stub.im.ImServer;
import stub.im.TokenRegistry;
import stub.server.ApiServer;
import stub.server.Users;

@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {
    private ApiServer server;
    private Users.User alice;
    private Users.User bob;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        alice = server.users.add("alice", "secret", "Alice", "13800000001");
        bob = server.users.add("bob", "secret", "Bob", "13800000002");
        // Set before any screen is built so that the screens' requests go to this stub.
        ServerConfig.setServerUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchedUserGetsApplicationAcceptsItAndBothContactListsChange() throws Exception {
        login("alice", "secret");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.openHomeMenu(main).findViewById(R.id.ll_add_friend).performClick();
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, next(main)).setup().get();
        search.inputView.setText("bob");
        search.findViewById(R.id.tv_search).performClick();
        // Search results arrive asynchronously, so the test waits until the presenter holds
        // exactly one match for "bob" before touching the list.
        waitFor(() -> search.fragment.presenter.getResults().size() == 1);
        RecyclerView results = search.findViewById(R.id.rv_list);
        // Robolectric runs no real layout pass, so the RecyclerView has no child views until it is
        // measured and laid out by hand; a raw 1000 as a measure spec has mode UNSPECIFIED with
        // size 1000.
        results.measure(1000, 1000);
        results.layout(0, 0, 1000, 1000);
        results.getChildAt(0).performClick();

        // The result click started the detail screen, and next pulls that Intent from the search
        // activity so the detail opens for the clicked user.
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, next(search)).setup().get();
        waitFor(() -> "Bob".contentEquals(detail.nickView.getText()));
        detail.addButton.performClick();
        // The only sign that the add request completed is the toast saying the application was
        // sent, so its text is the sync point.
        waitFor(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));

        // Switching the session to bob makes the apply list below load bob's incoming
        // applications.
        login("bob", "secret");
        ApplyListActivity applies = Robolectric.buildActivity(ApplyListActivity.class).setup().get();
        waitFor(() -> applies.getApplies().size() == 1);
        assertEquals("Alice", applies.getApplies().get(0).nick);
        ListView list = applies.findViewById(R.id.lv_applies);
        // Clicking row 0 starts the applicant's detail screen, which is then built from the
        // started Intent.
        list.performItemClick(null, 0, 0);
        UserDetailActivity applicant = Robolectric.buildActivity(UserDetailActivity.class, next(applies)).setup().get();
        applicant.acceptButton.performClick();
        // Accept asks for confirmation; the test presses the dialog's OK button and takes the
        // detail screen finishing as the end of the accept.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        waitFor(applicant::isFinishing);

        // The stub's friend table is read directly, proving the server recorded the pair
        // independently of any UI.
        assertNotNull(server.friends.get(alice.id, bob.id));
        MainActivity bobMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        bobMain.tabStrip.getTab(1).performClick();
        FriendFragment contacts = (FriendFragment) bobMain.pagerAdapter.getItem(1);
        // Contacts load asynchronously once tab 1 is shown; two entries are expected, and Alice
        // sits at index 1.
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 2);
        // Each adapter item is a ContactItem wrapping a FriendItemModel, whose name is compared.
        assertEquals("Alice", ((app.net.FriendItemModel) ((app.net.ContactItem) contacts.getAdapter().getItem(1)).getContact()).getName());
    }

    @Test
    public void refusedApplicationMakesNoFriendsAndRepeatedApplicationToFriendIsRefused() throws Exception {
        login("alice", "secret");
        // Opening the detail screen with only EXTRA_UID lets alice apply to bob without going
        // through search.
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra(UserDetailActivity.EXTRA_UID, String.valueOf(bob.id))).setup().get();
        detail.addButton.performClick();
        waitFor(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));

        login("bob", "secret");
        // EXTRA_APPLY_ID addresses the application alice just sent; the test relies on its id
        // being "1" on this fresh server.
        UserDetailActivity applicant = Robolectric.buildActivity(UserDetailActivity.class, new Intent()
                .putExtra(UserDetailActivity.EXTRA_UID, String.valueOf(alice.id)).putExtra(UserDetailActivity.EXTRA_APPLY_ID, "1"))
                .setup().get();
        applicant.refuseButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(applicant::isFinishing);
        // After a confirmed refusal, the stub must hold no friendship between the two users.
        assertNull(server.friends.get(alice.id, bob.id));

        // The pair is linked straight in the stub, so bob's next add request targets someone who
        // is already a friend.
        server.friends.link(alice.id, bob.id);
        UserDetailActivity again = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra(UserDetailActivity.EXTRA_UID, String.valueOf(alice.id))).setup().get();
        again.addButton.performClick();
        // The add button becoming enabled again marks the request as finished; the toast must then
        // report that they are already friends.
        waitFor(() -> again.addButton.isEnabled());
        assertEquals("你们已经是好友", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void friendNoticeFromImReloadsApplyListAndContacts() throws Exception {
        TokenRegistry tokens = server.tokens;
        ImServer im = server.im;
        int port = im.getPort();
        // The token is registered with the stub before connecting, so the IM server maps
        // "token-bob" to bob.
        tokens.register("token-bob", bob.id);
        // bob.fdvalidtype is set to 2; with that value the test expects an incoming application to
        // appear already accepted and to add a contact.
        bob.fdvalidtype = 2;
        login("bob", "secret");
        connectIm(ImClient.getInstance(), port, "token-bob");
        ApplyListActivity applies = Robolectric.buildActivity(ApplyListActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabStrip.getTab(1).performClick();
        FriendFragment contacts = (FriendFragment) main.pagerAdapter.getItem(1);
        // Both screens must finish their first load (one contact, a non-empty count) before the
        // application is sent; otherwise the later counts could come from the initial load rather
        // than a reload.
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 1
                && applies.countView.getText().length() > 0);

        // Alice's application goes out over plain HTTP instead of the UI, so bob's screens can
        // only change through the IM notice; the login response's session cookie is reused for the
        // apply call.
        HttpURLConnection aliceLogin = (HttpURLConnection) new URL(server.getUrl() + "/login?loginname=alice&pwd=secret").openConnection();
        aliceLogin.getInputStream().close();
        HttpURLConnection apply = (HttpURLConnection) new URL(server.getUrl() + "/friend/apply?touid=" + bob.id).openConnection();
        // Only the name=value part before the first ';' of Set-Cookie is sent back, because
        // attributes do not belong in a Cookie header.
        apply.setRequestProperty("Cookie", aliceLogin.getHeaderField("Set-Cookie").split(";")[0]);
        apply.getInputStream().close();

        // Both lists grow by one with no action on bob's side, which shows that the notice
        // reloaded each of them.
        waitFor(() -> applies.getApplies().size() == 1 && contacts.getAdapter().getCount() == 2);
        assertEquals(ApplyListActivity.STATUS_ACCEPTED, applies.getApplies().get(0).status);
        // ImClient comes from getInstance, so it is disconnected here to keep the connection from
        // carrying over into other tests.
        ImClient.getInstance().disconnect();
    }

    /**
     * Robolectric's getNextStartedActivity removes the Intent from the shadow's queue, so each
     * started screen is handed out once; a null means the click started nothing, and the test
     * fails.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }
}
