/*
 * Holds typed references to the views of the portrait_clear_mode_guide_view layout. inflate builds
 * that layout and hands its root to bind, and bind can also be called on a root that is already
 * inflated; bind finds each required child by id and throws if one is absent. The constructor and
 * every method first ask PatchRedirectCenter for a redirector and, when one is returned, hand the
 * call to it instead of running their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitClearModeGuideViewBinding implements ViewBinding {
    /**
     * Same view as rootView, since bind passes the root for both.
     */
    @NonNull
    public RelativeLayout bgView;
    @NonNull
    public RelativeLayout contentView;
    @NonNull
    public LottieAnimationView contentViewLog;
    @NonNull
    public TextView contentViewText;
    @NonNull
    public RelativeLayout rootView;

    public PortraitClearModeGuideViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgView, @NonNull RelativeLayout contentView, @NonNull LottieAnimationView contentViewLog, @NonNull TextView contentViewText) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1787, (short) 1);
        // The field assignments below run only when no redirector is returned.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, bgView, contentView, contentViewLog, contentViewText);
            return;
        }
        this.rootView = rootView;
        this.bgView = bgView;
        this.contentView = contentView;
        this.contentViewLog = contentViewLog;
        this.contentViewText = contentViewText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1787, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Goes through getRootLayout, so that method's own redirect check also runs.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1787, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static PortraitClearModeGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1787, (short) 3);
        if (iPatchRedirector != null) {
            return (PortraitClearModeGuideViewBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        // With no parent, no container supplies layout params for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitClearModeGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1787, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitClearModeGuideViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false, so the inflater returns the layout root itself, while a non-null
        // parent still supplies its layout params; attaching happens below.
        View root = inflater.inflate(R.layout.portrait_clear_mode_guide_view, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitClearModeGuideViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1787, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitClearModeGuideViewBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // Requires the root to be a RelativeLayout, otherwise ClassCastException is thrown before
        // any lookup.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        // id tracks the last lookup, so the exception names the first missing view: if
        // content_view is found but content_view_log is not, the message names content_view_log
        // and content_view_text is never searched.
        int id = R.id.content_view;
        RelativeLayout contentView = (RelativeLayout) rootView.findViewById(id);
        if (contentView != null) {
            id = R.id.content_view_log;
            LottieAnimationView contentViewLog = (LottieAnimationView) rootView.findViewById(id);
            if (contentViewLog != null) {
                id = R.id.content_view_text;
                TextView contentViewText = (TextView) rootView.findViewById(id);
                if (contentViewText != null) {
                    return new PortraitClearModeGuideViewBinding(relativeLayout, relativeLayout, contentView, contentViewLog, contentViewText);
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
