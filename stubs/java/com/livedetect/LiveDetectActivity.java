// Stand-in for the action-liveness SDK's detection screen (com.livedetect.LiveDetectActivity): its camera and
// native face engine can't be had, so the screen answers at once with a "not passed" result bundle.
package com.livedetect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LiveDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle result = new Bundle();
        result.putBoolean("check_pass", false);
        result.putString("mRezion", "camera unavailable");
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }
}
