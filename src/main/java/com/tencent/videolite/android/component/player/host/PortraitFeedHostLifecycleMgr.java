/*
 * Provides one lazily built, shared lifecycle manager for the portrait feed host. Beyond its base
 * class, its only behaviour is to answer true when asked whether releasing dirty data is
 * intercepted. Each member first asks PatchRedirectCenter for a redirector, under id 8500 or,
 * inside the singleton's anonymous class, 8499. When one is returned, the member hands the call to
 * it and skips its own body.
 */
package com.tencent.videolite.android.component.player.host;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import pelmelix.common.gourd.utils.Singleton;

/**
 * Description:竖版feed流生命周期处理
 */
public class PortraitFeedHostLifecycleMgr extends BaseHostLifecycleMgr {
    /**
     * Holder whose get() builds the manager through create(). It is left null when the static
     * setup is redirected.
     */
    public static final Singleton<PortraitFeedHostLifecycleMgr> sInstance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8500, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            sInstance = null;
        } else {
            sInstance = new Singleton<PortraitFeedHostLifecycleMgr>() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8499, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                // Builds the instance on the first get(), unless this call is
                // redirected.
                @Override
                public PortraitFeedHostLifecycleMgr create() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8499, (short) 2);
                    if (redirector != null) {
                        return (PortraitFeedHostLifecycleMgr) redirector.redirect((short) 2, this);
                    }
                    return new PortraitFeedHostLifecycleMgr();
                }
            };
        }
    }


    public PortraitFeedHostLifecycleMgr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8500, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Delegates to sInstance.get(), which the create() comment says builds the manager on its
     * first call. A redirector under slot 2 can return a different object instead.
     */
    public static PortraitFeedHostLifecycleMgr getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8500, (short) 2);
        if (redirector != null) {
            return (PortraitFeedHostLifecycleMgr) redirector.redirect((short) 2);
        }
        return sInstance.get();
    }

    /**
     * Returns true on the unredirected path, so this host reports that it intercepts the release
     * of dirty data.
     */
    @Override
    public boolean interceptReleaseDirtyData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8500, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return true;
    }

}
