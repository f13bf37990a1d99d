/*
 * Wraps a single string as optional JCE tag 0 for reading and writing, with a redirector from
 * PatchRedirectCenter taking over any method when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MsgPollRequest extends JceStruct {
    public String dataKey;

    public MsgPollRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12155, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    /**
     * The argument replaces the empty-string default as given, so null is kept and later skipped
     * by writeTo.
     */
    public MsgPollRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12155, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = "";
        this.dataKey = dataKey;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12155, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional, so an empty message still decodes.
        this.dataKey = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12155, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // When dataKey is null, no tag is written and the output carries no fields.
        if (this.dataKey != null) {
            jceOutputStream.write(this.dataKey, 0);
        }
    }
}
