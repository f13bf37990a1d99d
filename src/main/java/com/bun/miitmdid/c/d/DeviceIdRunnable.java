/*
 * A Runnable tied to one DeviceIdSupplier, whose run is native.
 */
package com.bun.miitmdid.c.d;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class DeviceIdRunnable implements Runnable {
    @Keep
    public final DeviceIdSupplier supplier;

    @Override
    @Keep
    public native void run();

    @Keep
    public DeviceIdRunnable(DeviceIdSupplier deviceIdSupplier) {
        // The final supplier is set before the redirector is consulted, so it holds the argument
        // on every path.
        this.supplier = deviceIdSupplier;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15061, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, deviceIdSupplier);
        }
    }
}
