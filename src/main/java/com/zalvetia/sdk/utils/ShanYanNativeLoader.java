/*
 * Loads the ShanYCore native library when the class initializes and declares the native method n
 * that binds to it. A failed load is only logged, so the class still initializes, but calling n
 * would then throw UnsatisfiedLinkError.
 */
package com.zalvetia.sdk.utils;

import app.lcm.util.LogUtil;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShanYanNativeLoader {

    public static native boolean n(Object jContext);

    public ShanYanNativeLoader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14959, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14959, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            try {
                System.loadLibrary("ShanYCore");
            } catch (Throwable e) {
                LogUtil.logError("NetworkLoginLogger", "loadLibrary Exception", e);
            }
        }
    }
}
