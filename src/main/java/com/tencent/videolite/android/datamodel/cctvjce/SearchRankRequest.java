/*
 * Carries a search ranking request as a JCE struct under tags 0 to 3: a channel id, a search data
 * key, a string-to-string business context map and a nav tab id. Each method hands off to a
 * PatchRedirectCenter redirector when one is found. Every tag is optional: readFrom passes false
 * for all four, and writeTo writes each field only when it is non-null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class SearchRankRequest extends JceStruct {
    /**
     * Map template holding one empty-string pair, so readFrom knows both keys and values are
     * strings.
     */
    public static Map<String, String> cache_businessContextMap;
    public String channelId;
    public Map<String, String> businessContextMap;
    public String navTabId;
    public String searchDataKey;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12484, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
        }
    }

    /**
     * The three strings default to empty and so are written by writeTo; the map defaults to null
     * and is left out.
     */
    public SearchRankRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12484, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.channelId = "";
        this.searchDataKey = "";
        this.businessContextMap = null;
        this.navTabId = "";
    }

    /**
     * The parameter order follows tag order 0 to 3, not the order the fields are declared in.
     */
    public SearchRankRequest(String channelId, String searchDataKey, Map<String, String> businessContextMap, String navTabId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12484, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, channelId, searchDataKey, businessContextMap, navTabId);
            return;
        }
        this.channelId = channelId;
        this.searchDataKey = searchDataKey;
        this.businessContextMap = businessContextMap;
        this.navTabId = navTabId;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12484, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every read passes false, so a stream carrying any subset of the four tags, even none,
        // decodes.
        this.channelId = jceInputStream.readString(0, false);
        this.searchDataKey = jceInputStream.readString(1, false);
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 2, false);
        this.navTabId = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12484, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // For example, a request with only channelId set and the rest null writes just tag 0.
        String channelId = this.channelId;
        if (channelId != null) {
            jceOutputStream.write(channelId, 0);
        }
        String searchDataKey = this.searchDataKey;
        if (searchDataKey != null) {
            jceOutputStream.write(searchDataKey, 1);
        }
        Map<String, String> businessContextMap = this.businessContextMap;
        if (businessContextMap != null) {
            jceOutputStream.write(businessContextMap, 2);
        }
        String navTabId = this.navTabId;
        if (navTabId != null) {
            jceOutputStream.write(navTabId, 3);
        }
    }
}
