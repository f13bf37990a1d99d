/*
 * Carries a page reply as a JCE struct: an error code and message, paging data, a business context
 * map, a list of TemplateItem entries, an item-key map, a ShareItem, a title and a module type.
 * Tags 0 and 8 are required and always written. Tags 1 to 7 are optional and left out when null.
 * The static block fills the cache_ prototypes that readFrom hands to the JCE reader as type
 * templates for the nested structs, maps and list.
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

/**
 * 页面返回
 */
public final class ModulePageResponse extends JceStruct {
    /**
     * Static prototypes shared by every instance. They only describe the expected types for
     * readFrom.
     */
    public static Paging cache_paging;
    public static Map<String, String> cache_businessContextMap;
    /**
     * Holds one TemplateItem so the reader knows the element type of the tag 4 list.
     */
    public static ArrayList<TemplateItem> cache_data;
    public static Map<String, String> cache_itemDataKeyMap;
    public static ShareItem cache_shareItem;
    public int errCode;
    public String errMsg;
    public Paging paging;
    public Map<String, String> businessContextMap;
    public ArrayList<TemplateItem> data;
    public Map<String, String> itemDataKeyMap;
    public ShareItem shareItem;
    public String title;
    public String modType;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12149, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The required tags bracket the optional ones: errCode at 0 and modType at 8 must both be
        // present, while tags 1 to 7 may be missing.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 3, false);
        this.data = (ArrayList) jceInputStream.read(cache_data, 4, false);
        this.itemDataKeyMap = (Map) jceInputStream.read(cache_itemDataKeyMap, 5, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 6, false);
        this.title = jceInputStream.readString(7, false);
        // modType is required even though it comes last, so input that lacks tag 8 fails the
        // required check after everything else has been read.
        this.modType = jceInputStream.readString(8, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12149, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags are written in ascending order to match readFrom. Only errCode and modType are
        // written without a null check.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 2);
        }
        Map<String, String> businessContextMap = this.businessContextMap;
        if (businessContextMap != null) {
            jceOutputStream.write(businessContextMap, 3);
        }
        ArrayList<TemplateItem> data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 4);
        }
        Map<String, String> itemDataKeyMap = this.itemDataKeyMap;
        if (itemDataKeyMap != null) {
            jceOutputStream.write(itemDataKeyMap, 5);
        }
        ShareItem shareItem = this.shareItem;
        if (shareItem != null) {
            jceOutputStream.write(shareItem, 6);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 7);
        }
        // modType has no null check, so it should be non-null before encoding. The default
        // constructor makes it empty, not null.
        jceOutputStream.write(this.modType, 8);
    }

    public ModulePageResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12149, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty and the nested objects null, so a default instance writes only tags
        // 0, 1, 7 and 8.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.businessContextMap = null;
        this.data = null;
        this.itemDataKeyMap = null;
        this.shareItem = null;
        this.title = "";
        this.modType = "";
    }

    public ModulePageResponse(int errCode, String errMsg, Paging paging, Map<String, String> businessContextMap, ArrayList<TemplateItem> data, Map<String, String> itemDataKeyMap, ShareItem shareItem, String title, String modType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12149, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, errCode, errMsg, paging, businessContextMap, data, itemDataKeyMap, shareItem, title, modType);
            return;
        }
        // Defaults are applied and then overwritten, so any null argument is kept as null; e.g. a
        // null data list leaves tag 4 out of writeTo.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.businessContextMap = null;
        this.data = null;
        this.itemDataKeyMap = null;
        this.shareItem = null;
        this.title = "";
        this.modType = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.businessContextMap = businessContextMap;
        this.data = data;
        this.itemDataKeyMap = itemDataKeyMap;
        this.shareItem = shareItem;
        this.title = title;
        this.modType = modType;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12149, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            // Each map gets a single String-to-String entry so the reader sees its key and value
            // types. Paging and ShareItem are plain empty instances that name the struct type.
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
            cache_itemDataKeyMap = new HashMap<>();
            cache_itemDataKeyMap.put("", "");
            cache_shareItem = new ShareItem();
        }
    }
}
