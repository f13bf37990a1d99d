/*
 * Wraps a single canReport flag as a one-field JCE struct at optional tag 0, defaulting to true,
 * with each method deferring to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WatchRecordItem extends JceStruct {
    public boolean canReport;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12680, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
        } else {
            // When tag 0 is absent the current value is kept, so a default-built item read from an
            // empty stream still has canReport true.
            this.canReport = jceInputStream.read(this.canReport, 0, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12680, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
        } else {
            jceOutputStream.write(this.canReport, 0);
        }
    }

    public WatchRecordItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12680, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // The default is true rather than Java's false, which matters because readFrom keeps this
        // value when the tag is missing.
        this.canReport = true;
    }

    public WatchRecordItem(boolean canReport) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12680, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, canReport);
            return;
        }
        // The true default is set first and then replaced, so the stored value is always the
        // argument.
        this.canReport = true;
        this.canReport = canReport;
    }
}
