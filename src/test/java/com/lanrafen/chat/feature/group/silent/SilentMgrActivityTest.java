/*
 * Checks the mute list screen after Alice mutes Bob for 3600 and Carol with no duration, using
 * direct ForbiddenReq calls. SilentMgrActivity must show one row per muted member with its
 * duration text. The unmute control on a row must lift that mute on the server and drop the row.
 */
package com.lanrafen.chat.feature.group.silent;

import static com.lanrafen.chat.feature.group.GroupServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.lanrafen.chat.feature.group.GroupServer;
import com.nortanex.httpclient.model.request.ForbiddenReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.chat.main.R;

import stub.server.Groups;

@RunWith(RobolectricTestRunner.class)
public class SilentMgrActivityTest {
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
    public void muteListShowsEachMemberWithItsDurationAndUnmutes() throws Exception {
        Groups.Group group = s.server.groups.create(s.alice.id, "Team", Arrays.asList(s.bob.id, s.carol.id));
        String groupId = String.valueOf(group.id);
        s.login(s.alice);
        // The requests run on the test thread before the screen opens, so both mutes exist when
        // the list first loads.
        new ForbiddenReq(groupId, String.valueOf(s.bob.id), "1", "3600").executeNetwork();
        new ForbiddenReq(groupId, String.valueOf(s.carol.id), "3", null).executeNetwork();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SilentMgrActivity.class);
        intent.putExtra("groupId", groupId);
        SilentMgrActivity activity = Robolectric.buildActivity(SilentMgrActivity.class, intent).setup().get();
        await(() -> activity.adapter.getData().size() == 2);

        // Bob's 3600 mute reads as one hour and has no subtitle.
        assertEquals("Bob", activity.adapter.getData().get(0).editMode.title);
        assertEquals("1小时", activity.adapter.getData().get(0).editMode.durationText);
        assertNull(activity.adapter.getData().get(0).editMode.subtitle);
        // Carol's mute, which has no duration, shows as a long-term mute.
        assertEquals("长期禁言", activity.adapter.getData().get(1).editMode.durationText);

        await(() -> activity.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The unmute control sits inside the row, so it is looked up within the row's item view.
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unmute).performClick();
        await(() -> activity.adapter.getData().size() == 1);
        assertEquals("Carol", activity.adapter.getData().get(0).editMode.title);
        // Only Carol's mute is left on the server.
        assertEquals("[" + s.carol.id + "]", group.mutes.keySet().toString());
    }
}
