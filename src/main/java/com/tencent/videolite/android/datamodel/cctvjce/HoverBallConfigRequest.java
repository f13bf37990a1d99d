/*
 * Request message carrying a single dataKey string, encoded as Jce tag 0 by writeTo and decoded
 * from the same tag by readFrom. Each member first looks up a redirector under 12051 with its own
 * index and, if one is found, delegates the whole call to it instead of running its body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HoverBallConfigRequest extends JceStruct {
    public String dataKey;

    public HoverBallConfigRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12051, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    public HoverBallConfigRequest(String dataKey) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12051, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, dataKey);
            return;
        }
        // The empty-string default is overwritten at once by the argument, so passing null leaves
        // dataKey null.
        this.dataKey = "";
        this.dataKey = dataKey;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12051, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String dataKey = this.dataKey;
        // When dataKey is null nothing is written, which the optional read of tag 0 in readFrom
        // tolerates.
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12051, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
        } else {
            this.dataKey = jceInputStream.readString(0, false);
        }
    }
}
