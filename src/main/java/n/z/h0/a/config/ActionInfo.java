/*
 * Holds a text label with an Action; unless a redirector takes over construction, label starts
 * empty and action null, so action stays null until a caller assigns it.
 */
package n.z.h0.a.config;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

public final class ActionInfo {

    public String label;

    public Action action;

    public ActionInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11363, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.label = "";
        this.action = null;
    }
}
