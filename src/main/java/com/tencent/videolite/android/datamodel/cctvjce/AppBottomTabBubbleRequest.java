/*
 * Packs a datakey string as tag 0 of a JCE request: readFrom takes it as optional, and writeTo
 * writes it only when non-null. Each member first looks up a patch redirector from
 * PatchRedirectCenter with this class's id and the member's index; a non-null one receives the
 * call, and the member returns without running its own code.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AppBottomTabBubbleRequest extends JceStruct {
    public String datakey;

    public AppBottomTabBubbleRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11826, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaulting to an empty string rather than null makes a no-arg request write tag 0;
        // passing null to the other constructor drops it from the output.
        this.datakey = "";
    }

    public AppBottomTabBubbleRequest(String datakey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11826, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, datakey);
            return;
        }
        this.datakey = datakey;
    }

    public void readFrom(JceInputStream iInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11826, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, iInputStream);
            return;
        }
        this.datakey = iInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream iOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11826, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, iOutputStream);
            return;
        }
        String datakey = this.datakey;
        if (datakey != null) {
            iOutputStream.write(datakey, 0);
        }
    }
}
