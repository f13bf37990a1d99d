/*
 * Holds five strings (pic, title, vid, cid and isFullScreen) and maps them to JCE tags 0 to 4 in
 * that order in both writeTo and readFrom. Every tag is optional on read, and every field is
 * written only when non-null, so an instance whose fields are all null serializes to no tags.
 * Constructors and stream methods defer to a PatchRedirectCenter redirector under 12512 when one
 * is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SimplePoster extends JceStruct {

    public String pic;

    public String title;

    public String vid;

    public String cid;

    /**
     * Kept as a string rather than a boolean, and handled like the other strings under tag 4.
     */
    public String isFullScreen;

    public SimplePoster() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12512, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pic = "";
        this.title = "";
        this.vid = "";
        this.cid = "";
        this.isFullScreen = "";
    }

    /**
     * A null argument replaces the "" default and is later left out by writeTo.
     */
    public SimplePoster(String pic, String title, String vid, String cid, String isFullScreen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12512, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pic, title, vid, cid, isFullScreen);
            return;
        }
        this.pic = "";
        this.title = "";
        this.vid = "";
        this.cid = "";
        this.isFullScreen = "";
        this.pic = pic;
        this.title = title;
        this.vid = vid;
        this.cid = cid;
        this.isFullScreen = isFullScreen;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12512, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Reads use the same tag numbers as writeTo. Changing a number on one side only would put
        // values into the wrong fields.
        this.pic = jceInputStream.readString(0, false);
        this.title = jceInputStream.readString(1, false);
        this.vid = jceInputStream.readString(2, false);
        this.cid = jceInputStream.readString(3, false);
        this.isFullScreen = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12512, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (this.pic != null) {
            jceOutputStream.write(this.pic, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.vid != null) {
            jceOutputStream.write(this.vid, 2);
        }
        if (this.cid != null) {
            jceOutputStream.write(this.cid, 3);
        }
        if (this.isFullScreen != null) {
            jceOutputStream.write(this.isFullScreen, 4);
        }
    }
}
