/*
 * Chooses and inflates one of four call layouts from CallManager's state and exposes its views
 * under the neutral names CallFragment uses. Because the choice reads isIncoming and isVideo, the
 * state must be set first, by call() for a caller or by the incoming notice for a callee, before
 * inflate runs. The constructor only copies references, so each field is the same view object as
 * the matching field of binding.
 */
package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lanrafen.webrtc.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

import org.webrtc.SurfaceViewRenderer;

/**
 * The call fragment's views under the names CallFragment uses: the binding of the call layout for the current
 * call (audio or video, as caller or callee).
 */
public class CallFragmentBinding {
    public final BaseCallBinding binding;
    public final View layoutIncoming;
    public final TioImageView ivIncomingAvatar;
    public final TextView tvIncomingNick;
    public final TextView tvIncomingHangup;
    public final TextView tvIncomingAccept;
    public final View layoutConnected;
    public final TioImageView ivConnectedAvatar;
    public final TextView tvConnectedNick;
    public final TextView tvTimer;
    public final TextView tvHangup;
    public final TextView tvToggleSpeaker;
    public final TextView tvToggleMic;
    public final SurfaceViewRenderer localVideoView;
    public final SurfaceViewRenderer remoteVideoView;

    public CallFragmentBinding(BaseCallBinding binding) {
        this.binding = binding;
        layoutIncoming = binding.rlReply;
        ivIncomingAvatar = binding.ivReplyAvatar;
        tvIncomingNick = binding.tvReplyNick;
        tvIncomingHangup = binding.tvReplyDisagree;
        tvIncomingAccept = binding.tvReplyAgree;
        layoutConnected = binding.rlCalling;
        ivConnectedAvatar = binding.ivCallingAvatar;
        tvConnectedNick = binding.tvCallingNick;
        tvTimer = binding.tvCallingTimer;
        tvHangup = binding.tvCallingHangup;
        tvToggleSpeaker = binding.tvCallingToggleAudio;
        tvToggleMic = binding.tvCallingToggleMic;
        localVideoView = binding.localVideoView;
        remoteVideoView = binding.remoteVideoView;
    }

    /**
     * Incoming video gives tio_call_video_ntf_fragment and outgoing audio gives
     * tio_call_audio_req_fragment. Each of the four layouts must generate a binding assignable to
     * BaseCallBinding; otherwise the inferred cast throws ClassCastException.
     */
    public static CallFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        CallManager manager = CallManager.getInstance();
        int layout = manager.isIncoming()
                ? manager.isVideo() ? R.layout.tio_call_video_ntf_fragment : R.layout.tio_call_audio_ntf_fragment
                : manager.isVideo() ? R.layout.tio_call_video_req_fragment : R.layout.tio_call_audio_req_fragment;
        return new CallFragmentBinding(DataBindingUtil.inflate(inflater, layout, parent, attachToParent));
    }

    public View getRoot() {
        return binding.getRoot();
    }
}
