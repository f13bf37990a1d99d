/*
 * Holds a video-square card: a key, a list of VideoData, paging, navigation items, a rich title,
 * an impression, a player title, a third text line and two ints. It serializes the card as JCE
 * tags 0 to 9, and readFrom reads exactly the tags that writeTo writes. Each constructor, the
 * static block and both stream methods first ask PatchRedirectCenter for a redirector with the
 * shared first argument and a per-method index. When one is returned, the call goes to it and the
 * local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATVDetailsVideoSquareListItem extends JceStruct {
    /**
     * These static prototypes tell stream.read which type to build for each struct or list tag,
     * and each list holds one sample element that fixes the element type. They are created once,
     * in the static block, and shared by all instances.
     */
    public static ArrayList<VideoData> cache_videoList;
    public static Paging cache_paging;
    public static ArrayList<NavigationItem> cache_navigationItemList;
    public static ONARichTitleItem cache_title;
    public static Impression cache_impression;
    public static TextInfo cache_thirdLine;
    public String dataKey;
    public ArrayList<VideoData> videoList;
    public Paging paging;
    public ArrayList<NavigationItem> navigationItemList;
    public int uiType;
    public ONARichTitleItem title;
    public Impression impression;
    public String playerTitle;
    public int cardOrientation;
    public TextInfo thirdLine;

    static {
        // Index 5 marks the static initializer. The prototypes are built only in the else branch,
        // when no redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12362, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<>();
            VideoData data = new VideoData();
            cache_videoList.add(data);
            cache_paging = new Paging();
            cache_navigationItemList = new ArrayList<>();
            NavigationItem item = new NavigationItem();
            cache_navigationItemList.add(item);
            cache_title = new ONARichTitleItem();
            cache_impression = new Impression();
            cache_thirdLine = new TextInfo();
        }
    }

    /**
     * Both strings start as "" and both ints as 0, while every object field is null. writeTo on
     * this state skips tags 2, 3, 5, 6 and 9.
     */
    public ONATVDetailsVideoSquareListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12362, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        dataKey = "";
        videoList = null;
        paging = null;
        navigationItemList = null;
        uiType = 0;
        title = null;
        impression = null;
        playerTitle = "";
        cardOrientation = 0;
        thirdLine = null;
    }

    /**
     * Arguments are stored as given, with no copy, so the lists and structs stay shared with the
     * caller. The defaults set first are overwritten straight away.
     */
    public ONATVDetailsVideoSquareListItem(String dataKey, ArrayList<VideoData> videoList, Paging paging, ArrayList<NavigationItem> navigationItemList, int uiType, ONARichTitleItem title, Impression impression, String playerTitle, int cardOrientation, TextInfo thirdLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12362, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, videoList, paging, navigationItemList,
                    Integer.valueOf(uiType), title, impression, playerTitle, Integer.valueOf(cardOrientation),
                    thirdLine);
            return;
        }
        this.dataKey = "";
        this.videoList = null;
        this.paging = null;
        this.navigationItemList = null;
        this.uiType = 0;
        this.title = null;
        this.impression = null;
        this.playerTitle = "";
        this.cardOrientation = 0;
        this.thirdLine = null;
        this.dataKey = dataKey;
        this.videoList = videoList;
        this.paging = paging;
        this.navigationItemList = navigationItemList;
        this.uiType = uiType;
        this.title = title;
        this.impression = impression;
        this.playerTitle = playerTitle;
        this.cardOrientation = cardOrientation;
        this.thirdLine = thirdLine;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12362, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Only tags 0 and 1 are required. The tags here are not those of
        // ONATVDetailsCoverListItem: paging is 2, navigationItemList is 3 and uiType is 4, so the
        // two cards cannot share field-by-field read code.
        dataKey = stream.readString(0, true);
        videoList = (ArrayList) stream.read(cache_videoList, 1, true);
        paging = (Paging) stream.read(cache_paging, 2, false);
        navigationItemList = (ArrayList) stream.read(cache_navigationItemList, 3, false);
        // uiType and cardOrientation pass their current value as the default, so a missing tag
        // leaves that value in place.
        uiType = stream.read(uiType, 4, false);
        title = (ONARichTitleItem) stream.read(cache_title, 5, false);
        impression = (Impression) stream.read(cache_impression, 6, false);
        playerTitle = stream.readString(7, false);
        cardOrientation = stream.read(cardOrientation, 8, false);
        thirdLine = (TextInfo) stream.read(cache_thirdLine, 9, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12362, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags 0, 1, 4 and 8 are always written. Each object or string field is copied to a local
        // and written only when non-null, so a null field leaves its tag out, while an empty
        // playerTitle is still written.
        stream.write(dataKey, 0);
        stream.write(videoList, 1);
        Paging paging = this.paging;
        if (paging != null) {
            stream.write(paging, 2);
        }
        ArrayList<NavigationItem> navigationItemList = this.navigationItemList;
        if (navigationItemList != null) {
            stream.write(navigationItemList, 3);
        }
        stream.write(uiType, 4);
        ONARichTitleItem title = this.title;
        if (title != null) {
            stream.write(title, 5);
        }
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 6);
        }
        String playerTitle = this.playerTitle;
        if (playerTitle != null) {
            stream.write(playerTitle, 7);
        }
        stream.write(cardOrientation, 8);
        TextInfo thirdLine = this.thirdLine;
        if (thirdLine != null) {
            stream.write(thirdLine, 9);
        }
    }
}
