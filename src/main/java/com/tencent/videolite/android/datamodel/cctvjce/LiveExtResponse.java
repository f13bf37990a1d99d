/*
 * Holds an integer error code and an optional VoteInfo, encoded as JCE tag 0 and tag 1. writeTo
 * always writes the code and writes the VoteInfo only when present. readFrom requires the code and
 * decodes the VoteInfo using the shared static cache_voteInfo as the type sample. All members
 * defer to a PatchRedirectCenter redirector for class id 12092 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveExtResponse extends JceStruct {
    
    /**
     * Created once in the static initializer, and left null if that initializer is redirected.
     */
    public static VoteInfo cache_voteInfo;
    public  int      errCode;
    public  VoteInfo voteInfo;
    
    public LiveExtResponse () {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12092, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        errCode = 0;
        voteInfo = null;
    }
    
    public LiveExtResponse (int errCode,VoteInfo voteInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12092, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, voteInfo);
            return;
        }
        this.errCode = 0;
        this.voteInfo = null;
        this.errCode = errCode;
        this.voteInfo = voteInfo;
    }
    
    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12092, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // errCode is primitive, so tag 0 is present on every write, which matches the required
        // flag readFrom uses for it.
        jceoutputstream.write(errCode, 0);
        if (voteInfo != null) {
            jceoutputstream.write(voteInfo, 1);
        }
    }
    
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12092, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_voteInfo = new VoteInfo();
        }
    }
    
    public void readFrom(JceInputStream jceinputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12092, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // Tag 0 is read with the required flag set and with the current errCode as the value
        // passed in. voteInfo is read as optional, so a stream may leave it out.
        errCode = jceinputstream.read(errCode, 0, true);
        voteInfo = (VoteInfo) jceinputstream.read(cache_voteInfo, 1, false);
    }
}
