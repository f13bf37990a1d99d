/*
 * Carries one news entry (time text, extraTypeImage, title, dotColor string, action and
 * impression) and converts it to and from the JCE tagged binary format on tags 0 to 5. readFrom
 * and writeTo use the same tag numbers, so a written item reads back field for field, and every
 * tag is optional on the wire. Every method and constructor first asks PatchRedirectCenter for a
 * redirector, and if one comes back, hands it the call and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SingleNewsItem extends JceStruct {
    /**
     * The cache_ objects are shared prototype instances built once in the static block. The reader
     * is given them to learn which struct type belongs to each tag, and the decoded result goes
     * into the matching instance field.
     */
    public static TextInfo cache_timeStr;
    public static ImageInfo cache_extraTypeImage;
    public static TextInfo cache_title;
    public static Action cache_action;
    public static Impression cache_impression;
    public Action action;
    public Impression impression;
    public String dotColor;
    public ImageInfo extraTypeImage;
    public TextInfo timeStr;
    public TextInfo title;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12513, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_timeStr = new TextInfo();
            cache_extraTypeImage = new ImageInfo();
            cache_title = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12513, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is read as optional, so a message lacking, say, tag 2 still decodes instead of
        // failing; the absent part then has no value in title.
        this.timeStr = (TextInfo) jceInputStream.read(cache_timeStr, 0, false);
        this.extraTypeImage = (ImageInfo) jceInputStream.read(cache_extraTypeImage, 1, false);
        this.title = (TextInfo) jceInputStream.read(cache_title, 2, false);
        // dotColor is a plain string at tag 3, so it needs no prototype.
        this.dotColor = jceInputStream.readString(3, false);
        this.action = (Action) jceInputStream.read(cache_action, 4, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12513, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null fields are skipped rather than written. Combined with the optional reads, a null
        // field makes the round trip as an absent tag.
        TextInfo timeStr = this.timeStr;
        if (timeStr != null) {
            jceOutputStream.write(timeStr, 0);
        }
        ImageInfo extraTypeImage = this.extraTypeImage;
        if (extraTypeImage != null) {
            jceOutputStream.write(extraTypeImage, 1);
        }
        TextInfo title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        String dotColor = this.dotColor;
        if (dotColor != null) {
            jceOutputStream.write(dotColor, 3);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 4);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 5);
        }
    }

    public SingleNewsItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12513, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.timeStr = null;
        this.extraTypeImage = null;
        this.title = null;
        // dotColor starts as an empty string while the struct fields start null, so a default item
        // writes tag 3 and none of the others.
        this.dotColor = "";
        this.action = null;
        this.impression = null;
    }

    public SingleNewsItem(TextInfo timeStr, ImageInfo extraTypeImage, TextInfo title, String dotColor, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12513, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, timeStr, extraTypeImage, title, dotColor, action, impression);
            return;
        }
        this.timeStr = null;
        this.extraTypeImage = null;
        this.title = null;
        this.dotColor = "";
        this.action = null;
        this.impression = null;
        // The arguments replace the defaults above, so a null argument leaves that field null and
        // writeTo omits its tag.
        this.timeStr = timeStr;
        this.extraTypeImage = extraTypeImage;
        this.title = title;
        this.dotColor = dotColor;
        this.action = action;
        this.impression = impression;
    }
}
