/*
 * A stateless type whose constructor only hands itself to the patch redirector registered under id
 * 15048, if there is one.
 */
package com.bun.miitmdid.a.c;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class ScreenHelper {
    @Keep
    public ScreenHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15048, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
