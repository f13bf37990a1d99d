/*
 * Reply to a switch query with an error code at tag 0, an optional message at tag 1 and a boolean
 * state at tag 2. readFrom and writeTo keep that tag order, and the code and state are required on
 * read. Each method and constructor first lets a PatchRedirectCenter redirector take the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommentGlobalSwitchResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    /**
     * 开关状态
     */
    public boolean state;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11900, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.errCode = _is.read(this.errCode, 0, true);
        // The message is the only optional field, and it is also the only field writeTo guards
        // against null.
        this.errMsg = _is.readString(1, false);
        // state is required, so its true default never survives a read that lacks tag 2; the read
        // fails instead.
        this.state = _is.read(this.state, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11900, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.state, 2);
    }

    public CommentGlobalSwitchResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11900, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        // state defaults to true, so a fresh instance written without being set encodes true at
        // tag 2.
        this.state = true;
    }

    public CommentGlobalSwitchResponse(int errCode, String errMsg, boolean state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11900, (short) 2);
        if (redirector != null) {
            // The explicit array passes the same arguments that the varargs calls in the other
            // structs build implicitly.
            redirector.redirect((short) 2, new Object[] { this, Integer.valueOf(errCode), errMsg, Boolean.valueOf(state) });
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.state = true;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.state = state;
    }
}
