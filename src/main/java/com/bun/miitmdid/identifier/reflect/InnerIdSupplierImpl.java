/*
 * Implements the supplier contract by storing a Context and leaving every operation native: the
 * support and readiness checks, the four identifier getters, listener registration and shutdown.
 * The Java side adds no state beyond the context. That context stays unset when the patch
 * redirector handles construction, because the constructor returns right after redirecting.
 */
package com.bun.miitmdid.identifier.reflect;

import android.content.Context;

import androidx.annotation.Keep;

import com.bun.supplier.InnerIdSupplier;
import com.bun.supplier.SupplierListener;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class InnerIdSupplierImpl implements InnerIdSupplier {

    @Keep
    public Context context;

    @Keep
    public InnerIdSupplierImpl(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15081, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.context = context;
    }

    @Override
    @Keep
    public native boolean isSupported();

    @Override
    @Keep
    public native String getOAID();

    @Override
    @Keep
    public native String getVAID();

    @Override
    @Keep
    public native String getAAID();

    @Override
    @Keep
    public native String getUDID();

    @Override
    @Keep
    public native void setListener(SupplierListener listener);

    @Override
    @Keep
    public native boolean isReady();

    @Override
    @Keep
    public native void shutDown();
}
