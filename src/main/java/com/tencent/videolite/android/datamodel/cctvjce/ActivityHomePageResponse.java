/*
 * Decodes and encodes the reply to an activity home page request on JCE tags 0 to 8. The reply
 * carries an error code and message, paging state, a list of template items, a business context
 * map, a background image, a share item, title text and a flag for a shot button. errCode at tag 0
 * is required. String, struct, list and map fields are written only when non-null, while the two
 * primitive fields are always written. Static prototypes supply the types the decoder builds for
 * tags 2, 3, 4, 6 and 7. Every constructor, method and the static initialiser yields to a
 * redirector when one is returned.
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

public final class ActivityHomePageResponse extends JceStruct {
    /**
     * Shared decoding prototypes. cache_data holds one TemplateItem so that the list's element
     * type is known, and cache_businessContextMap holds one String entry for the same reason.
     */
    public static Paging cache_paging;
    public static ArrayList<TemplateItem> cache_data;
    public static Map<String, String> cache_businessContextMap;
    public static ShareItem cache_shareItem;
    public static TextInfo cache_title;
    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> data;
    public Paging paging;
    public ShareItem shareItem;
    public TextInfo title;
    public Map<String, String> businessContextMap;
    public String bgImg;
    public boolean showShotButton;

    /**
     * errCode starts at 0 and showShotButton at false. paging, data, the map, shareItem and title
     * start null and are left out of writeTo until they are set.
     */
    public ActivityHomePageResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11811, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.businessContextMap = null;
        this.bgImg = "";
        this.shareItem = null;
        this.title = null;
        this.showShotButton = false;
    }

    /**
     * The int and boolean arguments are boxed with Integer.valueOf and Boolean.valueOf for the
     * redirect call.
     */
    public ActivityHomePageResponse(int errCode, String errMsg, Paging paging, ArrayList<TemplateItem> data, Map<String, String> businessContextMap, String bgImg, ShareItem shareItem, TextInfo title, boolean showShotButton) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11811, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, data, businessContextMap,
                    bgImg, shareItem, title, Boolean.valueOf(showShotButton));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.businessContextMap = null;
        this.bgImg = "";
        this.shareItem = null;
        this.title = null;
        this.showShotButton = false;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.data = data;
        this.businessContextMap = businessContextMap;
        this.bgImg = bgImg;
        this.shareItem = shareItem;
        this.title = title;
        this.showShotButton = showShotButton;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11811, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current errCode is passed in to give the stream the int type. Tag 0 is marked
        // required.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        // Decodes tag 3 as a list of TemplateItem, using the one-element prototype to learn the
        // element type. The cast to the raw ArrayList is unchecked.
        this.data = (ArrayList) jceInputStream.read(cache_data, 3, false);
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 4, false);
        this.bgImg = jceInputStream.readString(5, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 6, false);
        this.title = (TextInfo) jceInputStream.read(cache_title, 7, false);
        // The current value of showShotButton supplies the boolean type for the optional tag 8.
        this.showShotButton = jceInputStream.read(this.showShotButton, 8, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11811, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode here and showShotButton at tag 8 are primitives and cannot be null, so they are
        // written unconditionally and every encoded reply carries tags 0 and 8.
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
        Map<String, String> businessContextMap = this.businessContextMap;
        if (businessContextMap != null) {
            jceOutputStream.write(businessContextMap, 4);
        }
        String bgImg = this.bgImg;
        if (bgImg != null) {
            jceOutputStream.write(bgImg, 5);
        }
        ShareItem shareItem = this.shareItem;
        if (shareItem != null) {
            jceOutputStream.write(shareItem, 6);
        }
        TextInfo title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 7);
        }
        jceOutputStream.write(this.showShotButton, 8);
    }

    static {
        // When a redirector is returned, none of the five prototypes are built in this block, so
        // the cache fields keep whatever values they already hold.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11811, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
            cache_businessContextMap = new HashMap<>();
            cache_businessContextMap.put("", "");
            cache_shareItem = new ShareItem();
            cache_title = new TextInfo();
        }
    }
}
