/*
 * Holds the data for one card and converts it to and from the JCE tagged binary format. readFrom
 * fills each field from tags 1 to 9, writeTo emits the same tags, and the static templates tell
 * the reader which type to build for each struct or list tag. Every field is optional on the wire:
 * null fields are left out when writing, and a missing tag is not an error when reading. Each
 * constructor, readFrom, writeTo and the static initializer first asks PatchRedirectCenter for a
 * redirector; when one exists, the call is handed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VipCardInfo extends JceStruct {

    /**
     * Type templates shared by every instance. readFrom passes them to JceInputStream.read so the
     * stream knows which struct class to create for tags 2, 3, 6 and 7. They are assigned only by
     * the static initializer.
     */
    public static PosterInfo cache_avatarInfo;
    public static PosterInfo cache_rightImgUrl;
    /**
     * Each list template holds one PosterInfo, so the reader can learn the element type for tags 4
     * and 5.
     */
    public static ArrayList<PosterInfo> cache_firstList;
    public static ArrayList<PosterInfo> cache_secondList;
    public static Impression cache_impression;
    public static PosterInfo cache_rightBtnPoster;

    public String cardBgImage;

    /**
     * 用户头像
     */
    public PosterInfo avatarInfo;

    public PosterInfo rightImgUrl;

    public ArrayList<PosterInfo> firstList;

    public ArrayList<PosterInfo> secondList;

    /**
     * 用户印象
     */
    public Impression impression;

    /**
     * 右侧按钮
     */
    public PosterInfo rightBtnPoster;

    /**
     * 卡片背景色
     */
    public String cardBgColor;

    /**
     * 第二个列表背景色
     */
    public String secondListBgColor;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // When a redirector is found, the whole read is delegated to it and no field is assigned
        // here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12658, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is unused, so reading starts at tag 1. Every read passes false, so an absent tag
        // does not stop the read.
        cardBgImage = jceInputStream.readString(1, false);
        avatarInfo = (PosterInfo) jceInputStream.read(cache_avatarInfo, 2, false);
        rightImgUrl = (PosterInfo) jceInputStream.read(cache_rightImgUrl, 3, false);
        // The unchecked cast relies on tag 4 holding PosterInfo elements, which matches the
        // one-element template list.
        firstList = (ArrayList<PosterInfo>) jceInputStream.read(cache_firstList, 4, false);
        secondList = (ArrayList<PosterInfo>) jceInputStream.read(cache_secondList, 5, false);
        impression = (Impression) jceInputStream.read(cache_impression, 6, false);
        rightBtnPoster = (PosterInfo) jceInputStream.read(cache_rightBtnPoster, 7, false);
        cardBgColor = jceInputStream.readString(8, false);
        secondListBgColor = jceInputStream.readString(9, false);
    }

    static {
        // The templates are built only when no redirector is returned; with a redirector, this
        // block leaves every cache field unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12658, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_avatarInfo = new PosterInfo();
            cache_rightImgUrl = new PosterInfo();
            cache_firstList = new ArrayList<>();
            cache_firstList.add(new PosterInfo());
            cache_secondList = new ArrayList<>();
            cache_secondList.add(new PosterInfo());
            cache_impression = new Impression();
            cache_rightBtnPoster = new PosterInfo();
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12658, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each field is copied to a local, checked, and written only when non-null, so a null
        // field produces no tag at all. For example, an object from the no-argument constructor
        // writes tags 1, 8 and 9 as empty strings and nothing else.
        String cardBgImage = this.cardBgImage;
        if (cardBgImage != null) {
            jceOutputStream.write(cardBgImage, 1);
        }
        PosterInfo avatarInfo = this.avatarInfo;
        if (avatarInfo != null) {
            jceOutputStream.write(avatarInfo, 2);
        }
        PosterInfo rightImgUrl = this.rightImgUrl;
        if (rightImgUrl != null) {
            jceOutputStream.write(rightImgUrl, 3);
        }
        ArrayList<PosterInfo> firstList = this.firstList;
        if (firstList != null) {
            jceOutputStream.write(firstList, 4);
        }
        ArrayList<PosterInfo> secondList = this.secondList;
        if (secondList != null) {
            jceOutputStream.write(secondList, 5);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 6);
        }
        PosterInfo rightBtnPoster = this.rightBtnPoster;
        if (rightBtnPoster != null) {
            jceOutputStream.write(rightBtnPoster, 7);
        }
        String cardBgColor = this.cardBgColor;
        if (cardBgColor != null) {
            jceOutputStream.write(cardBgColor, 8);
        }
        String secondListBgColor = this.secondListBgColor;
        if (secondListBgColor != null) {
            jceOutputStream.write(secondListBgColor, 9);
        }
    }

    /**
     * If a redirector takes over construction, the defaults below are not applied, so the string
     * fields keep Java's own default of null rather than "".
     */
    public VipCardInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12658, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        cardBgImage = "";
        avatarInfo = null;
        rightImgUrl = null;
        firstList = null;
        secondList = null;
        impression = null;
        rightBtnPoster = null;
        cardBgColor = "";
        secondListBgColor = "";
    }

    /**
     * Every field is first reset to its default and then overwritten with an argument, so the
     * resets have no lasting effect. Arguments are stored as given, including null, and the two
     * lists are kept by reference.
     */
    public VipCardInfo(String cardBgImage, PosterInfo avatarInfo, PosterInfo rightImgUrl, ArrayList<PosterInfo> firstList, ArrayList<PosterInfo> secondList, Impression impression, PosterInfo rightBtnPoster, String cardBgColor, String secondListBgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12658, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, cardBgImage, avatarInfo, rightImgUrl, firstList, secondList,
                    impression, rightBtnPoster, cardBgColor, secondListBgColor);
            return;
        }
        this.cardBgImage = "";
        this.avatarInfo = null;
        this.rightImgUrl = null;
        this.firstList = null;
        this.secondList = null;
        this.impression = null;
        this.rightBtnPoster = null;
        this.cardBgColor = "";
        this.secondListBgColor = "";
        this.cardBgImage = cardBgImage;
        this.avatarInfo = avatarInfo;
        this.rightImgUrl = rightImgUrl;
        this.firstList = firstList;
        this.secondList = secondList;
        this.impression = impression;
        this.rightBtnPoster = rightBtnPoster;
        this.cardBgColor = cardBgColor;
        this.secondListBgColor = secondListBgColor;
    }
}
