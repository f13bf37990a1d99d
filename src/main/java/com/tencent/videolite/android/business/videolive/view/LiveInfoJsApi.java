/*
 * Exposes live-room information to a web page through a JavaScript bridge method. The host
 * registers a CallBack with setCallBack. When the page calls getLiveInfo with a callback, it gets
 * the string from CallBack.provideInfo. It gets an empty string instead when no CallBack is set or
 * providing the string throws. onDestroy drops the CallBack so nothing is served after teardown. A
 * redirector from PatchRedirectCenter can take over any method, in which case that method's own
 * body is skipped.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveInfoJsApi extends BusinessCommonJSApi {

    public interface CallBack {
        @NotNull
        String provideInfo();
    }

    /**
     * Supplier of the live info; null before setCallBack and after onDestroy, and getLiveInfo()
     * then returns null.
     */
    @Nullable
    public CallBack callBack;

    public LiveInfoJsApi(@Nullable Activity activity) {
        super(activity);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6117, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }

    @JsApiMethod
    public final void getLiveInfo(@Nullable JsCallback jsCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6117, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, jsCallback);
            return;
        }
        try {
            String liveInfo = getLiveInfo();
            // A non-null result goes straight to the page's callback; if the page passed no
            // callback, nothing is sent.
            if (liveInfo != null) {
                if (jsCallback != null) {
                    jsCallback.apply(liveInfo);
                    return;
                }
                return;
            }
            // No supplier registered: the page still gets an answer, an empty string.
            callbackToH5(jsCallback, "");
        } catch (Exception e) {
            // Any exception from the supplier is absorbed and answered the same way as a missing
            // supplier.
            callbackToH5(jsCallback, "");
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6117, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onDestroy();
        this.callBack = null;
    }

    public final void setCallBack(@NotNull CallBack liveInfoSupplier) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6117, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, liveInfoSupplier);
            return;
        }
        // Kotlin null check: a null argument throws here instead of being stored.
        Intrinsics.checkNotNullParameter(liveInfoSupplier, "callBack");
        this.callBack = liveInfoSupplier;
    }

    @Nullable
    public final String getLiveInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6117, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Read into a local once, so the null check and the call use the same reference even if
        // the field is cleared in between.
        CallBack liveInfoSupplier = this.callBack;
        if (liveInfoSupplier == null) {
            return null;
        }
        return liveInfoSupplier.provideInfo();
    }
}
