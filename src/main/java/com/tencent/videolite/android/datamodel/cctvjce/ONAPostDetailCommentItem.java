/*
 * Holds a title TextInfo, an int height, a background color string and an Impression, serialized
 * as JCE tags 0 to 3. Every tag is optional on read. writeTo skips null objects but always writes
 * height. Redirector id 12311 intercepts the static initializer, both constructors, readFrom and
 * writeTo when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAPostDetailCommentItem extends JceStruct {

    public static TextInfo cache_titleInfo;
    public TextInfo titleInfo;
    public int height;
    /**
     * Stored as given, with no color format check.
     */
    public String bgColor;
    public static Impression cache_impression;
    public Impression impression;

    static {
        // A registered hot-patch redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12311, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_titleInfo = new TextInfo();
            cache_impression = new Impression();
        }
    }

    public ONAPostDetailCommentItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12311, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.titleInfo = null;
        this.height = 0;
        // bgColor defaults to an empty string, so writeTo emits tag 2 for a default-constructed
        // item.
        this.bgColor = "";
        this.impression = null;
    }

    public ONAPostDetailCommentItem(TextInfo titleInfo, int height, String bgColor, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12311, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, titleInfo, Integer.valueOf(height), bgColor, impression);
            return;
        }
        this.titleInfo = null;
        this.height = 0;
        this.bgColor = "";
        this.impression = null;
        this.titleInfo = titleInfo;
        this.height = height;
        this.bgColor = bgColor;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12311, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All four reads are optional, so missing tags do not fail decoding.
        this.titleInfo = (TextInfo) jceInputStream.read(cache_titleInfo, 0, false);
        // The current height is passed in as the fallback, so if tag 1 is absent, height keeps its
        // prior value. For example, it stays 0 after the no-argument constructor.
        this.height = jceInputStream.read(this.height, 1, false);
        this.bgColor = jceInputStream.readString(2, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12311, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // titleInfo is optional on read, so it gets a null check before tag 0 is written.
        TextInfo titleInfo = this.titleInfo;
        if (titleInfo != null) {
            jceOutputStream.write(titleInfo, 0);
        }
        // height is a primitive, so it is always written, even when 0. The reader then sees tag 1
        // present with value 0.
        jceOutputStream.write(this.height, 1);
        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 2);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 3);
        }
    }
}
