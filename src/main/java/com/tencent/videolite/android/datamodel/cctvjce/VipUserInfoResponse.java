/*
 * Response carrying an error code and an optional VipUserInfo, encoded with JCE tags 0 and 1.
 * readFrom decodes the nested record through the static cache_vipUserInfo prototype, and writeTo
 * mirrors the same tags, so changing a tag on one side breaks decoding on the other. Each method
 * defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

// VIP 信息相关结构声明定义

public final class VipUserInfoResponse extends JceStruct {

    /**
     * Prototype handed to the stream so that tag 1 decodes as a VipUserInfo. It is built in the
     * static initializer, and creating it also runs VipUserInfo's own static setup on first use.
     */
    public static VipUserInfo cache_vipUserInfo;

    // 错误码
    public int errCode;

    // VIP用户信息
    public VipUserInfo vipUserInfo;

    public VipUserInfoResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12667, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.vipUserInfo = null;
    }

    public VipUserInfoResponse(int errCode, VipUserInfo vipUserInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12667, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, vipUserInfo);
            return;
        }
        this.errCode = 0;
        this.vipUserInfo = null;
        this.errCode = errCode;
        this.vipUserInfo = vipUserInfo;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12667, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // errCode is required, so decoding fails on a message without tag 0; vipUserInfo is
        // optional.
        this.errCode = stream.read(this.errCode, 0, true);
        this.vipUserInfo = (VipUserInfo) stream.read(cache_vipUserInfo, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12667, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // A null vipUserInfo leaves tag 1 out, so the encoded message then carries only the error
        // code.
        if (this.vipUserInfo != null) {
            stream.write(this.vipUserInfo, 1);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12667, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_vipUserInfo = new VipUserInfo();
        }
    }
}
