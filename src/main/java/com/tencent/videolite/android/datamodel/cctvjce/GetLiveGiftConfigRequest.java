/*
 * Holds a request with a single string field, tagged 0, as a JCE struct. Unlike the optional
 * fields of the neighbouring request structs, this tag is read as required. Each method hands off
 * to a patch redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetLiveGiftConfigRequest extends JceStruct {

    public String pid;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13396, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // The true flag makes tag 0 required, so decoding throws if the stream lacks it.
        this.pid = _is.readString(0, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13396, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // pid is written with no null check, so it must be non-null when this struct is encoded.
        _os.write(this.pid, 0);
    }

    public GetLiveGiftConfigRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13396, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pid = "";
    }

    public GetLiveGiftConfigRequest(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13396, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid);
            return;
        }
        // The empty default is replaced by the argument.
        this.pid = "";
        this.pid = pid;
    }
}
