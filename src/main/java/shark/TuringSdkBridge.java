/*
 * Links an external SDK implementation to the identity service. setImpl registers an
 * IdentityCallback whose getOpenIdTicket and getOaid call straight through to the given sdk.
 * notifyData forwards a data notification to the same service. Both methods look the service up
 * through ServiceLocator on every call and report any throwable with ErrorLogger.logCaught instead
 * of rethrowing. Patch redirectors under ids 13847 and 13848 take over a call when registered.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import pelmelix.common.gourd.vine.ITuringSdk;
import pelmelix.common.gourd.vine.ITuringSdkProxy;

public final class TuringSdkBridge implements ITuringSdkProxy {
    public TuringSdkBridge() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13848, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override // pelmelix.common.gourd.vine.ITuringSdkProxy
    public final void notifyData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13848, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        try {
            // Looked up on each call, so the bridge holds no reference to the service between
            // calls.
            ServiceLocator.get(IdentityService.class).notifyData();
        } catch (Throwable th) {
            ErrorLogger.logCaught();
        }
    }

    @Override // pelmelix.common.gourd.vine.ITuringSdkProxy
    public final void setImpl(final ITuringSdk sdk) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13848, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, sdk);
            return;
        }
        try {
            // The anonymous callback captures the final sdk parameter, so any callback call made
            // after this returns reaches that sdk.
            ServiceLocator.get(IdentityService.class).setCallback(new IdentityCallback() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13847, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, TuringSdkBridge.this, sdk);
                    }
                }

                @Override // shark.IdentityCallback
                public final String getOpenIdTicket() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13847, (short) 2);
                    if (redirector != null) {
                        return (String) redirector.redirect((short) 2, this);
                    }
                    return sdk.getOpenIdTicket();
                }

                @Override // shark.IdentityCallback
                public final String getOaid() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13847, (short) 3);
                    if (redirector != null) {
                        return (String) redirector.redirect((short) 3, this);
                    }
                    return sdk.getOAID();
                }
            });
        } catch (Throwable th) {
            ErrorLogger.logCaught();
        }
    }
}
