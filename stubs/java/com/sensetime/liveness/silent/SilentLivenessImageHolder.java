// Stand-in for the SenseTime silent liveness SDK's image holder (com.sensetime.liveness.silent.SilentLivenessImageHolder):
// keeps the last captured face image and the face rectangle.
package com.sensetime.liveness.silent;

import android.graphics.Rect;

public class SilentLivenessImageHolder {
    private static byte[] imageData = new byte[0];
    private static Rect faceRect = new Rect();

    public static byte[] getImageData() {
        return imageData;
    }

    public static void setImageData(byte[] data) {
        imageData = data == null ? new byte[0] : data;
    }

    public static Rect getFaceRect() {
        return faceRect;
    }

    public static void setFaceRect(Rect rect) {
        faceRect = rect == null ? new Rect() : rect;
    }
}
