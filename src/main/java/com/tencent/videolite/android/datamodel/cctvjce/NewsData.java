/*
 * Stores a decorated poster, a date text and an int type as a JCE struct. writeTo writes them
 * under tags 0, 1 and 2, and readFrom decodes the same tags. Each method and the static block
 * first ask PatchRedirectCenter for a redirector; if one comes back, they hand the call to it and
 * skip their own body. The static cache fields are prototypes, shared across instances, for
 * decoding the nested structs.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewsData extends JceStruct {
    /**
     * Created once in the static block; readFrom passes it to the stream only as the type to
     * decode tag 0 into.
     */
    public static DecorPoster cache_poster;
    public static TextInfo    cache_belongsToDate;
    public        DecorPoster poster;
    public        TextInfo    belongsToDate;
    public        int         type;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12180, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        }
        else {
            // All three tags are optional, so a missing tag leaves a struct field null, while type
            // passes its current value as the fallback and keeps it.
            this.poster        = (DecorPoster) jceInputStream.read(cache_poster, 0, false);
            this.belongsToDate = (TextInfo) jceInputStream.read(cache_belongsToDate, 1, false);
            this.type          = jceInputStream.read(this.type, 2, false);
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12180, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
        else {
            // Null nested structs are skipped rather than written, so the reader sees the tag as
            // absent; type is an int and is written every time.
            if (this.poster != null) {
                jceOutputStream.write(this.poster, 0);
            }
            if (this.belongsToDate != null) {
                jceOutputStream.write(this.belongsToDate, 1);
            }
            jceOutputStream.write(this.type, 2);
        }
    }

    public NewsData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12180, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
        else {
            this.poster        = null;
            this.belongsToDate = null;
            this.type          = 0;
        }
    }

    public NewsData(DecorPoster poster, TextInfo belongsToDate, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12180, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, poster, belongsToDate, Integer.valueOf(type)});
        }
        else {
            // The defaults are overwritten at once by the arguments, so a null argument stays
            // null.
            this.poster        = null;
            this.belongsToDate = null;
            this.type          = 0;
            this.poster        = poster;
            this.belongsToDate = belongsToDate;
            this.type          = type;
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12180, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        }
        else {
            cache_poster        = new DecorPoster();
            cache_belongsToDate = new TextInfo();
        }
    }
}
