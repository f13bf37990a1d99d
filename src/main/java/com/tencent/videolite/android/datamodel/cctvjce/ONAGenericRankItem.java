/*
 * Carries a ranked-list structure: a title, a list of rank groups, three strings for colours and
 * an image URL, fold settings, a carousel interval and two optional Impression structs. It
 * converts these to and from the Jce tagged binary form. readFrom fills the fields from tags 0 to
 * 9, and writeTo emits them under the same tags, so the two methods must change together. The
 * static cache_ objects are built once in the static initialiser and are passed to the stream only
 * as templates for the types to decode. Each method first asks PatchRedirectCenter for a
 * redirector; when one is returned, the method hands the call over and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAGenericRankItem extends JceStruct {
    /**
     * Shared type templates used only by readFrom; they stay null when the static initialiser is
     * redirected.
     */
    public static RankTitleItem cache_title;
    /**
     * Holds one RankGroupItem so the stream knows the element type of the list at tag 1.
     */
    public static ArrayList<RankGroupItem> cache_groupItems;
    public static Impression cache_impression;
    public static Impression cache_foldImpression;
    /**
     * Tags 5 to 7 are required on read and always written.
     */
    public boolean isFold;
    public int foldNum;
    public int carouselIntervalInSeconds;
    public RankTitleItem title;
    public ArrayList<RankGroupItem> groupItems;
    public String bgColor;
    public String contentBgColor;
    public String titleBgImgUrl;
    /**
     * impression and foldImpression are optional: readFrom accepts their absence and writeTo skips
     * them when null.
     */
    public Impression impression;
    public Impression foldImpression;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // If a redirector exists for this call, it receives the object and the stream, and none of
        // the reads below run.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12265, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // Tags 0 to 7 are read as required, so input missing any of them makes the read fail.
        this.title = (RankTitleItem)jceInputStream.read(cache_title, 0, true);
        this.groupItems = (ArrayList)jceInputStream.read(cache_groupItems, 1, true);
        this.bgColor = jceInputStream.readString(2, true);
        this.contentBgColor = jceInputStream.readString(3, true);
        this.titleBgImgUrl = jceInputStream.readString(4, true);
        // For primitives the current field value is passed as the default; since tags 5 to 7 are
        // required, that default is never used.
        this.isFold = jceInputStream.read(this.isFold, 5, true);
        this.foldNum = jceInputStream.read(this.foldNum, 6, true);
        this.carouselIntervalInSeconds = jceInputStream.read(this.carouselIntervalInSeconds, 7, true);
        // Optional: a stream without tag 8 or 9 may leave impression or foldImpression null after
        // reading.
        this.impression = (Impression)jceInputStream.read(cache_impression, 8, false);
        this.foldImpression = (Impression)jceInputStream.read(cache_foldImpression, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12265, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        // Written unconditionally; unlike the tag 8 and 9 structs, title and groupItems have no
        // null guard here.
        jceOutputStream.write(this.title, 0);
        jceOutputStream.write(this.groupItems, 1);
        jceOutputStream.write(this.bgColor, 2);
        jceOutputStream.write(this.contentBgColor, 3);
        jceOutputStream.write(this.titleBgImgUrl, 4);
        jceOutputStream.write(this.isFold, 5);
        jceOutputStream.write(this.foldNum, 6);
        jceOutputStream.write(this.carouselIntervalInSeconds, 7);
        // These null checks mirror the optional reads, so an item with no impressions produces no
        // tag 8 or 9.
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 8);
        }
        if (this.foldImpression != null) {
            jceOutputStream.write(this.foldImpression, 9);
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12265, (short)5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5);
        } else {
            // The list template holds a single element; only that element's type matters to the
            // reader.
            cache_title = new RankTitleItem();
            cache_groupItems = new ArrayList();
            cache_groupItems.add(new RankGroupItem());
            cache_impression = new Impression();
            cache_foldImpression = new Impression();
        }
    }

    public ONAGenericRankItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12265, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, this);
            return;
        }
        // Strings default to empty and structs and lists to null, so a new item has no title or
        // groups until readFrom or a caller sets them.
        this.title = null;
        this.groupItems = null;
        this.bgColor = "";
        this.contentBgColor = "";
        this.titleBgImgUrl = "";
        this.isFold = false;
        this.foldNum = 0;
        this.carouselIntervalInSeconds = 0;
        this.impression = null;
        this.foldImpression = null;
    }

    public ONAGenericRankItem(RankTitleItem title, ArrayList<RankGroupItem> groupItems, String bgColor, String contentBgColor, String titleBgImgUrl, boolean isFold, int foldNum, int carouselIntervalInSeconds, Impression impression, Impression foldImpression) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12265, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, this, title, groupItems, bgColor, contentBgColor, titleBgImgUrl, isFold, foldNum, carouselIntervalInSeconds, impression, foldImpression);
            return;
        }
        // Defaults are assigned first and then overwritten by the arguments, so the end state is
        // exactly the arguments; the references are stored without copying.
        this.title = null;
        this.groupItems = null;
        this.bgColor = "";
        this.contentBgColor = "";
        this.titleBgImgUrl = "";
        this.isFold = false;
        this.foldNum = 0;
        this.carouselIntervalInSeconds = 0;
        this.impression = null;
        this.foldImpression = null;
        this.title = title;
        this.groupItems = groupItems;
        this.bgColor = bgColor;
        this.contentBgColor = contentBgColor;
        this.titleBgImgUrl = titleBgImgUrl;
        this.isFold = isFold;
        this.foldNum = foldNum;
        this.carouselIntervalInSeconds = carouselIntervalInSeconds;
        this.impression = impression;
        this.foldImpression = foldImpression;
    }
}
