/*
 * Pairs an int type with an account id string, serialized at JCE tags 0 and 1, both of which
 * readFrom requires.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ExtentAccount extends JceStruct {
    public ExtentAccount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11957, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.type = 0;
        this.accountId = "";
    }

    public ExtentAccount(int type, String accountId) {
        // If a redirector is registered for method index 2, it receives this instance with type
        // and accountId, and the fields below are not set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11957, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, accountId);
            return;
        }
        this.type = 0;
        this.accountId = "";
        this.type = type;
        // The arguments replace the defaults as given, so a null accountId is stored as null.
        this.accountId = accountId;
    }

    public int type;
    public String accountId;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11957, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Both fields are written without a null check, matching readFrom, which requires tags 0
        // and 1.
        stream.write(this.type, 0);
        stream.write(this.accountId, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11957, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // A stream missing either tag fails to read. The current type value serves only as the int
        // type hint and is replaced by the decoded value.
        this.type = stream.read(this.type, 0, true);
        this.accountId = stream.readString(1, true);
    }
}
