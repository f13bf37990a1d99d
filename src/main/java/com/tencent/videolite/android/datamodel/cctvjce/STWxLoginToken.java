/*
 * Carries a login token record (app id, token type, open id, access and refresh tokens, a user id
 * and a code string) and serializes it with JCE tags 1 to 7. readFrom and writeTo keep the same
 * tag order, and both, like the two constructors, defer to a PatchRedirectCenter redirector when
 * one is returned. STLoginToInnerRelay reads and writes this struct as its tag 1.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class STWxLoginToken extends JceStruct {

    public String appID;
    public int wTokenType;
    public String openId;
    public String accessToken;
    public String refreshToken;
    public long lUserid;
    public String strCode;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12466, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 2, 3 and 4 are required, so decoding fails if the token type, open id or access
        // token is missing; tag 1 and tags 5 to 7 are optional.
        this.appID = jceInputStream.readString(1, false);
        this.wTokenType = jceInputStream.read(this.wTokenType, 2, true);
        this.openId = jceInputStream.readString(3, true);
        this.accessToken = jceInputStream.readString(4, true);
        this.refreshToken = jceInputStream.readString(5, false);
        this.lUserid = jceInputStream.read(this.lUserid, 6, false);
        this.strCode = jceInputStream.readString(7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12466, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String appID = this.appID;
        if (appID != null) {
            jceOutputStream.write(appID, 1);
        }
        jceOutputStream.write(this.wTokenType, 2);
        // openId and accessToken are written with no null check, mirroring their required status
        // in readFrom, while the optional strings around them are skipped when null.
        jceOutputStream.write(this.openId, 3);
        jceOutputStream.write(this.accessToken, 4);
        String refreshToken = this.refreshToken;
        if (refreshToken != null) {
            jceOutputStream.write(refreshToken, 5);
        }
        // lUserid is a primitive long, so tag 6 is always present in the output and carries 0 when
        // never set.
        jceOutputStream.write(this.lUserid, 6);
        String strCode = this.strCode;
        if (strCode != null) {
            jceOutputStream.write(strCode, 7);
        }
    }

    /**
     * All strings start empty rather than null, so a default instance writes every string tag,
     * including the unguarded tags 3 and 4.
     */
    public STWxLoginToken() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12466, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.appID = "";
        this.wTokenType = 0;
        this.openId = "";
        this.accessToken = "";
        this.refreshToken = "";
        this.lUserid = 0L;
        this.strCode = "";
    }

    public STWxLoginToken(String appID, int wTokenType, String openId, String accessToken, String refreshToken, long lUserid, String strCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12466, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, appID, Integer.valueOf(wTokenType), openId, accessToken, refreshToken,
                    Long.valueOf(lUserid), strCode);
            return;
        }
        // The defaults are set and then each is overwritten by its argument, so null arguments are
        // kept as null.
        this.appID = "";
        this.wTokenType = 0;
        this.openId = "";
        this.accessToken = "";
        this.refreshToken = "";
        this.lUserid = 0L;
        this.strCode = "";
        this.appID = appID;
        this.wTokenType = wTokenType;
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.lUserid = lUserid;
        this.strCode = strCode;
    }
}
