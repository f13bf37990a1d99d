/*
 * Wraps a single int, type, as JCE tag 0 for a bind-account check. writeTo always writes it.
 * readFrom reads it as optional and passes the current value as the fallback, so an absent tag
 * leaves the constructor's 0, or a value set earlier, in place. Each method defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckBindAccountRequest extends JceStruct {

    public int type;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11874, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.type = jceInputStream.read(this.type, 0, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11874, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Primitives have no null case, so tag 0 is present in every encoded request.
        jceOutputStream.write(this.type, 0);
    }

    public CheckBindAccountRequest() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11874, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.type = 0;
    }

    public CheckBindAccountRequest(final int type) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11874, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(type));
            return;
        }
        // The field is zeroed and then set, following the same steps as the other constructors
        // here; the net value is the argument.
        this.type = 0;
        this.type = type;
    }
}
