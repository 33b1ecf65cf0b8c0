// Stand-in for the SenseTime silent liveness SDK's camera screen (com.sensetime.liveness.silent.SilentLivenessActivity):
// the camera and the native liveness engine can't be had; the screen answers RESULT_CANCELED unless
// SilentLivenessImageHolder already holds a captured face image.
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.os.Bundle;

public class SilentLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(SilentLivenessImageHolder.getImageData().length > 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
