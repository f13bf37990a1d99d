/*
 * Encodes a request holding a string dataKey, an int type and an optional Paging struct as JCE
 * tags 0, 1 and 2, and decodes it back. Each method first asks PatchRedirectCenter for a
 * redirector under this class's number and its own index (1 no-arg constructor, 2 full
 * constructor, 3 writeTo, 4 readFrom, 5 static block). When a redirector is returned, the call is
 * handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MyCircleListRequest extends JceStruct {
    /**
     * Type prototype passed to the tag-2 read, so the stream knows which struct to decode into;
     * the static block creates it only when no redirector takes index 5.
     */
    public static Paging cache_paging;

    public String dataKey;
    public int type;
    public Paging paging;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12159, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Null strings and structs are left out of the stream, so a receiver sees their tags as
        // absent; type is a primitive and is written every time.
        if (null != this.dataKey) {
            stream.write(this.dataKey, 0);
        }
        stream.write(this.type, 1);
        if (null != this.paging) {
            stream.write(this.paging, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12159, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.dataKey = stream.readString(0, false);
        // The current value is the fallback, so a missing tag 1 keeps type as it was (0 after the
        // no-arg constructor).
        this.type = stream.read(this.type, 1, false);
        this.paging = (Paging) stream.read(cache_paging, 2, false);
    }

    public MyCircleListRequest(final String dataKey, final int type,
                               final Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12159, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, dataKey, Integer.valueOf(type), paging});
            return;
        }
        // These defaults are replaced on the next lines, so a null argument leaves the field null
        // and writeTo then omits it.
        this.dataKey = "";
        this.type = 0;
        this.paging = null;
        this.dataKey = dataKey;
        this.type = type;
        this.paging = paging;
    }

    public MyCircleListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12159, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.type = 0;
        this.paging = null;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12159, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }
}
