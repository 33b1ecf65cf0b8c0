// Stand-in for the SenseTime silent liveness SDK's camera screen (com.sensetime.liveness.silent.SilentLivenessActivity),
// whose camera and engine can't be had: a silent check (keeping still) by LiveDetectSession on SenseCamera's frames;
// passed, SilentLivenessImageHolder holds the picture (JPEG) and the face's place in it and the screen answers
// RESULT_OK; refused, RESULT_CANCELED with the reason as extra "reason".
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;

import com.dravelin.facedetectv1small.LiveDetect;
import com.livedetect.LiveDetectSession;
import com.sensetime.liveness.silent.ui.camera.SenseCamera;

import java.io.ByteArrayOutputStream;

public class SilentLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SilentLivenessImageHolder.setImageData(null);
        new LiveDetectSession(this, new int[]{LiveDetect.ActionType.KeepStill.ordinal()},
                new SenseCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, 0), new LiveDetectSession.Listener() {
            @Override
            public void onPass(Bitmap picture, Rect faceRect, String faceFile) {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                SilentLivenessImageHolder.setFaceRect(faceRect);
                SilentLivenessImageHolder.setImageData(jpeg.toByteArray());
                answer(RESULT_OK, null);
            }

            @Override
            public void onFail(String reason) {
                answer(RESULT_CANCELED, reason);
            }
        }).start();
    }

    private void answer(int code, String reason) {
        runOnUiThread(() -> {
            setResult(code, new Intent().putExtra("reason", reason));
            finish();
        });
    }
}
