/*
 * Describes an icon image attached to a comment: type and position bytes, an optional nested
 * TextInfo, an image URL, and a width and height. readFrom and writeTo map these to tags 0 to 5 in
 * order, and only type and position are required on read. Decoding the nested TextInfo relies on
 * the cache_primeText template built in the static block. Each method and the static block first
 * give a PatchRedirectCenter redirector the chance to take the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommentIconImage extends JceStruct {
    /**
     * Template instance passed to the reader to tell it which struct type to decode at tag 2.
     */
    public static TextInfo cache_primeText;
    public byte type;
    public byte position;
    public TextInfo primeText;
    public String markImageUrl;
    public int width;
    public int height;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11901, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.type = _is.read(this.type, 0, true);
        this.position = _is.read(this.position, 1, true);
        this.primeText = (TextInfo) _is.read(cache_primeText, 2, false);
        this.markImageUrl = _is.readString(3, false);
        // width and height pass their current values, so when tag 4 or tag 5 is absent they keep 0
        // on a fresh instance.
        this.width = _is.read(this.width, 4, false);
        this.height = _is.read(this.height, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11901, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.type, 0);
        _os.write(this.position, 1);
        // primeText and markImageUrl are skipped when null, while width and height are written
        // even when 0.
        if (null != this.primeText) {
            _os.write(this.primeText, 2);
        }
        if (null != this.markImageUrl) {
            _os.write(this.markImageUrl, 3);
        }
        _os.write(this.width, 4);
        _os.write(this.height, 5);
    }

    public CommentIconImage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11901, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // primeText starts null, so a default instance omits tag 2 when written.
        this.type = (byte) 0;
        this.position = (byte) 0;
        this.primeText = null;
        this.markImageUrl = "";
        this.width = 0;
        this.height = 0;
    }

    public CommentIconImage(byte type, byte position, TextInfo primeText, String markImageUrl, int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11901, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Byte.valueOf(type), Byte.valueOf(position), primeText, markImageUrl, Integer.valueOf(width), Integer.valueOf(height));
            return;
        }
        this.type = (byte) 0;
        this.position = (byte) 0;
        this.primeText = null;
        this.markImageUrl = "";
        this.width = 0;
        this.height = 0;
        this.type = type;
        this.position = position;
        this.primeText = primeText;
        this.markImageUrl = markImageUrl;
        this.width = width;
        this.height = height;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11901, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Runs once at class load. If a redirector handles index 5 instead, the template is
            // not created here.
            cache_primeText = new TextInfo();
        }
    }
}
