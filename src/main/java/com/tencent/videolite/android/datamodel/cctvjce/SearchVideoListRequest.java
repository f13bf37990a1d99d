/*
 * Carries a search video list request: a data key, optional refresh and page context strings, and
 * a string-to-string map, converted to and from Jce tags 0 to 3. Only dataKey is required on read
 * and written without a check. The other three are read with the false flag and written only when
 * non-null, so a caller can send just the key. Each member first asks PatchRedirectCenter for a
 * redirector under class id 12496 and runs it in place of the body when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class SearchVideoListRequest extends JceStruct {
    public String dataKey;
    public String refreshContext;
    public String pageContext;
    public Map<String, String> businessContextMap;

    public SearchVideoListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12496, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
    }

    /**
     * All four arguments are stored as given, and the map is kept by reference, so later changes
     * the caller makes to it show through this request.
     */
    public SearchVideoListRequest(String dataKey, String refreshContext, String pageContext, Map<String, String> businessContextMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12496, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, refreshContext, pageContext, businessContextMap);
            return;
        }
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
        this.dataKey = dataKey;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.businessContextMap = businessContextMap;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12496, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.dataKey = jceInputStream.readString(0, true);
        this.refreshContext = jceInputStream.readString(1, false);
        this.pageContext = jceInputStream.readString(2, false);
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12496, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.dataKey, 0);
        // For example, a request built with dataKey set and the other fields null writes only tag
        // 0, and a reader then finds tags 1 to 3 absent, which its false flags allow.
        if (this.refreshContext != null) {
            jceOutputStream.write(this.refreshContext, 1);
        }
        if (this.pageContext != null) {
            jceOutputStream.write(this.pageContext, 2);
        }
        if (this.businessContextMap != null) {
            jceOutputStream.write(this.businessContextMap, 3);
        }
    }

    public static Map<String, String> cache_businessContextMap;

    // Template instance the Jce reader uses to know the key and value types.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12496, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_businessContextMap = new HashMap();
            // With a redirector for index 5, this block leaves the template map unset.
            cache_businessContextMap.put("", "");
        }
    }
}
