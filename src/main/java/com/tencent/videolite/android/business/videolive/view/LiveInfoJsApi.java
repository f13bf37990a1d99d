package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0001\u000eB\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ\u0012\u0010\u0007\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0007J\b\u0010\f\u001a\u00020\tH\u0016J\u000e\u0010\r\u001a\u00020\t2\u0006\u0010\u0005\u001a\u00020\u0006R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/tencent/videolite/android/business/videolive/view/LiveInfoJsApi;",
        "Lcom/tencent/videolite/android/business/webview/interact/jsapi/BusinessCommonJSApi;", "activity",
        "Landroid/app/Activity;", "(Landroid/app/Activity;)V", "callBack",
        "Lcom/tencent/videolite/android/business/videolive/view/LiveInfoJsApi$CallBack;", "getLiveInfo", "", "",
        "callback", "Lcom/tencent/qqlive/module/jsapi/api/JsCallback;", "onDestroy", "setCallBack", "CallBack",
        "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LiveInfoJsApi extends BusinessCommonJSApi {

    public interface CallBack {
        @NotNull
        String provideInfo();
    }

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
            if (liveInfo != null) {
                if (jsCallback != null) {
                    jsCallback.apply(liveInfo);
                    return;
                }
                return;
            }
            callbackToH5(jsCallback, "");
        } catch (Exception e) {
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
        Intrinsics.checkNotNullParameter(liveInfoSupplier, "callBack");
        this.callBack = liveInfoSupplier;
    }

    @Nullable
    public final String getLiveInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6117, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        CallBack liveInfoSupplier = this.callBack;
        if (liveInfoSupplier == null) {
            return null;
        }
        return liveInfoSupplier.provideInfo();
    }
}
