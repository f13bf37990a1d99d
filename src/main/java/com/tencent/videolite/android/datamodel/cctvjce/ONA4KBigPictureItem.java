/*
 * Holds one decorated poster, a background colour string and a gradient flag, and converts them to
 * and from the JCE tagged binary format. readFrom and writeTo use the same tags (poster 0, bgColor
 * 1, shouldGradient 2), so writeTo's output can be read back by readFrom. Each constructor, both
 * stream methods and the static initializer first ask PatchRedirectCenter for a redirector under
 * key 12188 and a member index. When one is returned, the call is handed to it and the local body
 * is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONA4KBigPictureItem extends JceStruct {
    /**
     * Type template passed to the stream reader for tag 0. It is shared by all instances and built
     * once in the static block.
     */
    public static DecorPoster cache_poster;
    public DecorPoster poster;
    public String bgColor;
    public boolean shouldGradient;

    public ONA4KBigPictureItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12188, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.bgColor = "";
        this.shouldGradient = false;
    }

    public ONA4KBigPictureItem(DecorPoster poster, String bgColor, boolean shouldGradient) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12188, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, poster, bgColor, Boolean.valueOf(shouldGradient)});
            return;
        }
        this.poster = null;
        this.bgColor = "";
        this.shouldGradient = false;
        this.poster = poster;
        this.bgColor = bgColor;
        this.shouldGradient = shouldGradient;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12188, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so a stream without a poster makes the read fail.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
        // Optional. If tag 1 is absent the reader returns null instead of keeping the old colour,
        // and writeTo later skips that null.
        this.bgColor = jceInputStream.readString(1, false);
        // The current value is passed as the fallback, so a missing tag 2 keeps it. On a fresh
        // object that value is false.
        this.shouldGradient = jceInputStream.read(this.shouldGradient, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12188, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written without a null check, matching its required status on read.
        jceOutputStream.write(this.poster, 0);
        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 1);
        }
        jceOutputStream.write(this.shouldGradient, 2);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12188, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Runs only when no redirector handles index 5. Otherwise this class does not build
            // the template.
            cache_poster = new DecorPoster();
        }
    }
}
