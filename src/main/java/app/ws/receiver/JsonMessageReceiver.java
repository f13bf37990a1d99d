/*
 * Base for receivers of JSON bodies. Its decode returns null unless a redirector handles it, and
 * in that case onMessage passes null to deliver.
 */
package app.ws.receiver;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * ws消息响应 Json格式
 */
public abstract class JsonMessageReceiver<T> extends MessageReceiver<T> {
    public static final String JSON_TAG = "WsMsgJsonReceiver";

    /**
     * messageClass is already set by the parent constructor before the redirector check here.
     */
    public JsonMessageReceiver(Class<T> clazz) {
        super(clazz);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10578, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, clazz);
            return;
        }
    }

    @Override
    public T decode(byte[] body, Class<T> clazz) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10578, (short) 2);
        if (redirector != null) {
            return (T) redirector.redirect((short) 2, this, body, clazz);
        }
        return null;
    }

}
