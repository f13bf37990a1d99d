/*
 * Holds a vid string together with optional strings and int settings, encoded as JCE tags 0 to 12.
 * Only tag 0 (vid) is required when reading, and all later tags may be absent. writeTo always
 * emits vid and the five int tags. It emits each later string only when that string is non-null,
 * so a null string field goes out as a missing tag. Every member first defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * aTime, defnSwitch, defnSource, format and pTime are the int tags 10, 6, 5, 7 and 8; all other
 * fields are strings.
 */
public final class TVK_VideoInfo extends JceStruct {
    public int aTime;
    public int defnSwitch;
    public String cid;
    public String defn;
    public String vid;
    public String link;
    public String preVid;
    public int defnSource;
    public int format;
    public int pTime;
    public String pagePath;
    public String track;
    public String scene;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12556, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // vid at tag 0 is the only required read, and a stream without it is rejected. For the int
        // tags, the field's current value is passed in and returned when the tag is absent.
        this.vid = jceInputStream.readString(0, true);
        this.link = jceInputStream.readString(1, false);
        this.preVid = jceInputStream.readString(2, false);
        this.cid = jceInputStream.readString(3, false);
        this.defn = jceInputStream.readString(4, false);
        this.defnSource = jceInputStream.read(this.defnSource, 5, false);
        this.defnSwitch = jceInputStream.read(this.defnSwitch, 6, false);
        this.format = jceInputStream.read(this.format, 7, false);
        // pTime and aTime are read at tags 8 and 10, with the pagePath string at tag 9 between
        // them.
        this.pTime = jceInputStream.read(this.pTime, 8, false);
        this.pagePath = jceInputStream.readString(9, false);
        this.aTime = jceInputStream.read(this.aTime, 10, false);
        this.track = jceInputStream.readString(11, false);
        this.scene = jceInputStream.readString(12, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12556, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // vid is written with no null check, matching the reader's requirement for tag 0. For
        // example, vid "v1" with every other string null yields only tags 0, 5, 6, 7, 8 and 10.
        jceOutputStream.write(this.vid, 0);
        String link = this.link;
        if (link != null) {
            jceOutputStream.write(link, 1);
        }
        String preVid = this.preVid;
        if (preVid != null) {
            jceOutputStream.write(preVid, 2);
        }
        String cid = this.cid;
        if (cid != null) {
            jceOutputStream.write(cid, 3);
        }
        String defn = this.defn;
        if (defn != null) {
            jceOutputStream.write(defn, 4);
        }
        // Int tags are written unconditionally, so a zero is sent rather than omitted.
        jceOutputStream.write(this.defnSource, 5);
        jceOutputStream.write(this.defnSwitch, 6);
        jceOutputStream.write(this.format, 7);
        jceOutputStream.write(this.pTime, 8);
        String pagePath = this.pagePath;
        if (pagePath != null) {
            jceOutputStream.write(pagePath, 9);
        }
        jceOutputStream.write(this.aTime, 10);
        String track = this.track;
        if (track != null) {
            jceOutputStream.write(track, 11);
        }
        String scene = this.scene;
        if (scene != null) {
            jceOutputStream.write(scene, 12);
        }
    }

    /**
     * All strings start empty rather than null, so a fresh instance writes all 13 tags.
     */
    public TVK_VideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12556, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.vid = "";
        this.link = "";
        this.preVid = "";
        this.cid = "";
        this.defn = "";
        this.defnSource = 0;
        this.defnSwitch = 0;
        this.format = 0;
        this.pTime = 0;
        this.pagePath = "";
        this.aTime = 0;
        this.track = "";
        this.scene = "";
    }

    public TVK_VideoInfo(String vid, String link, String preVid, String cid, String defn, int defnSource, int defnSwitch, int format, int pTime, String pagePath, int aTime, String track, String scene) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12556, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, vid, link, preVid, cid, defn, Integer.valueOf(defnSource), Integer.valueOf(defnSwitch), Integer.valueOf(format), Integer.valueOf(pTime), pagePath, Integer.valueOf(aTime), track, scene);
            return;
        }
        // Fields are reset to the defaults and then overwritten by the arguments, so any null
        // passed for an optional string becomes a tag that writeTo leaves out.
        this.vid = "";
        this.link = "";
        this.preVid = "";
        this.cid = "";
        this.defn = "";
        this.defnSource = 0;
        this.defnSwitch = 0;
        this.format = 0;
        this.pTime = 0;
        this.pagePath = "";
        this.aTime = 0;
        this.track = "";
        this.scene = "";
        this.vid = vid;
        this.link = link;
        this.preVid = preVid;
        this.cid = cid;
        this.defn = defn;
        this.defnSource = defnSource;
        this.defnSwitch = defnSwitch;
        this.format = format;
        this.pTime = pTime;
        this.pagePath = pagePath;
        this.aTime = aTime;
        this.track = track;
        this.scene = scene;
    }
}
