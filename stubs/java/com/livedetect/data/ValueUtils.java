// Stand-in for the action-liveness SDK's settings (com.livedetect.data.ValueUtils): the thresholds the detection
// helper reads, at fixed values.
package com.livedetect.data;

public class ValueUtils {

    public static int getProcessMaxFrames() {
        return 30;
    }

    public static int getMaxEyeDis() {
        return 100;
    }

    public static int getCurProcessMaxNum() {
        return 3;
    }

    public static int getFrameScale() {
        return 1;
    }

    public static int getActiveMovementScale() {
        return 12;
    }

    public static int getUnActiveMovementScale() {
        return 3;
    }

    public static int getThresholdFacesNum() {
        return 3;
    }

    public static int getNoFaceNum() {
        return 3;
    }

    public static boolean isNoFaceInterrupted() {
        return true;
    }

    public static int getMultiFaceNum() {
        return 3;
    }

    public static boolean isMultiFaceInterrupted() {
        return true;
    }
}
