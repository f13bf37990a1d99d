/*
 * Holds a required token amount, an optional subtitle and an exchanging flag, and converts them to
 * and from JCE's tagged binary format at tags 0 to 2. Unlike the other fields, tag 0 is read as
 * required, so decoding fails on input that lacks it. Each method first offers the call to a
 * PatchRedirectCenter redirector and skips its own body when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TokenBadgeInfo extends JceStruct {
    /**
     * A shared TextInfo instance passed to the reader as the type template for tag 1.
     */
    public static TextInfo cache_subtitle;
    public long requiredToken;
    public TextInfo subtitle;
    public boolean exchanging;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14017, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // The true flag makes tag 0 mandatory: if it is missing, the JCE stream raises an error
        // instead of keeping the fallback.
        this.requiredToken = _is.read(this.requiredToken, 0, true);
        this.subtitle = (TextInfo) _is.read(cache_subtitle, 1, false);
        // An absent tag 2 keeps the current flag, which either constructor sets to true before any
        // read.
        this.exchanging = _is.read(this.exchanging, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14017, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.requiredToken, 0);
        if (this.subtitle != null) {
            _os.write(this.subtitle, 1);
        }
        // exchanging is always written, so a decoded copy gets the sender's value rather than the
        // default of true.
        _os.write(this.exchanging, 2);
    }

    public TokenBadgeInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14017, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.requiredToken = 0L;
        this.subtitle = null;
        // Defaults to true rather than Java's false. If a redirector takes over construction, this
        // line is skipped and the flag stays false.
        this.exchanging = true;
    }

    public TokenBadgeInfo(long requiredToken, TextInfo subtitle, boolean exchanging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14017, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Long.valueOf(requiredToken), subtitle, Boolean.valueOf(exchanging)});
            return;
        }
        this.requiredToken = 0L;
        this.subtitle = null;
        this.exchanging = true;
        this.requiredToken = requiredToken;
        this.subtitle = subtitle;
        this.exchanging = exchanging;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14017, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_subtitle = new TextInfo();
        }
    }
}
