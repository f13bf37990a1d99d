/*
 * Pairs a UserInfo struct (tag 0) with an OauthTokenInfo struct (tag 1) as one JCE struct. Both
 * tags are optional on the wire and both fields default to null, so an empty instance writes
 * nothing. readFrom relies on the static cache instances, created once in the static initializer,
 * as templates for decoding the two nested structs. Each method and constructor hands off to the
 * patch redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.CLogicComm.OauthTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.UserInfo;

public final class UserTokenInfo extends JceStruct {
    public static UserInfo cache_stUserInfo;
    public static OauthTokenInfo cache_stOauthTokenInfo;
    public OauthTokenInfo stOauthTokenInfo;
    public UserInfo stUserInfo;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11752, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both reads are optional. The static caches only serve as type templates for what the
        // stream decodes.
        this.stUserInfo = (UserInfo) jceInputStream.read(cache_stUserInfo, 0, false);
        this.stOauthTokenInfo = (OauthTokenInfo) jceInputStream.read(cache_stOauthTokenInfo, 1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11752, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        UserInfo userInfo = this.stUserInfo;
        // Each nested struct is written only when present, so a null here shows up as a missing
        // tag to readFrom.
        if (userInfo != null) {
            jceOutputStream.write(userInfo, 0);
        }
        OauthTokenInfo oauthTokenInfo = this.stOauthTokenInfo;
        if (oauthTokenInfo != null) {
            jceOutputStream.write(oauthTokenInfo, 1);
        }
    }

    public UserTokenInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11752, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.stUserInfo = null;
        this.stOauthTokenInfo = null;
    }

    public UserTokenInfo(UserInfo userInfo, OauthTokenInfo oauthTokenInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11752, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, userInfo, oauthTokenInfo);
            return;
        }
        // Nulls are assigned first and then replaced by the arguments, which may themselves be
        // null.
        this.stUserInfo = null;
        this.stOauthTokenInfo = null;
        this.stUserInfo = userInfo;
        this.stOauthTokenInfo = oauthTokenInfo;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11752, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_stUserInfo = new UserInfo();
            cache_stOauthTokenInfo = new OauthTokenInfo();
        }
    }
}
