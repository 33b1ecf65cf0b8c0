/*
 * Exercises the paged member list of a 25-person group owned by Alice. Setup adds 22 extra users,
 * befriends each with Alice, and puts them with Bob and Carol into "Team". The owner test scrolls
 * to trigger a second page, then long-presses rows and picks menu items to mute Bob and remove
 * Carol. The member test checks that Bob gets no menu at all.
 */
package com.lanrafen.chat.feature.group.member;

import static com.lanrafen.chat.feature.group.GroupServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.lanrafen.chat.feature.group.GroupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.Groups;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberActivityTest {
    private GroupServer s;
    private Groups.Group group;

    @Before
    public void setUp() throws Exception {
        s = new GroupServer();
        List<Integer> uids = new ArrayList<>();
        uids.add(s.bob.id);
        uids.add(s.carol.id);
        // Alice, Bob and Carol plus these 22 make 25 members, more than the first page holds, so
        // the rest load only after scrolling.
        for (int i = 0; i < 22; i++) {
            int uid = s.server.users.add("m" + i, "pw", "Member" + i, "139" + i).id;
            s.server.groups.befriend(s.alice.id, uid);
            uids.add(uid);
        }
        group = s.server.groups.create(s.alice.id, "Team", uids);
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private GroupMemberActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberActivity.class);
        intent.putExtra("groupId", String.valueOf(group.id));
        GroupMemberActivity activity = Robolectric.buildActivity(GroupMemberActivity.class, intent).setup().get();
        // The first load holds exactly one page of Groups.PAGE_SIZE members.
        await(() -> activity.adapter.getData().size() == Groups.PAGE_SIZE);
        return activity;
    }

    @Test
    public void ownerPagesThroughMembersAndMutesOneByLongPress() throws Exception {
        s.login(s.alice);
        GroupMemberActivity activity = open();
        assertEquals("Alice", activity.adapter.getData().get(0).nick);

        // Scrolling to the last row makes the list fetch the next page, until all 25 are shown.
        activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
        await(() -> activity.adapter.getData().size() == 25);

        activity.recyclerView.scrollToPosition(1);
        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is Bob, since the owner comes first. Menu item 1 mutes him, and the server records
        // a duration of 600.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(1);
        await(() -> group.mutes.containsKey(s.bob.id));
        assertEquals(600, group.mutes.get(s.bob.id).duration);

        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(2) != null);
        // Row 2 is Carol, and menu item 0 removes her. The list then reloads its first page
        // without her.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> !group.roles.containsKey(s.carol.id));
        await(() -> activity.adapter.getData().size() == Groups.PAGE_SIZE && !"Carol".equals(activity.adapter.getData().get(2).nick));
    }

    @Test
    public void plainMemberGetsNoLongPressMenu() throws Exception {
        s.login(s.bob);
        GroupMemberActivity activity = open();

        // Bob long-presses Alice's row. A plain member must get no dialog, and no mute is made.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(group.mutes.containsKey(s.alice.id));
    }
}
