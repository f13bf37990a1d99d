/*
 * Template for handling one kind of incoming WebSocket message. onMessage decodes the raw content
 * bytes with the subclass's decode, using messageClass as the target type, and passes the result
 * straight to deliver. onOpen and onClose are connection hooks that subclasses must implement.
 */
package app.ws.receiver;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

/**
 * ws消息响应
 */
public abstract class MessageReceiver<T> {
    public static final String TAG = "WsMsgReceiver";
    public Class<T> messageClass;

    public void onMessage(WsMessage wsMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10576, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, wsMessage);
            return;
        }
        // wsMessage must be non-null. A null result from decode is still passed to deliver.
        deliver(decode(wsMessage.content, messageClass));
    }

    public MessageReceiver(Class<T> messageClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10576, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, messageClass);
            return;
        }
        this.messageClass = messageClass;
    }

    public abstract void deliver(T messageObj);

    public abstract T decode(byte[] body,Class<T> messageClass);

    public abstract void onOpen();

    public abstract void onClose();
}
