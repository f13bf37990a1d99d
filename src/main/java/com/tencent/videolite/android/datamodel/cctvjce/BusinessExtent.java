/*
 * Holds a single optional integer, launchType, at Jce tag 0, with readFrom and writeTo mirroring
 * each other. Each method first yields to a redirector under key 11847 if one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BusinessExtent extends JceStruct {

    public int launchType;

    @Override
    public void readFrom(JceInputStream _ios) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11847, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ios);
            return;
        }
        // The tag is optional, so input without tag 0 leaves launchType at its current value, 0 on
        // a fresh instance.
        this.launchType = _ios.read(this.launchType, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11847, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Being an int, launchType is always written even though reading treats it as optional.
        _os.write(this.launchType, 0);
    }

    public BusinessExtent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11847, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.launchType = 0;
    }

    /**
     * The redirector receives launchType boxed automatically.
     */
    public BusinessExtent(int launchType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11847, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, launchType);
            return;
        }
        this.launchType = 0;
        this.launchType = launchType;
    }
}
