// Stand-in for the SenseTime liveness SDK's camera (com.sensetime.liveness.silent.ui.camera.SenseCamera), which
// can't be had: its preview is a picture, drawn onto the preview surface when started.
package com.sensetime.liveness.silent.ui.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Size;
import android.view.SurfaceHolder;

public class SenseCamera {
    private final Bitmap picture;
    private final int facing;
    private final int rotationDegrees;

    public SenseCamera(Bitmap picture, int facing, int rotationDegrees) {
        this.picture = picture;
        this.facing = facing;
        this.rotationDegrees = rotationDegrees;
    }

    public void start(SurfaceHolder holder) {
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawBitmap(picture, 0, 0, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void stop() {
    }

    public void release() {
        picture.recycle();
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Size getPreviewSize() {
        return new Size(picture.getWidth(), picture.getHeight());
    }

    public int getCameraFacing() {
        return facing;
    }
}
