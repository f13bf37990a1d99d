/*
 * Carries three strings as a JCE struct under tags 1, 2 and 3, with no tag 0. Tag 2, strOpenid, is
 * the one required field: readFrom insists on it and writeTo writes it unconditionally, while tags
 * 1 and 3 are optional in both directions. Each method and constructor defers to the patch
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class KeyInfo extends JceStruct {
    public String strAccesstoken;
    public String strAppid;
    public String strOpenid;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11756, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.strAppid = jceInputStream.readString(1, false);
        // A stream without tag 2 fails to decode; tags 1 and 3 may be absent.
        this.strOpenid = jceInputStream.readString(2, true);
        this.strAccesstoken = jceInputStream.readString(3, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11756, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String strAppid = this.strAppid;
        if (strAppid != null) {
            jceOutputStream.write(strAppid, 1);
        }
        // Written without a null check, unlike its neighbours, because tag 2 must be present for
        // readFrom to accept the data.
        jceOutputStream.write(this.strOpenid, 2);
        String strAccesstoken = this.strAccesstoken;
        if (strAccesstoken != null) {
            jceOutputStream.write(strAccesstoken, 3);
        }
    }

    public KeyInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11756, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.strAppid = "";
        this.strOpenid = "";
        this.strAccesstoken = "";
    }

    public KeyInfo(String strAppid, String strOpenid, String strAccesstoken) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11756, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, strAppid, strOpenid, strAccesstoken);
            return;
        }
        // Empty-string defaults are replaced by the arguments, so a null strOpenid argument is
        // stored as null.
        this.strAppid = "";
        this.strOpenid = "";
        this.strAccesstoken = "";
        this.strAppid = strAppid;
        this.strOpenid = strOpenid;
        this.strAccesstoken = strAccesstoken;
    }
}
