package app.net;

import com.nortanex.httpclient.model.response.DealApplyResp;

/**
 * The outcome of handling a friend application: done, refused by the server, or cancelled in the dialog.
 */
public interface DealApplyCallback {
    void onSuccess(DealApplyResp result);

    void onError(String msg);

    void onCancel();

    void onFinish();
}
