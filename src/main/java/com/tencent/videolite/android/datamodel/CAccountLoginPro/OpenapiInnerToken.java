/*
 * Holds three string values that travel together as one JCE struct, encoded under tags 0, 1 and 2.
 * readFrom and writeTo are mirror images over the same tag numbers, so a value written by one can
 * be read back by the other. Each method and constructor first asks the patch redirector for an
 * override and runs its own body only when none is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OpenapiInnerToken extends JceStruct {
    public String yspAppid;
    public String yspOpenid;
    public String yspVideoToken;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11750, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each field is optional on the wire. The tag number, not the field order in the class, is
        // what pairs a read with the matching write below.
        this.yspAppid = jceInputStream.readString(0, false);
        this.yspOpenid = jceInputStream.readString(1, false);
        this.yspVideoToken = jceInputStream.readString(2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11750, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String yspAppid = this.yspAppid;
        // Null strings are left out of the stream rather than written, so a reader sees that tag
        // as absent.
        if (yspAppid != null) {
            jceOutputStream.write(yspAppid, 0);
        }
        String yspOpenid = this.yspOpenid;
        if (yspOpenid != null) {
            jceOutputStream.write(yspOpenid, 1);
        }
        String yspVideoToken = this.yspVideoToken;
        if (yspVideoToken != null) {
            jceOutputStream.write(yspVideoToken, 2);
        }
    }

    public OpenapiInnerToken() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11750, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.yspAppid = "";
        this.yspOpenid = "";
        this.yspVideoToken = "";
    }

    /**
     * Fields are first reset to empty strings and then overwritten, so the arguments win. That
     * includes a null argument, which writeTo will then skip.
     */
    public OpenapiInnerToken(String yspAppid, String yspOpenid, String yspVideoToken) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11750, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, yspAppid, yspOpenid, yspVideoToken);
            return;
        }
        this.yspAppid = "";
        this.yspOpenid = "";
        this.yspVideoToken = "";
        this.yspAppid = yspAppid;
        this.yspOpenid = yspOpenid;
        this.yspVideoToken = yspVideoToken;
    }
}
