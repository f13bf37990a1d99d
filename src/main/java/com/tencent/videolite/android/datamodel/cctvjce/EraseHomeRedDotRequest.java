/*
 * Request carrying one optional channel id string at JCE tag 0.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class EraseHomeRedDotRequest extends JceStruct {
    public EraseHomeRedDotRequest() {
        // If a redirector is registered for method index 1, the call goes to it and channelId is
        // not set to the empty string.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11955, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.channelId = "";
    }

    public EraseHomeRedDotRequest(String channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11955, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, channelId);
            return;
        }
        this.channelId = "";
        // The argument replaces the empty-string default, so passing null leaves channelId null.
        this.channelId = channelId;
    }

    public String channelId;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11955, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // When channelId is null, nothing is written, and the encoded message has no fields at
        // all.
        String id = this.channelId;
        if (id != null) {
            stream.write(id, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11955, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Read as optional, so input without tag 0 does not fail. The result replaces the
        // constructor's empty-string default.
        this.channelId = stream.readString(0, false);
    }
}
