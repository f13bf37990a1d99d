/*
 * Web view for a sign-in H5 page that starts loading before it is shown, then is moved into view,
 * hidden or torn down when the page's script calls showH5, hideH5 or closeH5. getJsApiImpl lazily
 * builds one SignInJsApi bound back to this view, so those script calls arrive at the
 * JsApiOperation methods below. loadUrl starts a ten-second timer, and if the view still has no
 * parent when it fires, the view destroys itself; showH5 and closeH5 stop that timer first. Each
 * method hands over to a PatchRedirectCenter redirector when one is returned and then skips its
 * own body.
 */
package com.tencent.videolite.android.business.webview.signin;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.webview.signin.jsapi.SignInJsApi;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.H5BaseView;

import java.util.concurrent.TimeUnit;

import app.config.flags.AppContextHolder;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.ui.util.ViewTreeUtils;

/**
 * 签到工具场景View
 */
public class H5SignInView extends H5BaseView implements SignInJsApi.JsApiOperation {
    /**
     * Created on the first getJsApiImpl call that has an Activity context and reused afterwards,
     * so the operation is bound only once.
     */
    public SignInJsApi jsApi5;
    public static final String TAG = "H5SignInView";
    public static final int TIMEOUT_SECONDS = 10;

    /**
     * Created in every constructor before setupView runs. It is stopped by onTick, showH5 and
     * closeH5.
     */
    public TickScheduler timer;

    public H5SignInView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6349, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        timer = TickFactory.newFallbackTick();
        setupView();
    }

    public H5SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6349, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        timer = TickFactory.newFallbackTick();
        setupView();
    }

    public H5SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6349, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        timer = TickFactory.newFallbackTick();
        setupView();
    }

    private void setupView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6349, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        setLoadingStyle(2);

        // The inner web view can be null, in which case only the loading style is applied and the
        // background is left unchanged.
        if (getInnerWebview() == null) {
            return;
        }
        //设置透明色
        getInnerWebview().setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public BaseJsApi getJsApiImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6349, (short) 5);
        if (redirector != null) {
            return (BaseJsApi) redirector.redirect((short) 5, this);
        }
        // An Activity is required because SignInJsApi is built from one. With any other context no
        // JS API is supplied and null is returned.
        if (getContext() != null && getContext() instanceof Activity) {
            if (jsApi5 == null) {
                jsApi5 = new SignInJsApi((Activity) getContext());
                jsApi5.bindJsApiOperation(this);
            }
            return jsApi5;
        }
        return null;
    }

    @Override
    public void loadUrl(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6349, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, url);
            return;
        }
        // Loading starts before the timer is armed, so the countdown begins once the page request
        // is made.
        super.loadUrl(url);
        timer.addListener(new TickTask() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6348, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, H5SignInView.this);
                }
            }

            @Override
            public void onTick() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6348, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // A view that still has no parent when the timer fires is destroyed, and an
                // attached one is kept. In both cases the timer is stopped, so the 10-second
                // period does not fire again.
                if (H5SignInView.this.getParent() == null) {
                    H5SignInView.this.destroy();
                }
                timer.stop();
            }
        });
        // The first tick comes after TIMEOUT_SECONDS (10 s) and repeats every 10 s, but onTick
        // stops the timer on its first run.
        timer.schedule(TIMEOUT_SECONDS, TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void showH5() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6349, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (AppContextHolder.isDebug()) {
            ToastHelper.showShortToast(AppContextHolder.getAppContext(), "showH5");
        }
        // The timeout is stopped even when the Activity check below fails and the view is not
        // reattached.
        timer.stop();
        // ViewTreeUtils needs an Activity. Without one, the problem is reported through LogTools
        // under TAG and the view stays where it is.
        if (!(getContext() instanceof Activity)) {
            LogTools.dispatchReport("SimpleTracer", TAG, "", "getContext must instanceof Activity");
            return;
        }
        ViewTreeUtils.reattachToTop(this, (Activity) getContext());
    }

    @Override
    public void hideH5() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6349, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (AppContextHolder.isDebug()) {
            ToastHelper.showShortToast(AppContextHolder.getAppContext(), "hideH5");
        }
        // Hiding only sets the visibility to GONE. The timer is not stopped and the view stays in
        // its parent.
        UIHelper.setViewVisibility(this, GONE);
    }

    @Override
    public void closeH5() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6349, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (AppContextHolder.isDebug()) {
            ToastHelper.showShortToast(AppContextHolder.getAppContext(), "closeH5");
        }
        timer.stop();
        if (!(getContext() instanceof Activity)) {
            LogTools.dispatchReport("SimpleTracer", TAG, "", "getContext must instanceof Activity");
            return;
        }
        // Removal comes before destroy, and both are skipped when the context is not an Activity,
        // which leaves the view attached.
        ViewTreeUtils.removeFromActivity(this, (Activity) getContext());
        destroy();
    }
}
