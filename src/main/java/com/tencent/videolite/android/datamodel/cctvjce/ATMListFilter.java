/*
 * Wraps a single map from string keys to string lists at JCE tag 0, optional in both directions.
 * The reader learns the key and value types from cache_gameFieldFilter, whose one entry maps an
 * empty string to a list holding an empty string. Each constructor and method is routed first
 * through PatchRedirectCenter under class number 11789.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ATMListFilter extends JceStruct {
    public static Map<String, ArrayList<String>> cache_gameFieldFilter;
    /**
     * Null by default, in which case writeTo emits nothing and the encoded struct carries no
     * fields.
     */
    public Map<String, ArrayList<String>> gameFieldFilter;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11789, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.gameFieldFilter = (Map) jceInputStream.read(cache_gameFieldFilter, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11789, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        Map<String, ArrayList<String>> gameFieldFilter = this.gameFieldFilter;
        if (gameFieldFilter != null) {
            jceOutputStream.write(gameFieldFilter, 0);
        }
    }

    public ATMListFilter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11789, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.gameFieldFilter = null;
    }

    public ATMListFilter(Map<String, ArrayList<String>> gameFieldFilter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11789, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, gameFieldFilter);
            return;
        }
        this.gameFieldFilter = null;
        // The map is stored as given, so later changes by the caller show up in what writeTo
        // encodes.
        this.gameFieldFilter = gameFieldFilter;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11789, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The entry's key and list element are placeholders that only fix the types String and
            // ArrayList<String> for decoding.
            cache_gameFieldFilter = new HashMap<>();
            ArrayList<String> list = new ArrayList<>();
            list.add("");
            cache_gameFieldFilter.put("", list);
        }
    }
}
