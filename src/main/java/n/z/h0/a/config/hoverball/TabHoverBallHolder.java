/*
 * Wraps a TabHoverBallConfig with two flags, expanded and visible, which start false by Java
 * default; the constructor keeps the given config reference unless a redirector handles
 * construction instead.
 */
package n.z.h0.a.config.hoverball;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.TabHoverBallConfig;

public class TabHoverBallHolder {

    public TabHoverBallConfig config;

    public boolean expanded;

    public boolean visible;

    public TabHoverBallHolder(TabHoverBallConfig config) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12569, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, config);
            return;
        }
        this.config = config;
    }
}
