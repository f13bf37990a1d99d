/*
 * Describes a badge tied to an integral amount, read and written as three JCE tags: a required
 * long at tag 0, an optional TextInfo subtitle at tag 1 and an exchanging flag at tag 2. The
 * static block builds a sample TextInfo that tells the reader what struct tag 1 holds. Each
 * constructor and method delegates to a redirector when one is found and then skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class IntegralBadgeInfo extends JceStruct {

    public static TextInfo cache_subtitle;

    public long requiredIntegral;
    public TextInfo subtitle;
    public boolean exchanging;

    public IntegralBadgeInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13440, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // exchanging starts as true here, while the other booleans in these files start false.
        this.requiredIntegral = 0L;
        this.subtitle = null;
        this.exchanging = true;
    }

    public IntegralBadgeInfo(long requiredIntegral, TextInfo subtitle, boolean exchanging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13440, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2,
                    new Object[]{this, Long.valueOf(requiredIntegral), subtitle, Boolean.valueOf(exchanging)});
            return;
        }
        this.requiredIntegral = 0L;
        this.subtitle = null;
        this.exchanging = true;
        this.requiredIntegral = requiredIntegral;
        this.subtitle = subtitle;
        this.exchanging = exchanging;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13440, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is required, so reading fails without it. exchanging passes its current value as
        // the fallback, so after the no-argument constructor an input lacking tag 2 leaves it
        // true.
        this.requiredIntegral = _is.read(this.requiredIntegral, 0, true);
        this.subtitle = (TextInfo) _is.read(cache_subtitle, 1, false);
        this.exchanging = _is.read(this.exchanging, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13440, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.requiredIntegral, 0);
        // subtitle is the only field that may be skipped. exchanging is written even when false.
        if (this.subtitle != null) {
            _os.write(this.subtitle, 1);
        }

        _os.write(this.exchanging, 2);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13440, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_subtitle = new TextInfo();
        }
    }
}
