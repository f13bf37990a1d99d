package app.route;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import s.m2.w.f0;
import s.m2.l_2;
import x.f.a.c_2;
import app.dlna.ServiceRegistry;
import app.dlna.UriHandler;

/**
 * Routes third-party app URIs. Only WXMiniProgram is passed to the registered UriHandler; any
 * other activity name is only logged.
 */
public final class ThirdAppRouter {
    @c_2
    public static final String TAG = "ThirdAppRouter";
    @c_2
    public static final ThirdAppRouter INSTANCE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10552, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            // the patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            // The single shared instance; the static openThirdApp does not use it.
            INSTANCE = new ThirdAppRouter();
        }

    }

    @l_2
    public static final void openThirdApp(@c_2 Context context, @c_2 RouteUriData uriData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10552, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, uriData);
            return;
        }

        f0.p(context, "context");
        f0.p(uriData, "uriData");
        // The handler is resolved on every call, not cached.
        UriHandler handler = ServiceRegistry.getInstance(UriHandler.class);
        if (f0.g(uriData.activityName, "WXMiniProgram")) {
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
