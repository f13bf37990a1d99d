/*
 * Implements HttpRequest.Callback through a native a that receives an exception, an integer code
 * and a body string. The ConfigStore given to the constructor is forwarded only to the patch
 * redirector; no field here keeps it.
 */
package com.bun.miitmdid.b;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class ConfigStoreCallback implements HttpRequest.Callback {
    @Override
    @Keep
    public native void a(Exception error, int code, String body);

    @Keep
    public ConfigStoreCallback(ConfigStore configStore) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15056, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, configStore);
        }
    }
}
