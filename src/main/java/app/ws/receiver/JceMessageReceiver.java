/*
 * Base for receivers whose message body is JCE-encoded. MessageReceiver.onMessage calls decode,
 * which forwards to decodeJce. decodeJce hands the bytes and target class to
 * WsMessageJceParser.parse and returns the struct, which onMessage passes to deliver. Subclasses
 * supply deliver, onOpen and onClose.
 */
package app.ws.receiver;

import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.belmevo.jceparse.WsMessageJceParser;

/**
 * ws消息响应 JCE格式
 */
public abstract class JceMessageReceiver<T extends JceStruct> extends MessageReceiver {
    public static final String JCE_TAG = "WsMsgJceReceiver";

    /**
     * The parent constructor stores clazz as messageClass first, so the redirector here adds a
     * call but cannot skip that step.
     */
    public JceMessageReceiver(Class clazz) {
        super(clazz);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10577, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, clazz);
            return;
        }
    }

    @Override
    public Object decode(byte[] body, Class clazz) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10577, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this, body, clazz);
        }
        return decodeJce(body, clazz);
    }

    public T decodeJce(byte[] body, Class<T> clazz) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10577, (short) 2);
        if (redirector != null) {
            return (T) redirector.redirect((short) 2, this, body, clazz);
        }
        return WsMessageJceParser.parse(body, clazz);
    }

}
