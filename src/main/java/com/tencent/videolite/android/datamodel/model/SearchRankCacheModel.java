/*
 * Holds a list of rank items as a cache that callers can read through getCache or empty in place
 * through clear.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONARankItem;

import java.util.ArrayList;
import java.util.List;

public class SearchRankCacheModel {
    public List<ONARankItem> cache;

    /**
     * Starts with an empty ArrayList, so clear() and getCache() work straight away.
     */
    public SearchRankCacheModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11433, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        cache = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy. A null list makes clear() throw
     * NullPointerException, and an unmodifiable list makes it throw UnsupportedOperationException.
     */
    public SearchRankCacheModel(List<ONARankItem> cache) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11433, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, cache);
            return;
        }
        this.cache = cache;
    }

    public void clear(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11433, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        cache.clear();
    }

    /**
     * Returns the live list, so items a caller adds or removes become part of the cache, and
     * clear() empties the caller's view too.
     */
    public List<ONARankItem> getCache(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11433, (short) 3);
        if (redirector != null) {
            return (List) redirector.redirect((short) 3, this);
        }
        return cache;
    }
}
