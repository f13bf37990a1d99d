/*
 * Carries a search ranking response as a JCE struct under tags 0 to 4: an int error code, an error
 * message, a business context map, a list of NavTabInfo tabs and a list of TemplateItem entries.
 * Each method defers to a PatchRedirectCenter redirector when one is present. errCode is the only
 * required tag. readFrom decodes the rest as optional using the static templates, and writeTo
 * always writes errCode but the others only when non-null.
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

public final class SearchRankResponse extends JceStruct {
    /**
     * Templates for the map and both lists; each holds one sample entry so the stream knows the
     * key, value and element types.
     */
    public static Map<String, String> cache_businessContextMap;
    public static ArrayList<NavTabInfo> cache_navTabList;
    public static ArrayList<TemplateItem> cache_data;
    public int errCode;
    public String errMessage;
    public Map<String, String> businessContextMap;
    public ArrayList<NavTabInfo> navTabList;
    public ArrayList<TemplateItem> data;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12485, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
            cache_navTabList = new ArrayList<>();
            cache_navTabList.add(new NavTabInfo());
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
        }
    }

    /**
     * errCode starts at 0 and errMessage as empty. The map and lists start null, so a default
     * instance writes only tags 0 and 1.
     */
    public SearchRankResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12485, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMessage = "";
        this.businessContextMap = null;
        this.navTabList = null;
        this.data = null;
    }

    public SearchRankResponse(int errCode, String errMessage, Map<String, String> businessContextMap, ArrayList<NavTabInfo> navTabList, ArrayList<TemplateItem> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12485, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMessage, businessContextMap, navTabList,
                    data);
            return;
        }
        this.errCode = errCode;
        this.errMessage = errMessage;
        this.businessContextMap = businessContextMap;
        this.navTabList = navTabList;
        this.data = data;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12485, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode passes its current value and a required flag of true, so the stream must carry
        // tag 0. As a primitive, it needs no template.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMessage = jceInputStream.readString(1, false);
        // The remaining four tags are optional and typed by the static templates built in the
        // static block.
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 2, false);
        this.navTabList = (ArrayList) jceInputStream.read(cache_navTabList, 3, false);
        this.data = (ArrayList) jceInputStream.read(cache_data, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12485, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is a primitive and cannot be null, so it is written without a check.
        jceOutputStream.write(this.errCode, 0);
        String errMessage = this.errMessage;
        if (errMessage != null) {
            jceOutputStream.write(errMessage, 1);
        }
        Map<String, String> businessContextMap = this.businessContextMap;
        if (businessContextMap != null) {
            jceOutputStream.write(businessContextMap, 2);
        }
        // Each list goes out whole under one tag. A null list is skipped, but an empty one is
        // still passed to write.
        ArrayList<NavTabInfo> navTabList = this.navTabList;
        if (navTabList != null) {
            jceOutputStream.write(navTabList, 3);
        }
        ArrayList<TemplateItem> data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 4);
        }
    }
}
