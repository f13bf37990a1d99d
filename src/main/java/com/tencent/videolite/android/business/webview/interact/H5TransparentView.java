/*
 * A web view panel built on H5InteractView that draws its page over a transparent background and
 * hides itself when the page's JS API signals go-back. Each constructor first calls the matching
 * super constructor and then asks PatchRedirectCenter for a redirector; if one is returned, the
 * call is handed to it and the local setup is skipped. The same check opens every method here.
 * getJsApiImpl creates one GoBackJsApi through getH5TransJsApiImpl, caches it in h5TransJsApi and
 * attaches a listener to it. destroy runs the parent teardown and then releases that cached API.
 */
package com.tencent.videolite.android.business.webview.interact;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.webview.jsapi.GoBackJsApi;

public class H5TransparentView extends H5InteractView {
    /**
     * Stays null until the first getJsApiImpl call and is reused after that; destroy checks it for
     * null before calling onDestroy.
     */
    public GoBackJsApi h5TransJsApi;

    public H5TransparentView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6310, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        setupTransparentStyle();
    }

    public H5TransparentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6310, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        setupTransparentStyle();
    }

    public H5TransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6310, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        setupTransparentStyle();
    }

    private void setupTransparentStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6310, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        setLoadingStyle(2);
        // Clearing the inner web view's background lets whatever lies behind this view show
        // through wherever the page itself is transparent.
        getInnerWebview().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public BaseJsApi getJsApiImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6310, (short) 5);
        if (redirector != null) {
            return (BaseJsApi) redirector.redirect((short) 5, this);
        }
        // Only the first call builds the API and attaches the listener, so later calls return the
        // same instance without adding a second listener.
        if (h5TransJsApi == null) {
            // Creation goes through a public method, so a subclass can override it to supply a
            // different GoBackJsApi.
            h5TransJsApi = getH5TransJsApiImpl();
            h5TransJsApi.setListener(new GoBackJsApi.GoBackListener() {
                {
                    // A redirector found here gets the new listener and its enclosing view, but
                    // nothing returns early, so construction of the listener still completes.
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6309, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, H5TransparentView.this);
                    }
                }

                @Override
                public void onGoBack() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6309, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // Sets the whole view to GONE rather than navigating, so it takes no layout
                    // space. It stays attached and can be made visible again.
                    UIHelper.setViewVisibility(H5TransparentView.this, GONE);
                }
            });
        }
        return h5TransJsApi;
    }

    public GoBackJsApi getH5TransJsApiImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6310, (short) 6);
        if (redirector != null) {
            return (GoBackJsApi) redirector.redirect((short) 6, this);
        }
        // The activity comes from this view's context via H5InteractView.findActivity and is
        // handed to the new API.
        return new GoBackJsApi(H5InteractView.findActivity(getContext()));
    }

    @Override
    public void destroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6310, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The parent teardown runs first, and the JS API is released afterwards only if
        // getJsApiImpl ever created it.
        super.destroy();

        if (h5TransJsApi != null) {
            h5TransJsApi.onDestroy();
        }
    }

}
