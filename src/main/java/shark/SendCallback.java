/*
 * Response listener for an upload. It runs the Runnable given at construction only when the
 * response's second integer is 0; for uploads that Runnable is the FlushTask that clears the sent
 * entries. Both methods defer to a patch redirector under id 13825 when one is registered.
 */
package shark;

import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SendCallback implements ResponseCallback {
    public final EventReporter2 eventReporter;
    public final Runnable runnable;

    public SendCallback(EventReporter2 object2, Runnable r) {
        this.eventReporter = object2;
        this.runnable = r;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13825, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, object2, r);
        }
    }

    @Override // shark.ResponseCallback
    public final void onResponse(int i, int i2, int i3, JceStruct baseMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13825, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), baseMessage);
            return;
        }
        try {
            // Any other value of i2, or a null runnable, leaves the entries in pending, so the
            // next flush sends them again. A throwable from the runnable is printed, not rethrown.
            if (this.runnable != null && i2 == 0) {
                this.runnable.run();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
