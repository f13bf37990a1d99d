/*
 * Holds the result of a search as a JCE struct with thirteen tagged fields: an error code and
 * message, paging, two string maps, the item list, impression data, two navigation tab lists, a
 * map of extra tab info and three more strings. readFrom decodes them by tag, using the static
 * cache_ prototypes to learn each nested type, and writeTo encodes them in the same order. errCode
 * at tag 0 is the only field read as required and the only one writeTo always emits; every other
 * field is written only when it is non-null. Each constructor, stream method and the static block
 * defers to a PatchRedirectCenter redirector when one is returned.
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

public final class SearchResponse extends JceStruct {
    /**
     * Prototype objects passed to stream.read, one for each nested or collection field. Each list
     * and map carries a single sample element so the decoder can build elements of the right type.
     * They are created once in the static block and shared by all instances.
     */
    public static Paging cache_paging;
    public static Map<String, String> cache_businessContextMap;
    public static ArrayList<TemplateItem> cache_data;
    public static Impression cache_impression;
    public static ArrayList<NavTabInfo> cache_navTabList;
    public static Map<String, String> cache_otherContextMap;
    public static ArrayList<NavTabInfo> cache_secondaryNavTabList;
    public static Map<String, SearchNavExtraInfo> cache_navExtraInfoMap;
    public int errCode;
    public String errMsg;
    public Paging paging;
    public Map<String, String> businessContextMap;
    public ArrayList<TemplateItem> data;
    public Impression impression;
    public ArrayList<NavTabInfo> navTabList;
    public String tagFilterValue;
    public String pureData;
    public Map<String, String> otherContextMap;
    public ArrayList<NavTabInfo> secondaryNavTabList;
    public Map<String, SearchNavExtraInfo> navExtraInfoMap;
    public String topBgColor;

    /**
     * Sets errCode to zero, every String to empty, and every struct, list and map to null. A fresh
     * response therefore writes only tags 0, 1, 7, 8 and 12.
     */
    public SearchResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12487, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.businessContextMap = null;
        this.data = null;
        this.impression = null;
        this.navTabList = null;
        this.tagFilterValue = "";
        this.pureData = "";
        this.otherContextMap = null;
        this.secondaryNavTabList = null;
        this.navExtraInfoMap = null;
        this.topBgColor = "";
    }

    /**
     * Starts from the same defaults and then assigns every argument over them. Lists, maps and
     * nested structs are kept by reference, and null arguments stay null, which makes writeTo omit
     * those tags.
     */
    public SearchResponse(int errCode, String errMsg, Paging paging, Map<String, String> businessContextMap, ArrayList<TemplateItem> data, Impression impression, ArrayList<NavTabInfo> navTabList, String tagFilterValue, String pureData, Map<String, String> otherContextMap, ArrayList<NavTabInfo> secondaryNavTabList, Map<String, SearchNavExtraInfo> navExtraInfoMap, String topBgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12487, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, businessContextMap, data,
                    impression, navTabList, tagFilterValue, pureData, otherContextMap, secondaryNavTabList,
                    navExtraInfoMap, topBgColor);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.businessContextMap = null;
        this.data = null;
        this.impression = null;
        this.navTabList = null;
        this.tagFilterValue = "";
        this.pureData = "";
        this.otherContextMap = null;
        this.secondaryNavTabList = null;
        this.navExtraInfoMap = null;
        this.topBgColor = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.businessContextMap = businessContextMap;
        this.data = data;
        this.impression = impression;
        this.navTabList = navTabList;
        this.tagFilterValue = tagFilterValue;
        this.pureData = pureData;
        this.otherContextMap = otherContextMap;
        this.secondaryNavTabList = secondaryNavTabList;
        this.navExtraInfoMap = navExtraInfoMap;
        this.topBgColor = topBgColor;
    }

    /**
     * Decodes by tag in ascending order. The current errCode is passed as the default for tag 0.
     * For each struct, list and map, the matching cache_ prototype only tells the stream what type
     * to build.
     */
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12487, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        // Casting the prototype to JceStruct selects the struct overload of read, and the result
        // is cast back to Paging.
        this.paging = (Paging)stream.read((JceStruct)cache_paging, 2, false);
        this.businessContextMap = (Map)stream.read((Map)cache_businessContextMap, 3, false);
        // Casting to Object selects the generic read, which takes the element type from the single
        // TemplateItem in cache_data. The same pattern is used for both NavTabInfo lists.
        this.data = (ArrayList)stream.read((Object)cache_data, 4, false);
        this.impression = (Impression)stream.read((JceStruct)cache_impression, 5, false);
        this.navTabList = (ArrayList)stream.read((Object)cache_navTabList, 6, false);
        this.tagFilterValue = stream.readString(7, false);
        this.pureData = stream.readString(8, false);
        this.otherContextMap = (Map)stream.read((Map)cache_otherContextMap, 9, false);
        this.secondaryNavTabList = (ArrayList)stream.read((Object)cache_secondaryNavTabList, 10, false);
        this.navExtraInfoMap = (Map)stream.read((Map)cache_navExtraInfoMap, 11, false);
        this.topBgColor = stream.readString(12, false);
    }

    /**
     * Emits tags 0 to 12 in ascending order, checking every field after errCode for null first.
     * For example, a response whose data is null but whose navTabList is set writes tag 6 and no
     * tag 4.
     */
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12487, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }

        if (this.paging != null) {
            stream.write(this.paging, 2);
        }

        if (this.businessContextMap != null) {
            stream.write(this.businessContextMap, 3);
        }

        if (this.data != null) {
            stream.write(this.data, 4);
        }

        if (this.impression != null) {
            stream.write(this.impression, 5);
        }

        if (this.navTabList != null) {
            stream.write(this.navTabList, 6);
        }

        if (this.tagFilterValue != null) {
            stream.write(this.tagFilterValue, 7);
        }

        if (this.pureData != null) {
            stream.write(this.pureData, 8);
        }

        if (this.otherContextMap != null) {
            stream.write(this.otherContextMap, 9);
        }

        if (this.secondaryNavTabList != null) {
            stream.write(this.secondaryNavTabList, 10);
        }

        if (this.navExtraInfoMap != null) {
            stream.write(this.navExtraInfoMap, 11);
        }

        if (this.topBgColor != null) {
            stream.write(this.topBgColor, 12);
        }

    }

    static {
        // Fills each prototype once per class load: every list gets exactly one element and every
        // map exactly one entry. Two separate NavTabInfo objects back the two tab-list prototypes.
        // When selector 5 is redirected, none of the cache_ fields are assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12487, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            cache_businessContextMap = new HashMap();
            cache_businessContextMap.put("", "");
            cache_data = new ArrayList();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
            cache_impression = new Impression();
            cache_navTabList = new ArrayList();
            NavTabInfo navTab = new NavTabInfo();
            cache_navTabList.add(navTab);
            cache_otherContextMap = new HashMap();
            cache_otherContextMap.put("", "");
            cache_secondaryNavTabList = new ArrayList();
            NavTabInfo secondaryNavTab = new NavTabInfo();
            cache_secondaryNavTabList.add(secondaryNavTab);
            cache_navExtraInfoMap = new HashMap();
            SearchNavExtraInfo extraInfo = new SearchNavExtraInfo();
            cache_navExtraInfoMap.put("", extraInfo);
        }
    }
}
