/*
 * A RelativeLayout that inflates wt_tio_audio_layout into itself and switches between hidden, idle
 * and recording states. The recording flag makes the timer and voice gif start once per recording,
 * and makes them stop and reset on hide. Every instance starts hidden.
 */
package com.nortanex.audiorecord;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.net.AudioLayoutBinding;

public class TioAudioLayout extends RelativeLayout {
    /**
     * Set by the first showRecording after a hide and cleared by hide.
     */
    public boolean recording;
    public AudioLayoutBinding binding;

    public TioAudioLayout(Context context) {
        this(context, null);
    }

    public TioAudioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TioAudioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing attachToRoot as true adds the inflated views as children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wt_tio_audio_layout, this, true);
        // At this point recording is false, so hide only sets the visibility to GONE.
        hide();
    }

    public void showIdle() {
        setVisibility(VISIBLE);

        binding.recordingView.setVisibility(GONE);
        binding.idleView.setVisibility(VISIBLE);
    }

    public void showRecording(long duration) {
        setVisibility(VISIBLE);

        binding.idleView.setVisibility(GONE);
        binding.recordingView.setVisibility(VISIBLE);

        // Only the first call after a hide starts the timer, and later calls ignore duration.
        if (!recording) {
            recording = true;

            if (duration < 0) {
                duration = 0;
            }

            // Moving the base back by duration makes the count begin at that elapsed time. For
            // example, 3000 ms starts the timer at three seconds.
            binding.timer.setBase(SystemClock.elapsedRealtime() - duration);
            binding.timer.start();

            binding.voiceGif.setGif(R.drawable.gif_voice_input, true);
        }
    }

    public void hide() {
        setVisibility(GONE);

        if (recording) {
            recording = false;

            binding.timer.stop();
            // Moves the base to now so the stopped timer reads from zero.
            binding.timer.setBase(SystemClock.elapsedRealtime());

            binding.voiceGif.setGif(R.drawable.gif_voice_input, false);
        }
    }
}
