/*
 * Holds the reply to a community feed request, stored under JCE tags 0 to 7: an error code and
 * message, paging data, context maps, the list of TemplateItem cards and a hot-word list. readFrom
 * requires only errCode, tag 0, and reads every other tag as optional. writeTo always writes
 * errCode and writes each other field only when it is non-null. The static cache_ prototypes
 * supply element and struct types to the reader, and each constructor and method first checks
 * PatchRedirectCenter under id 11906, handing the call to the redirector when one exists.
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

public final class CommunityFeedListResponse extends JceStruct {
    /**
     * These read templates are shared by all instances; each collection holds one placeholder
     * whose type tells the reader what to build for its tag.
     */
    public static Paging cache_paging;
    public static Map<String, String> cache_businessContextMap;
    public static ArrayList<TemplateItem> cache_data;
    public static ArrayList<TextInfo> cache_searchHotWordList;
    public static Map<String, String> cache_itemDataKeyMap;
    public static ArrayList<String> cache_adContextList;

    static {
        // No template is built when a redirector is present for index 5.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11906, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
            cache_data = new ArrayList<>();
            TemplateItem templateItem = new TemplateItem();
            cache_data.add(templateItem);
            cache_searchHotWordList = new ArrayList<>();
            TextInfo textInfo = new TextInfo();
            cache_searchHotWordList.add(textInfo);
            cache_itemDataKeyMap = new HashMap<>();
            cache_itemDataKeyMap.put("", "");
            cache_adContextList = new ArrayList<>();
            cache_adContextList.add("");
        }
    }

    /**
     * This is tag 0 and is written on every call to writeTo, even when it is 0.
     */
    public int errCode;

    public String errMsg;

    public Paging paging;

    public Map<String, String> businessContextMap;

    // 下发的列表数据
    public ArrayList<TemplateItem> data;

    // 热词列表
    public ArrayList<TextInfo> searchHotWordList;

    public Map<String, String> itemDataKeyMap;

    public ArrayList<String> adContextList;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11906, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is read as required, so input lacking tag 0 is rejected instead of falling back
        // to the current value passed as the default.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        // Maps and lists come back from the reader as raw types and are cast here, so their
        // generic types rest entirely on the matching cache_ templates.
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 3, false);
        this.data = (ArrayList) jceInputStream.read(cache_data, 4, false);
        this.searchHotWordList = (ArrayList) jceInputStream.read(cache_searchHotWordList, 5, false);
        this.itemDataKeyMap = (Map) jceInputStream.read(cache_itemDataKeyMap, 6, false);
        this.adContextList = (ArrayList) jceInputStream.read(cache_adContextList, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11906, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A default-constructed response writes only tags 0 and 1, because errMsg starts non-null
        // while every other reference field starts as null.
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
        // An empty data list is still non-null, so it is written as tag 4; only a null list is
        // omitted.
        ArrayList<TemplateItem> data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 4);
        }
        ArrayList<TextInfo> searchHotWordList = this.searchHotWordList;
        if (searchHotWordList != null) {
            jceOutputStream.write(searchHotWordList, 5);
        }
        Map<String, String> itemDataKeyMap = this.itemDataKeyMap;
        if (itemDataKeyMap != null) {
            jceOutputStream.write(itemDataKeyMap, 6);
        }
        ArrayList<String> adContextList = this.adContextList;
        if (adContextList != null) {
            jceOutputStream.write(adContextList, 7);
        }
    }

    public CommunityFeedListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11906, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.businessContextMap = null;
        this.data = null;
        this.searchHotWordList = null;
        this.itemDataKeyMap = null;
        this.adContextList = null;
    }

    public CommunityFeedListResponse(int errCode, String errMsg, Paging paging, Map<String, String> businessContextMap, ArrayList<TemplateItem> data, ArrayList<TextInfo> searchHotWordList, Map<String, String> itemDataKeyMap, ArrayList<String> adContextList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11906, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, businessContextMap, data,
                    searchHotWordList, itemDataKeyMap, adContextList);
            return;
        }
        // After the defaults are overwritten, the collections are stored by reference, so later
        // changes to the caller's lists or maps show up in this object.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.businessContextMap = null;
        this.data = null;
        this.searchHotWordList = null;
        this.itemDataKeyMap = null;
        this.adContextList = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.businessContextMap = businessContextMap;
        this.data = data;
        this.searchHotWordList = searchHotWordList;
        this.itemDataKeyMap = itemDataKeyMap;
        this.adContextList = adContextList;
    }
}
