/*
 * Describes a hover ball: two image strings, a show flag, a URL, an int time and an optional
 * Impression, carried as Jce tags 0 through 5 in field order. writeTo emits them and readFrom
 * decodes the same tags, using the static cache_impression prototype to build the nested
 * Impression at tag 5. Each constructor, method and the static block first request a redirector
 * under 12053 with their own index and hand the call over when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HoverBallInfo extends JceStruct {
    /**
     * Template passed to the reader so it can build the Impression at tag 5; it is set up by the
     * static block below.
     */
    public static Impression cache_impression;
    public String foldImg;
    public Impression impression;
    public boolean isShow;
    public String openImg;
    public int time;
    public String url;

    public HoverBallInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12053, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.openImg = "";
        this.foldImg = "";
        this.isShow = false;
        this.url = "";
        this.time = 0;
        this.impression = null;
    }

    /**
     * Arguments are stored as given after the defaults, so null strings or a null impression pass
     * through and are later omitted by writeTo.
     */
    public HoverBallInfo(String openImg, String foldImg, boolean isShow, String url, int time, Impression impression) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12053, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, openImg, foldImg, Boolean.valueOf(isShow), url, Integer.valueOf(time), impression);
            return;
        }
        this.openImg = "";
        this.foldImg = "";
        this.isShow = false;
        this.url = "";
        this.time = 0;
        this.impression = null;
        this.openImg = openImg;
        this.foldImg = foldImg;
        this.isShow = isShow;
        this.url = url;
        this.time = time;
        this.impression = impression;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12053, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String openImg = this.openImg;
        if (openImg != null) {
            jceOutputStream.write(openImg, 0);
        }
        String foldImg = this.foldImg;
        if (foldImg != null) {
            jceOutputStream.write(foldImg, 1);
        }
        // isShow and time are primitives and are written unconditionally; the strings and
        // impression are skipped when null.
        jceOutputStream.write(this.isShow, 2);
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 3);
        }
        jceOutputStream.write(this.time, 4);
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12053, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.openImg = jceInputStream.readString(0, false);
        this.foldImg = jceInputStream.readString(1, false);
        // For isShow and time the current field value is passed as the default, so an absent tag
        // keeps what the field held, false and 0 after the no-argument constructor.
        this.isShow = jceInputStream.read(this.isShow, 2, false);
        this.url = jceInputStream.readString(3, false);
        this.time = jceInputStream.read(this.time, 4, false);
        // Every tag in this struct is read as optional, so a stream containing none of them still
        // decodes without error.
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, false);
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12053, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();
        }
    }
}
