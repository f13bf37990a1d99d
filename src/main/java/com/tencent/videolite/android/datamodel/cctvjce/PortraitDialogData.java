/*
 * Carries the data for a portrait dialog: a DecorPoster, a list of NavItem, an int list type, a
 * second title, two navigation names and a CoverGuideItem, all optional. The fields use tags 0 to
 * 5 and 7, and neither method reads or writes tag 6. readFrom relies on the static cache_ samples
 * built in the static initializer for its struct and list reads. writeTo omits each null object or
 * string while always writing itemListType, and every method defers to a PatchRedirectCenter
 * redirector when one is returned for this class.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class PortraitDialogData extends JceStruct {
    /**
     * Shared type samples for the reads of tags 0, 1 and 7, assigned once in the static
     * initializer.
     */
    public static CoverGuideItem cache_coverGuideItem;
    public static ArrayList<NavItem> cache_itemList;
    public static DecorPoster cache_poster;
    public String belongFirstNav;
    public String belongSecondNav;
    public CoverGuideItem coverGuideItem;
    public ArrayList<NavItem> itemList;
    public int itemListType;
    public DecorPoster poster;
    public String secondTitle;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12430, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, false);
        this.itemList = (ArrayList) jceInputStream.read(cache_itemList, 1, false);
        // The only primitive field. Its current value is the read's default, so if tag 2 is
        // absent, itemListType stays as it was, which is 0 after construction.
        this.itemListType = jceInputStream.read(this.itemListType, 2, false);
        this.secondTitle = jceInputStream.readString(3, false);
        this.belongFirstNav = jceInputStream.readString(4, false);
        this.belongSecondNav = jceInputStream.readString(5, false);
        // Tag 6 is skipped, so this field stays on tag 7. Renumbering it would break the match
        // with writeTo and with any data already encoded.
        this.coverGuideItem = (CoverGuideItem) jceInputStream.read(cache_coverGuideItem, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12430, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        DecorPoster poster = this.poster;
        if (poster != null) {
            jceOutputStream.write(poster, 0);
        }
        ArrayList<NavItem> itemList = this.itemList;
        if (itemList != null) {
            jceOutputStream.write(itemList, 1);
        }
        // Written even when 0, so every encoded object carries tag 2.
        jceOutputStream.write(this.itemListType, 2);
        String secondTitle = this.secondTitle;
        if (secondTitle != null) {
            jceOutputStream.write(secondTitle, 3);
        }
        String belongFirstNav = this.belongFirstNav;
        if (belongFirstNav != null) {
            jceOutputStream.write(belongFirstNav, 4);
        }
        String belongSecondNav = this.belongSecondNav;
        if (belongSecondNav != null) {
            jceOutputStream.write(belongSecondNav, 5);
        }
        CoverGuideItem coverGuideItem = this.coverGuideItem;
        if (coverGuideItem != null) {
            jceOutputStream.write(coverGuideItem, 7);
        }
    }

    public PortraitDialogData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12430, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // poster, itemList and coverGuideItem start as null, so a fresh object encodes only tags 2
        // to 5, with the strings as empty.
        this.poster = null;
        this.itemList = null;
        this.itemListType = 0;
        this.secondTitle = "";
        this.belongFirstNav = "";
        this.belongSecondNav = "";
        this.coverGuideItem = null;
    }

    /**
     * The arguments replace the defaults as given, with no copy of the list and no null check.
     */
    public PortraitDialogData(DecorPoster poster, ArrayList<NavItem> itemList, int itemListType, String secondTitle, String belongFirstNav, String belongSecondNav, CoverGuideItem coverGuideItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12430, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, itemList, Integer.valueOf(itemListType), secondTitle,
                    belongFirstNav, belongSecondNav, coverGuideItem);
            return;
        }
        this.poster = null;
        this.itemList = null;
        this.itemListType = 0;
        this.secondTitle = "";
        this.belongFirstNav = "";
        this.belongSecondNav = "";
        this.coverGuideItem = null;
        this.poster = poster;
        this.itemList = itemList;
        this.itemListType = itemListType;
        this.secondTitle = secondTitle;
        this.belongFirstNav = belongFirstNav;
        this.belongSecondNav = belongSecondNav;
        this.coverGuideItem = coverGuideItem;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12430, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            // cache_itemList gets one NavItem so the list read has an element sample to go by. The
            // list is stored in the static field before the element is added, which makes no
            // difference because both refer to the same list object.
            NavItem navItem = new NavItem();
            ArrayList<NavItem> itemList = new ArrayList<>();
            cache_itemList = itemList;
            itemList.add(navItem);
            cache_coverGuideItem = new CoverGuideItem();
        }
    }
}
