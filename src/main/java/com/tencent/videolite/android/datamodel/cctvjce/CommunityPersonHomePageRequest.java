/*
 * Carries a request for a person's home page: a required data key on tag 0, optional refresh and
 * page context strings on tags 1 and 2, and an optional string-to-string map on tag 3. readFrom
 * and writeTo visit the tags in the same order. A one-entry template map built in the static
 * initializer tells the stream the key and value types. Each method and constructor hands off to a
 * patch redirector when one is supplied, then skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class CommunityPersonHomePageRequest extends JceStruct {
    /**
     * This map is shared by every instance; its single "" to "" entry exists so the stream can see
     * that keys and values are strings.
     */
    public static Map<String, String> cache_businessContextMap;
    public String dataKey;
    public String refreshContext;
    public String pageContext;
    public Map<String, String> businessContextMap;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11913, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11913, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // dataKey is required, so decoding fails if tag 0 is missing; the other three tags may be
        // absent.
        this.dataKey = stream.readString(0, true);
        this.refreshContext = stream.readString(1, false);
        this.pageContext = stream.readString(2, false);
        this.businessContextMap = (Map) stream.read(cache_businessContextMap, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11913, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // dataKey is written without a null check to match its required read, so it must be
        // non-null. The default "" satisfies this.
        stream.write(this.dataKey, 0);
        if (this.refreshContext != null) {
            stream.write(this.refreshContext, 1);
        }
        if (this.pageContext != null) {
            stream.write(this.pageContext, 2);
        }
        if (this.businessContextMap != null) {
            stream.write(this.businessContextMap, 3);
        }
    }

    public CommunityPersonHomePageRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11913, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
        // The map defaults to null, so a default-built request omits tag 3 entirely.
        this.businessContextMap = null;
    }

    public CommunityPersonHomePageRequest(String dataKey, String refreshContext, String pageContext, Map<String, String> businessContextMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11913, (short) 2);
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
}
