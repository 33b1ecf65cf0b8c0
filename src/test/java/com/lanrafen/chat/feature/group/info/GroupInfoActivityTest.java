/*
 * Checks how the group info screen adapts to the viewer's role, using a group "Team" that Alice
 * owns with Bob and Carol as members. Each test logs in one user on the stub server, opens
 * GroupInfoActivity with the group id as a string extra, and waits for the member grid to fill.
 * The owner test then dissolves the group with the delete button. The member test leaves the group
 * with the quit button. Both confirm the result in the server's group table.
 */
package com.lanrafen.chat.feature.group.info;

import static com.lanrafen.chat.feature.group.GroupServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanrafen.chat.feature.group.GroupServer;
import com.lanrafen.chat.feature.group.info.fragment.GroupInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.net.InviteButtonItem;
import app.net.RemoveButtonItem;
import stub.server.Groups;

@RunWith(RobolectricTestRunner.class)
public class GroupInfoActivityTest {
    private GroupServer s;
    private Groups.Group group;

    @Before
    public void setUp() throws Exception {
        s = new GroupServer();
        group = s.server.groups.create(s.alice.id, "Team", Arrays.asList(s.bob.id, s.carol.id));
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * Waits for any grid data, since members load asynchronously after setup.
     */
    private GroupInfoActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class);
        intent.putExtra("groupId", String.valueOf(group.id));
        GroupInfoActivity activity = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        GroupInfoFragment fragment = fragment(activity);
        await(() -> !fragment.adapter.getData().isEmpty());
        return activity;
    }

    /**
     * Takes the first fragment in the manager, which must be the info fragment.
     */
    private static GroupInfoFragment fragment(GroupInfoActivity activity) {
        return (GroupInfoFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void ownerSeesMembersWithInviteAndRemoveThenDissolves() throws Exception {
        // The login comes before opening because the role checks below depend on who is logged in.
        s.login(s.alice);
        GroupInfoActivity activity = open();
        GroupInfoFragment fragment = fragment(activity);

        // The five entries are the three members plus the invite and remove buttons, with the
        // owner first.
        assertEquals(5, fragment.adapter.getData().size());
        assertEquals("Alice", fragment.adapter.getData().get(0).member.nick);
        assertTrue(fragment.adapter.getData().get(3).button instanceof InviteButtonItem);
        assertTrue(fragment.adapter.getData().get(4).button instanceof RemoveButtonItem);
        assertEquals("群聊名称：Team", fragment.tv_groupName.getText().toString());
        // The owner sees group management and no quit button.
        assertEquals(View.VISIBLE, fragment.tv_groupMgr.getVisibility());
        assertEquals(View.GONE, fragment.btn_quit.getVisibility());

        // Dissolving finishes the activity and deletes the group on the server.
        fragment.btn_delete.performClick();
        await(activity::isFinishing);
        assertNull(s.server.groups.get(group.id));
    }

    @Test
    public void memberSeesOnlyInviteAndQuits() throws Exception {
        s.login(s.bob);
        GroupInfoActivity activity = open();
        GroupInfoFragment fragment = fragment(activity);

        // As a member, Bob gets four entries: the three members and only the invite button. Mute
        // management and delete stay hidden.
        assertEquals(4, fragment.adapter.getData().size());
        assertTrue(fragment.adapter.getData().get(3).button instanceof InviteButtonItem);
        assertEquals(View.GONE, fragment.tv_silentMgr.getVisibility());
        assertEquals(View.GONE, fragment.btn_delete.getVisibility());

        fragment.btn_quit.performClick();
        await(activity::isFinishing);
        // Quitting removes Bob's role entry from the group.
        assertFalse(group.roles.containsKey(s.bob.id));
    }
}
