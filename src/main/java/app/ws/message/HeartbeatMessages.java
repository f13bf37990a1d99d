/*
 * Supplies the heartbeat frame for the WebSocket link. When the class loads, it builds one shared
 * WsMessage, with a heartbeat type and ping business in the head, and a counter that starts at 1.
 * Each nextHeartbeat call stamps the next counter value into that same object and returns it.
 * Because the instance is reused, a caller that keeps a returned message will see its sequenceID
 * change on the next call.
 */
package app.ws.message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.instantmsg.data.BusinessType;
import com.tencent.videolite.android.business.instantmsg.data.MessageType;
import com.tencent.videolite.android.business.belmevo.jce.MessageHead;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 心跳消息对象
 */
public class HeartbeatMessages {
    public static AtomicLong sequence;
    public static WsMessage heartbeatMessage;

    static {
        // When a redirector is present, the counter and message are not created here and stay as
        // the redirector leaves them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10587, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            sequence = new AtomicLong(0x0000000000000001L);
            buildHeartbeat();
        }
    }

    public static void buildHeartbeat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10587, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        MessageHead head = new MessageHead();
        head.messageType = MessageType.HEARTBEAT.ordinal();
        head.business = BusinessType.PING.getValue();

        heartbeatMessage = new WsMessage();
        heartbeatMessage.head = head;
    }

    /**
     * 生成下次心跳消息
     */
    public static WsMessage nextHeartbeat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10587, (short) 3);
        if (redirector != null) {
            return (WsMessage) redirector.redirect((short) 3);
        }
        // getAndIncrement returns the current value and then advances it, so the first call sends
        // sequenceID 1 and the second sends 2.
        heartbeatMessage.head.sequenceID = sequence.getAndIncrement();
        return heartbeatMessage;
    }

    public HeartbeatMessages() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10587, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
