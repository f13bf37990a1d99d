/*
 * Encodes a navigation request with two optional strings, defaultTabID at JCE tag 0 and
 * locateProgramID at tag 1. writeTo skips either one when null, and readFrom reads both without
 * requiring them. Each constructor and method first asks PatchRedirectCenter for a redirector
 * under class number 11792 and, if one is returned, leaves all work to it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ATMNavRequest extends JceStruct {
    public String defaultTabID;

    public String locateProgramID;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11792, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Reads follow writeTo's tag order, 0 then 1.
        this.defaultTabID = jceInputStream.readString(0, false);
        this.locateProgramID = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11792, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String defaultTabID = this.defaultTabID;
        if (defaultTabID != null) {
            jceOutputStream.write(defaultTabID, 0);
        }
        String locateProgramID = this.locateProgramID;
        if (locateProgramID != null) {
            jceOutputStream.write(locateProgramID, 1);
        }
    }

    public ATMNavRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11792, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.defaultTabID = "";
        this.locateProgramID = "";
    }

    public ATMNavRequest(String defaultTabID, String locateProgramID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11792, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, defaultTabID, locateProgramID);
            return;
        }
        // Both fields start at the empty string and then take the arguments as given; a null
        // argument makes writeTo omit that tag, whereas the no-argument constructor's empty
        // strings are written as empty values.
        this.defaultTabID = "";
        this.locateProgramID = "";
        this.defaultTabID = defaultTabID;
        this.locateProgramID = locateProgramID;
    }
}
