/*
 * Asks for a page of watch records as a JCE struct: a required data version at tag 0 and an
 * optional page cursor string at tag 1. Both serialization methods and both constructors first
 * check PatchRedirectCenter and hand the call to a returned redirector instead of running their
 * body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WatchRecordListV1Request extends JceStruct {
    public long dataVersion;
    public String pageContext;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12681, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // dataVersion is required; a stream without tag 0 fails to decode.
        this.dataVersion = jceInputStream.read(this.dataVersion, 0, true);
        this.pageContext = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12681, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.dataVersion, 0);
        // A null pageContext is left out of the stream; the no-arg constructor's empty string is
        // not null, so it is written as an empty tag 1.
        if (this.pageContext != null) {
            jceOutputStream.write(this.pageContext, 1);
        }
    }

    public WatchRecordListV1Request() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12681, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.dataVersion = 0L;
        this.pageContext = "";
    }

    public WatchRecordListV1Request(long dataVersion, String pageContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12681, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, Long.valueOf(dataVersion), pageContext});
            return;
        }
        this.dataVersion = 0L;
        this.pageContext = "";
        this.dataVersion = dataVersion;
        // The cursor is stored as passed, including null, which writeTo then omits.
        this.pageContext = pageContext;
    }
}
