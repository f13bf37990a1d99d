/*
 * Carries a single datakey string as JCE tag 0, which readFrom treats as required. Each method
 * first looks for a redirector under class id 13221 and skips its body when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ChannelRedEnvelopeRainRequest extends JceStruct {
    public String datakey;

    public ChannelRedEnvelopeRainRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.datakey = "";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Passing true makes tag 0 mandatory, so the read fails when the tag is absent instead of
        // leaving the field at its empty default.
        this.datakey = _is.readString(0, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Written without a null check, unlike the optional fields in the sibling structs, which
        // matches the reader insisting on tag 0.
        _os.write(this.datakey, 0);
    }

    public ChannelRedEnvelopeRainRequest(String datakey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13221, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, datakey);
            return;
        }
        this.datakey = datakey;
    }
}
