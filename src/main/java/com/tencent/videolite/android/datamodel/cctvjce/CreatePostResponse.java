/*
 * Carries an error code, an error message and a post id, read from and written to a JCE stream
 * under tags 0, 1 and 2. Each method first checks for a redirector from PatchRedirectCenter and,
 * if there is one, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CreatePostResponse extends JceStruct
{

    public int errCode;
    public String errMsg;
    public String postId;

    /**
     * errCode at tag 0 is read as required, so a stream without it fails to decode. The message
     * and post id are optional and become null when their tags are absent.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11924, (short)4);
        if(redirector != null) {
            redirector.redirect((short)4, new Object[] {
                this, jceInputStream
            });
            return;
        } else {
                this.errCode = jceInputStream.read(errCode, 0, true);
                this.errMsg = jceInputStream.readString(1, false);
                this.postId = jceInputStream.readString(2, false);
                return;
        }
    }

    /**
     * errCode is always written, to match the required read. A null errMsg or postId is left out
     * of the stream, and str is reused for both checks.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11924, (short)3);
        if(redirector != null) {
            redirector.redirect((short)3, new Object[] {
                this, jceOutputStream
            });
            return;
        } else {
            jceOutputStream.write(errCode, 0);
            String str = errMsg;
            if(str != null)
                jceOutputStream.write(str, 1);
            str = postId;
            if(str != null)
                jceOutputStream.write(str, 2);
            return;
        }
    }

    /**
     * Empty strings and a zero code, so a fresh instance writes all three tags.
     */
    public CreatePostResponse()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11924, (short)1);
        if(redirector != null) {
            redirector.redirect((short)1, new Object[] {
                    this
            });
            return;
        } else {
            this.errCode = 0;
            this.errMsg = "";
            this.postId = "";
            return;
        }
    }

    /**
     * Sets the defaults first and then the arguments, so passed nulls are kept as null.
     */
    public CreatePostResponse(int errCode, String errMsg, String postId)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11924, (short)2);
        if(redirector != null) {
            redirector.redirect((short)2, new Object[] {
                    this, Integer.valueOf(errCode), errMsg, postId
            });
            return;
        } else {
            this.errCode = 0;
            this.errMsg = "";
            this.postId = "";
            this.errCode = errCode;
            this.errMsg = errMsg;
            this.postId = postId;
            return;
        }
    }
}
