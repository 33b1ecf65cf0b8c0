// Stand-in for the action-liveness SDK's detection screen (com.livedetect.LiveDetectActivity), whose camera and
// engine can't be had: takes the caller's settings (bundle comprehensive_set: actions, isRandomable,
// selectActionsNum), runs LiveDetectSession on SenseCamera's frames, and answers the SDK's result bundle (check_pass,
// mMove, mRezion, pic_result: the face picture the helper saved). Action codes below the engine's action count are
// its actions; 7 and 9 are the nod and shake prompts of LiveDetectWrapper.messages.
package com.livedetect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;

import com.dravelin.facedetectv1small.LiveDetect;
import com.sensetime.liveness.silent.ui.camera.SenseCamera;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle set = getIntent().getBundleExtra("comprehensive_set");
        List<Integer> codes = new ArrayList<>();
        for (char c : set.getString("actions", "0").toCharArray()) {
            int code = c - '0';
            codes.add(code == 7 ? LiveDetect.ActionType.NodHead.ordinal()
                    : code == 9 ? LiveDetect.ActionType.ShakeHead.ordinal() : code);
        }
        if (set.getBoolean("isRandomable")) {
            Collections.shuffle(codes);
        }
        int count = Math.min(codes.size(), Integer.parseInt(set.getString("selectActionsNum", "" + codes.size())));
        int[] actions = new int[count];
        StringBuilder move = new StringBuilder();
        for (int i = 0; i < count; i++) {
            actions[i] = codes.get(i);
            move.append(actions[i]);
        }
        Bundle result = new Bundle();
        result.putString("mMove", move.toString());
        new LiveDetectSession(this, actions, new SenseCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, 0),
                new LiveDetectSession.Listener() {
                    @Override
                    public void onPass(Bitmap picture, Rect faceRect, String faceFile) {
                        try {
                            result.putByteArray("pic_result", Files.readAllBytes(Paths.get(faceFile)));
                            result.putBoolean("check_pass", true);
                        } catch (IOException e) {
                            result.putString("mRezion", e.getMessage());
                        }
                        answer(result);
                    }

                    @Override
                    public void onFail(String reason) {
                        result.putString("mRezion", reason);
                        answer(result);
                    }
                }).start();
    }

    private void answer(Bundle result) {
        runOnUiThread(() -> {
            setResult(RESULT_OK, new Intent().putExtra("result", result));
            finish();
        });
    }
}
