/*
 * Picks the channel-entry ad handler for a type: 1 gives the CMS dialog controller and any other
 * value the Zd interstitial controller, unless a redirector from PatchRedirectCenter supplies the
 * result.
 */
package channel.ad;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Desc: 入口广告工厂
 */
public class ChannelAdFactory {

    public static final int TYPE_CMS = 1;
    public static final int TYPE_ZD = 2;

    public ChannelAdFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15612, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }
    public static ChannelAdHandler create(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15612, (short)2);
        // Only 1 selects CMS, so 2, 0 or any unknown type falls through to ZdChannelAdController.
        return redirector != null ? (ChannelAdHandler)redirector.redirect((short)2, new Object[]{type}) : (ChannelAdHandler)(type == 1 ? new CmsChannelAdController() : new ZdChannelAdController());
    }
}
