/*
 * Holds one program entry as a JCE struct with twelve tagged fields, numbered 0 through 11. The
 * three TextInfo blocks and the dataKey string (tags 0 to 3) are required and the rest are
 * optional. readFrom decodes the tags in ascending order, using the static cache_ objects as type
 * templates. writeTo emits the same tags in the same order and skips optional object and string
 * fields that are null. Each method and constructor first checks PatchRedirectCenter for a
 * redirector and returns early if one handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class ONATVProgramItem extends JceStruct {

    /**
     * Static type templates handed to the stream on each read, one per struct or list tag; all
     * instances share them and readFrom never assigns them, so they are not decoded values.
     */
    public static TextInfo cache_timeInfo;
    public static TextInfo cache_titleInfo;
    public static TextInfo cache_statusInfo;
    public static Impression cache_impression;
    public static ArrayList<FollowActorItem> cache_recommendFollowActorList;
    public static PreviousInfo cache_previousInfo;
    public static VipInfo cache_vipInfo;
    public TextInfo timeInfo;
    public TextInfo titleInfo;
    public TextInfo statusInfo;
    public String dataKey;
    public Impression impression;
    public int status;
    public ArrayList<FollowActorItem> recommendFollowActorList;
    public String timestamp;
    public String duration;
    public int isCopyright;
    public PreviousInfo previousInfo;
    public VipInfo vipInfo;

    static {
        // Runs once at class load; when a redirector is returned it handles setup instead and none
        // of these templates are built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12371, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_timeInfo = new TextInfo();
            cache_titleInfo = new TextInfo();
            cache_statusInfo = new TextInfo();
            cache_impression = new Impression();
            cache_recommendFollowActorList = new ArrayList<>();
            // The single FollowActorItem gives the decoder the element type for tag 6; the list is
            // only a template, not data.
            cache_recommendFollowActorList.add(new FollowActorItem());
            cache_previousInfo = new PreviousInfo();
            cache_vipInfo = new VipInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12371, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 to 3 are required, so a stream missing any of them fails to decode.
        this.timeInfo = (TextInfo) jceInputStream.read(cache_timeInfo, 0, true);
        this.titleInfo = (TextInfo) jceInputStream.read(cache_titleInfo, 1, true);
        this.statusInfo = (TextInfo) jceInputStream.read(cache_statusInfo, 2, true);
        this.dataKey = jceInputStream.readString(3, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
        // For int tags the current field value is passed as the fallback, so if tag 5 is absent
        // status keeps what it held, which is 0 after the no-arg constructor.
        this.status = jceInputStream.read(this.status, 5, false);
        this.recommendFollowActorList = (ArrayList) jceInputStream.read(cache_recommendFollowActorList, 6, false);
        this.timestamp = jceInputStream.readString(7, false);
        this.duration = jceInputStream.readString(8, false);
        // Same fallback rule for tag 9: an absent tag leaves isCopyright unchanged.
        this.isCopyright = jceInputStream.read(this.isCopyright, 9, false);
        this.previousInfo = (PreviousInfo) jceInputStream.read(cache_previousInfo, 10, false);
        this.vipInfo = (VipInfo) jceInputStream.read(cache_vipInfo, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12371, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Required tags 0 to 3 are written without null checks, unlike the optional object and
        // string tags below.
        jceOutputStream.write(this.timeInfo, 0);
        jceOutputStream.write(this.titleInfo, 1);
        jceOutputStream.write(this.statusInfo, 2);
        jceOutputStream.write(this.dataKey, 3);
        // Null optional fields are skipped, so the reader sees those tags as absent; for example a
        // null timestamp leaves out tag 7 while tags 6 and 8 are still written.
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 4);
        }
        // Ints are always written, even at 0, so tags 5 and 9 appear in every encoded stream
        // although readFrom treats them as optional.
        jceOutputStream.write(this.status, 5);
        ArrayList<FollowActorItem> recommendFollowActorList = this.recommendFollowActorList;
        if (recommendFollowActorList != null) {
            jceOutputStream.write(recommendFollowActorList, 6);
        }
        String timestamp = this.timestamp;
        if (timestamp != null) {
            jceOutputStream.write(timestamp, 7);
        }
        String duration = this.duration;
        if (duration != null) {
            jceOutputStream.write(duration, 8);
        }
        jceOutputStream.write(this.isCopyright, 9);
        PreviousInfo previousInfo = this.previousInfo;
        if (previousInfo != null) {
            jceOutputStream.write(previousInfo, 10);
        }
        VipInfo vipInfo = this.vipInfo;
        if (vipInfo != null) {
            jceOutputStream.write(vipInfo, 11);
        }
    }

    /**
     * Defaults: struct and list fields null, strings empty, ints 0.
     */
    public ONATVProgramItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12371, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.timeInfo = null;
        this.titleInfo = null;
        this.statusInfo = null;
        this.dataKey = "";
        this.impression = null;
        this.status = 0;
        this.recommendFollowActorList = null;
        this.timestamp = "";
        this.duration = "";
        this.isCopyright = 0;
        this.previousInfo = null;
        this.vipInfo = null;
    }

    /**
     * Applies the same defaults, then stores each argument by reference, so later changes to a
     * passed list or struct show through this item.
     */
    public ONATVProgramItem(TextInfo timeInfo, TextInfo titleInfo, TextInfo statusInfo, String dataKey, Impression impression, int status, ArrayList<FollowActorItem> recommendFollowActorList, String timestamp, String duration, int isCopyright, PreviousInfo previousInfo, VipInfo vipInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12371, (short) 2);
        if (redirector != null) {
            // The two ints are boxed with Integer.valueOf so they can be passed to redirect
            // alongside the object arguments.
            redirector.redirect((short) 2, this, timeInfo, titleInfo, statusInfo, dataKey, impression,
                    Integer.valueOf(status), recommendFollowActorList, timestamp, duration,
                    Integer.valueOf(isCopyright), previousInfo, vipInfo);
            return;
        }
        this.timeInfo = null;
        this.titleInfo = null;
        this.statusInfo = null;
        this.dataKey = "";
        this.impression = null;
        this.status = 0;
        this.recommendFollowActorList = null;
        this.timestamp = "";
        this.duration = "";
        this.isCopyright = 0;
        this.previousInfo = null;
        this.vipInfo = null;
        this.timeInfo = timeInfo;
        this.titleInfo = titleInfo;
        this.statusInfo = statusInfo;
        this.dataKey = dataKey;
        this.impression = impression;
        this.status = status;
        this.recommendFollowActorList = recommendFollowActorList;
        this.timestamp = timestamp;
        this.duration = duration;
        this.isCopyright = isCopyright;
        this.previousInfo = previousInfo;
        this.vipInfo = vipInfo;
    }
}
