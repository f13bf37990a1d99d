/*
 * Sends a parsed route to the UriHandler service taken from ServiceRegistry, but only when its
 * route name is WXMiniProgram; any other name is just logged at verbose level. openThirdApp is
 * static, so it can be called without the INSTANCE singleton built in the static initializer.
 * Kotlin Intrinsics checks reject a null context or null route data before any lookup.
 */
package app.route;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;
import app.dlna.ServiceRegistry;
import app.dlna.UriHandler;

public final class ThirdAppRouter {
    @NotNull
    public static final String TAG = "ThirdAppRouter";
    @NotNull
    public static final ThirdAppRouter INSTANCE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10552, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            // the patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ThirdAppRouter();
        }

    }

    @JvmStatic
    public static final void openThirdApp(@NotNull Context context, @NotNull RouteUriData uriData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10552, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, uriData);
            return;
        }

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uriData, "uriData");
        // The handler is fetched before the name test, so the registry is queried even for routes
        // that are then rejected.
        UriHandler handler = ServiceRegistry.getInstance(UriHandler.class);
        if (Intrinsics.areEqual(uriData.activityName, "WXMiniProgram")) {
            handler.handleUri(context, uriData);
        } else {
            LogTools.logVerbose2("ThirdAppRouter", "Can not jump " + uriData.activityName + ", it is invalid");
        }

    }

    public ThirdAppRouter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10552, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
