/*
 * Serializable request holding an app id string, an id string and an id-type int as JCE tags 0 to
 * 2. wxAppID is always written and is required on read. strId is written only when non-null and is
 * optional on read. eIdType is always written, and on read it falls back to the instance's current
 * value. Every method defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewGetTicketRequest extends JceStruct {

    public static int cache_eIdType;

    public String wxAppID;
    public String strId;
    public int eIdType;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12172, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_eIdType = 0;
        }
    }

    public NewGetTicketRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12172, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // wxAppID defaults to an empty string, so a default instance has a non-null value for the
        // unconditional write of tag 0.
        wxAppID = "";
        strId = "";
        eIdType = 0;
    }

    public NewGetTicketRequest(String wxAppID, String strId, int eIdType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12172, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, wxAppID, strId, Integer.valueOf(eIdType)});
            return;
        }
        this.wxAppID = wxAppID;
        this.strId = strId;
        this.eIdType = eIdType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12172, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(wxAppID, 0);
        if (strId != null) {
            _os.write(strId, 1);
        }
        _os.write(eIdType, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12172, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Example: data holding tag 0 = "x" and tag 2 = 3 decodes to wxAppID "x", no strId from
        // the stream, and eIdType 3. Without tag 0 the read fails.
        wxAppID = _is.readString(0, true);
        strId = _is.readString(1, false);
        eIdType = _is.read(eIdType, 2, false);
    }
}
