/*
 * Group chat screen that keeps @ mentions in step with the input text. A text watcher tells every
 * MentionTracker about removed and inserted text. A lone typed '@' opens the member picker, and
 * its result replaces that '@' with a tracked "@nick " mention. Sending a message attaches the
 * uids whose mention text is still intact and clears the trackers only if the send succeeds.
 * chatPresenter is created in onViewCreated and released in onDestroyView, so calls that use it
 * must fall between the two.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.feature.group.member.GroupMemberActivity;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.group.GroupSessionActivity;
import com.lanrafen.chat.feature.session.group.customization.GroupActions;
import com.nortanex.imclient.model.body.wx.WxGroupChatReq;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊会话：发送时带上文字中仍然完整的 @ 成员
 */
public class GroupChatFragment extends BaseChatFragment {
    /**
     * Request code that tells the member-picker result apart in onActivityResult.
     */
    public static final int REQUEST_AT = 0x200;
    /**
     * Keyed by uid. Insertion order makes mentionedUids list members in the order they were first
     * mentioned.
     */
    public final Map<String, MentionTracker> mentions = new LinkedHashMap<>();
    public ChatPresenter2 chatPresenter;

    public static GroupChatFragment newInstance(@NonNull String chatLinkId) {
        GroupChatFragment fragment = new GroupChatFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the id is restored with the fragment.
        args.putString("chatLinkId", chatLinkId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GroupSessionActivity getSessionActivity() {
        return (GroupSessionActivity) getActivity();
    }

    @Override
    @NonNull
    public String getChatLinkId() {
        // Requires creation through newInstance; otherwise getArguments() is null and this throws.
        return getArguments().getString("chatLinkId");
    }

    @Override
    public List<BaseAction> getActions() {
        return GroupActions.get();
    }

    @Override
    public void scheduleReload() {
        // Posted so the reload runs on the main thread after the current work; chatPresenter must
        // already exist.
        getMainHandler().post(() -> chatPresenter.loadMessages());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // count characters starting at start are about to go. Trackers get the end of that
                // range and its length: deleting 3 characters at 5 reports (8, 3). A replacement
                // fires this and then the insertion branch below.
                if (count > 0) {
                    for (MentionTracker tracker : mentions.values()) {
                        tracker.onTextRemoved(start + count, count);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    for (MentionTracker tracker : mentions.values()) {
                        // Trackers get the insert position and the new text: typing "x" at 4
                        // reports (4, "x").
                        tracker.onTextInserted(start, s.subSequence(start, start + count).toString());
                    }
                }
                // Only a single inserted '@' opens the picker; pasting text that contains '@' does
                // not.
                if (count == 1 && s.charAt(start) == '@') {
                    startActivityForResult(new Intent(getContext(), GroupMemberActivity.class).putExtra("groupId", getChatLinkId()), REQUEST_AT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Created after the watcher is registered and the base view is set up.
        chatPresenter = new ChatPresenter2(this, true);
        chatPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after super so the presenter is gone once the view is torn down.
        chatPresenter.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, leaves the typed '@' in place.
        if (requestCode == REQUEST_AT && resultCode == Activity.RESULT_OK && data != null) {
            int end = inputView.getSelectionStart();
            // Removes the '@' that opened the picker so the inserted mention doesn't double it.
            // With "hi @" and the cursor at 4, the '@' at 3 is deleted and the mention goes in at
            // 3. The deletion passes through the watcher too.
            if (end > 0 && inputView.getText().charAt(end - 1) == '@') {
                inputView.getText().delete(end - 1, end);
            }
            mention(data.getStringExtra("uid"), data.getStringExtra("nick"));
        }
    }

    /**
     * 在光标处插入 "@昵称 " 并记下这个成员
     */
    public void mention(String uid, String nick) {
        // Mentioning the same uid again reuses its tracker, so it still appears once in
        // mentionedUids. A new tracker gets the next index: 0 for the first member, 1 for the
        // second.
        MentionTracker tracker = mentions.get(uid);
        if (tracker == null) {
            tracker = new MentionTracker(nick, mentions.size());
            mentions.put(uid, tracker);
        }
        // getSelectionStart() is -1 when there is no cursor; clamping to 0 inserts at the start.
        int start = Math.max(inputView.getSelectionStart(), 0);
        // The insert runs through the text watcher, which shifts existing spans. addMention is
        // called only after that, with the start of the new text.
        inputView.getText().insert(start, tracker.prefix + " ");
        tracker.addMention(start);
    }

    /**
     * @return 文字中仍然完整的 @ 成员，逗号分隔；没有时为 null
     */
    public String mentionedUids() {
        StringBuilder at = new StringBuilder();
        for (Map.Entry<String, MentionTracker> entry : mentions.entrySet()) {
            // Only trackers that still report an active span count. If A and B were mentioned and
            // B's text was deleted, the result is "A".
            if (entry.getValue().hasActiveSpans()) {
                if (at.length() > 0) {
                    at.append(',');
                }
                at.append(entry.getKey());
            }
        }
        return at.length() == 0 ? null : at.toString();
    }

    @Override
    public boolean sendShareMessage(boolean isShare, String contentString) {
        // Integer.valueOf throws NumberFormatException if the chat link id is not numeric.
        WxGroupChatReq chatReq = new WxGroupChatReq(
                MsgContentUtils.convert(contentString),
                Integer.valueOf(getChatLinkId()),
                mentionedUids(),
                "",
                -1,
                "",
                "");
        boolean sent = ImClient.getInstance().send(PacketFactory.create(chatReq));
        // Mentions are cleared only when the send succeeds, so a failed send keeps them for a
        // retry.
        if (sent) {
            mentions.clear();
        }
        return sent;
    }

    @Override
    public boolean sendCard(int cardId, byte cardType) {
        // Cards carry no mentions and leave the tracked mentions untouched.
        return ImClient.getInstance().send(PacketFactory.create(
                new WxGroupChatReq(Integer.valueOf(getChatLinkId()), cardId, cardType)));
    }
}
