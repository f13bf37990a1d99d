/*
 * Holds one message entry as a JCE struct: an id string, TextInfo title, content and time, an
 * image string, an Impression and an unread flag under tags 0 to 6. Tags 0 to 4 are written with
 * no null check and read as required. Tag 5 is written only when non-null, and tag 6 is always
 * written but read as optional. The static TextInfo and Impression templates give readFrom the
 * types for the nested reads, and every method defers to a PatchRedirectCenter redirector for
 * class id 12296 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMsgItem extends JceStruct {
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12296, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Three separate TextInfo templates back tags 1, 2 and 3; each serves as the type
            // prototype for its own read.
            cache_title = new TextInfo();
            cache_content = new TextInfo();
            cache_time = new TextInfo();
            cache_impression = new Impression();
        }
    }

    public ONAMsgItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12296, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        id = "";
        title = null;
        content = null;
        time = null;
        image = "";
        impression = null;
        unread = false;
    }

    public String id;

    public static TextInfo cache_title;
    public TextInfo title;

    public static TextInfo cache_content;
    public TextInfo content;

    public static TextInfo cache_time;
    public TextInfo time;

    public String image;

    public static Impression cache_impression;
    public Impression impression;

    public boolean unread;

    /**
     * The defaults below are all replaced by the arguments, so the empty id and image defaults
     * survive only through the no-argument constructor.
     */
    public ONAMsgItem(String id, TextInfo title, TextInfo content, TextInfo time, String image, Impression impression, boolean unread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12296, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, title, content, time, image, impression, Boolean.valueOf(unread));
            return;
        }
        this.id = "";
        this.title = null;
        this.content = null;
        this.time = null;
        this.image = "";
        this.impression = null;
        this.unread = false;
        this.id = id;
        this.title = title;
        this.content = content;
        this.time = time;
        this.image = image;
        this.impression = impression;
        this.unread = unread;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12296, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        jceoutputstream.write(id, 0);
        jceoutputstream.write(title, 1);
        jceoutputstream.write(content, 2);
        jceoutputstream.write(time, 3);
        jceoutputstream.write(image, 4);
        if (impression != null) {
            jceoutputstream.write(impression, 5);
        }
        jceoutputstream.write(unread, 6);
    }

    public void readFrom(JceInputStream jcereadstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12296, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jcereadstream);
            return;
        }
        // The true flag makes tags 0 to 4 required, so decoding fails if any of them is missing;
        // tags 5 and 6 may be absent.
        id = jcereadstream.readString(0, true);
        title = (TextInfo) jcereadstream.read(cache_title, 1, true);
        content = (TextInfo) jcereadstream.read(cache_content, 2, true);
        time = (TextInfo) jcereadstream.read(cache_time, 3, true);
        image = jcereadstream.readString(4, true);
        impression = (Impression) jcereadstream.read(cache_impression, 5, false);
        // If tag 6 is absent, unread keeps its current value, which is false after the no-argument
        // constructor.
        unread = jcereadstream.read(unread, 6, false);
    }
}
