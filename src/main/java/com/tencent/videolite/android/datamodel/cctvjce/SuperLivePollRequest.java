/*
 * Holds a poll request made of a required key string and an optional source string, carried as JCE
 * tags 0 and 1. readFrom and writeTo use the same tags in the same order. The constructors and
 * stream methods run their own body only when PatchRedirectCenter returns no redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SuperLivePollRequest extends JceStruct {
    public String pollDataKey;
    public String source;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12540, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Decoding fails if tag 0 is missing; tag 1 may be absent.
        this.pollDataKey = jceInputStream.readString(0, true);
        this.source = jceInputStream.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12540, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // pollDataKey is written without a null check, matching its required status on read.
        // source is written only when non-null.
        jceOutputStream.write(this.pollDataKey, 0);
        String source = this.source;
        if (source != null) {
            jceOutputStream.write(source, 1);
        }
    }

    public SuperLivePollRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12540, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Both strings default to empty, so a fresh instance writes both tags.
        this.pollDataKey = "";
        this.source = "";
    }

    public SuperLivePollRequest(String pollDataKey, String source) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12540, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, pollDataKey, source);
            return;
        }
        // The defaults are overwritten by the arguments at once. A null source therefore stays
        // null, and writeTo omits tag 1.
        this.pollDataKey = "";
        this.source = "";
        this.pollDataKey = pollDataKey;
        this.source = source;
    }
}
