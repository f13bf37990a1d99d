/*
 * Wraps a single optional string, dataKey, as JCE tag 0 of a snapshot act list request. readFrom
 * and writeTo share that tag, so a null dataKey is left out on write and seen as an absent tag on
 * read. Every method hands off to a PatchRedirectCenter redirector when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SnapshotActListRequest extends JceStruct {
    public String dataKey;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12516, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Optional read: a message without tag 0 still decodes without error.
        this.dataKey = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12516, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Only a non-null dataKey produces tag 0; a null one yields an empty message body.
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
    }

    public SnapshotActListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12516, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The empty-string default means a freshly built request writes tag 0 with an empty value
        // rather than omitting it.
        this.dataKey = "";
    }

    public SnapshotActListRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12516, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = "";
        // A null argument overrides the empty default and causes tag 0 to be skipped on write.
        this.dataKey = dataKey;
    }
}
