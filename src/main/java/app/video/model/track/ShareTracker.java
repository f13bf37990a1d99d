/*
 * Declares a final, field-free class that cannot be subclassed. Its constructor only forwards to a
 * redirector for class id 5882 when one is present.
 */
package app.video.model.track;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShareTracker {

    public ShareTracker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5882, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
