/*
 * Carries a login token set: nickname, avatar url, an open id, access and refresh token strings,
 * and an access token expiry stored as a long. These are serialized as JCE tags 0 to 5, none of
 * them required on read. The five strings start as "" and are written only when non-null; the
 * expiry is always written. Each constructor and method first checks PatchRedirectCenter for a
 * redirector under its own index and, when one is found, delegates to it and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UserTokenInfo extends JceStruct {
    public String strNickName;
    public String strFaceImageUrl;
    public String strOpenId;
    public String accessToken;
    public String refreshToken;
    /**
     * Stored and serialized exactly as given; nothing here converts it or compares it with a
     * clock.
     */
    public long accessTokenExpireTime;

    public UserTokenInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12621, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.strNickName = "";
        this.strFaceImageUrl = "";
        this.strOpenId = "";
        this.accessToken = "";
        this.refreshToken = "";
        this.accessTokenExpireTime = 0;
    }

    /**
     * Arguments are stored unchecked, so an empty or null token passes through. Null strings later
     * drop out of writeTo.
     */
    public UserTokenInfo(String strNickName, String strFaceImageUrl, String strOpenId, String accessToken, String refreshToken, long accessTokenExpireTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12621, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, strNickName, strFaceImageUrl, strOpenId, accessToken, refreshToken,
                    Long.valueOf(accessTokenExpireTime));
            return;
        }
        this.strNickName = "";
        this.strFaceImageUrl = "";
        this.strOpenId = "";
        this.accessToken = "";
        this.refreshToken = "";
        this.accessTokenExpireTime = 0;
        this.strNickName = strNickName;
        this.strFaceImageUrl = strFaceImageUrl;
        this.strOpenId = strOpenId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessTokenExpireTime = accessTokenExpireTime;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12621, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // No tag is required, so a stream missing any of these tags still decodes. Each string
        // becomes readString's result for its tag rather than keeping its earlier value.
        this.strNickName = jceInputStream.readString(0, false);
        this.strFaceImageUrl = jceInputStream.readString(1, false);
        this.strOpenId = jceInputStream.readString(2, false);
        this.accessToken = jceInputStream.readString(3, false);
        this.refreshToken = jceInputStream.readString(4, false);
        // Passing the current expiry as the default keeps it when tag 5 is absent, for example 0
        // from the no-arg constructor.
        this.accessTokenExpireTime = jceInputStream.read(this.accessTokenExpireTime, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12621, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Strings go out in tag order 0 to 4, and only when non-null. A reader then sees the
        // skipped ones as absent tags.
        if (this.strNickName != null) {
            jceOutputStream.write(this.strNickName, 0);
        }
        if (this.strFaceImageUrl != null) {
            jceOutputStream.write(this.strFaceImageUrl, 1);
        }
        if (this.strOpenId != null) {
            jceOutputStream.write(this.strOpenId, 2);
        }
        if (this.accessToken != null) {
            jceOutputStream.write(this.accessToken, 3);
        }
        if (this.refreshToken != null) {
            jceOutputStream.write(this.refreshToken, 4);
        }
        // The expiry is written even when it is 0.
        jceOutputStream.write(this.accessTokenExpireTime, 5);
    }
}
