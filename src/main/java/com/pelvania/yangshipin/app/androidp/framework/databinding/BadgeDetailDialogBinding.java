/*
 * Binds the badge_detail_dialog layout, a ConstraintLayout root with a badge detail view, a Lottie
 * loading animation and a background view, to typed fields. inflate creates the layout and passes
 * the root to bind; bind finds the three children by ID and builds the binding, or throws for the
 * first missing child. Every member first asks PatchRedirectCenter for a redirector under group
 * 1039 and a member index, and a returned redirector's result replaces the member's own work.
 * Unlike the other bindings, this one keeps no separate container field.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.badge.BadgeDetailView;

public final class BadgeDetailDialogBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public BadgeDetailView badgeDetailView;

    @NonNull
    public LottieAnimationView loadingAnim;

    /**
     * Held as a plain View, so any view type with this ID satisfies the lookup.
     */
    @NonNull
    public View vBg;

    public BadgeDetailDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull BadgeDetailView badgeDetailView, @NonNull LottieAnimationView loadingAnim,
            @NonNull View vBg) {
        // A hot patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1039, (short) 1);
        // With a redirector present, the redirector receives the four views and this constructor
        // assigns no fields.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, badgeDetailView, loadingAnim, vBg);
            return;
        }
        this.rootView = rootView;
        this.badgeDetailView = badgeDetailView;
        this.loadingAnim = loadingAnim;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Exposes the root as View for ViewBinding by delegating to getRoot_2, so a redirect at
        // index 6 or index 2 decides the result.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1039, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1039, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static BadgeDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1039, (short) 3);
        if (redirector != null) {
            return (BadgeDetailDialogBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1039, (short) 4);
        if (redirector != null) {
            return (BadgeDetailDialogBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent, when given, only supplies layout params during inflation; attaching happens
        // below and requires a non-null parent.
        View root = inflater.inflate(R.layout.badge_detail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeDetailDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1039, (short) 5);
        if (redirector != null) {
            return (BadgeDetailDialogBinding) redirector.redirect((short) 5, rootView);
        }
        // Unlike the other bindings, the root is not cast up front, so a root that is not a
        // ConstraintLayout passes every lookup and fails only at construction.
        int id;
        // id is reassigned before each lookup, so a break leaves it at the child that was missing.
        missingId: {
            id = R.id.badge_detail_view;
            BadgeDetailView badgeDetailView = rootView.findViewById(id);
            if (badgeDetailView == null) {
                break missingId;
            }

            id = R.id.loading_anim;
            LottieAnimationView loadingAnim = rootView.findViewById(id);
            if (loadingAnim == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            // A non-ConstraintLayout root throws ClassCastException here, after all three children
            // have been found.
            return new BadgeDetailDialogBinding((ConstraintLayout) rootView, badgeDetailView,
                    loadingAnim, vBg);
        }
        // Example: badge_detail_view and loading_anim are found but v_bg is not, so id remains
        // R.id.v_bg and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
