/*
 * Holds a data key (tag 0), a Paging (tag 1) and an int backgroundStyle (tag 2) for JCE encoding,
 * all optional on read. readFrom takes the Paging type from the static cache_paging. writeTo skips
 * a null key or paging but always writes backgroundStyle, since an int can't be null. Each method
 * first checks PatchRedirectCenter for a redirector tied to this class id, and returns after
 * delegating if one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CPVideoListRequest extends JceStruct {
    public static Paging cache_paging;
    public String dataKey;
    public Paging paging;
    public int backgroundStyle;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11855, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.dataKey = stream.readString(0, false);
        this.paging = ((Paging)stream.read(cache_paging, 1, false));
        // The current backgroundStyle is passed as the default, so when tag 2 is absent the field
        // keeps its value, which is 0 for a default-constructed instance.
        this.backgroundStyle = stream.read(this.backgroundStyle, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11855, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        if (this.dataKey != null) {
            stream.write(this.dataKey, 0);
        }
        if (this.paging != null) {
            stream.write(this.paging, 1);
        }
        // With the default style 0 the tag is still written, so a reader gets tag 2 with value 0
        // whether or not the sender set it.
        stream.write(this.backgroundStyle, 2);
    }

    public CPVideoListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11855, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.paging = null;
        this.backgroundStyle = 0;
    }

    public CPVideoListRequest(String dataKey, Paging paging, int backgroundStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11855, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, dataKey, paging, Integer.valueOf(backgroundStyle)});
            return;
        }
        this.dataKey = "";
        this.paging = null;
        this.backgroundStyle = 0;
        this.dataKey = dataKey;
        this.paging = paging;
        this.backgroundStyle = backgroundStyle;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11855, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }
}
