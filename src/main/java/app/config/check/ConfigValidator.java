/*
 * Answers whether the configuration is valid by asking the bundle cache singleton, unless an
 * installed hotfix redirector answers instead.
 */
package app.config.check;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.dlna.Validatable;
import evvivo.bundle.cache.BundleCache;

public class ConfigValidator implements Validatable {
    @Override
    public boolean isValid() {
        // Hotfix hook: an installed patch may take over this call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(633, (short) 2);
        if (redirector != null) {
            // The patch's result is cast and unboxed, so it must return a non-null Boolean or this
            // call throws.
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return BundleCache.getInstance().isBundleValid();
    }

    public ConfigValidator() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(633, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
