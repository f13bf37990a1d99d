/*
 * Carries a left and a right decorated poster, a background colour and a gradient flag, and
 * serializes them with JCE tags 0 to 3. The two posters are required on read and written
 * unconditionally. The colour and flag are optional. Every member first looks up a redirector
 * under key 12189 with its own index, and if one exists the call is delegated and the body below
 * is skipped. Static templates for the two posters are created once at class load and are shared
 * by every readFrom call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONA4KTwoPictureItem extends JceStruct {
    /**
     * Shared type templates for tags 0 and 1. readFrom passes them to the stream so it knows which
     * struct type to decode.
     */
    public static DecorPoster cache_leftPoster;
    public static DecorPoster cache_rightPoster;
    public String bgColor;
    public DecorPoster leftPoster;
    public DecorPoster rightPoster;
    public boolean shouldGradient;

    public ONA4KTwoPictureItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12189, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.leftPoster = null;
        this.rightPoster = null;
        this.bgColor = "";
        this.shouldGradient = false;
    }

    public ONA4KTwoPictureItem(DecorPoster leftPoster, DecorPoster rightPoster, String bgColor, boolean shouldGradient) {
        // Primitive arguments are boxed with Boolean.valueOf because the redirector takes Object
        // arguments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12189, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, leftPoster, rightPoster, bgColor, Boolean.valueOf(shouldGradient));
            return;
        }
        this.leftPoster = null;
        this.rightPoster = null;
        this.bgColor = "";
        this.shouldGradient = false;
        // The defaults above are overwritten immediately, so arguments are stored as given,
        // including any nulls.
        this.leftPoster = leftPoster;
        this.rightPoster = rightPoster;
        this.bgColor = bgColor;
        this.shouldGradient = shouldGradient;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12189, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both posters are required. A stream missing tag 0 or tag 1 makes the read fail instead
        // of leaving a null poster.
        this.leftPoster = (DecorPoster) jceInputStream.read(cache_leftPoster, 0, true);
        this.rightPoster = (DecorPoster) jceInputStream.read(cache_rightPoster, 1, true);
        // Absent tag 2 gives null, not the previous colour. writeTo omits a null colour, so the
        // round trip stays consistent.
        this.bgColor = jceInputStream.readString(2, false);
        // Passing the field's own value as the default means an absent tag 3 leaves shouldGradient
        // unchanged, e.g. false after the no-argument constructor.
        this.shouldGradient = jceInputStream.read(this.shouldGradient, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12189, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tag order here mirrors readFrom. Changing a tag number on only one side breaks decoding
        // of existing data.
        jceOutputStream.write(this.leftPoster, 0);
        jceOutputStream.write(this.rightPoster, 1);
        String bgColor = this.bgColor;
        // A null colour is left out entirely, so a reader sees tag 2 as absent.
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 2);
        }
        jceOutputStream.write(this.shouldGradient, 3);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12189, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Both templates are separate instances even though they have the same type.
            cache_leftPoster = new DecorPoster();
            cache_rightPoster = new DecorPoster();
        }
    }
}
