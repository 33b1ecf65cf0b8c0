/*
 * Stores the call screen's views as public final fields that a data-binding subclass passes into
 * the constructor, each kept exactly as given after the base ViewDataBinding set-up. The reply
 * group holds an avatar, a nickname and the agree and disagree buttons. The calling group holds an
 * avatar, a nickname, the timer, hang-up and the audio and mic toggles.
 */
package app.net;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.imageview.TioImageView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Data-binding base for the call fragment layouts (tio_call_{audio,video}_{req,ntf}_fragment): the incoming
 * part (rl_reply) and the connected part (rl_calling) over the two video views.
 */
public abstract class BaseCallBinding extends ViewDataBinding {
    @NonNull
    public final TioImageView ivCallingAvatar;
    @NonNull
    public final TioImageView ivReplyAvatar;
    /**
     * SurfaceViewRenderer is the WebRTC view that draws video frames; the local and remote
     * renderers are separate surfaces.
     */
    @NonNull
    public final SurfaceViewRenderer localVideoView;
    @NonNull
    public final SurfaceViewRenderer remoteVideoView;
    @NonNull
    public final RelativeLayout rlCalling;
    @NonNull
    public final RelativeLayout rlReply;
    @NonNull
    public final TextView tvCallingHangup;
    @NonNull
    public final TextView tvCallingNick;
    @NonNull
    public final TextView tvCallingTimer;
    @NonNull
    public final TextView tvCallingToggleAudio;
    @NonNull
    public final TextView tvCallingToggleMic;
    @NonNull
    public final TextView tvReplyAgree;
    @NonNull
    public final TextView tvReplyDisagree;
    @NonNull
    public final TextView tvReplyNick;
    @NonNull
    public final TextView tvTip;

    /**
     * Fifteen view arguments follow the three base ones, and nine of them are TextViews, so the
     * subclass must keep this exact order: a swap would compile yet bind the wrong widget.
     */
    public BaseCallBinding(Object _bindingComponent, View _root, int _localFieldCount, TioImageView ivCallingAvatar,
                           TioImageView ivReplyAvatar, SurfaceViewRenderer localVideoView,
                           SurfaceViewRenderer remoteVideoView, RelativeLayout rlCalling, RelativeLayout rlReply,
                           TextView tvCallingHangup, TextView tvCallingNick, TextView tvCallingTimer,
                           TextView tvCallingToggleAudio, TextView tvCallingToggleMic, TextView tvReplyAgree,
                           TextView tvReplyDisagree, TextView tvReplyNick, TextView tvTip) {
        // The base constructor runs first and receives the root view and the count of observable
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCallingAvatar = ivCallingAvatar;
        this.ivReplyAvatar = ivReplyAvatar;
        this.localVideoView = localVideoView;
        this.remoteVideoView = remoteVideoView;
        this.rlCalling = rlCalling;
        this.rlReply = rlReply;
        this.tvCallingHangup = tvCallingHangup;
        this.tvCallingNick = tvCallingNick;
        this.tvCallingTimer = tvCallingTimer;
        this.tvCallingToggleAudio = tvCallingToggleAudio;
        this.tvCallingToggleMic = tvCallingToggleMic;
        this.tvReplyAgree = tvReplyAgree;
        this.tvReplyDisagree = tvReplyDisagree;
        this.tvReplyNick = tvReplyNick;
        this.tvTip = tvTip;
    }
}
