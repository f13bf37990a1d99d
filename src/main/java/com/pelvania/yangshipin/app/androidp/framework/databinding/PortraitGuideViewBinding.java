/*
 * Keeps typed references to the children of the portrait_guide_view layout. Callers either inflate
 * the layout, which passes the new root on to bind, or bind an existing root directly; bind
 * locates three child views by id and throws an exception naming the first one it cannot find.
 * Before its own body runs, the constructor and every method query PatchRedirectCenter and, if a
 * redirector comes back, defer to it instead.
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

public final class PortraitGuideViewBinding implements ViewBinding {
    /**
     * Refers to the root itself, because bind passes the same RelativeLayout as both rootView and
     * bgView.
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

    public PortraitGuideViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgView, @NonNull RelativeLayout contentView, @NonNull LottieAnimationView contentViewLog, @NonNull TextView contentViewText) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1788, (short) 1);
        // With a redirector present the constructor returns here, so the assignments below are
        // skipped.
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
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1788, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Returns the root typed as View by way of getRootLayout, which performs its own redirect
        // check.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1788, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static PortraitGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1788, (short) 3);
        if (iPatchRedirector != null) {
            return (PortraitGuideViewBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attachment, so no container supplies layout params
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1788, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitGuideViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false makes the call return the layout root rather than
        // parent; parent, if given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.portrait_guide_view, parent, false);
        // A true attachToParent requires a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitGuideViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1788, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitGuideViewBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // The root must be a RelativeLayout; this cast runs before the child lookups.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        // Each lookup stores its id in id first, so after a null result id names the missing view;
        // for example, a missing content_view stops the chain at once and the message names
        // content_view.
        int id = R.id.content_view;
        RelativeLayout contentView = (RelativeLayout) rootView.findViewById(id);
        if (contentView != null) {
            id = R.id.content_view_log;
            LottieAnimationView contentViewLog = (LottieAnimationView) rootView.findViewById(id);
            if (contentViewLog != null) {
                id = R.id.content_view_text;
                TextView contentViewText = (TextView) rootView.findViewById(id);
                if (contentViewText != null) {
                    return new PortraitGuideViewBinding(relativeLayout, relativeLayout, contentView, contentViewLog, contentViewText);
                }
            }
        }
        // Reached only after a null lookup; the id is converted to its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
