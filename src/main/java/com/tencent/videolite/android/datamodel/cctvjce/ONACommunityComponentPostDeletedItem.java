/*
 * Maps a deleted-post placeholder, holding a text content and an optional impression, to and from
 * JCE tags 0 and 1. The same redirector check under class id 12234 guards each constructor, the
 * static initializer and both stream methods.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentPostDeletedItem extends JceStruct {
    /**
     * Template instances for the two struct tags, created only when the static initializer (index
     * 5) is not redirected.
     */
    public static TextInfo cache_content;
    public static Impression cache_impression;
    public TextInfo content;
    public Impression impression;

    public ONACommunityComponentPostDeletedItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12234, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.content = null;
        this.impression = null;
    }

    public ONACommunityComponentPostDeletedItem(TextInfo content, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12234, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, content, impression);
            return;
        }
        // The null defaults are replaced at once by the arguments.
        this.content = null;
        this.impression = null;
        this.content = content;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12234, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_content = new TextInfo();
            cache_impression = new Impression();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12234, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // content is written unconditionally and read back as required, while impression is
        // emitted only when non-null and read as optional, so an item with no impression
        // round-trips as tag 0 alone.
        jceOutputStream.write(this.content, 0);
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12234, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The template argument supplies the struct type for the tag; the value that read returns
        // is what lands in the field.
        this.content = (TextInfo) jceInputStream.read(cache_content, 0, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
    }
}
