/*
 * Holds a three-field reply and converts it to and from the JCE tagged binary format. readFrom
 * pulls errCode, msg and isSuccess from a stream by tags 0, 1 and 2, and writeTo emits them under
 * the same tags, so the two methods must change together. Every method, constructors included,
 * first asks PatchRedirectCenter for a redirector; if one is returned, it receives the arguments
 * and the method's own body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UserVoteResponse extends JceStruct {

    public int errCode;
    public String msg;
    public boolean isSuccess;

    /**
     * Tags 0 and 2 are required and tag 1 is optional. For the int and the boolean, the current
     * field value is passed as the default the stream returns when a tag is absent. An absent msg
     * comes back as null, replacing the "" set by the constructor.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12626, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.msg = jceInputStream.readString(1, false);
        this.isSuccess = jceInputStream.read(this.isSuccess, 2, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12626, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        // Only msg is guarded, so a reply read without tag 1 writes back without tag 1 too.
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
        jceOutputStream.write(this.isSuccess, 2);
    }

    public UserVoteResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12626, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.msg = "";
        this.isSuccess = true;
    }

    public UserVoteResponse(int errCode, String msg, boolean isSuccess) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12626, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[] { this, Integer.valueOf(errCode), msg, Boolean.valueOf(isSuccess) });
            return;
        }
        this.errCode = 0;
        this.msg = "";
        this.isSuccess = true;
        this.errCode = errCode;
        this.msg = msg;
        this.isSuccess = isSuccess;
    }
}
