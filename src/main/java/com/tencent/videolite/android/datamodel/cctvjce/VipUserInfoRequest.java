/*
 * Request struct with a single int carried at JCE tag 0. readFrom and writeTo mirror each other on
 * that tag, and every method first defers to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VipUserInfoRequest extends JceStruct {

    public int test;

    public VipUserInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12666, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.test = 0;
    }

    public VipUserInfoRequest(int test) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12666, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, test);
            return;
        }
        this.test = 0;
        this.test = test;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12666, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is optional, so a message without it keeps the current value of test. That is 0 on
        // a new instance, or the constructor argument otherwise.
        this.test = stream.read(this.test, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12666, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Written unconditionally, since an int field cannot be null.
        stream.write(this.test, 0);
    }
}
