/*
 * Adds one fixed flag bit to caller-supplied flags only on SDK level 31 and above, returning them
 * unchanged below that. A singleton INSTANCE exists, but both methods are static, and each member
 * checks for a redirector under id 8110 first.
 */
package com.tencent.videolite.android.component.player.utils;

import android.os.Build;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class PendingFlagUtils {
    @NotNull
    public static final PendingFlagUtils INSTANCE;
    public static final int FLAG_MUTABLE = 33554432;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8110, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            // The patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new PendingFlagUtils();
        }
    }

    public PendingFlagUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8110, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @JvmStatic
    public static final int getFlagWithInMutable(int flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8110, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{Integer.valueOf(flag)});
        } else {
            // ORs in the value 67108864, keeping bits already set: flag 1 gives 67108865 on SDK 31
            // and stays 1 on SDK 30.
            return Build.VERSION.SDK_INT >= 31 ? flag | 67108864 : flag;
        }
    }

    @JvmStatic
    public static final int getFlagWithMutable(int flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8110, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, new Object[]{Integer.valueOf(flag)});
        } else {
            // ORs in the same value as FLAG_MUTABLE: flag 0 on SDK 31 gives 33554432.
            return Build.VERSION.SDK_INT >= 31 ? flag | 33554432 : flag;
        }
    }
}
