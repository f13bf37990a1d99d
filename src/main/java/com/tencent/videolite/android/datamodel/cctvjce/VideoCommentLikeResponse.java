/*
 * Holds a three-field reply (errCode, errMsg, likeCount) that converts to and from the JCE tagged
 * binary format under tags 0, 1 and 2. Each method first checks PatchRedirectCenter for a
 * redirector; when one is returned, the method forwards its arguments and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoCommentLikeResponse extends JceStruct {

    public int errCode;
    public String errMsg;
    /**
     * A long, so the long overload of read is used at tag 2, with the current value passed as the
     * default.
     */
    public long likeCount;

    /**
     * errCode and likeCount are required and errMsg is optional. A reply with no message therefore
     * leaves errMsg null after reading, and writeTo then omits tag 1.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12631, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.likeCount = jceInputStream.read(this.likeCount, 2, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12631, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        jceOutputStream.write(this.likeCount, 2);
    }

    public VideoCommentLikeResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12631, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.likeCount = 0L;
    }

    /**
     * Defaults are set and then replaced by the arguments, so a null errMsg passed here is kept.
     */
    public VideoCommentLikeResponse(int errCode, String errMsg, long likeCount) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12631, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[] { this, Integer.valueOf(errCode), errMsg, Long.valueOf(likeCount) });
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.likeCount = 0L;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.likeCount = likeCount;
    }
}
