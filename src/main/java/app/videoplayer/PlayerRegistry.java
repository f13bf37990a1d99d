/*
 * Keeps one process-wide PlayerProxyFactory in a static field; setFactory stores it and getFactory
 * returns it, each deferring to a hotfix redirector when one is present. DefaultVideoPlayer reads
 * it when it builds its backend, so it has to be set before the first authorized play.
 */
package app.videoplayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import player.proxy.factory.PlayerProxyFactory;

public class PlayerRegistry {
    /**
     * Starts null; nothing here assigns it except setFactory.
     */
    public static PlayerProxyFactory factory;

    public static PlayerProxyFactory getFactory() {
        // Hotfix hook: an installed patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9478, (short) 3);
        if (redirector != null) {
            return (PlayerProxyFactory) redirector.redirect((short) 3);
        }
        return factory;
    }

    public static void setFactory(PlayerProxyFactory value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9478, (short) 2);
        if (redirector != null) {
            redirector.redirect(
                    (short) 2, (Object) value);
        } else {
            factory = value;
        }
    }

    public PlayerRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9478, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
