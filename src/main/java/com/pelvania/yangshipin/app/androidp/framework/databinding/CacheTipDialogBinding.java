/*
 * Binds a dialog layout rooted at a RelativeLayout that holds a Lottie animation view and a close
 * text view. The inflate overloads produce the root view, bind finds both children by ID, and the
 * constructor stores them. Every method first gives a PatchRedirectCenter redirector the chance to
 * handle the call.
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

public final class CacheTipDialogBinding implements ViewBinding {
    @NonNull
    public LottieAnimationView cacheTipAnimation;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public TextView tvCacheClose;

    /**
     * Looks up the animation first and the close text second, and i records which of the two was
     * tried last, so the exception names the missing one. For example, with the animation present
     * but tv_cache_close absent, the message carries the resource name of R.id.tv_cache_close.
     */
    @NonNull
    public static CacheTipDialogBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1041, (short) 5);
        if (patchRedirector != null) {
            return (CacheTipDialogBinding) patchRedirector.redirect((short) 5, view);
        }
        int i = R.id.cache_tip_animation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(i);
        if (lottieAnimationView != null) {
            i = R.id.tv_cache_close;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                // The root is cast to RelativeLayout only after both children are found.
                return new CacheTipDialogBinding((RelativeLayout) view, lottieAnimationView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with a null parent and z false, which gives an unattached root.
     */
    @NonNull
    public static CacheTipDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1041, (short) 3);
        return patchRedirector == null ? inflate(layoutInflater, null, false) : (CacheTipDialogBinding) patchRedirector.redirect((short) 3, layoutInflater);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1041, (short) 6);
        return patchRedirector == null ? getRoot_2() : (View) patchRedirector.redirect((short) 6, this);
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup only when z is true; in that
     * case viewGroup must be non-null.
     */
    @NonNull
    public static CacheTipDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1041, (short) 4);
        if (patchRedirector != null) {
            return (CacheTipDialogBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        View inflate = layoutInflater.inflate(R.layout.cache_tip_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Typed variant of getRoot that returns the stored RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1041, (short) 2);
        return patchRedirector == null ? this.rootView : (RelativeLayout) patchRedirector.redirect((short) 2, this);
    }

    /**
     * Assigns the three fields only; a redirector skips this.
     */
    public CacheTipDialogBinding(@NonNull RelativeLayout relativeLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1041, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, relativeLayout, lottieAnimationView, textView);
            return;
        }
        this.rootView = relativeLayout;
        this.cacheTipAnimation = lottieAnimationView;
        this.tvCacheClose = textView;
    }
}
