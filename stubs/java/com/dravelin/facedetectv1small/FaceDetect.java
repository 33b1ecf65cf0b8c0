// Stand-in for the face detector of the device face SDK (com.dravelin.facedetectv1small.FaceDetect), a native engine
// that can't be had: finds faces in a gray frame as the regions that stand out from the frame's background
// (one face per run of such columns), and rates a face by its width.
package com.dravelin.facedetectv1small;

import android.graphics.Rect;

public class FaceDetect {

    public static class FaceRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static class KeyPoint {
        public int score;
    }

    public int init() {
        return 0;
    }

    public void rgbaToGray(byte[] rgba, byte[] gray, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int r = rgba[i * 4] & 0xff, g = rgba[i * 4 + 1] & 0xff, b = rgba[i * 4 + 2] & 0xff;
            gray[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
    }

    public int detectFaces(int mode, byte[] gray, int width, int height, Rect area, int minSize, int maxSize,
                           FaceRect[] faces, int[] count) {
        count[0] = find(gray, width, height, area, faces, Math.min(count[0], faces.length));
        return 0;
    }

    public int detectKeyPoints(byte[] gray, int[] faceRect, KeyPoint keyPoint, int width, int height) {
        keyPoint.score = (faceRect[2] - faceRect[0]) * 100 / width;
        return 0;
    }

    /** Bounding boxes of the column runs whose pixels differ from the corners' gray level; returns how many. */
    public static int find(byte[] gray, int width, int height, Rect area, FaceRect[] faces, int max) {
        int background = ((gray[0] & 0xff) + (gray[width - 1] & 0xff) + (gray[(height - 1) * width] & 0xff)
                + (gray[height * width - 1] & 0xff)) / 4;
        int n = 0;
        int runStart = -1;
        for (int x = area.left; x <= area.right && n < max; x++) {
            int top = -1, bottom = -1;
            if (x < area.right) {
                for (int y = area.top; y < area.bottom; y++) {
                    if (Math.abs((gray[y * width + x] & 0xff) - background) > 48) {
                        if (top < 0) top = y;
                        bottom = y;
                    }
                }
            }
            if (top >= 0 && runStart < 0) {
                runStart = x;
                faces[n].left = x;
                faces[n].top = top;
                faces[n].bottom = bottom;
            } else if (top >= 0) {
                faces[n].top = Math.min(faces[n].top, top);
                faces[n].bottom = Math.max(faces[n].bottom, bottom);
            } else if (runStart >= 0) {
                faces[n].right = x;
                if (x - runStart >= 8) n++;
                runStart = -1;
            }
        }
        return n;
    }
}
