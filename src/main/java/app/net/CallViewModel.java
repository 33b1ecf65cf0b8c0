/*
 * Holds the two renderers so CallPresenter2 can show or hide them by call type; both references
 * are fixed at construction.
 */
package app.net;

import org.webrtc.SurfaceViewRenderer;

/**
 * 本地与远端视频的画面
 */
public class CallViewModel {
    public final SurfaceViewRenderer localVideoView;
    public final SurfaceViewRenderer remoteVideoView;

    public CallViewModel(SurfaceViewRenderer localVideoView, SurfaceViewRenderer remoteVideoView) {
        this.localVideoView = localVideoView;
        this.remoteVideoView = remoteVideoView;
    }
}
