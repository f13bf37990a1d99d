package com.tencent.videolite.android.component.player.utils;

import android.os.Build;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0004H\u0007J\u0010\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0004H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\b"},
        d2 = {"Lcom/tencent/videolite/android/component/player/utils/PendingFlagUtils;", "", "()V", "FLAG_MUTABLE", "", "getFlagWithInMutable", "flag", "getFlagWithMutable", "framework_release"},
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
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
            return Build.VERSION.SDK_INT >= 31 ? flag | 67108864 : flag;
        }
    }

    @JvmStatic
    public static final int getFlagWithMutable(int flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8110, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, new Object[]{Integer.valueOf(flag)});
        } else {
            return Build.VERSION.SDK_INT >= 31 ? flag | 33554432 : flag;
        }
    }
}
