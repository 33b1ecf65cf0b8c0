/*
 * Runs face detection and liveness checking for camera or video frames through shared static
 * state. initLiveDetect fills the point and rectangle buffers, creates the face detector and
 * wrapper once, and gives the wrapper the first action of the supplied order. After that, each
 * frame goes through processFrame, which runs the wrapper's detection, counts frames with no face
 * or several faces, and sends result codes to whichever listener is set. detectFace adds a check
 * of face position and size against a guide rectangle, while bitmapToGray, cropFaceRegion and
 * saveFaceImage turn bitmaps into grayscale data and cropped face pictures. Counters, flags and
 * listeners are all static, so every caller shares one detection session.
 */
package com.dravelin.livedetect.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.dravelin.FaceSDK.FaceLiveDetect;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.LiveDetect;
import com.livedetect.data.ValueUtils;
import com.livedetect.utils.FileUtils;
import com.livedetect.utils.LogUtil;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public class LiveDetectHelper {
    public static final String TAG = "b";
    /**
     * processFrame sets this to 0 when an action completes; otherwise only setLiveStatus changes
     * it.
     */
    public static int liveStatus;
    /**
     * These go up on each NoFace or NotSingleFace frame. They are cleared only when their
     * threshold fires or when a frame reaches the resultCode 1 branch, so frames with other codes
     * in between leave them unchanged.
     */
    public static int noFaceCount = 0, multiFaceCount = 0;
    public static LiveDetectHelper.ErrorListener errorListener;
    public static LiveDetectHelper.NoFaceListener noFaceListener;
    public static LiveDetectHelper.MultiFaceListener multiFaceListener;
    /**
     * Only has an effect while the current action is 0; a matched frame then counts as live
     * without an IsLive result.
     */
    public static boolean skipLiveCheck;
    /**
     * Guards processFrame so the reset listener fires once per action; dispatchAction sets it to
     * true straight away for action 6.
     */
    public static boolean actionDone = false;  //当前动作是否完成
    public static boolean paused;
    /**
     * Starts at 10 and returns to 10 after each completed action; dispatchAction sets the real
     * action.
     */
    public static int currentAction = 10; //当前的检测动作
    public static FaceDetect faceDetector;
    public static LiveDetectWrapper liveDetectWrapper;
    /**
     * detectFace increments it for each frame with key point score above 80 and clears it on a
     * position error or a lower score.
     */
    public static int badFrameCount = 0;//人脸得分连续超过阈值的帧数
    public static Bad3DStructureListener bad3DListener;
    public static BadColorListener badColorListener;
    public static BadContinuityListener badContinuityListener;
    public static ReadyListener readyListener;
    public static ResetListener resetListener;
    public static LargeFaceListener largeFaceListener;
    public static SmallFaceListener smallFaceListener;
    public static FrameListener frameListener;
    public static PositionErrorListener positionErrorListener;
    public static ThresholdListener thresholdListener;
    //活体检测动作顺序
    public static int[] positions = new int[] {0, 1, 2};
    /**
     * Output buffer for wrapper.detect; initLiveDetect puts a PointF in each slot so the detection
     * can write into them.
     */
    public static PointF[] facePoints = new PointF[10];//人脸特征点
    /**
     * Starts with 10 slots, but every detectFace call replaces it with a new 20-slot array, which
     * later detect calls then receive.
     */
    public static FaceDetect.FaceRect[] faceRects = new FaceDetect.FaceRect[10];
    public static FileUtils.SaveCallback fileCallback = new FileUtils.SaveCallback() {
    };

    public static int getLiveStatus() {
        return liveStatus;
    }

    /**
     * 初始化人脸检测和活体检测
     *
     * @param method 当前活体检测的位置顺序
     * @return 活体检测初始化的返回值
     */
    public static int initLiveDetect(final Context context, final int[] method) {

        // The caller's array is stored as given, and positions[0] becomes the first action, so the
        // array must have at least one element.
        positions = method;
        for (int i = 0; i < positions.length; i++) {
            LogUtil.i(TAG, "48 positions[" + i + "] = " + positions[i]);
        }

        //获取人脸对齐特征点
        for (int i = 0; i < 10; i++) {
            // Each slot needs an object before detection can write coordinates into it.
            facePoints[i] = new PointF();
        }
        //获取人脸的矩形框
        for (int i = 0; i < 10; i++) {
            faceRects[i] = new FaceDetect.FaceRect();
        }
        //人脸检测
        if (null == faceDetector) {
            faceDetector = new FaceDetect();
            faceDetector.init();
        }
        //初始化活体检测
        if (liveDetectWrapper == null) {
            liveDetectWrapper = new LiveDetectWrapper();
        }
        // Frame size is fixed at 480x640, the same bounds that detectFace and cropFaceRegion
        // assume.
        LiveDetectWrapper.DetectParams dparam = new LiveDetectWrapper.DetectParams();
        dparam.width = 480;
        dparam.height = 640;
        dparam.maxFrames = ValueUtils.getProcessMaxFrames();
        dparam.maxFaceSize = ValueUtils.getMaxEyeDis();
        // Only the first action goes to init; the following actions are switched in through
        // dispatchAction.
        int[] ms = new int[]{positions[0]};
        LogUtil.i(TAG, "LiveDetectHelperNew---第一个动作--" + ms[0]);
        // Cleared before init so a new session does not start out as already completed.
        actionDone = false;
        int msg = liveDetectWrapper.init(context, dparam, ms);

        // Ten slots, of which 6 to 9 stay zero; slot 0 repeats the first action and slot 5 is
        // fixed at 10.
        int[] ip = new int[10];
        ip[0] = ms[0];
        ip[1] = ValueUtils.getCurProcessMaxNum();
        ip[2] = ValueUtils.getFrameScale();
        ip[3] = ValueUtils.getActiveMovementScale();
        ip[4] = ValueUtils.getUnActiveMovementScale();
        ip[5] = 10;
        liveDetectWrapper.setParams(ip);

        // Returns init's value, but setParams has been applied whatever that value is.
        return msg;
    }

    /**
     * 获取活体检测得分
     *
     * @return 得分，bitmap为null时返回0
     */
    public static int detectLiveScore(Bitmap bitmap) {
        // A null bitmap yields 0 before any conversion, so a score of 0 is ambiguous.
        if (bitmap == null) return 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] bits = bitmapToGray(bitmap, width, height);

        //Rect类的实例表示矩形图像的宽度和高度。
        Rect mFacepos = new Rect();
        mFacepos.left = 0;
        mFacepos.top = 0;
        mFacepos.right = width;
        mFacepos.bottom = height;

        FaceDetect.FaceRect[] allFaceRects = new FaceDetect.FaceRect[20];
        for (int i = 0; i < allFaceRects.length; i++) {
            allFaceRects[i] = new FaceDetect.FaceRect();
        }
        // The native call reads and fills this array: the first three slots are preset to 1, 0, 0,
        // and the score is read back from slot 2.
        int[] result = new int[34];
        result[0] = 1;
        result[1] = 0;
        result[2] = 0;
        FaceLiveDetect.jniLiveDetectProcess(bits, result);
        return result[2];
    }

    /**
     * 裁剪出给定bitmap中人脸区域
     */
    public static Bitmap cropFaceRegion(Bitmap src, FaceDetect.FaceRect rect) {
        if (src == null || rect == null) return null;
        int t = rect.top;
        int b = rect.bottom;
        int l = rect.left;
        int r = rect.right;
        LogUtil.i("info", "人脸特征框t=" + t + "b=" + b + "l=" + l + "r=" + r);
    /*
     * 将裁剪区域的宽度扩大为1.2倍，高度扩大为1.5倍，并整体上移10像素。
     */
        int rw = r - l;
        // Worked example: l=100, r=200, t=150, b=250 gives rw=rh=100, w=120, h=150, h1=25, w1=10,
        // so the crop becomes l=90, r=210, t=115, b=265, a 120x150 region.
        int rh = b - t;
        int w = (int) (rw * 1.2);
        int h = (int) (rh * 1.5);

        int h1 = (h - rh) / 2;
        t = t - h1 - 10;
        b = b + h1 - 10;
        int w1 = (w - rw) / 2;
        l = l - w1;
        r = r + w1;

    /*
     * 裁剪区域超出480x640的范围时，将其移回范围内。
     */
        if (t < 0) {
            t = 0;
            b = h;
        }

        // The bounds are the fixed 480x640 frame, not the size of src.
        if (b > 640) {
            b = 640;
            t = b - h;
            if (t < 0) {
                t = 0;
            }
        }
        // Example: l=-20 with w=120 becomes l=0, r=120, so the width is kept.
        if (l < 0) {
            l = 0;
            r = w;
        }
        if (r > 480) {
            r = 480;
            l = r - w;
            if (l < 0) {
                l = 0;
            }
        }
        return Bitmap.createBitmap(src, l, t, r - l, b - t);
    }

    /**
     * 检测人脸并获取人脸关键点
     *
     * @param facePos    人脸框
     * @param mBits      人脸图片byte数组
     * @param isLiveScan 是否是活检扫描, true是，false不是
     * @return 人脸关键点，人脸位置不符合时返回null
     */
    public static FaceDetect.KeyPoint detectFace(FaceDetect.FaceRect facePos, byte[] mBits, boolean isLiveScan) {
        // The wrapper's detection runs first because its errorCode decides below whether the face
        // is checked against the guide.
        LiveDetectWrapper.DetectResult detectResult = new LiveDetectWrapper.DetectResult();

        liveDetectWrapper.detect(
                mBits, detectResult, faceRects, facePoints);

        // The search region covers the whole 480x640 frame.
        Rect mFacepos = new Rect();
        mFacepos.left = 0;
        mFacepos.top = 0;
        mFacepos.right = 480;
        mFacepos.bottom = 640;
        // In-out count: 20 tells detectFaces how many rectangles fit, and it returns the number
        // found.
        int[] nValue = new int[1];
        nValue[0] = 20;
        // Replaces the shared array, so the rectangles the wrapper just wrote are discarded, and
        // the next detect call writes into these 20 entries.
        faceRects = new FaceDetect.FaceRect[20];
        for (int i = 0; i < faceRects.length; i++) {
            faceRects[i] = new FaceDetect.FaceRect();
        }
        //开始人脸检测
        faceDetector.detectFaces(1, mBits, 480, 640,
                mFacepos, 40, 480, faceRects, nValue);
        FaceDetect.KeyPoint keyPoint = new FaceDetect.KeyPoint();
        // Key points are computed from the first rectangle before the face count is checked, so a
        // non-live-scan call always returns a key point object.
        int[] faceRect = new int[4];
        faceRect[0] = faceRects[0].left;
        faceRect[1] = faceRects[0].top;
        faceRect[2] = faceRects[0].right;
        faceRect[3] = faceRects[0].bottom;
        faceDetector.detectKeyPoints(mBits, faceRect, keyPoint, 480, 640);
        if (!isLiveScan) {
            return keyPoint;
        }
        if (nValue[0] > 0 && LiveDetect.LiveResult.BadContinuity != detectResult.errorCode) {
            int r_l, r_r;
            // The detected box is mirrored horizontally. Example: left=100, right=300 gives
            // r_l=180, r_r=380, so the guide needs left ≤ 180 and right ≥ 380, while top and
            // bottom are compared unmirrored.
            r_l = 480 - faceRects[0].right;
            r_r = 480 - faceRects[0].left;
            if (facePos.left > r_l || facePos.top > faceRects[0].top ||
                    facePos.right < r_r || facePos.bottom < faceRects[0].bottom) {
                badFrameCount = 0;
                if (positionErrorListener != null) {
                    positionErrorListener.onTriggered();
                }
                return null;
            } else if (keyPoint.score > 80) {
                if (largeFaceListener != null) {
                    largeFaceListener.onTriggered();
                }
                badFrameCount++;
            } else {
                badFrameCount = 0;
                if (smallFaceListener != null) {
                    smallFaceListener.onTriggered();
                }
            }
            //连续帧数大于等于设置的阈值时，回调
            if (badFrameCount >= ValueUtils.getThresholdFacesNum()) {
                resetBadFrameCount();
                if (thresholdListener != null) {
                    thresholdListener.onTriggered();
                }
            }
            return keyPoint;
        } else {
            // Reached when no face was found or the wrapper reported BadContinuity; both are
            // reported as a position error.
            badFrameCount = 0;
            if (positionErrorListener != null) {
                positionErrorListener.onTriggered();
            }
        }
        return null;
    }

    public static void setLiveStatus(int liveState) {
        liveStatus = liveState;
    }

    /**
     * 设置活检实例，准备初始化的工作
     */
    public static void setLiveDetector(LiveDetectWrapper wrapper) {
        liveDetectWrapper = wrapper;
    }

    /**
     * 设置暂停标志
     */
    public static void setPaused(boolean pause) {
        paused = pause;
    }

    /**
     * 一个通用方法，可用于camera或video的
     *
     * @param mBits    帧数据
     * @param listener 回调
     */
    public static void processFrame(byte[] mBits, LiveDetectHelper.DetectCallback listener) {
        //生成的活检结果
        LiveDetectWrapper.DetectResult detectResult = new LiveDetectWrapper.DetectResult();
        liveDetectWrapper.detect(
                mBits, detectResult, faceRects, facePoints);

        // The action is read before any state changes, so the skip check uses the action that was
        // current when the frame arrived.
        int action = getCurrentAction();
        if (LiveDetect.LiveResult.NoFace == detectResult.errorCode) {
            //无人脸
            noFaceCount++;
            // The comparison is strict: with a limit of 5, the sixth counted frame fires. If
            // interruption is off, the count keeps growing and nothing fires.
            if (noFaceCount > ValueUtils.getNoFaceNum() && ValueUtils.isNoFaceInterrupted()) {
                if (noFaceListener != null) {
                    noFaceListener.onTriggered();
                }
                noFaceCount = 0;
                return;
            }
        } else if (LiveDetect.LiveResult.NotSingleFace == detectResult.errorCode) {
            //多人脸(≥2)
            multiFaceCount++;
            if (multiFaceCount > ValueUtils.getMultiFaceNum() && ValueUtils.isMultiFaceInterrupted()) {
                if (multiFaceListener != null) {
                    multiFaceListener.onTriggered();
                }
                multiFaceCount = 0;
                return;
            }
        } else if (1 == detectResult.resultCode) {
            //匹配
            noFaceCount = 0;
            multiFaceCount = 0;
            if (LiveDetect.LiveResult.IsLive == detectResult.errorCode
                    || (action == 0 && skipLiveCheck)) {
                //活体检测完成
                if (!actionDone) {
                    actionDone = true;
                    liveStatus = 0;
                    setCurrentAction(10);
                    FileUtils.setTmpIndex(0);
                    if (resetListener != null) {
                        resetListener.onTriggered();
                    }
                }
            } else if (LiveDetect.LiveResult.Bad3DStructure == detectResult.errorCode) {
                if (bad3DListener != null) {
                    bad3DListener.onTriggered();
                }
            } else if (LiveDetect.LiveResult.BadColor == detectResult.errorCode) {
                if (badColorListener != null) {
                    badColorListener.onTriggered();
                }
            } else if (LiveDetect.LiveResult.BadContinuity == detectResult.errorCode) {
                if (badContinuityListener != null) {
                    badContinuityListener.onTriggered();
                }
            } else if (LiveDetect.LiveResult.FaceDetectError == detectResult.errorCode
                    || LiveDetect.LiveResult.BadMovementType == detectResult.errorCode
                    || LiveDetect.LiveResult.LiveDetectError == detectResult.errorCode) {
                if (errorListener != null) {
                    errorListener.onTriggered();
                }
            }
        }
    }

    /**
     * 设置当前活体检测动作
     */
    public static void dispatchAction(int[] methodIdx) {
        LogUtil.i(TAG, "328  methodIdx[0] = " + methodIdx[0]);
        // Action 6 is marked done immediately, so processFrame never fires the reset listener for
        // it.
        if (6 == methodIdx[0]) {
            actionDone = true;
        } else {
            actionDone = false;
        }
        // The action is recorded even when no wrapper exists; only element 0 is read here, but the
        // whole array goes to the wrapper.
        setCurrentAction(methodIdx[0]);
        if (liveDetectWrapper != null) {
            liveDetectWrapper.setMethodAndReset(methodIdx);
        } else {
            LogUtil.i(TAG, "mFaceLiveDetectWrapper is null");
        }
    }

    /**
     * 检测人脸并保存裁剪后的人脸图片
     *
     * @param bitmap 位图
     * @param path   路径
     * @return 未检测到人脸时返回false
     */
    public static boolean saveFaceImage(Bitmap bitmap, String path) {
        // Buffer sized at four bytes per pixel for the RGBA copy; rgbaToGray then writes one byte
        // per pixel.
        ByteBuffer buf = ByteBuffer.allocate(bitmap.getWidth() * bitmap.getHeight() * 4);
        bitmap.copyPixelsToBuffer(buf);
        byte[] array = buf.array();

        byte[] mBits = new byte[bitmap.getWidth() * bitmap.getHeight()];

        faceDetector.rgbaToGray(array, mBits, bitmap.getWidth(), bitmap.getHeight());

        Rect mFacepos = new Rect();
        mFacepos.left = 0;
        mFacepos.top = 0;
        mFacepos.right = bitmap.getWidth();
        mFacepos.bottom = bitmap.getHeight();

        int width = bitmap.getWidth();

        int[] nValue = new int[1];
        nValue[0] = 20;

        FaceDetect.FaceRect[] allFaceRects = new FaceDetect.FaceRect[20];
        for (int i = 0; i < allFaceRects.length; i++) {
            allFaceRects[i] = new FaceDetect.FaceRect();
        }
        //开始人脸检测
        faceDetector.detectFaces(1, mBits, bitmap.getWidth(), bitmap.getHeight(),
                mFacepos, 40, width, allFaceRects, nValue);


        int l = allFaceRects[0].left;//左
        int t = allFaceRects[0].top;//上
        int r = allFaceRects[0].right;//右
        int b = allFaceRects[0].bottom;//下
        // An all-zero first rectangle is taken to mean no face; the method returns false without
        // recycling the bitmap.
        if (l == 0 && t == 0 && r == 0 && b == 0)//这里有可能没人脸
        {
            return false;
        }
        int x1 = allFaceRects[0].left;

        // The crop uses the 480x640 clamping of cropFaceRegion, whatever the bitmap's actual size.
        FileUtils.savePicBySizeAndPath(cropFaceRegion(bitmap, allFaceRects[0]),
                6, path);
        // The bitmap is recycled after saving, so callers must not use it after a true return.
        bitmap.recycle();
        bitmap.recycle();
        System.gc();
        return true;
    }

    /**
     * 将位图转换成灰度byte数组
     */
    public static byte[] bitmapToGray(Bitmap bitmap, int width, int height) {
        byte[] array = null;
        // Needs faceDetector, which only initLiveDetect creates, so initLiveDetect must run first;
        // detectLiveScore relies on this too.
        ByteBuffer buf = ByteBuffer.allocate(width * height * 4);
        bitmap.copyPixelsToBuffer(buf);
        array = buf.array();
        byte[] mBits = new byte[width * height];
        faceDetector.rgbaToGray(array, mBits, width, height);
        System.gc();
        return mBits;
    }

    /**
     * 设置当前检测动作
     */
    public static void setCurrentAction(int action) {
        currentAction = action;
    }

    /**
     * 获取当前检测动作
     */
    public static int getCurrentAction() {
        return currentAction;
    }

    /**
     * 设置是否跳过活体检测流程
     */
    public static void setSkipLiveCheck(boolean skipLiveCheck) {
        // Read by processFrame only while the current action is 0.
        LiveDetectHelper.skipLiveCheck = skipLiveCheck;
    }

    public static LiveDetectWrapper getLiveDetectWrapper() {
        return liveDetectWrapper;
    }

    /**
     * 清空连续帧数
     */
    public static void resetBadFrameCount() {
        // detectFace also calls this when the threshold is reached, before notifying.
        badFrameCount = 0;
    }

    //以下设置回调方法
    public void setBad3DStructureListener(LiveDetectHelper.Bad3DStructureListener listener) {
        LiveDetectHelper.bad3DListener = listener;
    }

    public void setBadColorListener(LiveDetectHelper.BadColorListener listener) {
        LiveDetectHelper.badColorListener = listener;
    }

    public void setBadContinuityListener(LiveDetectHelper.BadContinuityListener listener) {
        LiveDetectHelper.badContinuityListener = listener;
    }

    public void setErrorListener(LiveDetectHelper.ErrorListener listener) {
        LiveDetectHelper.errorListener = listener;
    }

    public void setResetListener(LiveDetectHelper.ResetListener listener) {
        LiveDetectHelper.resetListener = listener;
    }

    public void setNoFaceListener(LiveDetectHelper.NoFaceListener listener) {
        LiveDetectHelper.noFaceListener = listener;
    }

    public void setReadyListener(LiveDetectHelper.ReadyListener listener) {
        LiveDetectHelper.readyListener = listener;
    }

    public void setMultiFaceListener(LiveDetectHelper.MultiFaceListener listener) {
        LiveDetectHelper.multiFaceListener = listener;
    }

    public void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    public void setPositionErrorListener(PositionErrorListener listener) {
        positionErrorListener = listener;
    }

    public void setThresholdListener(ThresholdListener listener) {
        thresholdListener = listener;
    }

    public void setLargeFaceListener(LargeFaceListener listener) {
        largeFaceListener = listener;
    }

    public void setSmallFaceListener(SmallFaceListener listener) {
        smallFaceListener = listener;
    }

    /**
     * detectFace calls it when the face sits inside the guide and the key point score is above 80.
     */
    public interface LargeFaceListener {
        void onTriggered();
    }

    /**
     * detectFace calls it when the mirrored face is outside the guide, when no face is found, or
     * on BadContinuity.
     */
    public interface PositionErrorListener {
        void onTriggered();
    }

    /**
     * Fires once per run of frames reaching ValueUtils.getThresholdFacesNum(), after the count is
     * cleared.
     */
    public interface ThresholdListener {
        void onTriggered();
    }

    /**
     * Declares no methods, so it can serve only as a type.
     */
    public interface FrameListener {

    }

    /**
     * detectFace calls it for an in-guide face scoring 80 or less.
     */
    public interface SmallFaceListener {
        void onTriggered();
    }

    /**
     * processFrame calls it once when the current action completes, after the action is set to 10
     * and status to 0.
     */
    public interface ResetListener {
        void onTriggered();
    }

    public interface ReadyListener {

    }

    //连续性不对
    public interface BadContinuityListener {
        /**
         * processFrame calls it only for matched frames, with resultCode 1.
         */
        void onTriggered();
    }

    //3D结构不对
    public interface Bad3DStructureListener {
        void onTriggered();
    }

    //颜色不对
    public interface BadColorListener {
        void onTriggered();
    }

    //活体检测失败
    public interface ErrorListener {
        void onTriggered();
    }

    //多人脸
    public interface MultiFaceListener {
        void onTriggered();
    }

    //无人脸
    public interface NoFaceListener {
        void onTriggered();
    }

    public interface DetectCallback {

    }
}
