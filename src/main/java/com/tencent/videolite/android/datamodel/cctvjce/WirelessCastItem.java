/*
 * Wraps a single flag, canCast, as a Jce struct stored under tag 0, which readFrom requires and
 * writeTo always writes. Each method and constructor first asks PatchRedirectCenter for a
 * redirector. When one exists, the call is passed on and the method's own code is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WirelessCastItem extends JceStruct {
    public boolean canCast;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12689, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without it makes the read fail instead of keeping the
        // current value.
        this.canCast = jceInputStream.read(this.canCast, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12689, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.canCast, 0);
    }

    public WirelessCastItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12689, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A fresh instance holds false, and writeTo sends that value until it is changed.
        this.canCast = false;
    }

    public WirelessCastItem(boolean canCast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12689, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, canCast);
            return;
        }
        // The default false is set first, then overwritten by the argument.
        this.canCast = false;
        this.canCast = canCast;
    }
}
