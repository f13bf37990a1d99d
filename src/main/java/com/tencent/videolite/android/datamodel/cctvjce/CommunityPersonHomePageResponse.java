/*
 * Carries the reply for a person's home page, in this order on JCE tags 0 to 5: a required error
 * code, an optional message, paging data, a list of template items, a string map and the header
 * item. readFrom and writeTo use the same tag order. The static initializer builds one template
 * per nested type so the stream knows what to construct. The nested CommunityPersonHomeHeaderItem
 * is itself a JceStruct, so encoding and decoding tag 5 runs that class's own writeTo and
 * readFrom. Each method and constructor defers to a patch redirector when PatchRedirectCenter
 * returns one.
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

public final class CommunityPersonHomePageResponse extends JceStruct {
    /**
     * These cache_ templates are static and shared; they stay null if the static initializer is
     * redirected.
     */
    public static CommunityPersonHomeHeaderItem cache_headerItem;
    public static Paging cache_paging;
    public static ArrayList<TemplateItem> cache_data;
    public static Map<String, String> cache_businessContextMap;
    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<TemplateItem> data;
    public Map<String, String> businessContextMap;
    public CommunityPersonHomeHeaderItem headerItem;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11914, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
            // Building this template also triggers the header item class's own static initializer,
            // which sets up that class's templates.
            cache_headerItem = new CommunityPersonHomeHeaderItem();
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11914, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // errCode is the only required tag, so a reply without tag 0 fails to decode; tags 1 to 5
        // may be absent.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.paging = (Paging) stream.read(cache_paging, 2, false);
        // The one-element template list gives the stream the element type, TemplateItem, behind
        // the raw ArrayList cast.
        this.data = (ArrayList) stream.read(cache_data, 3, false);
        this.businessContextMap = (Map) stream.read(cache_businessContextMap, 4, false);
        this.headerItem = (CommunityPersonHomeHeaderItem) stream.read(cache_headerItem, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11914, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // The code is written even when it is 0; every other field is written only when non-null.
        stream.write(this.errCode, 0);
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }
        if (this.paging != null) {
            stream.write(this.paging, 2);
        }
        if (this.data != null) {
            stream.write(this.data, 3);
        }
        if (this.businessContextMap != null) {
            stream.write(this.businessContextMap, 4);
        }
        if (this.headerItem != null) {
            stream.write(this.headerItem, 5);
        }
    }

    public CommunityPersonHomePageResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11914, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        // All nested fields default to null, so a default-built response writes only tags 0 and 1.
        this.paging = null;
        this.data = null;
        this.businessContextMap = null;
        this.headerItem = null;
    }

    public CommunityPersonHomePageResponse(int errCode, String errMsg, Paging paging, ArrayList<TemplateItem> data, Map<String, String> businessContextMap, CommunityPersonHomeHeaderItem headerItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11914, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, data, businessContextMap,
                    headerItem);
            return;
        }
        // Defaults are set and then replaced by the arguments, so null arguments stay null and
        // their tags are skipped on write.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.businessContextMap = null;
        this.headerItem = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.data = data;
        this.businessContextMap = businessContextMap;
        this.headerItem = headerItem;
    }
}
