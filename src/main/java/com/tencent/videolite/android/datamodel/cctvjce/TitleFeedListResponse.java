/*
 * Carries the result of a title feed list call: an error code and message, paging, context maps,
 * template items, a title poster, share data and two styling strings. It moves that result to and
 * from the JCE tagged format under tags 0 to 10. readFrom decodes each tag in ascending order,
 * handing the static cache objects to the stream as type templates for the struct, list and map
 * fields. writeTo emits the same tags in the same order. Every entry point first checks
 * PatchRedirectCenter and, if a redirector comes back, delegates to it and runs none of its own
 * body.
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

public final class TitleFeedListResponse extends JceStruct {
    /**
     * These static templates are shared by all instances. readFrom passes them to the stream so it
     * can tell which struct, list element or map types to decode for tags 2, 3, 4, 5, 6 and 8.
     */
    public static Paging cache_paging;
    public static Map<String, String> cache_businessContextMap;
    public static ArrayList<TemplateItem> cache_data;
    public static Map<String, String> cache_itemDataKeyMap;
    public static PosterInfo cache_title;
    public static ShareItem cache_share;
    /**
     * Tag 0 is the only required tag in readFrom, and writeTo writes it unconditionally.
     */
    public int errCode;
    public String errMsg;
    /**
     * 分页信息
     */
    public Paging paging;
    public Map<String, String> businessContextMap;
    public ArrayList<TemplateItem> data;
    public Map<String, String> itemDataKeyMap;
    /**
     * 标题
     */
    public PosterInfo title;
    /**
     * An int has no null state, so writeTo always emits tag 7. When tag 7 is absent on read, the
     * field keeps the value it had before readFrom, which is 0 for a default-constructed response.
     */
    public int titleType;
    public ShareItem share;
    public String toolColor;
    public String bgImageUrl;

    static {
        // If a redirector takes the static block, none of the six caches are created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12590, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            cache_businessContextMap = new HashMap<>();
            String emptyKey = "";
            cache_businessContextMap.put(emptyKey, emptyKey);
            // The list template holds one TemplateItem so the element type of tag 4 can be found.
            // Each map template holds one entry so its key and value types can be found the same
            // way.
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
            cache_itemDataKeyMap = new HashMap<>();
            cache_itemDataKeyMap.put(emptyKey, emptyKey);
            cache_title = new PosterInfo();
            cache_share = new ShareItem();
        }
    }

    public TitleFeedListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12590, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // errMsg, toolColor and bgImageUrl start empty and the ints start at 0. The struct, list
        // and map fields start null and are left out by writeTo until they are set.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.businessContextMap = null;
        this.data = null;
        this.itemDataKeyMap = null;
        this.title = null;
        this.titleType = 0;
        this.share = null;
        this.toolColor = "";
        this.bgImageUrl = "";
    }

    public TitleFeedListResponse(int errCode, String errMsg, Paging paging, Map<String, String> businessContextMap, ArrayList<TemplateItem> data, Map<String, String> itemDataKeyMap, PosterInfo title, int titleType, ShareItem share, String toolColor, String bgImageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12590, (short) 2);
        if (redirector != null) {
            // Both ints are boxed with Integer.valueOf so they can be passed alongside the object
            // arguments.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, businessContextMap, data,
                    itemDataKeyMap, title, Integer.valueOf(titleType), share, toolColor, bgImageUrl);
            return;
        }
        // References are stored as given, so the caller's list and maps stay shared with this
        // response.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.businessContextMap = businessContextMap;
        this.data = data;
        this.itemDataKeyMap = itemDataKeyMap;
        this.title = title;
        this.titleType = titleType;
        this.share = share;
        this.toolColor = toolColor;
        this.bgImageUrl = bgImageUrl;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12590, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current errCode is passed in, but the tag is marked required, so a missing tag 0
        // makes decoding fail instead of keeping that value.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 3, false);
        // Tag 4 is decoded as a list whose element type follows the single TemplateItem held in
        // cache_data.
        this.data = (ArrayList) jceInputStream.read(cache_data, 4, false);
        this.itemDataKeyMap = (Map) jceInputStream.read(cache_itemDataKeyMap, 5, false);
        this.title = (PosterInfo) jceInputStream.read(cache_title, 6, false);
        // The current titleType doubles as the default: if tag 7 is missing, the field is left
        // unchanged.
        this.titleType = jceInputStream.read(this.titleType, 7, false);
        this.share = (ShareItem) jceInputStream.read(cache_share, 8, false);
        this.toolColor = jceInputStream.readString(9, false);
        this.bgImageUrl = jceInputStream.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> businessContext;
        ArrayList<TemplateItem> items;
        Map<String, String> itemDataKeys;
        PosterInfo titleInfo;
        Paging pagingInfo;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12590, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Ints are written without a null test, and each reference field is written only when it
        // is non-null. For example, a default-constructed response (errMsg, toolColor and
        // bgImageUrl empty, everything else null) writes tags 0, 1, 7, 9 and 10.
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.paging != null) {
            pagingInfo = this.paging;
        } else {
            pagingInfo = null;
        }
        if (pagingInfo != null) {
            jceOutputStream.write(this.paging, 2);
        }
        if (this.businessContextMap != null) {
            businessContext = this.businessContextMap;
        } else {
            businessContext = null;
        }
        if (businessContext != null) {
            jceOutputStream.write(this.businessContextMap, 3);
        }
        if (this.data != null) {
            items = this.data;
        } else {
            items = null;
        }
        if (items != null) {
            jceOutputStream.write(this.data, 4);
        }
        if (this.itemDataKeyMap != null) {
            itemDataKeys = this.itemDataKeyMap;
        } else {
            itemDataKeys = null;
        }
        if (itemDataKeys != null) {
            jceOutputStream.write(this.itemDataKeyMap, 5);
        }
        if (this.title != null) {
            titleInfo = this.title;
        } else {
            titleInfo = null;
        }
        if (titleInfo != null) {
            jceOutputStream.write(this.title, 6);
        }
        // Tag 7 is written between the optional title and share fields, which keeps the output in
        // ascending tag order.
        jceOutputStream.write(this.titleType, 7);
        if (this.share != null) {
            jceOutputStream.write(this.share, 8);
        }
        if (this.toolColor != null) {
            jceOutputStream.write(this.toolColor, 9);
        }
        if (this.bgImageUrl != null) {
            jceOutputStream.write(this.bgImageUrl, 10);
        }
    }
}
