/*
 * Holds one OAuth token record (app id, open id, access and refresh tokens, an authorization code
 * and an access-token expiry) and serializes it in the Jce tag-based format. readFrom and writeTo
 * use the same tags 0 to 5, so the tag numbers, not field order, link the two sides and must stay
 * in step with the peer that exchanges this struct. Null strings are left out of the output, while
 * the expiry is always written. Each method first offers the call to a PatchRedirectCenter
 * redirector and skips its own body when one is returned.
 */
package com.tencent.videolite.android.datamodel.CLogicComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OauthTokenInfo extends JceStruct {
    public long dwAccesstokenExpireTime;
    public String strAccesstoken;
    public String strAppid;
    public String strCode;
    public String strOpenid;
    public String strRefreshtoken;

    /**
     * Every tag is read as optional. For the long expiry, the current field value is passed in as
     * the value kept when tag 5 is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11767, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.strAppid = jceInputStream.readString(0, false);
        this.strOpenid = jceInputStream.readString(1, false);
        this.strAccesstoken = jceInputStream.readString(2, false);
        this.strRefreshtoken = jceInputStream.readString(3, false);
        this.strCode = jceInputStream.readString(4, false);
        this.dwAccesstokenExpireTime = jceInputStream.read(this.dwAccesstokenExpireTime, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11767, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null string is skipped instead of written, so a reader sees that tag as missing.
        if (this.strAppid != null) {
            jceOutputStream.write(this.strAppid, 0);
        }
        if (this.strOpenid != null) {
            jceOutputStream.write(this.strOpenid, 1);
        }
        if (this.strAccesstoken != null) {
            jceOutputStream.write(this.strAccesstoken, 2);
        }
        if (this.strRefreshtoken != null) {
            jceOutputStream.write(this.strRefreshtoken, 3);
        }
        if (this.strCode != null) {
            jceOutputStream.write(this.strCode, 4);
        }
        // Written unconditionally; 0 is the default that both constructors set.
        jceOutputStream.write(this.dwAccesstokenExpireTime, 5);
    }

    /**
     * Fields are first reset to the same defaults as the no-arg constructor and then overwritten
     * with the arguments. A null argument therefore stays null rather than becoming "", and
     * writeTo then omits that tag.
     */
    public OauthTokenInfo(String appid, String openid, String accessToken, String refreshToken, String code, long expire) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11767, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, appid, openid, accessToken, refreshToken, code, Long.valueOf(expire));
            return;
        }
        this.strAppid = "";
        this.strOpenid = "";
        this.strAccesstoken = "";
        this.strRefreshtoken = "";
        this.strCode = "";
        this.dwAccesstokenExpireTime = 0;
        this.strAppid = appid;
        this.strOpenid = openid;
        this.strAccesstoken = accessToken;
        this.strRefreshtoken = refreshToken;
        this.strCode = code;
        this.dwAccesstokenExpireTime = expire;
    }

    public OauthTokenInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11767, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.strAppid = "";
        this.strOpenid = "";
        this.strAccesstoken = "";
        this.strRefreshtoken = "";
        this.strCode = "";
        this.dwAccesstokenExpireTime = 0;
    }
}
