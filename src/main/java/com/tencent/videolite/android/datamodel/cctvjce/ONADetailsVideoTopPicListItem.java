/*
 * Holds a keyed VideoData list with a show count, optional paging, navigation items, rich title,
 * impression data and player title, encoded as JCE tags 0 to 7. The static templates give readFrom
 * the element and struct types for the list and object tags. Each constructor and both stream
 * methods first query PatchRedirectCenter with class id 12253 and a member index. When a
 * redirector is returned, the call is forwarded and the normal body is skipped. The members match
 * ONADetailsVideoMixTopPicListItem plus showNum at tag 2, which moves every later member up one
 * tag. The two encodings are therefore not interchangeable: for example, paging is tag 3 here but
 * tag 2 there.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONADetailsVideoTopPicListItem extends JceStruct {

    /**
     * Template list with one VideoData that tells the decoder the element type for tag 1.
     */
    public static ArrayList<VideoData> cache_videoList;
    public static Paging cache_paging;
    public static ArrayList<NavigationItem> cache_navigationItemList;
    /**
     * Template for decoding tag 5 as an ONARichTitleItem.
     */
    public static ONARichTitleItem cache_title;
    /**
     * Template for decoding tag 6 as an Impression. Like all the caches, it is static and shared
     * by every instance.
     */
    public static Impression cache_impression;
    public String dataKey;
    public ArrayList<VideoData> videoList;
    public int showNum;
    public Paging paging;
    public ArrayList<NavigationItem> navigationItemList;
    public ONARichTitleItem title;
    public Impression impression;
    public String playerTitle;

    static {
        // Index 5 is the static initializer; when redirected, none of the five templates is built
        // here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12253, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<>();
            cache_videoList.add(new VideoData());

            cache_paging = new Paging();

            cache_navigationItemList = new ArrayList<>();
            cache_navigationItemList.add(new NavigationItem());

            cache_title = new ONARichTitleItem();

            cache_impression = new Impression();
        }
    }

    public ONADetailsVideoTopPicListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12253, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // After this constructor the key and playerTitle are empty strings, showNum is 0 and the
        // object members are null. writeTo then emits tags 0, 1, 2 and 7 and skips tags 3 to 6.
        this.dataKey = "";

        this.videoList = null;

        this.showNum = 0;

        this.paging = null;

        this.navigationItemList = null;

        this.title = null;

        this.impression = null;

        this.playerTitle = "";

    }

    public ONADetailsVideoTopPicListItem(String dataKey, ArrayList<VideoData> videoList, int showNum,
                                         Paging paging, ArrayList<NavigationItem> navigationItemList, ONARichTitleItem title, Impression impression,
                                         String playerTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12253, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, videoList, Integer.valueOf(showNum), paging, navigationItemList, title, impression, playerTitle);
            return;
        }
        // Fields are first reset to their defaults and then all replaced by the arguments. Lists
        // and structs are kept by reference, so the caller shares them.
        this.dataKey = "";

        this.videoList = null;

        this.showNum = 0;

        this.paging = null;

        this.navigationItemList = null;

        this.title = null;

        this.impression = null;

        this.playerTitle = "";

        this.dataKey = dataKey;
        this.videoList = videoList;
        this.showNum = showNum;
        this.paging = paging;
        this.navigationItemList = navigationItemList;
        this.title = title;
        this.impression = impression;
        this.playerTitle = playerTitle;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12253, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags are emitted in rising order, and readFrom must read them in that same order. Tags 0
        // and 1 are written unconditionally because reading requires them.
        stream.write(this.dataKey, 0);

        stream.write(this.videoList, 1);

        // showNum is a primitive, so tag 2 is always present in the output.
        stream.write(this.showNum, 2);

        // Each nullable member below is written only when set. A null member leaves its tag
        // absent, and readFrom reads every one of these tags as optional.
        if (this.paging != null) {
            stream.write(this.paging, 3);
        }

        if (this.navigationItemList != null) {
            stream.write(this.navigationItemList, 4);
        }

        if (this.title != null) {
            stream.write(this.title, 5);
        }

        if (this.impression != null) {
            stream.write(this.impression, 6);
        }

        if (this.playerTitle != null) {
            stream.write(this.playerTitle, 7);
        }


    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12253, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // A required read throws if its tag is missing, so tags 0 and 1 must be present for
        // decoding to succeed.
        this.dataKey = stream.readString(0, true);

        this.videoList = (ArrayList<VideoData>) stream.read(cache_videoList, 1, true);

        // The current showNum is the fallback for an absent tag 2, so it stays 0 on a fresh
        // object.
        this.showNum = stream.read(this.showNum, 2, false);

        this.paging = (Paging) stream.read(cache_paging, 3, false);

        this.navigationItemList = (ArrayList<NavigationItem>) stream.read(cache_navigationItemList, 4, false);

        this.title = (ONARichTitleItem) stream.read(cache_title, 5, false);

        this.impression = (Impression) stream.read(cache_impression, 6, false);

        // Tag 7 is optional, so data encoded with a null playerTitle still decodes.
        this.playerTitle = stream.readString(7, false);

    }
}
