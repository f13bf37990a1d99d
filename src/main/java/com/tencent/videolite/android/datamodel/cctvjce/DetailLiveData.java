/*
 * Wraps a single DecorPoster as a JCE struct at tag 0, which both readFrom and writeTo treat as
 * the only field. A static DecorPoster, built once, serves readFrom as the type template for that
 * tag. Every constructor and method, and the static block, hands the call to a redirector instead
 * when the redirect center returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DetailLiveData extends JceStruct {
    public static DecorPoster cache_poster;
    public DecorPoster poster;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11935, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }

    public DetailLiveData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11935, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // poster starts null here, yet writeTo writes it with no null check, so callers must set
        // it before encoding.
        this.poster = null;
    }

    public DetailLiveData(DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11935, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster);
            return;
        }
        this.poster = null;
        this.poster = poster;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11935, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is read as required; cache_poster only supplies the struct type for the decoder.
        this.poster = (DecorPoster) stream.read(cache_poster, 0, true);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11935, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.poster, 0);
    }
}
