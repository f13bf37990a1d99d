/*
 * Holds four string fields that travel together in serialized form; they start as null and are
 * filled in by the caller. The constructor does nothing beyond consulting a redirector.
 */
package com.tencent.videolite.android.peltavio.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class PeltaVioBundle implements Serializable {
    public String matchId;
    public String firstTabId;
    public String secondTabId;
    public String schemeParam;

    public PeltaVioBundle() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16417, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }

}
