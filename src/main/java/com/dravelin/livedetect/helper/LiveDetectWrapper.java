/*
 * Runs face liveness detection on camera frames through native FaceLiveDetect calls. init must run
 * first: it sizes two frame buffers, configures the native detector and liveness channel, and sets
 * the action sequence. Each detect call copies a frame into the buffer picked by frameIndex parity
 * and starts up to two DetectThread workers: stage 1 reads face boxes from the newest frame and
 * stage 2 judges liveness on the previous one. Workers write into shared outer fields, which the
 * next detect call copies into the caller's DetectResult after joining them.
 */
package com.dravelin.livedetect.helper;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;

import com.dravelin.FaceSDK.FaceLiveDetect;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.LiveDetect;

import java.nio.ByteBuffer;

public class LiveDetectWrapper {

    public final String logTag = "FaceLiveDetectSDK";
    public static final String messages[] = { "请靠近", "请远离", "检测通过", "检测未通过",// 0-3
            "检测异常", "无人脸", "无眼睛", "请点头",// 4-7
            "多人脸", "请摇头", "请凝视屏幕", "3D检测通过",// 8-11
            "3D检测异常" };
    public int frameWidth = 0;
    public int frameHeight = 0;
    public byte[] frameBufferA = null;
    public byte[] frameBufferB = null;
    public int frameSize = 0;
    /**
     * Set by detect and cleared at the end of each DetectThread.run; while it is true, detect
     * drops the frame and leaves the result unfilled.
     */
    public boolean detecting = false;
    public DetectThread[] detectThreads = new DetectThread[2];
    /**
     * Zero means no frame has been taken yet, so detect starts one worker and skips the result
     * copy.
     */
    public int frameIndex = 0;
    public int threadCount = 0;
    public LiveDetect liveDetect = new LiveDetect();

    public Context context;

    public static class DetectParams {
        public int width = 640;
        public int height = 480;
        public int minFaceSize = 80;
        public int maxFaceSize = 100;
        public int maxFrames = 30;
    }

    public static class DetectResult {
        public boolean liveFlag;
        public int liveStatus;
        public int resultCode;
        public LiveDetect.LiveResult errorCode;
        public int errorOrdinal;
        public int score;
    }

    public int getVersion() {
        return FaceLiveDetect.getVersion();
    }

    public int mode = 0;
    public LiveDetect.FaceInfo[] faceInfos = new LiveDetect.FaceInfo[20];
    public float[] scores = new float[2];
    public LiveDetect.ActionType actionType = LiveDetect.ActionType.KeepStill;
    public LiveDetect.LiveResult[] lastResults = new LiveDetect.LiveResult[2];;

    public int[] resultBuffer = new int[1];;
    public float ratio = -1;
    public int retryCount = 0;
    public int faceNumber = 0;
    public int waitSeconds = 0;

    /**
     * liveCode, liveStatus, waitSeconds and lastError are written by workers in stage 0 or 2 and
     * copied out by the next detect call.
     */
    public int liveCode = 0;
    public int liveStatus = 0;
    public LiveDetect.LiveResult lastError = LiveDetect.LiveResult.NoError;
    public int maxFaces = 10;
    public PointF[] facePoints = new PointF[maxFaces];
    public FaceDetect.FaceRect[] faceRects = new FaceDetect.FaceRect[maxFaces];
    public boolean liveFlag = false;
    public int lastDelay = 0;
    /**
     * Counts stage-2 frames with status 2 during a shake or nod action; every second such frame
     * triggers the extra native check.
     */
    public int attempts = 0;

    /**
     * Returns the first non-zero native code and skips the later steps; actions[0] must be a valid
     * ActionType ordinal, or an index exception is thrown before THIDSetMethod runs.
     */
    public int init(Context context, DetectParams params, int[] actions) {
        int res = 0;
        int i = 0;

        this.context = context;
        this.frameWidth = params.width;
        this.frameHeight = params.height;

        // This is the size of a 4:2:0 YUV frame, so 640 x 480 gives 460800 bytes; detect stores a
        // frame-number byte right after it.
        this.frameSize = this.frameWidth * this.frameHeight * 3 / 2;
        frameBufferA = new byte[this.frameSize + 4];
        frameBufferB = new byte[this.frameSize + 4];
        int[] config = new int[] { 640, 480, 80, 100, 30 };
        config[0] = params.width;
        config[1] = params.height;
        config[2] = params.minFaceSize;
        config[3] = params.maxFaceSize;
        config[4] = params.maxFrames;

        for (i = 0; i < faceInfos.length; i++) {
            faceInfos[i] = new LiveDetect.FaceInfo();
        }

        res = FaceLiveDetect.THIDInitFaceDetector(1, 80, config);
        if (res != 0)
            return res;

        res = FaceLiveDetect.THIDInitLiveDetectChannel(0, config);
        if (res != 0)
            return res;
        actionType = LiveDetect.ActionType.values()[actions[0]];
        res = FaceLiveDetect.THIDSetMethod(0, actions, actions.length);

        return res;
    }

    public int setParams(int[] params) {
        return FaceLiveDetect.THIDSetParams(0, params);
    }

    /**
     * Changes only the Java-side action; unlike init and setMethodAndReset, it does not call
     * THIDSetMethod.
     */
    public int setActionType(int[] actions) {
        actionType = LiveDetect.ActionType.values()[actions[0]];
        return 0;
    }

    public class DetectThread extends Thread {
        public int stage = 0;
        public byte[] frameData = null;

        /**
         * In/out array for THIDDetectLiveness: slots 0-2 carry the stage, a request value and the
         * action ordinal in, and the native call overwrites them with results.
         */
        public int[] nativeBuffer = new int[34];

        /**
         * width, height, maxFaces and facePoints are not read; faceRects needs a non-null entry
         * for each reported face. Returns the code of the last native call.
         */
        public int detectFrame(byte[] data, int width, int height, int maxFaces, int[] resultBuffer,
                FaceDetect.FaceRect[] faceRects, PointF[] facePoints) {
            int nRet = 0;

            nativeBuffer[0] = this.stage;
            nativeBuffer[1] = 3;
            nativeBuffer[2] = actionType.ordinal();

            nRet = FaceLiveDetect.THIDDetectLiveness(data, nativeBuffer);

            if (nRet != 0) {
                return nRet;
            }

            // The face count comes from slot 2 and six ints per face from slot 3 on, so the 34
            // slots fit boxes for at most five faces.
            if (this.stage == 0 || 1 == this.stage) {
                resultBuffer[0] = nativeBuffer[2];
                for (int i = 0; i < resultBuffer[0]; i++) {
                    if (faceRects != null) {
                        // 横向镜像人脸框坐标
                        faceRects[i].left = getFrameWidth(LiveDetectWrapper.this) - nativeBuffer[i * 6 + 5];
                        faceRects[i].top = nativeBuffer[i * 6 + 4];
                        faceRects[i].right = getFrameWidth(LiveDetectWrapper.this) - nativeBuffer[i * 6 + 3];
                        faceRects[i].bottom = nativeBuffer[i * 6 + 6];
                    }
                }
            }

            // lastError defaults to NotLive here and changes only in the extra check below.
            if (this.stage == 0 || 2 == this.stage) {
                liveStatus = nativeBuffer[0];
                waitSeconds = nativeBuffer[1];
                liveCode = nativeBuffer[2];
                lastError = LiveDetect.LiveResult.NotLive;

                // A wait of 10 forces status 4 and code 10 on any device whose model name, with
                // spaces removed, differs from the one compared.
                if (waitSeconds == 10) {
                    String temp = Build.MODEL;
                    temp = temp.replaceAll(" ", "");
                    if (!temp.equalsIgnoreCase("Nexus5")) {
                        liveStatus = 4;
                        liveCode = waitSeconds;
                    }
                }
                // For a shake or nod action, status 2 is confirmed only on every second such
                // frame, by a native call with request value 6 whose slot 3 is read as a
                // LiveResult.
                if (liveStatus == 2
                        && ((actionType == LiveDetect.ActionType.ShakeHead) || (actionType == LiveDetect.ActionType.NodHead))) {
                    attempts++;
                    if (attempts >= 2) {
                        attempts = 0;
                        // The loop runs once: IsLive keeps status 2, and every other result,
                        // Bad3DStructure included, ends as status 4 with code 11; the 500 ms sleep
                        // happens only when the result is neither.
                        for (int i = 0; i < 1; i++) {
                            nativeBuffer[0] = stage;
                            nativeBuffer[1] = 6;
                            nativeBuffer[2] = actionType.ordinal();

                            nRet = FaceLiveDetect.THIDDetectLiveness(data, nativeBuffer);
                            lastError = LiveDetect.LiveResult.values()[nativeBuffer[3]];

                            if (lastError == LiveDetect.LiveResult.Bad3DStructure) {
                                liveStatus = 4;
                                liveCode = 11;
                                break;
                            }
                            if (lastError == LiveDetect.LiveResult.IsLive) {
                                break;
                            }
                            lastError = LiveDetect.LiveResult.NoError;
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (LiveDetect.LiveResult.NoError == lastError) {
                            liveStatus = 4;
                            liveCode = 11;
                        }

                    }
                }
            }

            return nRet;
        }

        public void setFrame(byte[] data, int mode) {
            frameData = data;
            this.stage = mode;
        }

        @Override
        public void run() {
            // Stores waitSeconds as milliseconds, so 3 becomes 3000, and sets liveFlag at status 2
            // or 11; only setMethodAndReset clears the flag.
            int width = getFrameWidth(LiveDetectWrapper.this);
            int height = getFrameHeight(LiveDetectWrapper.this);
            if (frameData != null) {
                detectFrame(frameData, width, height, getMaxFaces(LiveDetectWrapper.this),
                        getResultBuffer(LiveDetectWrapper.this), getFaceRects(LiveDetectWrapper.this),
                        getFacePoints(LiveDetectWrapper.this));
                setLastDelay(LiveDetectWrapper.this, waitSeconds * 1000);
                if (2 == liveStatus || 11 == liveStatus) {
                    setLiveFlag(LiveDetectWrapper.this, true);
                }
            }
            // Reached even when no frame was set, so the busy guard is always released.
            detecting = false;
        }

    }

    /**
     * Waits for the previous call's workers so their field writes are complete; a slot is cleared
     * only after a successful join.
     */
    private void joinThreads() {
        for (int i = 0; i < threadCount; ++i) {
            if (detectThreads[i] != null && detectThreads[i].isAlive()) {
                try {
                    detectThreads[i].join();
                    detectThreads[i] = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * data must hold at least frameSize bytes, or ByteBuffer.get throws BufferUnderflowException.
     * The filled result comes from the previous call's workers, not from this frame.
     */
    public void detect(byte[] data, DetectResult result, FaceDetect.FaceRect[] faceRects, PointF[] facePoints) {
        int i = 0;

        // Stored before the busy check, so even a dropped frame changes where later workers write
        // their boxes.
        this.faceRects = faceRects;
        this.facePoints = facePoints;

        if (detecting) {
            return;
        }

        final byte[][] frameBuffers = new byte[][] { frameBufferA, frameBufferB };
        detecting = true;
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        joinThreads();
        if (frameIndex > 0) {
            result.liveFlag = liveFlag;
            result.liveStatus = liveStatus;
            result.errorCode = LiveDetect.LiveResult.values()[liveCode];

            result.resultCode = resultBuffer[0];
            result.errorOrdinal = lastError.ordinal();
            result.score = waitSeconds;

        }

        byteBuffer.get(frameBuffers[frameIndex % 2], 0, frameSize);
        // 帧尾写入帧序号
        frameBuffers[frameIndex % 2][frameSize] = (byte) (frameIndex % 100);

        threadCount = 2;

        for (i = 0; i < threadCount; i++) {
            detectThreads[i] = new DetectThread();
            // The stage is i + 1: worker 0 runs stage 1 on the buffer just filled, and worker 1
            // runs stage 2 on the other buffer, which holds the previous frame. At frameIndex 3,
            // worker 0 gets buffer B and worker 1 gets buffer A with frame 2.
            detectThreads[i].setFrame(frameBuffers[(frameIndex + i) % 2], threadCount + i - 1);
            detectThreads[i].start();
            if (0 == frameIndex) {
                break;
            }
        }
        frameIndex++;
    }

    /**
     * Resets frameIndex and liveFlag so the next detect starts fresh; attempts and the other
     * result fields keep their values.
     */
    public int setMethodAndReset(int actions[]) {
        int ret = 0;
        ret = FaceLiveDetect.THIDSetMethod(0, actions, actions.length);
        actionType = LiveDetect.ActionType.values()[actions[0]];
        frameIndex = 0;
        liveFlag = false;
        return ret;
    }

    public static int getFrameWidth(LiveDetectWrapper detector) {
        return detector.frameWidth;
    }

    public static LiveDetect.LiveResult setLastError(LiveDetectWrapper detector, LiveDetect.LiveResult error) {
        detector.lastError = error;
        return error;
    }

    public static boolean setLiveFlag(LiveDetectWrapper detector, boolean value) {
        detector.liveFlag = value;
        return value;
    }

    public static int setLastDelay(LiveDetectWrapper detector, int value) {
        detector.lastDelay = value;
        return value;
    }

    public static int getFrameHeight(LiveDetectWrapper detector) {
        return detector.frameHeight;
    }

    public static int getMaxFaces(LiveDetectWrapper detector) {
        return detector.maxFaces;
    }

    public static int[] getResultBuffer(LiveDetectWrapper detector) {
        return detector.resultBuffer;
    }

    public static FaceDetect.FaceRect[] getFaceRects(LiveDetectWrapper detector) {
        return detector.faceRects;
    }

    public static PointF[] getFacePoints(LiveDetectWrapper detector) {
        return detector.facePoints;
    }

    /**
     * Returns the count before incrementing.
     */
    public static int incrementAttempts(LiveDetectWrapper detector) {
        return detector.attempts++;
    }

    public static int setAttempts(LiveDetectWrapper detector, int value) {
        detector.attempts = value;
        return value;
    }

    public static int getAttempts(LiveDetectWrapper detector) {
        return detector.attempts;
    }

    public static LiveDetect.LiveResult getLastError(LiveDetectWrapper detector) {
        return detector.lastError;
    }

}
