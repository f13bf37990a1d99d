/*
 * Binds the root FrameLayout of clear_mode_gesture_view and its two children, a LikeView and a
 * LiteImageView, to public fields. inflate builds the view tree and passes it to bind, which looks
 * up both children and constructs the binding. Each method first checks PatchRedirectCenter under
 * class number 1048 and defers to any redirector it returns.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.LikeView;

public final class ClearModeGestureViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public LikeView likeView;

    @NonNull
    public LiteImageView posterImg;

    public ClearModeGestureViewBinding(@NonNull FrameLayout rootView, @NonNull LikeView likeView, @NonNull LiteImageView posterImg) {
        // Slot 1: when a redirector is returned, the three fields are not assigned here and stay
        // null unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1048, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, likeView, posterImg);
            return;
        }
        this.rootView = rootView;
        this.likeView = likeView;
        this.posterImg = posterImg;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Without redirectors on slots 6 and 2, this returns the same FrameLayout that getRoot_2
        // gives back typed.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1048, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1048, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ClearModeGestureViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1048, (short) 4);
        if (redirector != null) {
            return (ClearModeGestureViewBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // The view is inflated unattached and added to viewGroup only when z is true, and then
        // viewGroup must be non-null. Passing viewGroup to inflate still lets the root take layout
        // params generated by that parent.
        View inflate = layoutInflater.inflate(R.layout.clear_mode_gesture_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ClearModeGestureViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1048, (short) 3);
        if (redirector != null) {
            return (ClearModeGestureViewBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // With a null parent, the root gets no parent layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ClearModeGestureViewBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1048, (short) 5);
        if (redirector != null) {
            return (ClearModeGestureViewBinding) redirector.redirect((short) 5, view);
        }
        // Holds the id of the view being looked up, reported if it is missing
        int i = R.id.like_view;
        // like_view is checked before poster_img. If both are missing, the message names
        // like_view, because the chain stops at the first failure.
        LikeView likeView = (LikeView) view.findViewById(i);
        if (likeView != null) {
            i = R.id.poster_img;
            LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
            if (liteImageView != null) {
                // The root is cast to FrameLayout only after both children are found, so a root of
                // another type throws ClassCastException here rather than earlier.
                return new ClearModeGestureViewBinding((FrameLayout) view, likeView, liteImageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
