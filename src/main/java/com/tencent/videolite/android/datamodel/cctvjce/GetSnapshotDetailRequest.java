/*
 * Serializes a two-field request to and from JCE tagged form: an optional dataKey string at tag 0
 * and a required snapshotId string at tag 1. writeTo and readFrom use the same tag numbers. Each
 * method, like each constructor, hands control to a PatchRedirectCenter redirector under id 12029
 * when one is registered, skipping its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetSnapshotDetailRequest extends JceStruct {
    public String dataKey;
    public String snapshotId;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12029, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.dataKey = jceInputStream.readString(0, false);
        // snapshotId is required, so input without tag 1 fails to decode, while a missing dataKey
        // at tag 0 is tolerated.
        this.snapshotId = jceInputStream.readString(1, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12029, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String dataKey = this.dataKey;
        // dataKey is left out of the output when null, but snapshotId below is written
        // unconditionally to match its required read.
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
        jceOutputStream.write(this.snapshotId, 1);
    }

    public GetSnapshotDetailRequest() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12029, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.snapshotId = "";
    }

    public GetSnapshotDetailRequest(String dataKey, String snapshotId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12029, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, dataKey, snapshotId);
            return;
        }
        this.dataKey = "";
        this.snapshotId = "";
        // The arguments replace the empty defaults, so a null dataKey is kept and then omitted by
        // writeTo.
        this.dataKey = dataKey;
        this.snapshotId = snapshotId;
    }
}
