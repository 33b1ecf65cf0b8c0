// Stand-in for the detection loop of the action-liveness SDK's screens (com.livedetect), which can't be had: feeds
// the camera's frames to the project's LiveDetectHelper, asks the actions in turn (each after a pause in which its
// prompt shows), and once all are done saves the face picture through the helper; else reports the helper's refusal
// (no face, several faces, the action not done within the engine's frame budget) in the wrapper's words.
package com.livedetect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.dravelin.livedetect.helper.LiveDetectHelper;
import com.dravelin.livedetect.helper.LiveDetectWrapper;
import com.sensetime.liveness.silent.ui.camera.SenseCamera;

import java.io.File;

public class LiveDetectSession extends Thread {
    public static final String TIMEOUT = "动作超时";
    private static final int PROMPT_MS = 300, FRAME_MS = 20, MAX_FRAMES = 1000;

    public interface Listener {
        /** faceRect: where the face stands in picture; faceFile: the face cut out and saved by the helper. */
        void onPass(Bitmap picture, Rect faceRect, String faceFile);

        void onFail(String reason);
    }

    private final Context context;
    private final int[] actions;
    private final SenseCamera camera;
    private final Listener listener;
    private volatile String failure;
    private volatile boolean done;
    private int index;

    public LiveDetectSession(Context context, int[] actions, SenseCamera camera, Listener listener) {
        this.context = context.getApplicationContext();
        this.actions = actions;
        this.camera = camera;
        this.listener = listener;
    }

    @Override
    public void run() {
        LiveDetectHelper.setLiveDetector(new LiveDetectWrapper());
        LiveDetectHelper helper = new LiveDetectHelper();
        helper.setResetListener(() -> {
            if (++index < actions.length) {
                ask(actions[index]);
            } else {
                done = true;
            }
        });
        helper.setNoFaceListener(() -> failure = LiveDetectWrapper.messages[5]);
        helper.setMultiFaceListener(() -> failure = LiveDetectWrapper.messages[8]);
        helper.setErrorListener(() -> failure =
                LiveDetectHelper.getLiveDetectWrapper().waitSeconds == 10 ? TIMEOUT : LiveDetectWrapper.messages[3]);
        if (LiveDetectHelper.initLiveDetect(context, actions) != 0) {
            listener.onFail(LiveDetectWrapper.messages[4]);
            return;
        }
        LiveDetectHelper.setCurrentAction(10);
        ask(actions[0]);
        for (int i = 0; i < MAX_FRAMES && !done && failure == null; i++) {
            LiveDetectHelper.processFrame(camera.getPreviewFrame(), null);
            while (LiveDetectHelper.getLiveDetectWrapper().detecting) {
                pause(1);
            }
            pause(FRAME_MS);
        }
        if (!done) {
            listener.onFail(failure != null ? failure : LiveDetectWrapper.messages[4]);
            return;
        }
        Bitmap picture = camera.takePicture();
        Rect mirrored = new Rect(LiveDetectHelper.faceRects[0].left, LiveDetectHelper.faceRects[0].top,
                LiveDetectHelper.faceRects[0].right, LiveDetectHelper.faceRects[0].bottom);
        Rect face = new Rect(SenseCamera.WIDTH - mirrored.right, mirrored.top, SenseCamera.WIDTH - mirrored.left,
                mirrored.bottom);
        String faceFile = new File(context.getCacheDir(), "livedetect_face.jpg").getPath();
        if (LiveDetectHelper.saveFaceImage(picture.copy(Bitmap.Config.ARGB_8888, false), faceFile)) {
            listener.onPass(picture, face, faceFile);
        } else {
            listener.onFail(LiveDetectWrapper.messages[5]);
        }
    }

    private void ask(int action) {
        pause(PROMPT_MS);
        LiveDetectHelper.dispatchAction(new int[]{action});
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
