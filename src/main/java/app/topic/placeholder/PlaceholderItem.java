/*
 * Empty class whose constructor only offers itself to a hot-patch redirector, so without a patch
 * it carries no state or behaviour.
 */
package app.topic.placeholder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlaceholderItem {

    public PlaceholderItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16845, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
