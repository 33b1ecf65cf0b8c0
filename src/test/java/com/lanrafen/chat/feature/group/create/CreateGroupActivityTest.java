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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Groups;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupActivityTest {
    private GroupServer s;

    @Before
    public void setUp() throws Exception {
        s = new GroupServer();
        s.login(s.alice);
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private CreateGroupActivity open() throws InterruptedException {
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        await(() -> activity.fragment.presenter.adapter.getData().size() == 4);
        return activity;
    }

    @Test
    public void selectedFriendsBecomeMembersOfNewGroup() throws Exception {
        CreateGroupActivity activity = open();
        RecyclerView list = activity.fragment.requireView().findViewById(R.id.recyclerView);
        assertEquals("B", activity.fragment.presenter.adapter.getData().get(0).section);

        await(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.titleBar.getTvRight().performClick();

        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        Groups.Group group = s.server.groups.get(Integer.parseInt(next.getStringExtra("groupId")));
        assertEquals(Groups.OWNER, (int) group.roles.get(s.alice.id));
        assertEquals(Groups.MEMBER, (int) group.roles.get(s.bob.id));
        assertEquals(Groups.MEMBER, (int) group.roles.get(s.carol.id));
    }

    @Test
    public void noFriendSelectedIsRefused() throws Exception {
        CreateGroupActivity activity = open();

        activity.titleBar.getTvRight().performClick();

        await(() -> "请选择群成员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
