/*
 * Request carrying a single string key, datakey, at tag 0, which is optional when read and when
 * written. Each method checks PatchRedirectCenter for a redirector under its own index before
 * running its local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommentGlobalSwitchRequest extends JceStruct {
    /**
     * 控制开关key
     */
    public String datakey;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11899, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // The tag is optional, so a stream without tag 0 does not fail here.
        this.datakey = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11899, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null datakey keeps tag 0 out of the stream instead of being written.
        if (null != this.datakey) {
            _os.write(this.datakey, 0);
        }
    }

    public CommentGlobalSwitchRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11899, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Fresh instances hold an empty string rather than null, so by default tag 0 is written.
        this.datakey = "";
    }

    public CommentGlobalSwitchRequest(String datakey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11899, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, datakey);
            return;
        }
        this.datakey = "";
        this.datakey = datakey;
    }
}
