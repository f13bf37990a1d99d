/*
 * Wraps a StringCallback behind a weak reference, so holding this wrapper does not keep the
 * listener alive. success passes the string on only while the listener is still reachable.
 */
package app.eventbus.index;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.ref.WeakReference;

public class WeakSuccessCallback implements StringCallback {
    /** 持有弱引用的外部回调对象。 */
    public WeakReference<StringCallback> listenerRef;

    public WeakSuccessCallback(StringCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1957, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener);
        } else {
            this.listenerRef = new WeakReference<>(listener);
        }
    }

    @Override
    public void success(String jsonInput) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1957, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, jsonInput);
            return;
        }
        final StringCallback listener = this.listenerRef.get();
        // Once the listener has been collected, get returns null and the result is dropped with no
        // error.
        if (listener != null) {
            listener.success(jsonInput);
        }
    }
}
