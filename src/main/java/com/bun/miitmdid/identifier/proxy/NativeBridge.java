/*
 * Wraps a Context for a native call that takes an integer command and a string parameter and
 * returns a string. The constructor only stores that context, unless a patch redirector takes the
 * call, in which case the field stays unset.
 */
package com.bun.miitmdid.identifier.proxy;

import android.content.Context;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class NativeBridge {

    @Keep
    public Context context;

    @Keep
    public NativeBridge(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15075, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.context = context;
    }

    @Keep
    public native String call(int cmd, String param);

}
