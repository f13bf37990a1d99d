/*
 * Carries a single post id as a JCE struct, encoding it as a required string at tag 0 and decoding
 * it from the same tag. Each constructor and each of readFrom and writeTo first asks the patch
 * redirect center for a redirector under this class's id and the member's own short index. When
 * one is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DeletePostRequest extends JceStruct {
    public String postId;

    public DeletePostRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11931, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.postId = "";
    }

    public DeletePostRequest(String postId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11931, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, postId);
            return;
        }
        this.postId = "";
        this.postId = postId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11931, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is read as required, matching writeTo, which always emits it.
        this.postId = stream.readString(0, true);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11931, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Written with no null check, unlike the optional fields elsewhere in this package, so
        // postId must be non-null here; the one-argument constructor can store null.
        stream.write(this.postId, 0);
    }
}
