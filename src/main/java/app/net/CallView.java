/*
 * Each method has a do-nothing or null-returning default, so an implementation overrides only the
 * calls it serves. A null from getCallReq is how CallPresenter tells a callee from a caller.
 */
package app.net;

import com.lanrafen.webrtc.webrtc.data.CallNtf;
import com.lanrafen.webrtc.webrtc.data.CallReq;
import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * 通话页面：CallActivity 给出呼叫参数并放入通话片段，CallFragment 显示通话的各个状态。
 */
public interface CallView {
    default CallReq getCallReq() {
        return null;
    }

    default CallNtf getCallNtf() {
        return null;
    }

    default CallActivityBinding getBinding() {
        return null;
    }

    default void handleCallEvent(ActivityEvent2 event) {
    }

    default void showIncomingView() {
    }

    default void showConnectedView() {
    }

    default void showDuration(long durationInSeconds) {
    }

    default void showUserInfo(UserInfoResp userInfoResp) {
    }

    default void closePage() {
    }
}
