// Stand-in for the SenseTime silent liveness SDK's dialog screen (com.sensetime.liveness.silent.SilentLivenessDialog),
// whose camera and engine can't be had: shows SenseCamera in the project's DialogSenseCameraPreview, runs a silent
// check (keeping still) by LiveDetectSession on the camera's frames and reports to FaceActivityCallBack: SUCCESS with
// the face picture's file, or FAIL with the reason.
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;

import com.dravelin.facedetectv1small.LiveDetect;
import com.livedetect.LiveDetectSession;
import com.sensetime.liveness.silent.interfaces.FaceCallBack;
import com.sensetime.liveness.silent.interfaces.FaceCallBackFlag;
import com.sensetime.liveness.silent.ui.camera.DialogSenseCameraPreview;
import com.sensetime.liveness.silent.ui.camera.SenseCamera;

import java.io.IOException;

public class SilentLivenessDialog extends Activity {

    public static class FaceActivityCallBack {
        public static FaceCallBack mFaceCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSenseCameraPreview preview = new DialogSenseCameraPreview(this, null);
        setContentView(preview);
        SenseCamera camera = new SenseCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, 0);
        try {
            preview.start(camera);
        } catch (IOException e) {
            report(FaceCallBackFlag.INIT_FAIL, e.getMessage(), null);
            return;
        }
        new LiveDetectSession(this, new int[]{LiveDetect.ActionType.KeepStill.ordinal()}, camera,
                new LiveDetectSession.Listener() {
                    @Override
                    public void onPass(Bitmap picture, Rect faceRect, String faceFile) {
                        report(FaceCallBackFlag.SUCCESS, null, faceFile);
                    }

                    @Override
                    public void onFail(String reason) {
                        report(FaceCallBackFlag.FAIL, reason, null);
                    }
                }).start();
    }

    private void report(String flag, String message, String imagePath) {
        runOnUiThread(() -> {
            FaceCallBack callBack = FaceActivityCallBack.mFaceCallBack;
            if (callBack != null) {
                callBack.callback(flag, message, imagePath);
            }
            finish();
        });
    }
}
