/*
 * Holds one feed-list reply and converts it to and from the JCE tagged binary format. readFrom
 * fills the public fields from tags 0 to 8, and writeTo emits the same tags. The static block
 * builds the shared cache_ templates that readFrom passes to the stream, so it knows which element
 * types to build for each nested list, map or struct. Only errCode at tag 0 is required on read;
 * every other tag is optional and is written only when its field is non-null. Each constructor and
 * method first asks PatchRedirectCenter for a redirector under this class id and its own index;
 * when one is returned, the call goes to it and the local body is skipped.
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

public final class FeedListResponse extends JceStruct {

    /**
     * These templates are shared by all instances and assigned only in the static block, never by
     * readFrom. Each collection carries one sample element or entry that shows the stream which
     * element type to decode.
     */
    public static Paging cache_paging;
    public static Map<String, String> cache_businessContextMap;
    public static ArrayList<TemplateItem> cache_data;
    public static ArrayList<TextInfo> cache_searchHotWordList;
    public static Map<String, String> cache_itemDataKeyMap;
    public static ArrayList<String> cache_adContextList;
    public static ADInfo cache_adInfo;

    public int errCode;
    public String errMsg;
    public Paging paging;
    public Map<String, String> businessContextMap;
    public ArrayList<TemplateItem> data;
    public ArrayList<TextInfo> searchHotWordList;
    public Map<String, String> itemDataKeyMap;
    public ArrayList<String> adContextList;
    public ADInfo adInfo;

    /**
     * errCode starts at 0, errMsg starts empty and every object field starts null, so writeTo on a
     * fresh instance emits only tags 0 and 1.
     */
    public FeedListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11966, (short) 1);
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
        this.adInfo = null;
    }

    /**
     * The defaults are reset and then every field is overwritten with its argument, so a null
     * argument stays null. For example, passing a null errMsg makes writeTo skip tag 1.
     */
    public FeedListResponse(int errCode, String errMsg, Paging paging, Map<String, String> businessContextMap, ArrayList<TemplateItem> data, ArrayList<TextInfo> searchHotWordList, Map<String, String> itemDataKeyMap, ArrayList<String> adContextList, ADInfo adInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11966, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, businessContextMap, data, searchHotWordList, itemDataKeyMap, adContextList, adInfo);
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
        this.adInfo = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.businessContextMap = businessContextMap;
        this.data = data;
        this.searchHotWordList = searchHotWordList;
        this.itemDataKeyMap = itemDataKeyMap;
        this.adContextList = adContextList;
        this.adInfo = adInfo;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11966, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is the only required tag here, so a stream without it fails to decode, while any
        // later tag may be missing.
        this.errCode = _is.read(this.errCode, 0, true);
        // An absent optional string or object tag yields null, which replaces the constructor
        // default for this field and the ones below.
        this.errMsg = _is.readString(1, false);
        // Each cache_ template goes in as the expected type, and the result is cast to the field's
        // type. Tags must match writeTo field for field; for example, data is tag 4 on both sides.
        this.paging = (Paging) _is.read(cache_paging, 2, false);
        this.businessContextMap = (Map) _is.read(cache_businessContextMap, 3, false);
        this.data = (ArrayList) _is.read(cache_data, 4, false);
        this.searchHotWordList = (ArrayList) _is.read(cache_searchHotWordList, 5, false);
        this.itemDataKeyMap = (Map) _is.read(cache_itemDataKeyMap, 6, false);
        this.adContextList = (ArrayList) _is.read(cache_adContextList, 7, false);
        this.adInfo = (ADInfo) _is.read(cache_adInfo, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11966, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode is written unconditionally, matching its required read. Each later field is
        // copied to a local and null-checked, so a null field leaves its tag absent and readFrom
        // treats it as missing.
        _os.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        Paging paging = this.paging;
        if (paging != null) {
            _os.write(paging, 2);
        }
        Map<String, String> businessContextMap = this.businessContextMap;
        if (businessContextMap != null) {
            _os.write(businessContextMap, 3);
        }
        ArrayList<TemplateItem> data = this.data;
        if (data != null) {
            _os.write(data, 4);
        }
        ArrayList<TextInfo> searchHotWordList = this.searchHotWordList;
        if (searchHotWordList != null) {
            _os.write(searchHotWordList, 5);
        }
        Map<String, String> itemDataKeyMap = this.itemDataKeyMap;
        if (itemDataKeyMap != null) {
            _os.write(itemDataKeyMap, 6);
        }
        ArrayList<String> adContextList = this.adContextList;
        if (adContextList != null) {
            _os.write(adContextList, 7);
        }
        ADInfo adInfo = this.adInfo;
        if (adInfo != null) {
            _os.write(adInfo, 8);
        }
    }

    static {
        // This runs once when the class loads; when a redirector answers, none of the templates
        // are built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11966, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            // Each collection template holds exactly one sample: each map holds one
            // String-to-String entry, and the lists hold one TemplateItem, one TextInfo and one
            // String.
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
            cache_searchHotWordList = new ArrayList<>();
            cache_searchHotWordList.add(new TextInfo());
            cache_itemDataKeyMap = new HashMap<>();
            cache_itemDataKeyMap.put("", "");
            cache_adContextList = new ArrayList<>();
            cache_adContextList.add("");
            cache_adInfo = new ADInfo();
        }
    }
}
