/*
 * Carries a carrier's protocol name, protocol link and carrier label as public fields; its only
 * code is a constructor that hands the call to a redirector under class id 9206 when one is
 * registered.
 */
package com.tencent.videolite.android.loginimpl.onekeylogin;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class OneKeyOperatorInfoBean implements Serializable {
    public String protocolName;
    public String protocolUrl;
    public String telecom;

    public OneKeyOperatorInfoBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9206, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
    }
}
