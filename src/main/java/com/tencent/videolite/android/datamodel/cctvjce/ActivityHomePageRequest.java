/*
 * Encodes a request for an activity's home page as JCE tags 0 to 4. The request is identified by
 * activityId and carries optional scene, refresh context and page context strings, plus a map of
 * String keys to String values for business context. activityId at tag 0 is read as required and
 * written unconditionally; the other fields are written only when non-null. A static prototype map
 * tells the decoder the key and value types of tag 4. Every constructor, method and the static
 * initialiser hands control to a redirector when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class ActivityHomePageRequest extends JceStruct {
    /**
     * One String-to-String entry is added at class load so that the stream can see the key and
     * value types when it decodes tag 4.
     */
    public static Map<String, String> cache_businessContextMap;
    public Map<String, String> businessContextMap;
    public String pageContext;
    public String activityId;
    public String refreshContext;
    public String scene;

    /**
     * Leaves businessContextMap null, so a default request omits tag 4 while still writing the
     * empty strings for tags 1 to 3.
     */
    public ActivityHomePageRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11810, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.activityId = "";
        this.scene = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
    }

    /**
     * The map argument is stored by reference, so later changes the caller makes to that map show
     * up in what writeTo encodes.
     */
    public ActivityHomePageRequest(String activityId, String scene, String refreshContext, String pageContext, Map<String, String> businessContextMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11810, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, activityId, scene, refreshContext, pageContext, businessContextMap);
            return;
        }
        this.activityId = "";
        this.scene = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
        this.activityId = activityId;
        this.scene = scene;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.businessContextMap = businessContextMap;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11810, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // activityId is the only tag read as required. Tags 1 to 4 may be missing from the input.
        this.activityId = jceInputStream.readString(0, true);
        this.scene = jceInputStream.readString(1, false);
        this.refreshContext = jceInputStream.readString(2, false);
        this.pageContext = jceInputStream.readString(3, false);
        // The key and value types come from the prototype map, not from this raw, unchecked cast.
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 4, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11810, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // activityId is written without a null check so that tag 0, which readFrom requires, is
        // always emitted.
        jceOutputStream.write(this.activityId, 0);
        String scene = this.scene;
        if (scene != null) {
            jceOutputStream.write(scene, 1);
        }
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 2);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 3);
        }
        Map<String, String> businessContextMap = this.businessContextMap;
        if (businessContextMap != null) {
            jceOutputStream.write(businessContextMap, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11810, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
        }
    }
}
