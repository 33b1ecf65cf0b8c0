// Stand-in for the native liveness engine of the device face SDK (com.dravelin.FaceSDK.FaceLiveDetect), which can't
// be had: faces are found as FaceDetect's stand-in finds them in the frame's gray (Y) plane; the asked action is
// judged from how the face's centre moves over the frames since the method was set (shake: sideways, nod: up and
// down, keep still: no move over the set number of frames); past the frame budget the engine answers a 10 s wait.
package com.dravelin.FaceSDK;

import android.graphics.Rect;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.LiveDetect;

public class FaceLiveDetect {
    private static int width = 640, height = 480, maxFrames = 30;
    private static int stillFrames = 3, activeScale = 12, unactiveScale = 3;
    private static int minX, maxX, minY, maxY, frames;

    public static int getVersion() {
        return 1;
    }

    public static synchronized int THIDInitFaceDetector(int mode, int minFace, int[] config) {
        width = config[0];
        height = config[1];
        if (config.length > 4) maxFrames = config[4];
        return 0;
    }

    public static synchronized int THIDInitLiveDetectChannel(int channel, int[] config) {
        frames = 0;
        return 0;
    }

    public static synchronized int THIDSetMethod(int channel, int[] actions, int count) {
        frames = 0;
        return 0;
    }

    /** params: action, frames to keep still, frame scale, move needed (% of the frame), still tolerance (%). */
    public static synchronized int THIDSetParams(int channel, int[] params) {
        stillFrames = params[1];
        activeScale = params[3];
        unactiveScale = params[4];
        return 0;
    }

    /** buf in: stage (1 faces, 2 liveness), mode (3 action, 6 depth), action. */
    public static synchronized int THIDDetectLiveness(byte[] frame, int[] buf) {
        FaceDetect.FaceRect[] faces = new FaceDetect.FaceRect[5];
        for (int i = 0; i < faces.length; i++) faces[i] = new FaceDetect.FaceRect();
        int n = FaceDetect.find(frame, width, height, new Rect(0, 0, width, height), faces, faces.length);
        if (buf[1] == 6) {
            buf[3] = (n == 1 ? LiveDetect.LiveResult.IsLive : LiveDetect.LiveResult.Bad3DStructure).ordinal();
            return 0;
        }
        if (buf[0] == 1) {
            buf[2] = n;
            for (int i = 0; i < n; i++) {
                buf[i * 6 + 3] = faces[i].left;
                buf[i * 6 + 4] = faces[i].top;
                buf[i * 6 + 5] = faces[i].right;
                buf[i * 6 + 6] = faces[i].bottom;
            }
            return 0;
        }
        LiveDetect.ActionType action = LiveDetect.ActionType.values()[buf[2]];
        buf[1] = 0;
        if (n != 1) {
            buf[0] = 0;
            buf[2] = (n == 0 ? LiveDetect.LiveResult.NoFace : LiveDetect.LiveResult.NotSingleFace).ordinal();
            return 0;
        }
        int x = (faces[0].left + faces[0].right) / 2, y = (faces[0].top + faces[0].bottom) / 2;
        if (frames++ == 0) {
            minX = maxX = x;
            minY = maxY = y;
        }
        minX = Math.min(minX, x);
        maxX = Math.max(maxX, x);
        minY = Math.min(minY, y);
        maxY = Math.max(maxY, y);
        int dx = (maxX - minX) * 100 / width, dy = (maxY - minY) * 100 / height;
        boolean done;
        if (action == LiveDetect.ActionType.ShakeHead) {
            done = dx >= activeScale;
        } else if (action == LiveDetect.ActionType.NodHead) {
            done = dy >= activeScale;
        } else {
            done = frames >= stillFrames && dx <= unactiveScale && dy <= unactiveScale;
        }
        buf[0] = done ? 2 : 0;
        buf[2] = done ? LiveDetect.LiveResult.IsLive.ordinal() : LiveDetect.LiveResult.NotLive.ordinal();
        if (!done && frames > maxFrames) {
            buf[1] = 10;
        }
        return 0;
    }

    /** result out [2]: 100 when the gray picture (of the set frame width) shows a face, else 0. */
    public static synchronized int jniLiveDetectProcess(byte[] gray, int[] result) {
        FaceDetect.FaceRect[] faces = {new FaceDetect.FaceRect()};
        int rows = gray.length / width;
        result[2] = FaceDetect.find(gray, width, rows, new Rect(0, 0, width, rows), faces, 1) > 0 ? 100 : 0;
        return 0;
    }
}
