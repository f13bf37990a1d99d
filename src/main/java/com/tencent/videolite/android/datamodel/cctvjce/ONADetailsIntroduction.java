/*
 * Converts a video detail introduction block to and from the JCE binary format. The block holds
 * titles, a like item, a more button, brief lines, an impression, a download action, subtitles and
 * download flags. writeTo and readFrom use the same tag numbers (0, 1, then 3 through 13; neither
 * uses tag 2), so a tag changed in one must be changed in the other. The static cache_ fields are
 * built once when the class loads, and readFrom hands them to the stream to say which type each
 * nested tag holds. Each constructor and codec method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, passes the call to it and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 简介
 */
public final class ONADetailsIntroduction extends JceStruct {
    /**
     * These caches are shared by every instance and only serve as type templates that readFrom
     * passes to the stream; the code here never assigns them to the instance fields.
     */
    public static  LikeItem         cache_likeItem;
    public static  ButtonInfo       cache_moreInfo;
    /**
     * Each list cache holds exactly one element so the stream can tell which element type to
     * decode into the list.
     */
    public static  ArrayList<String> cache_briefInfo;
    public static  Impression       cache_impression;
    public static  Action           cache_downloadAction;
    public static  ArrayList<VideoDetailSubtitleInfo> cache_subtitleList;
    public  String           videoTitle;
    public  String           subTitle;
    public  LikeItem         likeItem;
    public  ButtonInfo       moreInfo;
    public  ArrayList<String> briefInfo;
    public  int              expandBrief;
    public  boolean          noLimitVideoTitle;
    public  Impression       impression;
    public  boolean          detailFollowItemHide;
    public  Action           downloadAction;
    public  ArrayList<VideoDetailSubtitleInfo> subtitleList;
    public  boolean          downloadable;
    public  String           cantDownloadToast;

    public ONADetailsIntroduction() {
        // When a redirector is registered for this constructor it receives the new object, and
        // none of the defaults below are assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12245, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty and nested objects start null, so a default-built object makes
        // writeTo emit the three strings at tags 0, 1 and 13 and leave out every nested object
        // until one is set.
        this.videoTitle = "";
        this.subTitle = "";
        this.likeItem = null;
        this.moreInfo = null;
        this.briefInfo = null;
        this.expandBrief = 0;
        this.noLimitVideoTitle = false;
        this.impression = null;
        this.detailFollowItemHide = false;
        this.downloadAction = null;
        this.subtitleList = null;
        this.downloadable = false;
        this.cantDownloadToast = "";
    }

    /**
     * Arguments are stored exactly as given, with no copying and no null checks; a null string
     * passed here stays null and writeTo then leaves its tag out.
     */
    public ONADetailsIntroduction(String videoTitle, String subTitle, LikeItem likeItem, ButtonInfo moreInfo, ArrayList<String> briefInfo, int expandBrief, boolean noLimitVideoTitle, Impression impression, boolean detailFollowItemHide, Action downloadAction, ArrayList<VideoDetailSubtitleInfo> subtitleList, boolean downloadable, String cantDownloadToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12245, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, videoTitle, subTitle, likeItem, moreInfo, briefInfo,
                    Integer.valueOf(expandBrief), Boolean.valueOf(noLimitVideoTitle), impression,
                    Boolean.valueOf(detailFollowItemHide), downloadAction, subtitleList, Boolean.valueOf(downloadable),
                    cantDownloadToast);
            return;
        }
        // These defaults are overwritten by the arguments just below, so each field ends up
        // holding its argument.
        this.videoTitle = "";
        this.subTitle = "";
        this.likeItem = null;
        this.moreInfo = null;
        this.briefInfo = null;
        this.expandBrief = 0;
        this.noLimitVideoTitle = false;
        this.impression = null;
        this.detailFollowItemHide = false;
        this.downloadAction = null;
        this.subtitleList = null;
        this.downloadable = false;
        this.cantDownloadToast = "";
        this.videoTitle = videoTitle;
        this.subTitle = subTitle;
        this.likeItem = likeItem;
        this.moreInfo = moreInfo;
        this.briefInfo = briefInfo;
        this.expandBrief = expandBrief;
        this.noLimitVideoTitle = noLimitVideoTitle;
        this.impression = impression;
        this.detailFollowItemHide = detailFollowItemHide;
        this.downloadAction = downloadAction;
        this.subtitleList = subtitleList;
        this.downloadable = downloadable;
        this.cantDownloadToast = cantDownloadToast;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12245, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null reference is skipped, so its tag is simply absent from the output; readFrom reads
        // every tag as optional, so such an object still decodes, and the field comes back as
        // null.
        String videoTitle = this.videoTitle;
        if (videoTitle != null) {
            jceOutputStream.write(videoTitle, 0);
        }
        String subTitle = this.subTitle;
        if (subTitle != null) {
            jceOutputStream.write(subTitle, 1);
        }
        LikeItem likeItem = this.likeItem;
        if (likeItem != null) {
            jceOutputStream.write(likeItem, 3);
        }
        ButtonInfo buttonInfo = this.moreInfo;
        if (buttonInfo != null) {
            jceOutputStream.write(buttonInfo, 4);
        }
        ArrayList<String> briefInfo = this.briefInfo;
        if (briefInfo != null) {
            jceOutputStream.write(briefInfo, 5);
        }
        // Primitives cannot be null, so expandBrief, noLimitVideoTitle, detailFollowItemHide and
        // downloadable are present in every encoded object.
        jceOutputStream.write(this.expandBrief, 6);
        jceOutputStream.write(this.noLimitVideoTitle, 7);
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 8);
        }
        jceOutputStream.write(this.detailFollowItemHide, 9);
        Action action = this.downloadAction;
        if (action != null) {
            jceOutputStream.write(action, 10);
        }
        ArrayList<VideoDetailSubtitleInfo> subtitleList = this.subtitleList;
        if (subtitleList != null) {
            jceOutputStream.write(subtitleList, 11);
        }
        jceOutputStream.write(this.downloadable, 12);
        String cantDownloadToast = this.cantDownloadToast;
        if (cantDownloadToast != null) {
            jceOutputStream.write(cantDownloadToast, 13);
        }
    }

    static {
        // Runs once when the class loads; if a redirector is returned, the caches stay unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12245, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_likeItem = new LikeItem();
            cache_moreInfo = new ButtonInfo();
            ArrayList<String> briefInfoCache = new ArrayList<>();
            cache_briefInfo = briefInfoCache;
            // The single empty string marks the list elements as strings for the decoder.
            briefInfoCache.add("");
            cache_impression = new Impression();
            cache_downloadAction = new Action();
            ArrayList<VideoDetailSubtitleInfo> subtitleListCache = new ArrayList<>();
            cache_subtitleList = subtitleListCache;
            subtitleListCache.add(new VideoDetailSubtitleInfo());
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12245, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is read with require set to false, so a missing tag never stops decoding.
        // Missing strings and nested objects come back as null. For each primitive the current
        // field value is passed in and returned when its tag is absent, so decoding an empty
        // stream into a fresh object leaves expandBrief at 0 and all three flags false.
        this.videoTitle = jceInputStream.readString(0, false);
        this.subTitle = jceInputStream.readString(1, false);
        this.likeItem = (LikeItem) jceInputStream.read(cache_likeItem, 3, false);
        this.moreInfo = (ButtonInfo) jceInputStream.read(cache_moreInfo, 4, false);
        // The raw ArrayList cast is unchecked; the element type comes only from the one String in
        // cache_briefInfo.
        this.briefInfo = (ArrayList) jceInputStream.read(cache_briefInfo, 5, false);
        this.expandBrief = jceInputStream.read(this.expandBrief, 6, false);
        this.noLimitVideoTitle = jceInputStream.read(this.noLimitVideoTitle, 7, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 8, false);
        this.detailFollowItemHide = jceInputStream.read(this.detailFollowItemHide, 9, false);
        this.downloadAction = (Action) jceInputStream.read(cache_downloadAction, 10, false);
        // Decoded elements take their type from the single VideoDetailSubtitleInfo held in
        // cache_subtitleList.
        this.subtitleList = (ArrayList) jceInputStream.read(cache_subtitleList, 11, false);
        this.downloadable = jceInputStream.read(this.downloadable, 12, false);
        this.cantDownloadToast = jceInputStream.readString(13, false);
    }
}
