// Stand-in for the SenseTime silent liveness SDK's dialog screen (com.sensetime.liveness.silent.SilentLivenessDialog):
// the camera-based liveness engine can't be had, so the screen reports INIT_FAIL to FaceActivityCallBack and closes.
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.os.Bundle;

import com.sensetime.liveness.silent.interfaces.FaceCallBack;
import com.sensetime.liveness.silent.interfaces.FaceCallBackFlag;

public class SilentLivenessDialog extends Activity {

    public static class FaceActivityCallBack {
        public static FaceCallBack mFaceCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceCallBack callBack = FaceActivityCallBack.mFaceCallBack;
        if (callBack != null) {
            callBack.callback(FaceCallBackFlag.INIT_FAIL, "活体检测不可用", null);
        }
        finish();
    }
}
