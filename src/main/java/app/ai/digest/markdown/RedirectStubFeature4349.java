/*
 * Defines a class whose only member is a constructor. The constructor asks PatchRedirectCenter for
 * a redirector under 4349 and passes it the new instance if one exists.
 */
package app.ai.digest.markdown;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class RedirectStubFeature4349 {
    public RedirectStubFeature4349() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4349, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
