/*
 * A frame layout that hosts a SurfaceView for a SenseCamera preview, clips its drawing to a
 * circle, and maps rectangles from view coordinates into preview-frame coordinates. Starting needs
 * two conditions: start() sets a request flag and the surface callback sets an availability flag,
 * and whichever comes last runs startIfReady, which starts the camera and clears the request.
 * Errors thrown while starting from surfaceCreated go to the StartListener, while those from
 * start() reach its caller. stop() halts the held camera but keeps it, and release() frees it and
 * drops the reference.
 */
package com.sensetime.liveness.silent.ui.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

public class DialogSenseCameraPreview extends FrameLayout {

    /**
     * Last scaled rectangle computed by convertViewRectToPicture, before rotation and mirroring;
     * null until the first call.
     */
    public Rect scaledRect = null;
    private Context mContext;
    private SenseCamera mCamera;
    /**
     * Set by start() and cleared only after the camera has started successfully.
     */
    private boolean mStartRequested;
    private boolean mSurfaceAvailable;
    private SurfaceView mSurfaceView;
    private StartListener mStartListener;

    public DialogSenseCameraPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        mContext = context;
        mStartRequested = false;
        mSurfaceAvailable = false;

        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    /**
     * True only for ORIENTATION_PORTRAIT; landscape and any undefined orientation give false.
     */
    private boolean isPortraitMode() {
        int orientation = mContext.getResources().getConfiguration().orientation;

        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            return false;
        }

        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            return true;
        }

        return false;
    }

    /**
     * Runs only once both flags hold; clearing the request means a re-created surface will not
     * restart the camera unless start() is called again.
     */
    private void startIfReady() throws IOException, RuntimeException {
        if (mStartRequested && mSurfaceAvailable) {
            mCamera.start(mSurfaceView.getHolder());
            requestLayout();

            mStartRequested = false;
        }
    }

    /**
     * 根据预览View的尺寸转换到实际的图片尺寸大小
     * @param rect 预览View上的矩形rect
     * @return 用于图片剪切的矩形rect
     */
    public Rect convertViewRectToPicture(Rect rect) {

        int previewWidth = getWidth();
        int previewHeight = getHeight();
        // Needs a camera set by start(); before that, or after release(), mCamera is null and
        // these calls fail.
        int nRotation = mCamera.getRotationDegrees();
        int pictureWidth = mCamera.getPreviewSize().getWidth();
        int pictureHeight = mCamera.getPreviewSize().getHeight();

        // 根据当前旋转方向计算缩放比例，取较小值
        float scaleX = 1;
        float scaleY = 1;
        // On a quarter turn the frame's height lies along the view's width. Example: 1280x720
        // frame, 360x480 view, rotation 90 gives scaleX 720/360 = 2 and scaleY 1280/480 ≈ 2.67,
        // and both become 2.
        if(nRotation == 90 || nRotation == 270) {
            scaleX = ((float) pictureHeight) / previewWidth;
            scaleY = ((float) pictureWidth) / previewHeight;
            if(scaleX < scaleY) {
                scaleY = scaleX;
            } else {
                scaleX = scaleY;
            }
        } else {
            scaleX = ((float) pictureWidth) / previewWidth;
            scaleY = ((float) pictureHeight) / previewHeight;
            if(scaleX < scaleY) {
                scaleY = scaleX;
            } else {
                scaleX = scaleY;
            }
        }

        // Adding 0.5F before the int cast rounds non-negative coordinates to the nearest pixel.
        scaledRect = new Rect(    (int)(rect.left * scaleX + 0.5F),
                (int)(rect.top * scaleY + 0.5F),
                (int)(rect.right * scaleX + 0.5F),
                (int)(rect.bottom * scaleY + 0.5F));

        Rect adjustedRect = new Rect(scaledRect);

        // Turns the view-oriented rectangle back into the frame's own orientation; rotations other
        // than 0, 90, 180 and 270 leave it as scaled. Example for 90 with pictureHeight 720:
        // (10,20,30,40) becomes (20,690,40,710).
        switch(nRotation) {
            case 0:
                break;
            case 90:
                adjustedRect.left = scaledRect.top;
                adjustedRect.top = pictureHeight - scaledRect.right;
                adjustedRect.right = scaledRect.bottom;
                adjustedRect.bottom = pictureHeight - scaledRect.left;
                break;
            case 180:
                adjustedRect.left = pictureWidth - scaledRect.right;
                adjustedRect.top = pictureHeight - scaledRect.bottom;
                adjustedRect.right = pictureWidth - scaledRect.left;
                adjustedRect.bottom = pictureHeight - scaledRect.top;
                break;
            case 270:
                adjustedRect.left = pictureWidth - scaledRect.bottom;
                adjustedRect.top = scaledRect.left;
                adjustedRect.right = pictureWidth - scaledRect.top;
                adjustedRect.bottom = scaledRect.right;
                break;
        }

        Rect pictureRect = new Rect(adjustedRect);

        // Front-camera frames are mirrored: at 0 or 180 the rectangle is flipped across
        // pictureWidth, and at 90 or 270 across pictureHeight, since the display's horizontal axis
        // is then the frame's vertical one.
        if(mCamera.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            switch (nRotation) {
                case 0:
                case 180:
                    pictureRect = new Rect(pictureWidth - adjustedRect.right,
                            adjustedRect.top, pictureWidth - adjustedRect.left,
                            adjustedRect.bottom);
                    break;

                case 90:
                case 270:
                    pictureRect = new Rect(adjustedRect.left, pictureHeight
                            - adjustedRect.bottom, adjustedRect.right,
                            pictureHeight - adjustedRect.top);
                    break;
            }
        }

        return pictureRect;
    }

    @Override
    public void draw(Canvas canvas) {

        // Centre and radius all use the width, so the circle has a diameter equal to the width and
        // sits at the top; any height below that square is clipped away.
        Path pathview = new Path();
        pathview.addCircle(
                getWidth()/2,
                getWidth()/2,
                getWidth()/2,
                Path.Direction.CCW);

        // REPLACE is used only below API 26; newer levels use the single-argument overload, which
        // intersects with the current clip.
        if (Build.VERSION.SDK_INT >= 26) {
        canvas.clipPath(pathview);
            } else {
                canvas.clipPath(pathview, Region.Op.REPLACE);
            }

        // The clip is set first so that everything drawn by the superclass, including children, is
        // limited to the circle.
        super.draw(canvas);
    }
        /**
         * Nulls the camera after releasing it, so a second call does nothing, and start() must
         * supply a new camera before convertViewRectToPicture is used again.
         */
        public void release() {
        if(mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    public void setStartListener(StartListener startListener) {
        mStartListener = startListener;
    }

    /**
     * A null camera stops the current one and is then stored, so nothing starts. A non-null camera
     * starts now if the surface exists, or later from surfaceCreated.
     */
    public void start(SenseCamera senseCamera) throws IOException, RuntimeException {
        if(senseCamera == null) {
            stop();
        }

        mCamera = senseCamera;

        if(mCamera != null) {
            mStartRequested = true;
            startIfReady();
        }
    }

    /**
     * Keeps the camera reference, so the same camera can be passed to start() again.
     */
    public void stop() {
        if(mCamera != null) {
            mCamera.stop();
        }
    }

    public class SurfaceCallback implements SurfaceHolder.Callback {

        private SurfaceCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Set before startIfReady so that a pending start() request runs now.
            mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (Exception e) {
                if (null != mStartListener) {
                    mStartListener.onFail();
                }

            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only blocks later starts; the running camera is not stopped here.
            mSurfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    public interface StartListener {
        void onFail();
    }


}
