/*
 * Picks a shared lifecycle manager for a PlayerStyle and wraps Fragment owners in a FragmentHost
 * that uses that manager. Each method first checks PatchRedirectCenter for a redirector under
 * class id 7585 and hands the call over when one exists.
 */
package com.tencent.videolite.android.component.player.host;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;

public final class HostFactory {
    /**
     * There is no state to set; the body only runs the redirect check.
     */
    public HostFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7585, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static HostLifecycleMgr<Fragment> getHostLifecycleMgr(PlayerStyle style) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7585, (short) 3);
        if (redirector != null) {
            return (HostLifecycleMgr) redirector.redirect((short) 3, style);
        }
        // Styles are compared one by one with ==, so each listed style maps to its own singleton.
        // Any other style, including null, falls through to the feed manager. Example: PURE_VIDEO
        // returns PureHostLifecycleMgr's instance.
        if (style == PlayerStyle.FEED_VIDEO) {
            return FeedHostLifecycleMgr.getInstance();
        }
        if (style == PlayerStyle.PURE_VIDEO) {
            return PureHostLifecycleMgr.getInstance();
        }
        if (style == PlayerStyle.LONG_VIDEO) {
            return VodHostLifecycleMgr.getInstance();
        }
        if (style == PlayerStyle.LIVE_VIDEO) {
            return LiveHostLifecycleMgr.getInstance();
        }
        if (style == PlayerStyle.PORTRAIT_VIDEO) {
            return PortraitHostLifecycleMgr.getInstance();
        }
        if (style == PlayerStyle.MULTI_LIVE_VIDEO) {
            return QuataVanHostLifecycleMgr.getInstance();
        }
        if (style == PlayerStyle.PORTRAIT_LIVE_VIDEO) {
            return PortraitLiveHostLifecycleMgr.getInstance();
        }
        if (style == PlayerStyle.MOMENT_LIVE) {
            return DranoZoHostLifecycleMgr.getInstance();
        }
        return FeedHostLifecycleMgr.getInstance();
    }

    public static Host createHost(PlayerStyle style, Object owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7585, (short) 2);
        if (redirector != null) {
            return (Host) redirector.redirect((short) 2, style, owner);
        }
        // Only Fragment owners get a host. Any other owner, or null, gives null, so callers must
        // check the result.
        if (owner instanceof Fragment) {
            return new FragmentHost((Fragment) owner, getHostLifecycleMgr(style));
        }
        return null;
    }
}
