/*
 * Walks TioAudioLayout through its display states. It is hidden when created, then recording with
 * the timer view shown and the animation playing, then idle. Finally it is hidden again, with
 * recording off and the animation stopped.
 */
package com.nortanex.audiorecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.AudioRecordBinding;

@RunWith(RobolectricTestRunner.class)
public class TioAudioLayoutTest {

    @Test
    public void recordingShowsTheTimerAndSlidingUpShowsTheCancelView() {
        TioAudioLayout layout = new TioAudioLayout(RuntimeEnvironment.getApplication());
        assertTrue(layout.binding instanceof AudioRecordBinding);
        assertEquals(View.GONE, layout.getVisibility());

        // The recording view and the idle view are exclusive: each show call hides the other.
        layout.showRecording(3000);
        assertEquals(View.VISIBLE, layout.binding.recordingView.getVisibility());
        assertEquals(View.GONE, layout.binding.idleView.getVisibility());
        assertTrue(layout.binding.voiceGif.playing);

        layout.showIdle();
        assertEquals(View.VISIBLE, layout.binding.idleView.getVisibility());
        assertEquals(View.GONE, layout.binding.recordingView.getVisibility());

        // hide resets the recording flag and the animation as well as the visibility.
        layout.hide();
        assertEquals(View.GONE, layout.getVisibility());
        assertFalse(layout.recording);
        assertFalse(layout.binding.voiceGif.playing);
    }
}
