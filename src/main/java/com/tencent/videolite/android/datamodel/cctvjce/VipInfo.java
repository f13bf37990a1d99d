/*
 * Carries a single boolean, isVip, and moves it to and from JCE tag 0, with a PatchRedirectCenter
 * redirector taking over any call when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VipInfo extends JceStruct {

    public boolean isVip;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12660, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current value is passed as the fallback, so when tag 0 is absent isVip keeps what it
        // held before: false for an object from the no-argument constructor.
        this.isVip = jceInputStream.read(this.isVip, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12660, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Always written, so the output contains tag 0 even when the value is false.
        jceOutputStream.write(this.isVip, 0);
    }

    public VipInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12660, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        isVip = false;
    }

    public VipInfo(boolean isVip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12660, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, isVip);
            return;
        }
        // The reset to false is overwritten at once by the argument.
        this.isVip = false;
        this.isVip = isVip;
    }
}
