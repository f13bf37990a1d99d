/*
 * Decodes and encodes the answer to a portrait video list request: a required error code at tag 0,
 * then an optional message, paging, a list of TemplateItem entries, display flags and type codes,
 * and two title variants, each with a TextInfo and an image string, at tags 1 through 10. Static
 * prototypes supply the nested and list element types for decoding. Every method, the static
 * initializer included, first defers to a PatchRedirectCenter redirector and returns when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class PortraitVideoListResponse extends JceStruct {
    /**
     * Shared decode prototypes; cache_data holds one sample TemplateItem so the list's element
     * type is known.
     */
    public static ArrayList<TemplateItem> cache_data;
    public static Paging cache_paging;
    public static TextInfo cache_newsTitle;
    public static TextInfo cache_newsTitleImmersive;
    public boolean autoPlayNextVideo;
    public ArrayList<TemplateItem> data;
    public int errCode;
    public String errMsg;
    public Paging paging;
    public int playType;
    public String newsTitleImage;
    public String newsTitleImageImmersive;
    public int uiType;
    public TextInfo newsTitle;
    public TextInfo newsTitleImmersive;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12436, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // When the static initializer is redirected, none of these four prototypes is assigned
            // here.
            cache_paging = new Paging();
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
            cache_newsTitle = new TextInfo();
            cache_newsTitleImmersive = new TextInfo();
        }
    }

    public PortraitVideoListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12436, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Numeric fields default to 0, autoPlayNextVideo to false, strings to empty and structs
        // and the list to null.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.autoPlayNextVideo = false;
        this.uiType = 0;
        this.newsTitle = null;
        this.newsTitleImage = "";
        this.newsTitleImmersive = null;
        this.newsTitleImageImmersive = "";
        this.playType = 0;
    }

    public PortraitVideoListResponse(int errCode, String errMsg, Paging paging, ArrayList<TemplateItem> data, boolean autoPlayNextVideo, int uiType, TextInfo newsTitle, String newsTitleImage, TextInfo newsTitleImmersive, String newsTitleImageImmersive, int playType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12436, (short) 2);
        if (redirector != null) {
            // The int and boolean arguments are boxed so they fit the redirector's Object
            // parameters.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, data,
                    Boolean.valueOf(autoPlayNextVideo), Integer.valueOf(uiType), newsTitle, newsTitleImage,
                    newsTitleImmersive, newsTitleImageImmersive, Integer.valueOf(playType));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.autoPlayNextVideo = false;
        this.uiType = 0;
        this.newsTitle = null;
        this.newsTitleImage = "";
        this.newsTitleImmersive = null;
        this.newsTitleImageImmersive = "";
        this.playType = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.data = data;
        this.autoPlayNextVideo = autoPlayNextVideo;
        this.uiType = uiType;
        this.newsTitle = newsTitle;
        this.newsTitleImage = newsTitleImage;
        this.newsTitleImmersive = newsTitleImmersive;
        this.newsTitleImageImmersive = newsTitleImageImmersive;
        this.playType = playType;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12436, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is required; each primitive read passes the current value as the default for an
        // absent tag.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        this.data = (ArrayList) jceInputStream.read(cache_data, 3, false);
        // For tags 4, 5 and 10, the value set before decoding (false or 0 in a fresh instance)
        // survives when the tag is missing.
        this.autoPlayNextVideo = jceInputStream.read(this.autoPlayNextVideo, 4, false);
        this.uiType = jceInputStream.read(this.uiType, 5, false);
        this.newsTitle = (TextInfo) jceInputStream.read(cache_newsTitle, 6, false);
        this.newsTitleImage = jceInputStream.readString(7, false);
        // The immersive title uses a separate prototype and tag 8, parallel to newsTitle at tag 6.
        this.newsTitleImmersive = (TextInfo) jceInputStream.read(cache_newsTitleImmersive, 8, false);
        this.newsTitleImageImmersive = jceInputStream.readString(9, false);
        this.playType = jceInputStream.read(this.playType, 10, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12436, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Primitive fields at tags 0, 4, 5 and 10 are always written; strings, structs and the
        // list only when non-null.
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
        // autoPlayNextVideo and uiType are always written, even when false or 0.
        jceOutputStream.write(this.autoPlayNextVideo, 4);
        jceOutputStream.write(this.uiType, 5);
        TextInfo newsTitle = this.newsTitle;
        if (newsTitle != null) {
            jceOutputStream.write(newsTitle, 6);
        }
        String newsTitleImage = this.newsTitleImage;
        if (newsTitleImage != null) {
            jceOutputStream.write(newsTitleImage, 7);
        }
        TextInfo newsTitleImmersive = this.newsTitleImmersive;
        if (newsTitleImmersive != null) {
            jceOutputStream.write(newsTitleImmersive, 8);
        }
        String newsTitleImageImmersive = this.newsTitleImageImmersive;
        if (newsTitleImageImmersive != null) {
            jceOutputStream.write(newsTitleImageImmersive, 9);
        }
        // playType at tag 10 is the last and highest tag, keeping the writes in ascending order to
        // match readFrom.
        jceOutputStream.write(this.playType, 10);
    }
}
