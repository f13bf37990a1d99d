/*
 * A content observer that stores the manager that created it, an integer type and a string key, so
 * its native change callback has all three at hand when a watched URI changes.
 */
package com.bun.miitmdid.identifier.proxy;

import android.database.ContentObserver;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class IdObserver extends ContentObserver {
    @Keep
    public int type;
    @Keep
    public String key;

    @Keep
    public IdentifierManager owner;

    @Keep
    public IdObserver(IdentifierManager owner, int type, String key) {
        // A null Handler means onChange is called directly on the thread that dispatches the
        // change rather than posted to a looper.
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15078, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, owner, Integer.valueOf(type), key});
            // Returning here leaves owner, type and key unset, since the patch handles
            // construction.
            return;
        }
        this.owner = owner;
        this.type = type;
        this.key = key;
    }

    @Override
    @Keep
    public native void onChange(boolean selfChange);
}
