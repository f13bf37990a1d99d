/*
 * Implements InnerIdSupplier to supply the OAID, VAID, AAID and UDID string identifiers, along
 * with support and shutdown calls, all through native methods. The state lives in public fields:
 * the Context, an initialized flag, three cached id strings and a SupplierListener that is passed
 * in through a(SupplierListener). The static a and b overloads take the supplier itself as their
 * first argument.
 */
package com.bun.miitmdid.c.d;

import android.content.Context;

import androidx.annotation.Keep;

import com.bun.supplier.InnerIdSupplier;
import com.bun.supplier.SupplierListener;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class DeviceIdSupplier implements InnerIdSupplier {
    @Keep
    public Context context;
    @Keep
    public boolean initialized;
    @Keep
    public String oaid;
    @Keep
    public String vaid;
    @Keep
    public String aaid;
    @Keep
    public SupplierListener listener;

    @Override
    @Keep
    public native boolean a();

    @Override
    @Keep
    public native void a(SupplierListener supplierListener);

    @Override
    @Keep
    public native String getOAID();

    @Override
    @Keep
    public native String getUDID();

    @Override
    @Keep
    public native void shutDown();

    @Override
    @Keep
    public native String getAAID();

    @Override
    @Keep
    public native String getVAID();

    @Override
    @Keep
    public native boolean isSupported();

    @Keep
    private native void b();

    @Keep
    public DeviceIdSupplier(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15062, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
            return;
        }
        // Without a redirector, the flag starts false and the three ids start as empty strings
        // rather than null, while listener stays null until something sets it.
        this.initialized = false;
        this.oaid = "";
        this.vaid = "";
        this.aaid = "";
        this.context = context;
    }

    @Keep
    public static native String a(DeviceIdSupplier deviceIdSupplier, String str);

    @Keep
    public static native Context a(DeviceIdSupplier deviceIdSupplier);

    @Keep
    public static native void b(DeviceIdSupplier deviceIdSupplier);
}
