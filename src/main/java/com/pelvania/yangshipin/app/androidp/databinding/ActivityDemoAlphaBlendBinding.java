/*
 * Binds the activity_demo_alpha_blend layout by looking up two required FrameLayout containers
 * under a ConstraintLayout root and exposing them, with the root, as public fields. The inflate
 * overloads inflate the layout and pass it to bind, which is also the entry point for a view
 * inflated elsewhere. bind either returns an instance built from every required view or throws,
 * naming the first view it could not find. Each method checks PatchRedirectCenter first, with this
 * class's number and its own index from 1 to 6, and returns the redirector's result whenever one
 * exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityDemoAlphaBlendBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public FrameLayout frameLayoutAlphaVideoContainer;

    @NonNull
    public FrameLayout frameLayoutSourceVideoContainer;

    /**
     * parent is not a separate child: bind passes the root view a second time for it.
     */
    @NonNull
    public ConstraintLayout parent;

    public ActivityDemoAlphaBlendBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ConstraintLayout constraintLayout2) {
        // a hot-patch may take over any method of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16739, (short) 1);
        if (redirector != null) {
            // When redirected, the constructor itself stores nothing in any field.
            redirector.redirect((short) 1, this, constraintLayout, frameLayout, frameLayout2, constraintLayout2);
            return;
        }
        this.rootView = constraintLayout;
        this.frameLayoutAlphaVideoContainer = frameLayout;
        this.frameLayoutSourceVideoContainer = frameLayout2;
        this.parent = constraintLayout2;
    }

    @NonNull
    public static ActivityDemoAlphaBlendBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16739, (short) 5);
        if (redirector != null) {
            return (ActivityDemoAlphaBlendBinding) redirector.redirect((short) 5, view);
        }
        // i2 starts at the first required ID and moves to the second only after the first is
        // found, so the exception names the earliest missing view. Example: with the alpha
        // container present and the source container absent, i2 becomes
        // frameLayout_source_video_container.
        int i2 = R.id.frameLayout_alpha_video_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout_alpha_video_container);
        if (frameLayout != null) {
            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.frameLayout_source_video_container);
            if (frameLayout2 != null) {
                // The root is cast only after both children are found; a root of another type
                // throws ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new ActivityDemoAlphaBlendBinding(constraintLayout, frameLayout, frameLayout2, constraintLayout);
            }
            i2 = R.id.frameLayout_source_video_container;
        }
        // getResourceName turns the numeric ID back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ActivityDemoAlphaBlendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16739, (short) 3);
        if (redirector != null) {
            return (ActivityDemoAlphaBlendBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Same as the three-argument form with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDemoAlphaBlendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16739, (short) 4);
        if (redirector != null) {
            return (ActivityDemoAlphaBlendBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is false so that the returned view is the layout root that bind casts, not
        // the parent. A true z then adds it by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_demo_alpha_blend, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16739, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to getRootLayout, so a redirector on index 2 also reaches getRoot while index
        // 6 has none.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16739, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
