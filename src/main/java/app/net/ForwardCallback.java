/*
 * Pairs one forward target with the messages to forward, handed to ForwardView.showForward for
 * confirmation.
 */
package app.net;

/**
 * 等待确认的一次转发：转发的对象和要转发的消息
 */
public class ForwardCallback {
    public final ForwardInfo info;
    public final ForwardRequest request;

    public ForwardCallback(ForwardInfo info, ForwardRequest request) {
        this.info = info;
        this.request = request;
    }
}
