// Stand-in for the SenseTime liveness SDK's camera (com.sensetime.liveness.silent.ui.camera.SenseCamera), which
// can't be had: what it sees is the picture file named by the system property livedetect.picture, read anew for each
// frame (so the person before it can move), scaled to the 480x640 frames the detection helper takes; no readable
// picture is an empty white frame.
package com.sensetime.liveness.silent.ui.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Size;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class SenseCamera {
    public static final int WIDTH = 480, HEIGHT = 640;
    private final int facing;
    private final int rotationDegrees;

    public SenseCamera(int facing, int rotationDegrees) {
        this.facing = facing;
        this.rotationDegrees = rotationDegrees;
    }

    public Bitmap takePicture() {
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        Bitmap seen = null;
        try {
            byte[] file = Files.readAllBytes(Paths.get(System.getProperty("livedetect.picture", "")));
            seen = BitmapFactory.decodeByteArray(file, 0, file.length);
        } catch (IOException e) {
            seen = null;
        }
        if (seen != null) {
            canvas.drawBitmap(seen, null, new Rect(0, 0, WIDTH, HEIGHT), null);
        }
        return frame;
    }

    /** A preview frame as the camera hands it on: the gray (Y) plane, then neutral chroma. */
    public byte[] getPreviewFrame() {
        int[] pixels = new int[WIDTH * HEIGHT];
        takePicture().getPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(frame, WIDTH * HEIGHT, frame.length, (byte) 128);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            frame[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
        }
        return frame;
    }

    public void start(SurfaceHolder holder) {
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawBitmap(takePicture(), 0, 0, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void stop() {
    }

    public void release() {
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Size getPreviewSize() {
        return new Size(WIDTH, HEIGHT);
    }

    public int getCameraFacing() {
        return facing;
    }
}
