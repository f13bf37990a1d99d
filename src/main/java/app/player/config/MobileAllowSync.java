/*
 * Keeps the pending-playback value in PlayerFlags equal to the player's allow-mobile setting. The
 * value is copied once when allowMobileSync runs, then again each time the player config reports a
 * change. Each method and initializer first checks PatchRedirectCenter for a redirector, and a
 * returned one takes the call over.
 */
package app.player.config;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;

import app.ai.digest.markdown.PlayerFlags;

public class MobileAllowSync {

    public static void allowMobileSync() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16264, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        // Seeds the flag before any change event, so it is correct even if the setting never
        // changes.
        PlayerFlags.setPendingPlayback(PlayerConfigMgr.INSTANCE.isAllowMobile());
        // The listener is installed through a setter on the shared PlayerConfigMgr instance, not
        // through an add method.
        PlayerConfigMgr.INSTANCE.setOnAllowMobileChangeListener(new PlayerConfigMgr.OnAllowMobileChangeListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16262, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public void onAllowMobileChanged(boolean isAllowMobile) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16262, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, isAllowMobile);
                    return;
                }
                // Re-reads the value from PlayerConfigMgr rather than using the isAllowMobile
                // argument passed to the callback.
                PlayerFlags.setPendingPlayback(PlayerConfigMgr.INSTANCE.isAllowMobile());
            }
        });
    }

    public MobileAllowSync() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16264, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
