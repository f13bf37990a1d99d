/*
 * Holds two ints, payStatus and tryPlayTime, and maps them to JCE tags 0 and 1. Both are optional
 * on read and always written. Each member defers to a redirector from PatchRedirectCenter when one
 * is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoPayInfo extends JceStruct {

    public int payStatus;
    public int tryPlayTime;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12650, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each read passes the current value as the fallback, so an absent tag keeps it; after the
        // default constructor that value is 0.
        this.payStatus = jceInputStream.read(this.payStatus, 0, false);

        this.tryPlayTime = jceInputStream.read(this.tryPlayTime, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12650, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The ints are written unconditionally. Example: a fresh object still writes 0 at both tag
        // 0 and tag 1.
        jceOutputStream.write(this.payStatus, 0);

        jceOutputStream.write(this.tryPlayTime, 1);
    }

    public VideoPayInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12650, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.payStatus = 0;
        this.tryPlayTime = 0;
    }

    public VideoPayInfo(int payStatus, int tryPlayTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12650, (short) 2);
        if (redirector != null) {
            // Both ints are boxed and packed into an Object array after this for the redirector.
            redirector.redirect(
                    (short) 2,
                    new Object[] {this, Integer.valueOf(payStatus), Integer.valueOf(tryPlayTime)});
            return;
        }
        this.payStatus = payStatus;
        this.tryPlayTime = tryPlayTime;
    }
}
