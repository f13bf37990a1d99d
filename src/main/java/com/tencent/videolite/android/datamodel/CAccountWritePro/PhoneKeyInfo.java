/*
 * Wraps one phone string as a JCE struct stored under tag 1, with read, write and two constructors
 * that each defer to a PatchRedirectCenter redirector when one is returned. RegisterReq carries it
 * as its optional tag-4 member.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PhoneKeyInfo extends JceStruct {
    public String strPhone;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11759, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, (Object)this, stream);
        } else {
            // Tag 1 is read as required, so decoding a stream without it fails here instead of
            // keeping the empty default.
            this.strPhone = stream.readString(1, true);
        }
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11759, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, (Object)this, stream);
        } else {
            // Written without a null check, unlike the optional strings in the sibling structs, so
            // strPhone should be non-null before writing.
            stream.write(this.strPhone, 1);
        }
    }

    public PhoneKeyInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11759, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this);
        } else {
            this.strPhone = "";

        }
    }

    public PhoneKeyInfo(String strPhone) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11759, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, strPhone);
        } else {
            this.strPhone = "";
            this.strPhone = strPhone;
        }
    }

}
