/*
 * Holds a reply made of an error code, an error message and a post id, under JCE tags 0, 1 and 2.
 * Decoding and encoding mirror each other tag for tag. Each entry point first checks for a
 * redirector and hands the call over if one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ForwardPostResponse extends JceStruct {

    public int errCode;
    public String errMsg;
    public String postId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11983, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // errCode is the only required tag (true), so a stream without tag 0 fails to decode
        // instead of leaving 0. The two strings are optional.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.postId = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11983, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // errCode is written unconditionally to match its required read. The strings are written
        // only when non-null.
        jceOutputStream.write(this.errCode, 0);
        if (null != this.errMsg) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (null != this.postId) {
            jceOutputStream.write(this.postId, 2);
        }
    }

    public ForwardPostResponse() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11983, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.errCode = 0;
        this.errMsg = "";
        this.postId = "";
    }

    public ForwardPostResponse(int errCode, String errMsg, String postId) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11983, (short) 2);
        if (redirector != null) {
            // Unlike the other constructors in this package, the arguments are packed into an
            // explicit Object array, with errCode boxed through Integer.valueOf.
            redirector.redirect(
                    (short) 2, new Object[] {this, Integer.valueOf(errCode), errMsg, postId});
            return;
        }

        this.errCode = 0;
        this.errMsg = "";
        this.postId = "";
        // The arguments overwrite the defaults just set, so null strings are kept as null and then
        // omitted by writeTo.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.postId = postId;
    }
}
