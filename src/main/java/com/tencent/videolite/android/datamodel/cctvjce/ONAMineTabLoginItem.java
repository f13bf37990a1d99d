/*
 * Holds a single optional tip string at tag 0 as a JCE struct. writeTo emits it only when
 * non-null, readFrom reads it back from the same tag, and every method defers to a
 * PatchRedirectCenter redirector for class id 12293 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMineTabLoginItem extends JceStruct {
    public ONAMineTabLoginItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12293, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        tip = "";
    }

    public String tip;

    /**
     * The empty-string default is overwritten straight away, so a null argument leaves tip null,
     * and writeTo then writes nothing.
     */
    public ONAMineTabLoginItem(String tip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12293, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tip);
            return;
        }
        this.tip = "";
        this.tip = tip;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12293, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        if (tip != null) {
            jceoutputstream.write(tip, 0);
        }
    }

    public void readFrom(JceInputStream jcereadstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12293, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jcereadstream);
            return;
        }
        // Passing false makes tag 0 optional, so an empty struct decodes without error.
        tip = jcereadstream.readString(0, false);
    }
}
