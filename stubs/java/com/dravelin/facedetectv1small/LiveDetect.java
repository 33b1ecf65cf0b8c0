// Stand-in for the liveness types of the device face SDK (com.dravelin.facedetectv1small.LiveDetect). LiveResult's
// first values follow LiveDetectWrapper.messages, which the engine's result codes index.
package com.dravelin.facedetectv1small;

public class LiveDetect {

    public static class FaceInfo {
    }

    public enum ActionType {
        KeepStill, ShakeHead, NodHead, OpenMouth, Blink, Gaze, None
    }

    public enum LiveResult {
        FaceTooSmall, FaceTooLarge, IsLive, NotLive, LiveDetectError, NoFace, NoEyes, NodAsked, NotSingleFace,
        ShakeAsked, BadMovementType, Good3DStructure, Bad3DStructure, NoError, BadColor, BadContinuity, FaceDetectError
    }
}
