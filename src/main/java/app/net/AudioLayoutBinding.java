/*
 * Holds the audio recording panel's views: two ConstraintLayouts for the normal and cancel states,
 * the animated voice image, the cancel image, a Chronometer timer, and a tip and divider for each
 * state.
 */
package app.net;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortanex.audiorecord.internal.WtImageView;

/**
 * wt_tio_audio_layout: the recording view (cl_normal: timer, voice animation) and the cancel view shown
 * when the finger slides up (cl_cancel).
 */
public abstract class AudioLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout idleView;
    @NonNull
    public final ConstraintLayout recordingView;
    @NonNull
    public final WtImageView voiceGif;
    @NonNull
    public final ImageView gifImageCancel;
    @NonNull
    public final Chronometer timer;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTipCancel;
    @NonNull
    public final View vDivider;
    @NonNull
    public final View vDividerCancel;

    /**
     * Fields are renamed on assignment: idleView gets clCancel, recordingView gets clNormal and
     * voiceGif gets gifImage. Code that switches between states must go by these assignments, not
     * by the field names.
     */
    protected AudioLayoutBinding(DataBindingComponent component, View root, int localFieldCount,
                                 ConstraintLayout clCancel, ConstraintLayout clNormal, WtImageView gifImage,
                                 ImageView gifImageCancel, Chronometer timer, TextView tvTip, TextView tvTipCancel,
                                 View vDivider, View vDividerCancel) {
        // The component, root and local field count go to ViewDataBinding unchanged; the
        // constructor is protected, so only subclasses create instances.
        super(component, root, localFieldCount);
        this.idleView = clCancel;
        this.recordingView = clNormal;
        this.voiceGif = gifImage;
        this.gifImageCancel = gifImageCancel;
        this.timer = timer;
        this.tvTip = tvTip;
        this.tvTipCancel = tvTipCancel;
        this.vDivider = vDivider;
        this.vDividerCancel = vDividerCancel;
    }
}
