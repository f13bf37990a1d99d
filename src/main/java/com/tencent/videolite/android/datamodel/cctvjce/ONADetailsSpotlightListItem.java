/*
 * Converts a spotlight video section to and from JCE tags 0 to 7: a data key, a rich title, a list
 * of videos, a show count, a show-more flag, paging, an impression and a player title. readFrom
 * requires tags 0 to 3 and treats tags 4 to 7 as optional. To match, writeTo writes the first five
 * fields unconditionally and writes paging, impression and playerTitle only when they are
 * non-null. The static cache_ prototypes are built once at class load and tell the stream what
 * type sits behind each nested tag. Each constructor and codec method first asks
 * PatchRedirectCenter for a redirector and, when it gets one, delegates the call to it and skips
 * its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 聚焦剧情*
 */
public final class ONADetailsSpotlightListItem extends JceStruct {
    public static  ONARichTitleItem cache_title;
    public static  ArrayList<VideoData> cache_videoList;
    public static  Paging           cache_paging;
    public static  Impression       cache_impression;
    public  String           dataKey;
    public  ONARichTitleItem title;
    public  ArrayList<VideoData> videoList;
    public  int              showNum;
    public  boolean          showMore;
    public  Paging           paging;
    public  Impression       impression;
    /**
     * Carried in tag 7, which is optional when read; it starts as an empty string rather than
     * null.
     */
    public  String           playerTitle;

    public ONADetailsSpotlightListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12247, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.title = null;
        this.videoList = null;
        this.showNum = 0;
        this.showMore = false;
        this.paging = null;
        this.impression = null;
        this.playerTitle = "";
    }

    /**
     * The arguments replace the defaults set just below and are kept as given, including nulls.
     */
    public ONADetailsSpotlightListItem(String dataKey, ONARichTitleItem title, ArrayList<VideoData> videoList, int showNum, boolean showMore, Paging paging, Impression impression, String playerTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12247, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, title, videoList, Integer.valueOf(showNum),
                    Boolean.valueOf(showMore), paging, impression, playerTitle);
            return;
        }
        this.dataKey = "";
        this.title = null;
        this.videoList = null;
        this.showNum = 0;
        this.showMore = false;
        this.paging = null;
        this.impression = null;
        this.playerTitle = "";
        this.dataKey = dataKey;
        this.title = title;
        this.videoList = videoList;
        this.showNum = showNum;
        this.showMore = showMore;
        this.paging = paging;
        this.impression = impression;
        this.playerTitle = playerTitle;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12247, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0 to 3 are required by readFrom, so these fields are written unconditionally; on a
        // default-built object, title and videoList are still null here.
        jceOutputStream.write(this.dataKey, 0);
        jceOutputStream.write(this.title, 1);
        jceOutputStream.write(this.videoList, 2);
        jceOutputStream.write(this.showNum, 3);
        jceOutputStream.write(this.showMore, 4);
        // Optional nested values are written only when present, so a null paging or impression
        // omits tag 5 or 6.
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 5);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 6);
        }
        // A default-built object has an empty playerTitle, so it still writes tag 7; only an
        // explicit null drops that tag.
        String playerTitle = this.playerTitle;
        if (playerTitle != null) {
            jceOutputStream.write(playerTitle, 7);
        }
    }

    static {
        // Runs once at class load; the video-list cache holds one VideoData so the stream knows
        // what each list element is.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12247, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new ONARichTitleItem();
            ArrayList<VideoData> videoListCache = new ArrayList<>();
            cache_videoList = videoListCache;
            videoListCache.add(new VideoData());
            cache_paging = new Paging();
            cache_impression = new Impression();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12247, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A missing tag from 0 to 3 makes decoding fail. showMore keeps its current value when tag
        // 4 is absent.
        this.dataKey = jceInputStream.readString(0, true);
        this.title = (ONARichTitleItem) jceInputStream.read(cache_title, 1, true);
        this.videoList = (ArrayList) jceInputStream.read(cache_videoList, 2, true);
        this.showNum = jceInputStream.read(this.showNum, 3, true);
        this.showMore = jceInputStream.read(this.showMore, 4, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 5, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 6, false);
        // When tag 7 is absent, playerTitle becomes null rather than the empty default from the
        // constructor.
        this.playerTitle = jceInputStream.readString(7, false);
    }
}
