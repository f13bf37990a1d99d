/*
 * Carries an error code and a message as JCE tags 0 and 1; both are read as required and always
 * written. Each method defers to a redirector from PatchRedirectCenter under id 12459 when one
 * exists and otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PublishVideoReplyCommentResponse extends JceStruct {

    public int errCode;
    public String errMsg;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12459, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The existing errCode is passed as the default value, but with the required flag set the
        // tag is expected to be present.
        errCode = jceInputStream.read(errCode, 0, true);
        errMsg = jceInputStream.readString(1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12459, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(errCode, 0);
        jceOutputStream.write(errMsg, 1);
    }

    /**
     * This constructor uses if/else instead of an early return, with the same effect: the fields
     * are set only when no redirector is found.
     */
    public PublishVideoReplyCommentResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12459, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.errCode = 0;
            this.errMsg = "";
        }
    }

    public PublishVideoReplyCommentResponse(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12459, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
