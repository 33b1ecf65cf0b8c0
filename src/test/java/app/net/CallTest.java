/*
 * Robolectric tests that drive the call screen end to end. Alice is the app and bob is a second
 * ImClient from ChatSessionTestBase. The tests play bob's side by reading the packets he receives
 * and sending his replies. Each test builds CallActivity from the intent the app started or from a
 * CallReq extra, and polls view visibility with await. It then checks bob's packets, toasts, the
 * shadow AudioManager and whether the screen finishes. JUnit runs the base class's @Before first,
 * so the servers and both connections already exist when grant runs.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanrafen.chat.feature.session.common.action.model.CallAction;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.lanrafen.webrtc.R;
import com.lanrafen.webrtc.webrtc.CallActivity;
import com.lanrafen.webrtc.webrtc.data.CallReq;
import com.nortanex.imclient.model.body.webrtc.WxCall01Req;
import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReq;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;
import com.nortanex.imclient.model.body.wx.WxHandshakeResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.Users;

@RunWith(RobolectricTestRunner.class)
public class CallTest extends ChatSessionTestBase {
    /**
     * Robolectric's shadow AudioManager keeps the speakerphone and microphone-mute flags the app
     * sets, so the tests can read them back here.
     */
    private final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

    @Before
    public void grant() {
        // Sets the app's current user to alice, the account the base class logged in and
        // connected.
        UserSession.setCurrentUserId(alice.id);
        // Grants both runtime permissions on the shadow application, so permission checks inside
        // the app report them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @Test
    public void voiceCallFromChatIsAcceptedThenTogglesAndHangsUp() throws Exception {
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), P2PSessionActivity.class)
                .putExtra(P2PSessionActivity.EXTRA_UID, String.valueOf(bob.id));
        // setup() runs create, start, postCreate and resume, but the chat fragment is still
        // awaited before use.
        P2PSessionActivity session = Robolectric.buildActivity(P2PSessionActivity.class, chat).setup().get();
        await(() -> session.getChatFragment() != null);
        // Starts the call the way the chat's call action does; the activity it launches for a
        // result is taken from the session's shadow and built as CallActivity.
        new CallAction().onClick(session.getChatFragment());
        CallActivity call = open(shadowOf(session).getNextStartedActivityForResult().intent);

        // Bob's client receives the offer as WxCall02Ntf; its id names the call in the reply and
        // end packets that follow.
        WxCall02Ntf offered = bobEvents.next(WxCall02Ntf.class, null);
        assertEquals(alice.id, offered.fromuid);
        assertEquals(CallReq.TYPE_AUDIO, offered.type);
        // Bob accepts through his own client, which should switch the caller's screen to the
        // in-call layout.
        assertTrue(bobClient.send(PacketFactory.create(new WxCall03ReplyReq(offered.id, WxCall03ReplyReq.AGREE))));
        await(() -> visible(call, R.id.rl_calling));
        // An audio call keeps the local video view hidden.
        assertFalse(visible(call, R.id.local_video_view));
        // The main looper is paused under Robolectric, so idleFor moves its clock 2100 ms ahead
        // and runs what falls due; 2.1 s shows in whole seconds as 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", ((TextView) call.findViewById(R.id.tv_calling_timer)).getText().toString());

        // Each click runs its listener synchronously: the audio button turns the speakerphone on,
        // and the mic button mutes and marks itself selected.
        click(call, R.id.tv_calling_toggle_audio);
        assertTrue(audio.isSpeakerphoneOn());
        click(call, R.id.tv_calling_toggle_mic);
        assertTrue(audio.isMicrophoneMute());
        assertTrue(call.findViewById(R.id.tv_calling_toggle_mic).isSelected());

        // Hanging up sends bob an end notice with the same call id and finishes the screen; the
        // microphone mute is expected to be undone on the way out.
        click(call, R.id.tv_calling_hangup);
        assertEquals(offered.id, bobEvents.next(WxCall14EndNtf.class, null).id);
        await(call::isFinishing);
        assertFalse(audio.isMicrophoneMute());
    }

    @Test
    public void incomingVideoCallIsAcceptedOnScreen() throws Exception {
        // incoming() has bob call alice, so alice's screen opens in the reply layout.
        CallActivity call = incoming(CallReq.TYPE_VIDEO);
        assertTrue(visible(call, R.id.tv_reply_agree));
        // For a video call the local preview already shows before answering, unlike the audio call
        // above.
        assertTrue(visible(call, R.id.local_video_view));
        click(call, R.id.tv_reply_agree);
        // Bob sees alice's answer as WxCall04ReplyNtf carrying the AGREE code.
        assertEquals(WxCall03ReplyReq.AGREE, bobEvents.next(WxCall04ReplyNtf.class, null).result);
        await(() -> visible(call, R.id.rl_calling));
        // After a video call is answered, the speakerphone is on without any toggle.
        assertTrue(audio.isSpeakerphoneOn());
        click(call, R.id.tv_calling_hangup);
        await(call::isFinishing);
    }

    @Test
    public void incomingCallIsRefusedOnScreen() throws Exception {
        CallActivity call = incoming(CallReq.TYPE_AUDIO);
        // On the callee side the disagree button sends REFUSE.
        click(call, R.id.tv_reply_disagree);
        assertEquals(WxCall03ReplyReq.REFUSE, bobEvents.next(WxCall04ReplyNtf.class, null).result);
        await(call::isFinishing);
    }

    @Test
    public void callerSeesTheRefusal() throws Exception {
        // call() opens the screen as the caller with a CallReq for bob, who then refuses through
        // his own client.
        CallActivity call = call(bob.id);
        WxCall02Ntf offered = bobEvents.next(WxCall02Ntf.class, null);
        assertTrue(bobClient.send(PacketFactory.create(new WxCall03ReplyReq(offered.id, WxCall03ReplyReq.REFUSE))));
        await(call::isFinishing);
        // The refusal toast comes from the app's string resource, so the expected text is read
        // with getString.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tio_call_refused), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callerCancelsBeforeTheAnswer() throws Exception {
        CallActivity call = call(bob.id);
        WxCall02Ntf offered = bobEvents.next(WxCall02Ntf.class, null);
        // While the caller waits, the reply layout shows without the agree button; the disagree
        // button then cancels the outgoing call.
        await(() -> visible(call, R.id.rl_reply));
        assertFalse(visible(call, R.id.tv_reply_agree));
        click(call, R.id.tv_reply_disagree);
        // The cancel reaches bob as WxCall02_2CancelNtf carrying the offered call's id.
        assertEquals(offered.id, bobEvents.next(WxCall02_2CancelNtf.class, null).id);
        await(call::isFinishing);
    }

    @Test
    public void callToAnOfflineUserIsRefused() throws Exception {
        // Bob has no live connection when the call is placed, so the screen closes with the toast
        // checked below.
        bobClient.disconnect();
        CallActivity call = call(bob.id);
        await(call::isFinishing);
        assertEquals("对方不在线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callToABusyUserIsRefused() throws Exception {
        // Carol is a third account with her own token and client, used only to put bob into a
        // pending call.
        Users.User carol = api.users.add("carol", "secret", "Carol", "13800000003");
        tokens.register("token-carol", carol.id);
        ImClient carolClient = new ImClient();
        ImClientTest.Events carolEvents = new ImClientTest.Events();
        carolClient.addListener(carolEvents);
        carolClient.connect("127.0.0.1", im.getPort(), "token-carol");
        assertEquals(WxHandshakeResp.OK, carolEvents.next(WxHandshakeResp.class, null).result);
        // Carol's offer is awaited at bob's side, so alice's call below finds bob already in a
        // call.
        assertTrue(carolClient.send(PacketFactory.create(new WxCall01Req(bob.id, CallReq.TYPE_AUDIO))));
        bobEvents.next(WxCall02Ntf.class, null);

        CallActivity call = call(bob.id);
        await(call::isFinishing);
        assertEquals("对方忙", ShadowToast.getTextOfLatestToast());
        // The base class does not know carol's client, so it is disconnected here.
        carolClient.disconnect();
    }

    /**
     * Builds the caller screen directly; the call_req extra holds an audio CallReq for the given
     * user.
     */
    private CallActivity call(int uid) throws InterruptedException {
        return open(new Intent(RuntimeEnvironment.getApplication(), CallActivity.class)
                .putExtra("call_req", new CallReq(uid, CallReq.TYPE_AUDIO)));
    }

    /**
     * Has bob call alice and returns alice's screen once it shows the reply layout. Reading the
     * WxCall02Ntf bob receives keeps later reads from bobEvents past it. The app starts the screen
     * itself, so its intent is polled from the application's shadow. The one-element array lets
     * the lambda keep the intent it found, since a lambda may capture only effectively final
     * locals.
     */
    private CallActivity incoming(int type) throws InterruptedException {
        assertTrue(bobClient.send(PacketFactory.create(new WxCall01Req(alice.id, type))));
        bobEvents.next(WxCall02Ntf.class, null);
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        CallActivity call = open(started[0]);
        await(() -> visible(call, R.id.rl_reply));
        return call;
    }

    /**
     * Builds and resumes CallActivity, then waits only until the reply layout exists in the view
     * tree; checking visibility is left to the callers.
     */
    private static CallActivity open(Intent intent) throws InterruptedException {
        CallActivity call = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        await(() -> call.findViewById(R.id.rl_reply) != null);
        return call;
    }

    /**
     * isShown also requires every ancestor to be visible and attached; a missing view counts as
     * not visible.
     */
    private static boolean visible(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Clicks synchronously; an id that is not in the layout throws NullPointerException.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
