package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.group.member.GroupMemberActivity;
import com.lanrafen.chat.feature.session.group.GroupSessionActivity;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import stub.server.Groups;

@RunWith(RobolectricTestRunner.class)
public class GroupChatFragmentTest extends ChatSessionTestBase {

    private GroupChatFragment open() throws InterruptedException {
        im.addGroupLink(50, alice.id, bob.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSessionActivity.class)
                .putExtra(GroupSessionActivity.EXTRA_CHAT_LINK_ID, "50");
        GroupChatFragment fragment = Robolectric.buildActivity(GroupSessionActivity.class, intent).setup().get().getChatFragment();
        await(() -> fragment.chatPresenter.getCurrUid() != null);
        return fragment;
    }

    @Test
    public void mentionedMemberIsSentWithTheGroupMessage() throws Exception {
        GroupChatFragment fragment = open();
        fragment.inputView.setText("你好 ");
        fragment.inputView.setSelection(3);
        fragment.mention(String.valueOf(bob.id), "Bob");
        fragment.getView().findViewById(R.id.btn_send).performClick();

        WxGroupChatNtf received = bobEvents.next(WxGroupChatNtf.class, null);
        assertEquals("你好 @Bob", received.c);
        assertEquals(String.valueOf(bob.id), received.at);
        await(() -> fragment.getMessages().size() == 1);
        assertEquals("你好 @Bob", fragment.getMessages().get(0).getContent());
    }

    @Test
    public void editedMentionIsNotSent() throws Exception {
        GroupChatFragment fragment = open();
        fragment.mention(String.valueOf(bob.id), "Bob");
        fragment.inputView.getText().delete(2, 3);
        fragment.getView().findViewById(R.id.btn_send).performClick();

        WxGroupChatNtf received = bobEvents.next(WxGroupChatNtf.class, null);
        assertEquals("@Bb", received.c);
        assertNull(received.at);
    }

    @Test
    public void typedAtPicksMemberFromGroupMembersAndMentionsThem() throws Exception {
        api.friends.link(alice.id, bob.id);
        Groups.Group group = api.groups.create(alice.id, "Team", Collections.singletonList(bob.id));
        bobEvents.next(WxGroupChatNtf.class, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSessionActivity.class)
                .putExtra(GroupSessionActivity.EXTRA_CHAT_LINK_ID, String.valueOf(group.id));
        GroupSessionActivity session = Robolectric.buildActivity(GroupSessionActivity.class, intent).setup().get();
        GroupChatFragment fragment = session.getChatFragment();
        fragment.inputView.setText("你好");
        fragment.inputView.setSelection(2);
        fragment.inputView.getText().insert(2, "@");

        ShadowActivity.IntentForResult pick = shadowOf(session).getNextStartedActivityForResult();
        ActivityController<GroupMemberActivity> controller = Robolectric.buildActivity(GroupMemberActivity.class, pick.intent);
        shadowOf(controller.get()).setCallingActivity(session.getComponentName());
        GroupMemberActivity picker = controller.setup().get();
        await(() -> picker.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Bob", picker.adapter.getData().get(1).nick);
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(session).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("你好@Bob ", fragment.inputView.getText().toString());
        fragment.getView().findViewById(R.id.btn_send).performClick();

        WxGroupChatNtf received = bobEvents.next(WxGroupChatNtf.class, null);
        assertEquals(String.valueOf(bob.id), received.at);
    }
}
