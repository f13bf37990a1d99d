/*
 * Encodes a bind-check response made of an error code, an error message, a hasBind flag, a hint
 * string and a list of VuidLoginInfo, at JCE tags 0 to 4. readFrom requires only tag 0 and uses
 * the static cache_logins list, holding one VuidLoginInfo, as the element sample for tag 4.
 * writeTo always emits errCode and hasBind, and skips null strings and a null list. The
 * constructors and stream methods are delegated to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CheckUserVipBindResponse extends JceStruct {

    /**
     * One-element sample list shared by all instances; the element's type guides the decoding of
     * tag 4.
     */
    public static ArrayList<VuidLoginInfo> cache_logins;
    public int errCode;
    public String errMsg;
    public boolean hasBind;
    public String bindHint;
    public ArrayList<VuidLoginInfo> logins;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11879, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        // hasBind falls back to its current value, so with tag 2 missing a new object reports
        // true.
        this.hasBind = jceInputStream.read(this.hasBind, 2, false);
        this.bindHint = jceInputStream.readString(3, false);
        this.logins = (ArrayList<VuidLoginInfo>) jceInputStream.read((Object) CheckUserVipBindResponse.cache_logins, 4, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11879, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        // hasBind is always written, so tag 2 is present in every encoded response.
        jceOutputStream.write(this.hasBind, 2);
        if (this.bindHint != null) {
            jceOutputStream.write(this.bindHint, 3);
        }
        if (this.logins != null) {
            jceOutputStream.write(this.logins, 4);
        }
    }

    public CheckUserVipBindResponse() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11879, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        // hasBind defaults to true here, not to Java's false.
        this.hasBind = true;
        this.bindHint = "";
        this.logins = null;
    }

    public CheckUserVipBindResponse(final int errCode, final String errMsg, final boolean hasBind, final String bindHint, final ArrayList<VuidLoginInfo> logins) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11879, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, hasBind, bindHint, logins);
            return;
        }
        // Defaults are set first, then the arguments. The logins reference is stored as given, so
        // later changes to the caller's list show in this object.
        this.errCode = 0;
        this.errMsg = "";
        this.hasBind = true;
        this.bindHint = "";
        this.logins = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.hasBind = hasBind;
        this.bindHint = bindHint;
        this.logins = logins;
    }

    static {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11879, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            CheckUserVipBindResponse.cache_logins = new ArrayList<VuidLoginInfo>();
            final VuidLoginInfo vuidLoginInfo = new VuidLoginInfo();
            CheckUserVipBindResponse.cache_logins.add(vuidLoginInfo);
        }
    }
}
