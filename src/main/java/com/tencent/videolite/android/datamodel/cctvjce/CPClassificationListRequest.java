/*
 * Holds a type string, a data key and a Paging struct as optional JCE tags 0, 1 and 2. readFrom
 * decodes them in tag order, using the static cache_paging as the Paging template. writeTo writes
 * each tag only when its field is non-null. Every method and the static block first check
 * PatchRedirectCenter for a redirector tied to this class id, and return after delegating if one
 * is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CPClassificationListRequest extends JceStruct {
    /**
     * Shared, built once in the static block, and used only as the type template passed to
     * stream.read for tag 2.
     */
    public static Paging cache_paging;
    public String type;
    public String dataKey;
    public Paging paging;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11851, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.type = stream.readString(0, false);
        this.dataKey = stream.readString(1, false);
        this.paging = ((Paging)stream.read(cache_paging, 2, false));
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11851, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // The default constructor sets type and dataKey to empty strings, so those tags are
        // written unless a caller sets them to null. paging starts null and is left out until it
        // is assigned.
        if (this.type != null) {
            stream.write(this.type, 0);
        }
        if (this.dataKey != null) {
            stream.write(this.dataKey, 1);
        }
        if (this.paging != null) {
            stream.write(this.paging, 2);
        }
    }

    public CPClassificationListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11851, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.type = "";
        this.dataKey = "";
        this.paging = null;
    }

    public CPClassificationListRequest(String type, String dataKey, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11851, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, dataKey, paging);
            return;
        }
        this.type = "";
        this.dataKey = "";
        this.paging = null;
        this.type = type;
        this.dataKey = dataKey;
        this.paging = paging;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11851, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }
}
