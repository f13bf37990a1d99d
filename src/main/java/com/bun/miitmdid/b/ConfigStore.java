/*
 * Holds string key-value entries that start empty, beside a native private reader that returns a
 * map and a native five-argument method that returns a boolean.
 */
package com.bun.miitmdid.b;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

@Keep
public class ConfigStore {
    @Keep
    public Map<String, String> entries;

    @Keep
    public ConfigStore() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15057, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            // With a redirector, this return skips creating the map, so entries stays null unless
            // the redirector sets it.
            return;
        }
        this.entries = new HashMap<>();
    }

    @Keep
    private native Map<String, String> a();

    @Keep
    public native boolean a(boolean z, String str, String str2, String str3, String str4);
}
