/*
 * Tests LiveDetectHelper by feeding it synthetic camera frames and recording which listener fires
 * in a shared StringBuilder. Each test first calls start, which installs a fresh
 * LiveDetectWrapper, registers the three listeners and initialises detection with a single
 * requested action. It then calls feed, which pushes frames one at a time and waits for each to be
 * processed. The test then checks that exactly one event name was appended.
 */
package com.dravelin.livedetect.helper;

import static org.junit.Assert.assertEquals;

import com.dravelin.facedetectv1small.LiveDetect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LiveDetectHelperTest {
    /**
     * The frame size in pixels, so the buffer holds 480 * 640 = 307200 luma bytes followed by
     * 153600 chroma bytes.
     */
    private static final int WIDTH = 480, HEIGHT = 640;
    /**
     * Each listener appends its own name followed by ";". Because feed stops at the first event, a
     * passing test sees exactly one entry.
     */
    private final StringBuilder events = new StringBuilder();

    private void start(LiveDetect.ActionType action) {
        LiveDetectHelper.setLiveDetector(new LiveDetectWrapper());
        LiveDetectHelper helper = new LiveDetectHelper();
        helper.setResetListener(() -> events.append("done;"));
        helper.setNoFaceListener(() -> events.append("noFace;"));
        helper.setErrorListener(() -> events.append("error;"));
        // Passes the action's ordinal as the only element of the action array, and expects 0 from
        // initialisation.
        assertEquals(0, LiveDetectHelper.initLiveDetect(RuntimeEnvironment.getApplication(), new int[]{action.ordinal()}));
    }

    /** A camera frame (Y plane, then chroma): light background, a dark face at faceX when faceX >= 0. */
    private static byte[] frame(int faceX) {
        byte[] f = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(f, (byte) 200);
        // Sets the chroma bytes to 128, the neutral value, so the frame carries brightness only.
        Arrays.fill(f, WIDTH * HEIGHT, f.length, (byte) 128);
        for (int y = 200; faceX >= 0 && y < 400; y++) {
            // Draws a 160-pixel-wide dark block on rows 200 to 399. With faceX 40 the block spans
            // columns 40 to 199.
            Arrays.fill(f, y * WIDTH + faceX, y * WIDTH + faceX + 160, (byte) 60);
        }
        return f;
    }

    private void feed(int frames, int step) throws InterruptedException {
        // The loop ends early once any listener has fired, so frames fed after the check ends
        // cannot add a second event.
        for (int i = 0; i < frames && events.length() == 0; i++) {
            // The face x position is 40 + i * step: step 20 moves it 40, 60, ..., 260 over 12
            // frames, step 0 keeps it still at 40, and a negative step gives -1, a frame with no
            // face.
            LiveDetectHelper.processFrame(frame(step < 0 ? -1 : 40 + i * step), null);
            // Polls the wrapper's detecting flag so that every frame has been handled before the
            // next one is sent.
            while (LiveDetectHelper.getLiveDetectWrapper().detecting) {
                Thread.sleep(1);
            }
        }
    }

    @Test
    public void shakingTheHeadPassesTheCheck() throws Exception {
        start(LiveDetect.ActionType.ShakeHead);
        // Twelve frames with the face moving 20 pixels sideways each time.
        feed(12, 20);
        assertEquals("done;", events.toString());
    }

    @Test
    public void noFaceInterruptsTheCheck() throws Exception {
        start(LiveDetect.ActionType.KeepStill);
        feed(12, -1);
        assertEquals("noFace;", events.toString());
    }

    @Test
    public void actionNotDoneInTimeFailsTheCheck() throws Exception {
        start(LiveDetect.ActionType.ShakeHead);
        // Forty identical frames, so the face never moves.
        feed(40, 0);
        assertEquals("error;", events.toString());
    }
}
