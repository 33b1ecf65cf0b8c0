/*
 * Checks the invite screen with Alice owning "Team", whose only member is Bob. The list must offer
 * just Carol, and the confirm button stays disabled until a friend is checked. Its label then
 * shows the count, and confirming adds Carol to the group on the server before the activity
 * finishes.
 */
package com.lanrafen.chat.feature.group.invitemember;

import static com.lanrafen.chat.feature.group.GroupServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.group.GroupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stub.server.Groups;

@RunWith(RobolectricTestRunner.class)
public class InviteMemberActivityTest {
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
    public void checkedFriendIsInvited() throws Exception {
        Groups.Group group = s.server.groups.create(s.alice.id, "Team", Collections.singletonList(s.bob.id));
        s.login(s.alice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteMemberActivity.class);
        intent.putExtra("groupId", String.valueOf(group.id));
        InviteMemberActivity activity = Robolectric.buildActivity(InviteMemberActivity.class, intent).setup().get();
        // Waits for the single candidate. Bob is already in the group, so only Carol is offered.
        await(() -> activity.presenter.delegate.adapter.getData().size() == 1);
        assertEquals("Carol", activity.presenter.delegate.adapter.getData().get(0).nick);
        // Nothing is checked yet, so confirm cannot be pressed.
        assertFalse(activity.titleBar.getTvRight().isEnabled());

        RecyclerView list = activity.findViewById(R.id.rv_friendList);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Checking one row sets the label to the confirm text with a count of one.
        assertEquals("确定(1)", activity.titleBar.getTvRight().getText().toString());
        activity.titleBar.getTvRight().performClick();

        await(activity::isFinishing);
        assertTrue(group.roles.containsKey(s.carol.id));
    }
}
