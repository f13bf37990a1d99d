/*
 * Carries one post identifier for a delete call as a JCE struct under tag 0. Each method first
 * asks PatchRedirectCenter for a redirector. The lookup uses the class number and the method's own
 * index. If a redirector is returned, the call is handed to it and the local body is skipped.
 * writeTo and readFrom must use the same tag so that both sides agree.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SnapshotDelRequest extends JceStruct {

    public SnapshotDelRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12520, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults to an empty string, so a default-constructed request starts with a non-null
        // postID.
        this.postID = "";
    }

    public SnapshotDelRequest(String postID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12520, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, postID);
            return;
        }
        this.postID = "";
        this.postID = postID;
    }

    public String postID;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12520, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null postID is left out of the stream. readFrom treats tag 0 as optional, so the
        // reader does not throw when it is absent.
        if (this.postID != null) {
            jceOutputStream.write(this.postID, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12520, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.postID = jceInputStream.readString(0, false);
    }
}
