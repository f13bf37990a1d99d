/*
 * Holds a search result entry built around one DecorPoster, with optional subtitle and button
 * lists, a rich title, a data key, a UI type and a slide poster list, and converts it to and from
 * the JCE tagged binary format. readFrom fills the fields from tags 0 to 6 in ascending order, and
 * writeTo emits the same tags in the same order. writeTo skips null optional fields, so a later
 * read leaves those fields null. Every constructor and method, and the static block, first asks
 * PatchRedirectCenter for a redirector and hands the whole call over when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SearchBigVideoPosterItem extends JceStruct {
    /**
     * Shared by every instance and passed to JceInputStream.read as templates for the struct and
     * list tags; each list template holds one element so the stream knows what element type to
     * build.
     */
    public static DecorPoster cache_poster;
    public static ArrayList<VideoDetailSubtitleInfo> cache_subtitleList;
    public static ONARichTitleItem cache_richTitle;
    public static ONASlidePosterListItem cache_posterList;
    public static ArrayList<InteractionButtonInfo> cache_videoList;
    public DecorPoster poster;
    public ArrayList<VideoDetailSubtitleInfo> subtitleList;
    public ArrayList<InteractionButtonInfo> videoList;
    public ONARichTitleItem richTitle;
    public String dataKey;
    public int uiType;
    public ONASlidePosterListItem posterList;

    public SearchBigVideoPosterItem() {
        // Index 1 is this constructor; a non-null redirector takes over and none of the defaults
        // below are assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12472, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults: dataKey starts as the empty string, uiType as 0 and every object field as
        // null.
        this.poster = null;
        this.subtitleList = null;
        this.videoList = null;
        this.richTitle = null;
        this.dataKey = "";
        this.uiType = 0;
        this.posterList = null;
    }

    public SearchBigVideoPosterItem(DecorPoster poster, ArrayList<VideoDetailSubtitleInfo> subtitleList, ArrayList<InteractionButtonInfo> videoList, ONARichTitleItem richTitle, String dataKey, int uiType, ONASlidePosterListItem posterList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12472, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, subtitleList, videoList, richTitle, dataKey, Integer.valueOf(uiType), posterList);
            return;
        }
        // Fields are reset to the defaults first and then overwritten by the arguments, so the
        // result holds exactly the arguments, including any null passed in.
        this.poster = null;
        this.subtitleList = null;
        this.videoList = null;
        this.richTitle = null;
        this.dataKey = "";
        this.uiType = 0;
        this.posterList = null;
        this.poster = poster;
        this.subtitleList = subtitleList;
        this.videoList = videoList;
        this.richTitle = richTitle;
        this.dataKey = dataKey;
        this.uiType = uiType;
        this.posterList = posterList;
    }

    static {
        // If a redirector handles index 5, this block creates none of the cache templates.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12472, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_subtitleList = new ArrayList<>();
            cache_subtitleList.add(new VideoDetailSubtitleInfo());
            cache_videoList = new ArrayList<>();
            cache_videoList.add(new InteractionButtonInfo());
            cache_richTitle = new ONARichTitleItem();
            cache_posterList = new ONASlidePosterListItem();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12472, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without it makes the read fail; every later tag is
        // optional.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
        this.subtitleList = (ArrayList) jceInputStream.read(cache_subtitleList, 1, false);
        this.videoList = (ArrayList) jceInputStream.read(cache_videoList, 2, false);
        this.richTitle = (ONARichTitleItem) jceInputStream.read(cache_richTitle, 3, false);
        // An absent optional string tag yields null, so dataKey can end up null rather than the
        // empty default.
        this.dataKey = jceInputStream.readString(4, false);
        // The current uiType is passed as the default, so it stays unchanged when tag 5 is absent;
        // for a fresh object that is 0.
        this.uiType = jceInputStream.read(this.uiType, 5, false);
        this.posterList = (ONASlidePosterListItem) jceInputStream.read(cache_posterList, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12472, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // poster is written without a null check, matching tag 0 being required on read.
        jceOutputStream.write(this.poster, 0);
        // A null optional field is left out of the stream entirely, and a reader of this output
        // then gets null back for that tag.
        if (this.subtitleList != null) {
            jceOutputStream.write(this.subtitleList, 1);
        }
        if (this.videoList != null) {
            jceOutputStream.write(this.videoList, 2);
        }
        if (this.richTitle != null) {
            jceOutputStream.write(this.richTitle, 3);
        }
        if (this.dataKey != null) {
            jceOutputStream.write(this.dataKey, 4);
        }
        // uiType is a primitive and is always written, even when it is 0.
        jceOutputStream.write(this.uiType, 5);
        if (this.posterList != null) {
            jceOutputStream.write(this.posterList, 6);
        }
    }
}
