/*
 * Carries a user id, a token string and an expiry value as a three-field Jce struct. readFrom
 * reads tags 0 to 2 using the same tags writeTo writes them under. The two longs are always
 * written, the string only when non-null. Each method first yields to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CLogicComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class STInnerToken extends JceStruct {
    public long dwExpireTime;
    public long lUserid;
    public String strVideotoken;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11769, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current field values are the fallbacks when tag 0 or tag 2 is missing, so reading
        // into a freshly built instance leaves 0 in them.
        this.lUserid = jceInputStream.read(this.lUserid, 0, false);
        this.strVideotoken = jceInputStream.readString(1, false);
        this.dwExpireTime = jceInputStream.read(this.dwExpireTime, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11769, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.lUserid, 0);
        if (this.strVideotoken != null) {
            jceOutputStream.write(this.strVideotoken, 1);
        }
        jceOutputStream.write(this.dwExpireTime, 2);
    }

    /**
     * expireDuration is stored unchanged in dwExpireTime with no conversion; a null innerToken
     * stays null, and writeTo then omits tag 1.
     */
    public STInnerToken(long userId, String innerToken, long expireDuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11769, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Long.valueOf(userId), innerToken, Long.valueOf(expireDuration)});
            return;
        }
        this.lUserid = 0;
        this.strVideotoken = "";
        this.dwExpireTime = 0;
        this.lUserid = userId;
        this.strVideotoken = innerToken;
        this.dwExpireTime = expireDuration;
    }

    public STInnerToken() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11769, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.lUserid = 0;
        this.strVideotoken = "";
        this.dwExpireTime = 0;
    }
}
