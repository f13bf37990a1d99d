/*
 * Abstract animated loading indicator that adds the RefreshableView contract on top of the
 * animation base view: a host registers a listener, then setRefreshing notifies it and shows or
 * hides the view. Subclasses supply the asset name, while init points image lookups at the
 * loading/images/ folder before the base initialisation runs. Visibility moves between VISIBLE and
 * GONE through an overridden setVisibility, and the attach and detach callbacks pass straight to
 * the base class. Every method first asks PatchRedirectCenter for a redirector under this class's
 * id and its own index and, if one is returned, lets it handle the call instead.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.BaseLottieAnimationView;

import refresh.ui.api.RefreshableView;
import refresh.ui.api.RefreshListener;

public abstract class LoadingFlashViewBase extends BaseLottieAnimationView implements RefreshableView {

    @Override
    public void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The folder is set before super.init() so that it is already in place when the base
        // initialisation runs.
        setImageAssetsFolder("loading/images/");
        super.init();
    }

    /**
     * Listener used by setRefreshing; null until setOnRefreshListener is called.
     */
    public RefreshListener mOnRefreshCall;

    @Override
    public boolean canBeSeen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 9);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 9, (Object) this);
        }
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setOnRefreshListener(RefreshListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, callback);
            return;
        }
        mOnRefreshCall = callback;
    }

    @Override
    public void setRefreshing(boolean isRefreshing, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Boolean.valueOf(isRefreshing), Integer.valueOf(type)});
            return;
        }
        // Requires a listener, because the callback runs before the view is shown. A false
        // argument hides the view without any callback, and the type argument is not read here.
        if (isRefreshing) {
            mOnRefreshCall.onRefresh(1003);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, visibility);
        } else {
            // Only forwards to the base class, but setVisible and setRefreshing call this
            // override, so a redirector registered for it also receives their visibility changes.
            super.setVisibility(visibility);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, visible);
        } else {
            // Maps true to VISIBLE and false to GONE, never INVISIBLE, so a hidden view takes no
            // layout space.
            setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public LoadingFlashViewBase(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LoadingFlashViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    public LoadingFlashViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs);
        }
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, (Object) this);
        } else {
            // With no redirector, attach and detach do nothing beyond the base class behaviour.
            super.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10116, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, (Object) this);
        } else {
            super.onDetachedFromWindow();
        }
    }
}
