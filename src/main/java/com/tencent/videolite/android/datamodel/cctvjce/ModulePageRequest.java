/*
 * Describes a page request as a JCE struct: channel and module ids, a scene, refresh and page
 * context strings, two string-to-string context maps and a RefreshInfo. channelId and modId are
 * required. Tags 2 to 7 are optional, and writeTo skips any of them that are null. Static cache_
 * prototypes, built once in the static block, are passed by readFrom to the JCE reader so it knows
 * each map's key and value types and the nested struct type.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面请求
 */
public final class ModulePageRequest extends JceStruct {
    /**
     * Static and shared by all instances; readFrom uses these as type templates for tags 5, 6 and
     * 7.
     */
    public static Map<String, String> cache_businessContextMap;
    public static RefreshInfo cache_refreshInfo;
    public static Map<String, String> cache_clientContextMap;
    public String channelId;
    public String modId;
    public String scene;
    public String refreshContext;
    public String pageContext;
    public Map<String, String> businessContextMap;
    public RefreshInfo refreshInfo;
    public Map<String, String> clientContextMap;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12148, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are read as required; the rest are optional, so input holding only those
        // two tags still decodes.
        this.channelId = jceInputStream.readString(0, true);
        this.modId = jceInputStream.readString(1, true);
        this.scene = jceInputStream.readString(2, false);
        this.refreshContext = jceInputStream.readString(3, false);
        this.pageContext = jceInputStream.readString(4, false);
        // The cache_ value only tells the reader the expected shape; the decoded result is what is
        // stored in the field.
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 5, false);
        this.refreshInfo = (RefreshInfo) jceInputStream.read(cache_refreshInfo, 6, false);
        this.clientContextMap = (Map) jceInputStream.read(cache_clientContextMap, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12148, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // channelId and modId are written with no null check, so both should be set before
        // encoding.
        jceOutputStream.write(this.channelId, 0);
        jceOutputStream.write(this.modId, 1);
        // Each optional field is copied to a local and written only when non-null. An empty string
        // is still written, so only null leaves a tag out.
        String scene = this.scene;
        if (scene != null) {
            jceOutputStream.write(scene, 2);
        }
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 3);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 4);
        }
        Map<String, String> businessContextMap = this.businessContextMap;
        if (businessContextMap != null) {
            jceOutputStream.write(businessContextMap, 5);
        }
        RefreshInfo refreshInfo = this.refreshInfo;
        if (refreshInfo != null) {
            jceOutputStream.write(refreshInfo, 6);
        }
        Map<String, String> clientContextMap = this.clientContextMap;
        if (clientContextMap != null) {
            jceOutputStream.write(clientContextMap, 7);
        }
    }

    public ModulePageRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12148, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty and the maps and RefreshInfo to null, so a default instance
        // writes tags 0 to 4 and omits 5 to 7.
        this.channelId = "";
        this.modId = "";
        this.scene = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
        this.refreshInfo = null;
        this.clientContextMap = null;
    }

    public ModulePageRequest(String channelId, String modId, String scene, String refreshContext, String pageContext, Map<String, String> businessContextMap, RefreshInfo refreshInfo, Map<String, String> clientContextMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12148, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, channelId, modId, scene, refreshContext, pageContext, businessContextMap, refreshInfo, clientContextMap);
            return;
        }
        // Defaults are applied and then replaced by the arguments, so a null argument survives as
        // null and writeTo leaves its tag out.
        this.channelId = "";
        this.modId = "";
        this.scene = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
        this.refreshInfo = null;
        this.clientContextMap = null;
        this.channelId = channelId;
        this.modId = modId;
        this.scene = scene;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.businessContextMap = businessContextMap;
        this.refreshInfo = refreshInfo;
        this.clientContextMap = clientContextMap;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12148, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            // Each map gets a single String-to-String entry so the reader can see both the key and
            // the value type.
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
            cache_refreshInfo = new RefreshInfo();
            cache_clientContextMap = new HashMap<>();
            cache_clientContextMap.put("", "");
        }
    }
}
