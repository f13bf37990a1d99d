/*
 * Wraps one int, type, as a request whose only JCE field is tag 0, optional on read and always
 * written. Each constructor and method first asks PatchRedirectCenter for a redirector under class
 * id 12656 and the method's index. When one exists, it hands the call over and returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VipActivityConfigRequest extends JceStruct {
    public int type;

    public VipActivityConfigRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12656, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.type = 0;
    }

    public VipActivityConfigRequest(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12656, (short) 2);
        if (redirector != null) {
            // The int argument is autoboxed into the redirector's variable argument list.
            redirector.redirect((short) 2, this, type);
            return;
        }
        this.type = 0;
        this.type = type;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12656, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // An absent tag 0 leaves type unchanged, so a fresh instance reads back as 0.
        this.type = jceinputstream.read(this.type, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12656, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // type is written even when it is 0.
        jceoutputstream.write(this.type, 0);
    }
}
