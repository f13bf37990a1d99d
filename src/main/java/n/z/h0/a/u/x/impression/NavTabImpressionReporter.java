/*
 * Reports navigation tabs by taking the Impression stored directly on each NavTabInfo; the
 * queueing, activation and event sending all come from ImpressionReporter.
 */
package n.z.h0.a.u.x.impression;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

public class NavTabImpressionReporter extends ImpressionReporter<NavTabInfo> {
    public NavTabImpressionReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5982, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public Impression toImpression(NavTabInfo reportData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5982, (short) 3);
        if (redirector != null) {
            return (Impression) redirector.redirect((short) 3, this, reportData);
        }
        return getImpression(reportData);
    }

    /**
     * Returns null for a null tab, which makes report skip it; otherwise it returns the tab's
     * impression field as it is, which may itself be null.
     */
    public Impression getImpression(NavTabInfo navTabInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5982, (short) 2);
        if (redirector != null) {
            return (Impression) redirector.redirect((short) 2, this, navTabInfo);
        }
        if (navTabInfo == null) return null;
        return navTabInfo.impression;
    }
}
