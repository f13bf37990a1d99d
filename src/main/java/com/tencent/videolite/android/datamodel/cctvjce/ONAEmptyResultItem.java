/*
 * Represents an empty-result entry made of an image URL, two TextInfo tips and an impression,
 * serialized with JCE under tags 0 to 3. Every field is optional in both directions: readFrom
 * never demands a tag, and writeTo leaves out any field that is null. The static cache objects act
 * as type templates for the nested TextInfo and Impression reads. Each constructor and method
 * first defers to a PatchRedirectCenter redirector registered for its index, skipping its own body
 * when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAEmptyResultItem extends JceStruct {
    /**
     * Static templates shared by all instances, created once in the static block and passed to the
     * JCE reads as type samples.
     */
    public static TextInfo cache_emptySecondrayTips;
    public static TextInfo cache_emptyTips;
    public static Impression cache_impression;
    public String emptyImageUrl;
    public TextInfo emptySecondrayTips;
    public TextInfo emptyTips;
    public Impression impression;

    public ONAEmptyResultItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12256, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.emptyImageUrl = "";
        this.emptyTips = null;
        this.emptySecondrayTips = null;
        this.impression = null;
    }

    /**
     * Stores each argument directly, so a null argument leads writeTo to leave that tag out.
     */
    public ONAEmptyResultItem(String emptyImageUrl, TextInfo emptyTips, TextInfo emptySecondrayTips, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12256, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, emptyImageUrl, emptyTips, emptySecondrayTips, impression);
            return;
        }
        this.emptyImageUrl = "";
        this.emptyTips = null;
        this.emptySecondrayTips = null;
        this.impression = null;
        this.emptyImageUrl = emptyImageUrl;
        this.emptyTips = emptyTips;
        this.emptySecondrayTips = emptySecondrayTips;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12256, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_emptyTips = new TextInfo();
            cache_emptySecondrayTips = new TextInfo();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12256, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // With every tag optional, a stream holding none of them yields null for all four fields,
        // including emptyImageUrl, even though the constructors default it to an empty string.
        this.emptyImageUrl = jceInputStream.readString(0, false);
        this.emptyTips = (TextInfo) jceInputStream.read(cache_emptyTips, 1, false);
        this.emptySecondrayTips = (TextInfo) jceInputStream.read(cache_emptySecondrayTips, 2, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12256, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Writes go in ascending tag order 0 to 3, the same order readFrom reads them, since JCE
        // scans forward through the stream for each tag.
        String emptyImageUrl = this.emptyImageUrl;
        if (emptyImageUrl != null) {
            jceOutputStream.write(emptyImageUrl, 0);
        }
        TextInfo emptyTips = this.emptyTips;
        if (emptyTips != null) {
            jceOutputStream.write(emptyTips, 1);
        }
        TextInfo emptySecondrayTips = this.emptySecondrayTips;
        if (emptySecondrayTips != null) {
            jceOutputStream.write(emptySecondrayTips, 2);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 3);
        }
    }
}
