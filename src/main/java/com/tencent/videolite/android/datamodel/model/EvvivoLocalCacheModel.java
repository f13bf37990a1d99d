/*
 * Wraps an insertion-ordered map from String to String that serves as a local cache. getLocalCache
 * hands out the live map itself, and clear empties that same map in place.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.LinkedHashMap;

public class EvvivoLocalCacheModel {

    /**
     * Public and returned directly, so it is shared rather than copied. LinkedHashMap keeps keys
     * in insertion order.
     */
    public LinkedHashMap<String, String> mLocalCache;

    public EvvivoLocalCacheModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11401, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Allocated only when no redirector takes the call, so by default the map is empty and
        // non-null.
        mLocalCache = new LinkedHashMap<>();
    }

    public LinkedHashMap<String, String> getLocalCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11401, (short) 2);
        if (redirector != null) {
            return (LinkedHashMap) redirector.redirect((short) 2, this);
        }
        return mLocalCache;
    }

    public void clear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11401, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Empties the same instance that getLocalCache returned, so references obtained earlier
        // also become empty.
        mLocalCache.clear();
    }
}
