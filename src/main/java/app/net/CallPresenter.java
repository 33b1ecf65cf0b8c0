/*
 * Gates the call screen on runtime permissions: the microphone always, and the camera as well for
 * video. init either begins at once or asks for the whole set; the permission result either begins
 * the call or cancels it and finishes the activity. begin sends the outgoing request when the
 * activity carries one and hands a CallFragment aimed at fl_container to the activity.
 */
package app.net;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanrafen.webrtc.R;
import com.lanrafen.webrtc.webrtc.CallActivity;
import com.lanrafen.webrtc.webrtc.data.CallReq;

/**
 * 通话页面：取得录音（视频通话另要相机）权限后放入通话片段，呼叫方此时发出呼叫；未得到权限则拒绝或放弃这次通话。
 */
public class CallPresenter {
    public static final int REQUEST_PERMISSIONS = 1;

    private final CallActivity view;

    public CallPresenter(CallActivity view) {
        this.view = view;
    }

    public void init() {
        String[] permissions = permissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(view, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested, including permissions already granted, as soon as
                // one is missing.
                ActivityCompat.requestPermissions(view, permissions, REQUEST_PERMISSIONS);
                return;
            }
        }
        begin();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An empty result array, which means the request was interrupted, counts as denied. At
        // this point a caller has not called yet, so cancel only sends something in the ringing
        // callee case, where it goes out as a refusal.
        for (int result : grantResults.length > 0 ? grantResults : new int[]{PackageManager.PERMISSION_DENIED}) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                CallManager.getInstance().cancel();
                view.finish();
                return;
            }
        }
        begin();
    }

    public void release() {
        // hangUp acts only when connected and cancel only when calling or ringing, so calling both
        // covers every state; when idle, neither sends anything.
        CallManager.getInstance().hangUp();
        CallManager.getInstance().cancel();
    }

    private void begin() {
        CallReq callReq = view.getCallReq();
        if (callReq != null) {
            // Runs before the fragment is built, so isIncoming is already false when
            // CallFragmentBinding picks the layout.
            CallManager.getInstance().call(callReq);
        }
        CallFragment fragment = new CallFragment();
        fragment.setContainerViewId(R.id.fl_container);
        view.handleCallEvent(fragment);
    }

    private String[] permissions() {
        // Without a CallReq the activity is on the callee side, and getCallNtf must then be
        // non-null.
        boolean video = view.getCallReq() != null ? view.getCallReq().type == CallReq.TYPE_VIDEO
                : view.getCallNtf().type == CallReq.TYPE_VIDEO;
        return video ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.RECORD_AUDIO};
    }
}
