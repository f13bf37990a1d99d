/*
 * Abstract generic base type that declares no members; its only code is a constructor that
 * forwards to a redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class AbsCloudDevice<T> {
    public AbsCloudDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11373, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
