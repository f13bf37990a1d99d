/*
 * Binds the activity_demo_dolby_audio layout by finding a FrameLayout video container and a debug
 * TextView under a ConstraintLayout root, then holding them in public fields. Callers use either
 * inflate overload, which inflates the layout and hands it to bind, or call bind on a view they
 * already have. bind throws a NullPointerException naming the first required view it cannot find.
 * Before its own body, every method asks PatchRedirectCenter for a redirector under this class's
 * number and that method's index, and returns the redirector's result if there is one.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityDemoDolbyAudioBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public FrameLayout frameLayoutSourceVideoContainer;

    /**
     * Set to the root view itself; bind passes the same ConstraintLayout for rootView and parent.
     */
    @NonNull
    public ConstraintLayout parent;

    @NonNull
    public TextView tvDebugInfo;

    public ActivityDemoDolbyAudioBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        // a hot-patch may take over any method of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16690, (short) 1);
        if (redirector != null) {
            // The redirected path returns before any field is assigned.
            redirector.redirect((short) 1, this, constraintLayout, frameLayout, constraintLayout2, textView);
            return;
        }
        this.rootView = constraintLayout;
        this.frameLayoutSourceVideoContainer = frameLayout;
        this.parent = constraintLayout2;
        this.tvDebugInfo = textView;
    }

    @NonNull
    public static ActivityDemoDolbyAudioBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16690, (short) 5);
        if (redirector != null) {
            return (ActivityDemoDolbyAudioBinding) redirector.redirect((short) 5, view);
        }
        // i2 holds the ID to report. If frameLayout_source_video_container is found but
        // tv_debug_info is not, i2 switches to tv_debug_info and the message names that view.
        int i2 = R.id.frameLayout_source_video_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout_source_video_container);
        if (frameLayout != null) {
            // The root is cast before tv_debug_info is looked up, so a root of another type throws
            // ClassCastException even when the text view is also missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            TextView textView = (TextView) view.findViewById(R.id.tv_debug_info);
            if (textView != null) {
                return new ActivityDemoDolbyAudioBinding(constraintLayout, frameLayout, constraintLayout, textView);
            }
            i2 = R.id.tv_debug_info;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ActivityDemoDolbyAudioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16690, (short) 3);
        if (redirector != null) {
            return (ActivityDemoDolbyAudioBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDemoDolbyAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16690, (short) 4);
        if (redirector != null) {
            return (ActivityDemoDolbyAudioBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is false so that the returned view is the layout's own root, which bind
        // casts. A non-null viewGroup still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_demo_dolby_audio, viewGroup, false);
        // Attaching happens by hand only when z is true, and then viewGroup must be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16690, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot goes through getRootLayout, so a redirector on index 2 also changes getRoot's
        // result unless index 6 is redirected too.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16690, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
