/*
 * Carries one string, value, which construction leaves null; the constructor only passes the new
 * object to the patch redirector under id 15049 when one exists.
 */
package com.bun.miitmdid.a.c;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class ScreenData {
    @Keep
    public String value;

    @Keep
    public ScreenData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15049, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
