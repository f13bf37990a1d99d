/*
 * Defines a class without fields. Its constructor hands the new instance to a redirector for class
 * id 5878 when one is registered.
 */
package app.video.model.track;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ExposureTracker {

    public ExposureTracker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5878, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
