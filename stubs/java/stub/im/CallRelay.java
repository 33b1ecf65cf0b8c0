package stub.im;

import com.nortanex.imclient.model.body.webrtc.WxCall01Req;
import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_1CancelReq;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReq;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReqNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall13EndReq;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.net.PacketFactory;

/**
 * The IM server stand-in's part for call signalling: a call (801) goes to the callee when online and not in
 * another call, else the caller gets a refusal (804) with the reason; the callee's answer (803) goes back to the
 * caller (804) and to the callee's own connections; a cancel (802) or hang-up (813) ends the call for both.
 */
public class CallRelay {
    private final ImServer server;
    private final Map<Long, WxCall02Ntf> calls = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    CallRelay(ImServer server) {
        this.server = server;
    }

    static void addRequestTypes(Map<Short, Class<?>> types) {
        types.put(PacketFactory.CALL, WxCall01Req.class);
        types.put(PacketFactory.CALL_CANCEL, WxCall02_1CancelReq.class);
        types.put(PacketFactory.CALL_REPLY, WxCall03ReplyReq.class);
        types.put(PacketFactory.CALL_END, WxCall13EndReq.class);
    }

    /**
     * @return whether the body was call signalling
     */
    synchronized boolean handle(int uid, Object body) {
        if (body instanceof WxCall01Req) {
            WxCall01Req req = (WxCall01Req) body;
            WxCall02Ntf call = new WxCall02Ntf();
            call.id = ids.incrementAndGet();
            call.fromuid = uid;
            call.touid = req.touid;
            call.type = req.type;
            String reason = !server.isOnline(req.touid) ? "对方不在线" : inCall(req.touid) || inCall(uid) ? "对方忙" : null;
            if (reason != null) {
                WxCall04ReplyNtf refused = new WxCall04ReplyNtf();
                refused.id = call.id;
                refused.result = WxCall03ReplyReq.REFUSE;
                refused.reason = reason;
                server.push(uid, PacketFactory.CALL_REPLY_NTF, refused);
                return true;
            }
            calls.put(call.id, call);
            server.push(uid, PacketFactory.CALL, call);
            server.push(req.touid, PacketFactory.CALL, call);
        } else if (body instanceof WxCall02_1CancelReq) {
            WxCall02Ntf call = calls.get(((WxCall02_1CancelReq) body).id);
            if (call != null && call.fromuid == uid) {
                calls.remove(call.id);
                WxCall02_2CancelNtf ntf = new WxCall02_2CancelNtf();
                ntf.id = call.id;
                server.push(call.fromuid, PacketFactory.CALL_CANCEL, ntf);
                server.push(call.touid, PacketFactory.CALL_CANCEL, ntf);
            }
        } else if (body instanceof WxCall03ReplyReq) {
            WxCall03ReplyReq req = (WxCall03ReplyReq) body;
            WxCall02Ntf call = calls.get(req.id);
            if (call != null && call.touid == uid) {
                if (req.result != WxCall03ReplyReq.AGREE) {
                    calls.remove(call.id);
                }
                WxCall03ReplyReqNtf echo = new WxCall03ReplyReqNtf();
                echo.id = call.id;
                echo.result = req.result;
                server.push(call.touid, PacketFactory.CALL_REPLY, echo);
                WxCall04ReplyNtf reply = new WxCall04ReplyNtf();
                reply.id = call.id;
                reply.result = req.result;
                server.push(call.fromuid, PacketFactory.CALL_REPLY_NTF, reply);
            }
        } else if (body instanceof WxCall13EndReq) {
            WxCall02Ntf call = calls.get(((WxCall13EndReq) body).id);
            if (call != null && (call.fromuid == uid || call.touid == uid)) {
                calls.remove(call.id);
                WxCall14EndNtf ntf = new WxCall14EndNtf();
                ntf.id = call.id;
                ntf.uid = uid;
                server.push(call.fromuid, PacketFactory.CALL_END, ntf);
                server.push(call.touid, PacketFactory.CALL_END, ntf);
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean inCall(int uid) {
        for (WxCall02Ntf call : calls.values()) {
            if (call.fromuid == uid || call.touid == uid) {
                return true;
            }
        }
        return false;
    }
}
