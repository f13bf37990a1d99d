/*
 * Holds a hover-card reply as JCE tags: a required PosterInfo at tag 0, then errCode at 1, errMsg
 * at 2 and type at 3, which are optional. readFrom decodes the poster through cache_poster, a
 * template built once in the static block. writeTo always writes poster, errCode and type, and
 * writes errMsg only when it is non-null. Each method first defers to a PatchRedirectCenter
 * redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FoldingScreenHoverCardResponse extends JceStruct {

    /**
     * This template PosterInfo is passed to readFrom for tag 0; it is set only in the static
     * block.
     */
    public static PosterInfo cache_poster;

    public PosterInfo poster;
    public int errCode;
    public String errMsg;
    public int type;

    /**
     * poster starts null, while errCode and type start at 0 and errMsg starts empty.
     */
    public FoldingScreenHoverCardResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11971, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.errCode = 0;
        this.errMsg = "";
        this.type = 0;
    }

    public FoldingScreenHoverCardResponse(PosterInfo poster, int errCode, String errMsg, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11971, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, Integer.valueOf(errCode), errMsg, Integer.valueOf(type));
            return;
        }
        this.poster = null;
        this.errCode = 0;
        this.errMsg = "";
        this.type = 0;
        this.poster = poster;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.type = type;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11971, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Here the poster, not errCode, is the required leading tag. For the optional ints, the
        // current field value is passed as the default, so on a fresh object a missing tag 1 or 3
        // leaves errCode or type at 0.
        this.poster = (PosterInfo) _is.read(cache_poster, 0, true);
        this.errCode = _is.read(this.errCode, 1, false);
        this.errMsg = _is.readString(2, false);
        this.type = _is.read(this.type, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11971, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // poster is written without a null check, in step with its required read; errCode and type
        // are primitives and are always written.
        _os.write(this.poster, 0);
        _os.write(this.errCode, 1);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            _os.write(errMsg, 2);
        }
        _os.write(this.type, 3);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11971, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new PosterInfo();
        }
    }
}
