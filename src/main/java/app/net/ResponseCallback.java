/*
 * Failure handler shows the message as a short toast on the app context; a null message or missing
 * app shows nothing.
 */
package app.net;

import android.widget.Toast;

/**
 * 失败时把原因提示给用户
 */
public abstract class ResponseCallback<Data> extends BaseCallback<Data> {
    @Override
    public void onFailure(String msg) {
        if (msg != null && AppContext.getApp() != null) {
            Toast.makeText(AppContext.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
