/*
 * Models a topic response as a JCE struct with ten tags: an error code and message, paging, a list
 * of template items, background image and colour, a title with its type, share data and a map of
 * HuaTiInfo entries. writeTo emits them in tag order 0 to 9 and skips null objects. readFrom reads
 * them back in the same order, using the static cache fields as type templates for the nested
 * structs, the list and the map. Each entry point checks for a redirector under class id 12605
 * first.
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

public final class TopicResponse extends JceStruct {

    /**
     * Shared templates used only for decoding. readFrom passes them to the reader so it knows
     * which class to build for tags 2, 3, 6, 8 and 9.
     */
    public static Paging cache_paging;
    public static ArrayList<TemplateItem> cache_data;
    public static TextInfo cache_title;
    public static ShareItem cache_share;
    public static Map<String, HuaTiInfo> cache_huatiInfo;
    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<TemplateItem> data;
    public String bgImgUrl;
    public String bgColor;
    public TextInfo title;
    public int titleType;
    public ShareItem share;
    public Map<String, HuaTiInfo> huatiInfo;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12605, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is required, so the reader rejects a stream lacking tag 0. Every other tag is
        // optional, and an absent titleType keeps its prior value.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        // Unchecked cast of the reader's result. The list's element type comes from the single
        // TemplateItem held in cache_data.
        this.data = (ArrayList<TemplateItem>) jceInputStream.read(cache_data, 3, false);
        this.bgImgUrl = jceInputStream.readString(4, false);
        this.bgColor = jceInputStream.readString(5, false);
        this.title = (TextInfo) jceInputStream.read(cache_title, 6, false);
        this.titleType = jceInputStream.read(this.titleType, 7, false);
        this.share = (ShareItem) jceInputStream.read(cache_share, 8, false);
        // The map's key and value types come from the one entry held in cache_huatiInfo.
        this.huatiInfo = (Map<String, HuaTiInfo>) jceInputStream.read(cache_huatiInfo, 9, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12605, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode here and titleType at tag 7 are always written. The eight object fields are each
        // written only when non-null.
        jceOutputStream.write(this.errCode, 0);

        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }

        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 2);
        }

        ArrayList<TemplateItem> data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 3);
        }

        String bgImgUrl = this.bgImgUrl;
        if (bgImgUrl != null) {
            jceOutputStream.write(bgImgUrl, 4);
        }

        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 5);
        }

        TextInfo textInfo = this.title;
        if (textInfo != null) {
            jceOutputStream.write(textInfo, 6);
        }

        jceOutputStream.write(this.titleType, 7);

        ShareItem shareItem = this.share;
        if (shareItem != null) {
            jceOutputStream.write(shareItem, 8);
        }

        Map<String, HuaTiInfo> huatiInfo = this.huatiInfo;
        if (huatiInfo != null) {
            jceOutputStream.write(huatiInfo, 9);
        }
    }


    static {
        // When the static initializer is redirected, none of the templates are built in this
        // block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12605, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            // The list and the map each get one placeholder element so the reader has an element,
            // key and value type to copy.
            cache_data = new ArrayList<>();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
            cache_title = new TextInfo();
            cache_share = new ShareItem();
            cache_huatiInfo = new HashMap<>();
            HuaTiInfo info = new HuaTiInfo();
            cache_huatiInfo.put("", info);
        }
    }


    public TopicResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12605, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Nested objects and collections start null, strings start empty and ints start at 0. A
        // default response therefore writes only tags 0, 1, 4, 5 and 7.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.bgImgUrl = "";
        this.bgColor = "";
        this.title = null;
        this.titleType = 0;
        this.share = null;
        this.huatiInfo = null;
    }


    public TopicResponse(int errCode, String errMsg, Paging paging, ArrayList<TemplateItem> data, String bgImgUrl, String bgColor, TextInfo textInfo, int titleType, ShareItem shareItem, Map<String, HuaTiInfo> huatiInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12605, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, data, bgImgUrl, bgColor,
                    textInfo, Integer.valueOf(titleType), shareItem, huatiInfo);
            return;
        }
        // The ten defaults are immediately replaced by the arguments. data and huatiInfo are
        // stored by reference, not copied.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.bgImgUrl = "";
        this.bgColor = "";
        this.title = null;
        this.titleType = 0;
        this.share = null;
        this.huatiInfo = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.data = data;
        this.bgImgUrl = bgImgUrl;
        this.bgColor = bgColor;
        this.title = textInfo;
        this.titleType = titleType;
        this.share = shareItem;
        this.huatiInfo = huatiInfo;
    }
}
