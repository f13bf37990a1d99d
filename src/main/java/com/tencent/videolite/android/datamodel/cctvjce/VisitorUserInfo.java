/*
 * Holds a visitor's VIP flag and begin and end times as a JCE struct at tags 0 to 2. VipUserInfo
 * embeds it at tag 14 and decodes it through a static prototype of this class. readFrom and
 * writeTo use the same tags in the same order, and every method hands off to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

// 游客用户信息
public final class VisitorUserInfo extends JceStruct {

    // 是否是VIP用户
    public boolean isVip;

    // VIP生效时间
    public long beginTime;

    // VIP过期时间
    public long endTime;

    public VisitorUserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12668, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // isVip starts as true, but it is a required tag on read, so a successful decode takes its
        // value from the stream.
        this.isVip = true;
        this.beginTime = 0L;
        this.endTime = 0L;
    }

    public VisitorUserInfo(boolean isVip, long beginTime, long endTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12668, (short) 2);
        if (redirector != null) {
            // The arguments are passed to the redirector as an explicit Object array, with the
            // primitives boxed first.
            redirector.redirect((short) 2,
                    new Object[]{this, Boolean.valueOf(isVip), Long.valueOf(beginTime), Long.valueOf(endTime)});
            return;
        }
        this.isVip = true;
        this.beginTime = 0L;
        this.endTime = 0L;
        this.isVip = isVip;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12668, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.isVip = stream.read(this.isVip, 0, true);
        // beginTime and endTime are optional; when absent, they keep their current values, which
        // are 0 on a new instance.
        this.beginTime = stream.read(this.beginTime, 1, false);
        this.endTime = stream.read(this.endTime, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12668, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // All three fields are primitives, so every tag is written on each call.
        stream.write(this.isVip, 0);
        stream.write(this.beginTime, 1);
        stream.write(this.endTime, 2);
    }
}
