/*
 * Tracks the single active audio or video call as a small state machine and drives it with IM
 * signalling packets. Apart from call(), which marks the state as calling, outgoing actions only
 * send requests; the state changes when the matching notice arrives through the dispatcher
 * subscription, is reposted to the main looper and passes the state and call-id checks there,
 * after which listeners are told. answered and close are the only steps that move the call to
 * connected or back to idle, and both reset the speaker and microphone through the system
 * AudioManager.
 */
package app.net;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lanrafen.webrtc.webrtc.CallActivity;
import com.lanrafen.webrtc.webrtc.data.CallNtf;
import com.lanrafen.webrtc.webrtc.data.CallReq;
import com.nortanex.imclient.model.body.webrtc.WxCall01Req;
import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_1CancelReq;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReq;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReqNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall13EndReq;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;
import com.nortanex.webrtclib.model.AudioDevice;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 当前这一通音视频通话：通过IM连接收发呼叫信令，记录通话状态，控制扬声器和麦克风。
 * 信令通知在主线程上处理并转给 {@link CallEventListener}。
 */
public class CallManager extends CallEventAdapter {
    /**
     * A caller goes idle, calling, connected, idle; a callee goes idle, ringing, connected, idle.
     * Refusal, cancel and end each return to idle through close.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CALLING = 1;
    public static final int STATE_RINGING = 2;
    public static final int STATE_CONNECTED = 3;

    private static CallManager instance;

    /**
     * Registration with the dispatcher happens only once, when the instance is first created under
     * the class lock, so notices reach exactly one subscriber.
     */
    public static synchronized CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
            ImClient.getInstance().getDispatcher().register(instance);
        }
        return instance;
    }

    /**
     * Notice handlers post here so state checks, state changes and listener calls all run on the
     * main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener that adds or removes listeners during a callback does not
     * disturb the loop, which walks a snapshot.
     */
    private final List<CallEventListener> listeners = new CopyOnWriteArrayList<>();
    private int state = STATE_IDLE;
    /**
     * Zero means the server has not yet given this call an id; call() and close() put it back to
     * zero.
     */
    private long callId;
    private int peerUid;
    private int type;
    private boolean incoming;
    /**
     * Taken from elapsedRealtime, so changes to the wall clock do not affect the duration.
     */
    private long connectedAt;
    /**
     * Set when cancel() comes before the call id is known; onCall sends the cancel once the id
     * arrives.
     */
    private boolean cancelPending;

    public void addListener(CallEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CallEventListener listener) {
        listeners.remove(listener);
    }

    public int getState() {
        return state;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public boolean isVideo() {
        return type == CallReq.TYPE_VIDEO;
    }

    public int getPeerUid() {
        return peerUid;
    }

    public long getDurationInSeconds() {
        // Integer division truncates: connected at 10000 ms and now 75500 ms gives 65. Any other
        // state returns 0.
        return state == STATE_CONNECTED ? (SystemClock.elapsedRealtime() - connectedAt) / 1000 : 0;
    }

    /**
     * 呼叫方发起呼叫
     */
    public void call(CallReq req) {
        // No state check here: whatever call was recorded before is overwritten, and the id and
        // any pending cancel are cleared so the echo in onCall can fill them in.
        state = STATE_CALLING;
        incoming = false;
        callId = 0;
        cancelPending = false;
        peerUid = req.touid;
        type = req.type;
        send(new WxCall01Req(req.touid, req.type));
    }

    /**
     * 被叫方接听
     */
    public void accept() {
        // The state stays ringing after sending; it becomes connected only when onReplyRequest
        // receives the matching AGREE notice.
        if (state == STATE_RINGING) {
            send(new WxCall03ReplyReq(callId, WxCall03ReplyReq.AGREE));
        }
    }

    /**
     * 呼叫方取消呼叫（还没收到呼叫编号时，收到后再取消），被叫方拒绝接听
     */
    public void cancel() {
        // A caller with callId 0 defers: cancelPending becomes true and onCall sends the cancel
        // request later. With a known id it is sent now; idle and connected states do nothing.
        if (state == STATE_CALLING) {
            cancelPending = callId == 0;
            if (!cancelPending) {
                send(new WxCall02_1CancelReq(callId));
            }
        } else if (state == STATE_RINGING) {
            send(new WxCall03ReplyReq(callId, WxCall03ReplyReq.REFUSE));
        }
    }

    public void hangUp() {
        // The state stays connected until the end notice with this id arrives in onEnd.
        if (state == STATE_CONNECTED) {
            send(new WxCall13EndReq(callId));
        }
    }

    public AudioDevice getAudioDevice() {
        // Reads the live system speakerphone flag, so a change made outside this class also shows
        // up here.
        return audioManager().isSpeakerphoneOn() ? AudioDevice.SPEAKER : AudioDevice.RECEIVER;
    }

    public void setAudioDevice(AudioDevice device) {
        audioManager().setSpeakerphoneOn(device == AudioDevice.SPEAKER);
    }

    public boolean isMicEnabled() {
        return !audioManager().isMicrophoneMute();
    }

    public void setMicEnabled(boolean enabled) {
        audioManager().setMicrophoneMute(!enabled);
    }

    @Subscribe
    @Override
    public void onCall(WxCall02Ntf callNtf) {
        mainHandler.post(() -> {
            long me = UserSession.getCurrentUserId();
            // Two branches. The first catches the server's echo of our own request while the id is
            // still unknown, records the id and sends any deferred cancel. The second starts
            // ringing for a call addressed to us, but only while idle.
            if (callNtf.fromuid == me && state == STATE_CALLING && callId == 0) {
                callId = callNtf.id;
                if (cancelPending) {
                    send(new WxCall02_1CancelReq(callId));
                }
            } else if (callNtf.touid == me && state == STATE_IDLE) {
                state = STATE_RINGING;
                incoming = true;
                callId = callNtf.id;
                peerUid = callNtf.fromuid;
                type = callNtf.type;
                CallActivity.startWithNtf(AppContext.getContext(), new CallNtf(callNtf.id, callNtf.fromuid, callNtf.type));
            } else {
                // A notice that fits neither branch, such as a second incoming call while busy, is
                // dropped and listeners never see it.
                return;
            }
            for (CallEventListener listener : listeners) {
                listener.onCall(callNtf);
            }
        });
    }

    @Subscribe
    @Override
    public void onReplyRequest(WxCall03ReplyReqNtf callReplyReqNtf) {
        mainHandler.post(() -> {
            // Callee side: listeners get the notice while the state is still ringing, then
            // answered connects or closes.
            if (state != STATE_RINGING || callReplyReqNtf.id != callId) {
                return;
            }
            for (CallEventListener listener : listeners) {
                listener.onReplyRequest(callReplyReqNtf);
            }
            answered(callReplyReqNtf.result);
        });
    }

    @Subscribe
    @Override
    public void onReply(WxCall04ReplyNtf callReplyNtf) {
        mainHandler.post(() -> {
            // && binds tighter than ||, so while callId is still 0 a reply with any id is
            // accepted. With callId 42, a reply for 41 is ignored.
            if (state != STATE_CALLING || callId != 0 && callReplyNtf.id != callId) {
                return;
            }
            for (CallEventListener listener : listeners) {
                listener.onReply(callReplyNtf);
            }
            answered(callReplyNtf.result);
        });
    }

    @Subscribe
    @Override
    public void onCancel(WxCall02_2CancelNtf callCancelNtf) {
        mainHandler.post(() -> {
            // Applies in any non-idle state, so a cancel can end a call that is either ringing or
            // still calling.
            if (state != STATE_IDLE && callCancelNtf.id == callId) {
                for (CallEventListener listener : listeners) {
                    listener.onCancel(callCancelNtf);
                }
                close();
            }
        });
    }

    @Subscribe
    @Override
    public void onEnd(WxCall14EndNtf callEndNtf) {
        mainHandler.post(() -> {
            if (state == STATE_CONNECTED && callEndNtf.id == callId) {
                for (CallEventListener listener : listeners) {
                    listener.onEnd(callEndNtf);
                }
                close();
            }
        });
    }

    /**
     * Any result other than AGREE closes the call. An agreed video call starts on the speaker and
     * an audio call on the earpiece, with the microphone unmuted.
     */
    private void answered(int result) {
        if (result != WxCall03ReplyReq.AGREE) {
            close();
            return;
        }
        state = STATE_CONNECTED;
        connectedAt = SystemClock.elapsedRealtime();
        setAudioDevice(isVideo() ? AudioDevice.SPEAKER : AudioDevice.RECEIVER);
        setMicEnabled(true);
        for (CallEventListener listener : listeners) {
            listener.onConnected();
        }
    }

    private void close() {
        // incoming, peerUid and type are left alone, so they keep the last call's values until the
        // next call or ring.
        state = STATE_IDLE;
        callId = 0;
        setAudioDevice(AudioDevice.RECEIVER);
        setMicEnabled(true);
        for (CallEventListener listener : listeners) {
            listener.onClosed();
        }
    }

    private void send(Object body) {
        // The boolean that ImClient.send returns is not read, so local state stays the same
        // whether or not the packet goes out.
        ImClient.getInstance().send(PacketFactory.create(body));
    }

    private AudioManager audioManager() {
        return (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
