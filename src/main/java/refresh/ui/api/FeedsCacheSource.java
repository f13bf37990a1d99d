/*
 * Base class for a feed cache source: subclasses load a FeedsCacheBean, save arbitrary data, and
 * name the key the cache lives under.
 */
package refresh.ui.api;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.refreshmanager.cache.FeedsCacheBean;

public abstract class FeedsCacheSource {
    public FeedsCacheSource() {
        // The constructor only consults the patch redirector; there is no local state to set up.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10886, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public abstract FeedsCacheBean loadCache();

    public abstract void saveCache(Object data);

    public abstract String getCacheKey();
}
