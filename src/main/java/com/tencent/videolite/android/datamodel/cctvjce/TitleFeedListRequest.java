/*
 * Holds the parameters of a title feed list request and converts them to and from the JCE tagged
 * binary format. Each of the six fields owns a fixed tag from 0 to 5. writeTo emits the fields in
 * tag order, and readFrom reads them back in the same order, using the static map caches as type
 * templates for tags 3 and 5. Every constructor and both stream methods first ask
 * PatchRedirectCenter for a redirector; when one is returned, they hand the call to it and skip
 * their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class TitleFeedListRequest extends JceStruct {
    /**
     * Shared by every instance. readFrom passes this map to the stream as the template that shows
     * tag 3 is a map from String to String.
     */
    public static Map<String, String> cache_businessContextMap;
    public static Map<String, String> cache_clientContextMap;
    public String refreshContext;
    public String dataKey;
    public String pageContext;
    public Map<String, String> businessContextMap;
    public String bizId;
    public Map<String, String> clientContextMap;

    static {
        // When a redirector is returned for the static block, it runs instead, and neither cache
        // map is created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12589, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each template map gets one entry so that its key and value types can be read from
            // that entry at run time.
            cache_businessContextMap = new HashMap<>();
            String emptyKey = "";
            cache_businessContextMap.put(emptyKey, emptyKey);
            cache_clientContextMap = new HashMap<>();
            cache_clientContextMap.put(emptyKey, emptyKey);
        }
    }

    public TitleFeedListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12589, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The strings start empty while both maps start null, so writeTo leaves tags 3 and 5 out
        // of a freshly built request.
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
        this.bizId = "";
        this.clientContextMap = null;
    }

    public TitleFeedListRequest(String dataKey, String refreshContext, String pageContext, Map<String, String> businessContextMap, String bizId, Map<String, String> clientContextMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12589, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, refreshContext, pageContext, businessContextMap, bizId,
                    clientContextMap);
            return;
        }
        // The maps are stored by reference, so later changes made by the caller show up in what
        // writeTo emits.
        this.dataKey = dataKey;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.businessContextMap = businessContextMap;
        this.bizId = bizId;
        this.clientContextMap = clientContextMap;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12589, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is the only field read as required; tags 1 to 5 are optional. Reading in ascending
        // tag order mirrors the order writeTo uses.
        this.dataKey = jceInputStream.readString(0, true);
        this.refreshContext = jceInputStream.readString(1, false);
        this.pageContext = jceInputStream.readString(2, false);
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 3, false);
        this.bizId = jceInputStream.readString(4, false);
        this.clientContextMap = (Map) jceInputStream.read(cache_clientContextMap, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> clientContext;
        Map<String, String> businessContext;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12589, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // dataKey is written without a null test, matching its required status in readFrom. Every
        // other field is written only when it is non-null, so a null field is simply absent from
        // the output.
        jceOutputStream.write(this.dataKey, 0);
        if (this.refreshContext != null) {
            jceOutputStream.write(this.refreshContext, 1);
        }
        if (this.pageContext != null) {
            jceOutputStream.write(this.pageContext, 2);
        }

        // The local copy serves only the null test; the field itself is what gets written under
        // tag 3.
        if (this.businessContextMap != null) {
            businessContext = this.businessContextMap;
        } else {
            businessContext = null;
        }
        if (businessContext != null) {
            jceOutputStream.write(this.businessContextMap, 3);
        }
        if (this.bizId != null) {
            jceOutputStream.write(this.bizId, 4);
        }

        if (this.clientContextMap != null) {
            clientContext = this.clientContextMap;
        } else {
            clientContext = null;
        }
        if (clientContext != null) {
            jceOutputStream.write(this.clientContextMap, 5);
        }
    }
}
