/*
 * A class with only a constructor, which forwards to a PatchRedirectCenter redirector when one is
 * returned and otherwise does nothing.
 */
package preview.photo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PreviewStub {
    public PreviewStub() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4163, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }

    }
}
