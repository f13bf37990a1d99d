/*
 * Carries no data. The constructor only passes the new object to a redirector when
 * PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 手机绑定成功
 */
public class BindCellPhoneSuccessEvent {
    public BindCellPhoneSuccessEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11364, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }


}
