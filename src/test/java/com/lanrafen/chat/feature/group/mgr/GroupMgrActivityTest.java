/*
 * Checks the group management screen as the owner, with Alice, Bob and Carol listed. Tapping Bob's
 * row must make him an admin on the server, and the title bar's right button must turn on mute-all
 * for the group.
 */
package com.lanrafen.chat.feature.group.mgr;

import static com.lanrafen.chat.feature.group.GroupServer.await;

import android.content.Intent;

import com.lanrafen.chat.feature.group.GroupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stub.server.Groups;

@RunWith(RobolectricTestRunner.class)
public class GroupMgrActivityTest {
    private GroupServer s;

    @Before
    public void setUp() throws Exception {
        s = new GroupServer();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void ownerMakesMemberAnAdminAndMutesEveryone() throws Exception {
        Groups.Group group = s.server.groups.create(s.alice.id, "Team", Arrays.asList(s.bob.id, s.carol.id));
        s.login(s.alice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMgrActivity.class);
        intent.putExtra("groupId", String.valueOf(group.id));
        GroupMgrActivity activity = Robolectric.buildActivity(GroupMgrActivity.class, intent).setup().get();
        // Waits for all three members and for row 1 to be laid out before tapping it.
        await(() -> activity.adapter.getData().size() == 3 && activity.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);

        activity.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Each step is confirmed by polling the server's group state, because the requests finish
        // asynchronously.
        await(() -> group.roles.get(s.bob.id) == Groups.MGR);
        activity.binding.titleBar.getTvRight().performClick();
        await(() -> group.muteAll);
    }
}
