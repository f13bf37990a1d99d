/*
 * Wraps one string, targetId, as a JCE struct at tag 0; it is written unconditionally and read as
 * required. Each method hands the call to a PatchRedirectCenter redirector under id 12084 when one
 * is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveCommentListIntervalRequest extends JceStruct {
    public String targetId;

    /**
     * Starts with an empty targetId, so writeTo has a non-null string to write at tag 0.
     */
    public LiveCommentListIntervalRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12084, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.targetId = "";
    }

    /**
     * The empty default is overwritten by the argument; a null argument is stored as null.
     */
    public LiveCommentListIntervalRequest(String targetId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12084, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, targetId);
            return;
        }
        this.targetId = "";
        this.targetId = targetId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12084, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.targetId, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12084, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Required read: decoding fails if tag 0 is absent, and the field is replaced by the
        // decoded string.
        this.targetId = jceInputStream.readString(0, true);
    }
}
