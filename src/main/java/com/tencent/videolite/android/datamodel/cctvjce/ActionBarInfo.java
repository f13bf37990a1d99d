/*
 * Holds the display data for one action bar entry and converts it to and from the tagged JCE
 * binary format. The data covers titles, colours, images, mark labels and nested action, business
 * and skin structs, with a separate selected-state variant for several of them. readFrom and
 * writeTo walk the same tag numbers, 0 through 12, in the same order, so a field's tag must match
 * on both sides or the other end will misread it. The static cache_ fields are prototype instances
 * handed to the stream when decoding nested structs and lists. Every constructor, method and the
 * static initialiser first asks PatchRedirectCenter for a redirector; if one is returned, the call
 * goes to it and the body here is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ActionBarInfo extends JceStruct {
    /**
     * Static prototypes shared by all instances. readFrom passes them to the stream only to show
     * which type to build for tags 2, 5, 11 and 12. The list holds one MarkLabel so that the
     * element type is known.
     */
    public static Action cache_action;
    public static AdSkinInfo cache_adSkinInfo;
    public static BusinessData cache_extBusinessInfo;
    public static ArrayList<MarkLabel> cache_markLabelList;
    public String bgColor;
    public String bgColorForSelected;
    public Action action;
    public AdSkinInfo adSkinInfo;
    public BusinessData extBusinessInfo;
    public String imgUrl;
    public String imgUrlForSelected;
    public ArrayList<MarkLabel> markLabelList;
    public String subTitle;
    public String textColor;
    public String textColorForSelected;
    public String title;
    public String titleForSelected;

    /**
     * Gives every String field an empty value and every struct or list field null. A fresh object
     * therefore writes the empty strings but leaves out tags 2, 5, 11 and 12 until those fields
     * are set.
     */
    public ActionBarInfo() {
        // Index 1, under the number this class shares across its methods, selects the no-argument
        // constructor. When a redirector is returned, it handles construction and the defaults
        // below are not applied.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11808, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = "";
        this.bgColor = "";
        this.action = null;
        this.imgUrl = "";
        this.textColor = "";
        this.markLabelList = null;
        this.subTitle = "";
        this.titleForSelected = "";
        this.bgColorForSelected = "";
        this.imgUrlForSelected = "";
        this.textColorForSelected = "";
        this.extBusinessInfo = null;
        this.adSkinInfo = null;
    }

    /**
     * Arguments are stored as given. A null String therefore drops its tag from writeTo, except
     * title, which writeTo writes without a check.
     */
    public ActionBarInfo(String title, String bgColor, Action action, String imgUrl, String textColor, ArrayList<MarkLabel> markLabelList, String subTitle, String titleForSelected, String bgColorForSelected, String imgUrlForSelected, String textColorForSelected, BusinessData extBusinessInfo, AdSkinInfo adSkinInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11808, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, bgColor, action, imgUrl, textColor, markLabelList, subTitle,
                    titleForSelected, bgColorForSelected, imgUrlForSelected, textColorForSelected, extBusinessInfo,
                    adSkinInfo);
            return;
        }
        this.title = "";
        this.bgColor = "";
        this.action = null;
        this.imgUrl = "";
        this.textColor = "";
        this.markLabelList = null;
        this.subTitle = "";
        this.titleForSelected = "";
        this.bgColorForSelected = "";
        this.imgUrlForSelected = "";
        this.textColorForSelected = "";
        this.extBusinessInfo = null;
        this.adSkinInfo = null;
        this.title = title;
        this.bgColor = bgColor;
        this.action = action;
        this.imgUrl = imgUrl;
        this.textColor = textColor;
        this.markLabelList = markLabelList;
        this.subTitle = subTitle;
        this.titleForSelected = titleForSelected;
        this.bgColorForSelected = bgColorForSelected;
        this.imgUrlForSelected = imgUrlForSelected;
        this.textColorForSelected = textColorForSelected;
        this.extBusinessInfo = extBusinessInfo;
        this.adSkinInfo = adSkinInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11808, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only tag 0 is read as required. All the other tags are optional, so a message that lacks
        // them still decodes.
        this.title = jceInputStream.readString(0, true);
        this.bgColor = jceInputStream.readString(1, false);
        // The cache instance supplies the struct type to decode for tag 2, and the object the
        // stream returns is what gets stored.
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        this.imgUrl = jceInputStream.readString(3, false);
        this.textColor = jceInputStream.readString(4, false);
        // The one-element prototype list tells the stream to decode a list of MarkLabel. The cast
        // to the raw ArrayList is unchecked.
        this.markLabelList = (ArrayList) jceInputStream.read(cache_markLabelList, 5, false);
        this.subTitle = jceInputStream.readString(6, false);
        this.titleForSelected = jceInputStream.readString(7, false);
        this.bgColorForSelected = jceInputStream.readString(8, false);
        this.imgUrlForSelected = jceInputStream.readString(9, false);
        this.textColorForSelected = jceInputStream.readString(10, false);
        this.extBusinessInfo = (BusinessData) jceInputStream.read(cache_extBusinessInfo, 11, false);
        this.adSkinInfo = (AdSkinInfo) jceInputStream.read(cache_adSkinInfo, 12, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11808, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // title is written with no null check, which matches the required read of tag 0. Every
        // later field is written only when it is non-null, so a null field leaves its tag absent
        // from the output.
        jceOutputStream.write(this.title, 0);
        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 1);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 2);
        }
        String imgUrl = this.imgUrl;
        if (imgUrl != null) {
            jceOutputStream.write(imgUrl, 3);
        }
        String textColor = this.textColor;
        if (textColor != null) {
            jceOutputStream.write(textColor, 4);
        }
        ArrayList<MarkLabel> markLabelList = this.markLabelList;
        if (markLabelList != null) {
            jceOutputStream.write(markLabelList, 5);
        }
        String subTitle = this.subTitle;
        if (subTitle != null) {
            jceOutputStream.write(subTitle, 6);
        }
        String titleForSelected = this.titleForSelected;
        if (titleForSelected != null) {
            jceOutputStream.write(titleForSelected, 7);
        }
        String bgColorForSelected = this.bgColorForSelected;
        if (bgColorForSelected != null) {
            jceOutputStream.write(bgColorForSelected, 8);
        }
        String imgUrlForSelected = this.imgUrlForSelected;
        if (imgUrlForSelected != null) {
            jceOutputStream.write(imgUrlForSelected, 9);
        }
        String textColorForSelected = this.textColorForSelected;
        if (textColorForSelected != null) {
            jceOutputStream.write(textColorForSelected, 10);
        }
        BusinessData extBusinessInfo = this.extBusinessInfo;
        if (extBusinessInfo != null) {
            jceOutputStream.write(extBusinessInfo, 11);
        }
        AdSkinInfo adSkinInfo = this.adSkinInfo;
        if (adSkinInfo != null) {
            jceOutputStream.write(adSkinInfo, 12);
        }
    }

    static {
        // If a redirector is returned, the caches are not built in this block, and readFrom passes
        // whatever these fields then hold to the stream.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11808, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_markLabelList = new ArrayList<>();
            cache_markLabelList.add(new MarkLabel());
            cache_extBusinessInfo = new BusinessData();
            cache_adSkinInfo = new AdSkinInfo();
        }
    }
}
