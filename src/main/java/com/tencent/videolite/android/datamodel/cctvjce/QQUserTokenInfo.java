/*
 * Converts a user's qqNickName, qqFaceImageUrl, qqUin, qqOpenid, access token, refresh token and
 * token expiry time to and from JCE tags 0 to 6. Unlike the request and response types, every tag
 * here is read as optional. Strings are written only when non-null, while the long at tag 6 is
 * always written. Each call goes first to PatchRedirectCenter under id 12460 and runs locally only
 * when no redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class QQUserTokenInfo extends JceStruct {

    public String qqNickName;
    public String qqFaceImageUrl;
    public String qqUin;
    public String qqOpenid;
    public String accessToken;
    public String refreshToken;
    public long accessTokenExpireTime;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12460, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Because the required flag is false for every tag, a stream that lacks some tags still
        // decodes. The string fields then hold whatever readString returns for an absent tag.
        qqNickName = jceInputStream.readString(0, false);
        qqFaceImageUrl = jceInputStream.readString(1, false);
        qqUin = jceInputStream.readString(2, false);
        qqOpenid = jceInputStream.readString(3, false);
        accessToken = jceInputStream.readString(4, false);
        refreshToken = jceInputStream.readString(5, false);
        // The current accessTokenExpireTime is passed as the default, so an absent tag 6 leaves
        // the previous value in place.
        accessTokenExpireTime = jceInputStream.read(accessTokenExpireTime, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12460, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each string is written only when non-null, so the output holds tags only for fields that
        // are set. An empty string is still written.
        if (qqNickName != null) {
            jceOutputStream.write(qqNickName, 0);
        }
        if (qqFaceImageUrl != null) {
            jceOutputStream.write(qqFaceImageUrl, 1);
        }
        if (qqUin != null) {
            jceOutputStream.write(qqUin, 2);
        }
        if (qqOpenid != null) {
            jceOutputStream.write(qqOpenid, 3);
        }
        if (accessToken != null) {
            jceOutputStream.write(accessToken, 4);
        }
        if (refreshToken != null) {
            jceOutputStream.write(refreshToken, 5);
        }
        // This field is written unconditionally, so tag 6 appears even when the expiry is 0.
        jceOutputStream.write(accessTokenExpireTime, 6);
    }

    public QQUserTokenInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12460, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.qqNickName = "";
        this.qqFaceImageUrl = "";
        this.qqUin = "";
        this.qqOpenid = "";
        this.accessToken = "";
        this.refreshToken = "";
        this.accessTokenExpireTime = 0;
    }

    public QQUserTokenInfo(String qqNickName, String qqFaceImageUrl, String qqUin, String qqOpenid, String accessToken, String refreshToken, long accessTokenExpireTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12460, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, qqNickName, qqFaceImageUrl, qqUin, qqOpenid, accessToken, refreshToken, Long.valueOf(accessTokenExpireTime));
            return;
        }
        // The fields get defaults first and then the arguments, so null arguments stay null and
        // writeTo omits them.
        this.qqNickName = "";
        this.qqFaceImageUrl = "";
        this.qqUin = "";
        this.qqOpenid = "";
        this.accessToken = "";
        this.refreshToken = "";
        this.accessTokenExpireTime = 0;
        this.qqNickName = qqNickName;
        this.qqFaceImageUrl = qqFaceImageUrl;
        this.qqUin = qqUin;
        this.qqOpenid = qqOpenid;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessTokenExpireTime = accessTokenExpireTime;
    }
}
