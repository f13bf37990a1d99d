/*
 * Holds an inner token, a user number, a session key string and an expiry time, as JCE tags 1 to
 * 3. Like STDevInfo, every constructor and serialisation method checks for a patch redirector,
 * here under class key 12464 with the same indexes, and skips its own body when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class STInnerToken extends JceStruct {
    public long ddwVuser;
    public long dwExpireTime;
    public String vsessionKey;

    public STInnerToken() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12464, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.ddwVuser = 0L;
        this.vsessionKey = "";
        this.dwExpireTime = 0L;
    }

    public STInnerToken(long ddwVuser, String vsessionKey, long dwExpireTime) {
        // The arguments are passed as one explicit Object array, with the longs boxed, instead of
        // as separate arguments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12464, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2,
                    new Object[]{this, Long.valueOf(ddwVuser), vsessionKey, Long.valueOf(dwExpireTime)});
            return;
        }
        this.ddwVuser = 0L;
        this.vsessionKey = "";
        this.dwExpireTime = 0L;
        this.ddwVuser = ddwVuser;
        this.vsessionKey = vsessionKey;
        this.dwExpireTime = dwExpireTime;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12464, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // ddwVuser and vsessionKey are required. dwExpireTime is optional and keeps its current
        // value when tag 3 is absent.
        this.ddwVuser = jceInputStream.read(this.ddwVuser, 1, true);
        this.vsessionKey = jceInputStream.readString(2, true);
        this.dwExpireTime = jceInputStream.read(this.dwExpireTime, 3, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12464, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.ddwVuser, 1);
        // All three fields are written unconditionally, so vsessionKey must be non-null here.
        jceOutputStream.write(this.vsessionKey, 2);
        jceOutputStream.write(this.dwExpireTime, 3);
    }
}
