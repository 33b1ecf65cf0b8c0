/*
 * Drives the call fragment from CallManager. setViewModel must come before start, which hides or
 * shows the video renderers by call type, wires the accept button and shows the view for the
 * current state. Listener callbacks switch to the connected view, show a toast when a reply is a
 * refusal and close the page. While connected, a main-thread runnable shows the duration and
 * reposts itself every second. detach removes the listener and the timer and drops the fragment
 * reference.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanrafen.webrtc.R;
import com.nortanex.httpclient.model.response.UserInfoResp;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReq;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;

/**
 * 通话片段：按通话状态显示呼叫中或通话中的界面，通话中每秒更新时长，通话结束时关闭页面。
 */
public class CallPresenter2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CallManager manager = CallManager.getInstance();
    private CallFragment view;
    private CallViewModel viewModel;

    /**
     * The first tick runs at once inside showState and later ticks follow every 1000 ms until
     * detach removes the callback.
     */
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            view.showDuration(manager.getDurationInSeconds());
            handler.postDelayed(this, 1000);
        }
    };

    private final CallEventListener listener = new CallEventAdapter() {
        @Override
        public void onConnected() {
            showState();
        }

        @Override
        public void onReply(WxCall04ReplyNtf callReplyNtf) {
            if (callReplyNtf.result != WxCall03ReplyReq.AGREE) {
                // Only shows the message; the page itself closes in onClosed, because CallManager
                // closes the call right after this callback for any result other than AGREE.
                ToastUtils.show(callReplyNtf.reason != null ? callReplyNtf.reason : view.getString(R.string.tio_call_refused));
            }
        }

        @Override
        public void onClosed() {
            view.closePage();
        }
    };

    public CallPresenter2(CallFragment view) {
        this.view = view;
    }

    public void init() {
        manager.addListener(listener);
        new UserInfoFetcher().fetchUserInfo(String.valueOf(manager.getPeerUid()), new BaseLoader.Callback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                // The lookup can finish after detach has set view to null, so the result is then
                // dropped.
                if (view != null) {
                    view.showUserInfo(userInfoResp);
                }
            }
        });
    }

    public void setViewModel(CallViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void start() {
        int visibility = manager.isVideo() ? View.VISIBLE : View.GONE;
        viewModel.localVideoView.setVisibility(visibility);
        viewModel.remoteVideoView.setVisibility(visibility);
        view.binding.tvIncomingAccept.setOnClickListener(v -> manager.accept());
        showState();
    }

    public void detach() {
        manager.removeListener(listener);
        handler.removeCallbacks(timer);
        view = null;
    }

    private void showState() {
        if (manager.getState() == CallManager.STATE_CONNECTED) {
            view.showConnectedView();
            // Removing first keeps a single timer chain when both start and onConnected reach
            // this.
            handler.removeCallbacks(timer);
            timer.run();
        } else {
            // Every state other than connected, including calling and idle, shows the incoming
            // layout.
            view.showIncomingView();
        }
    }
}
