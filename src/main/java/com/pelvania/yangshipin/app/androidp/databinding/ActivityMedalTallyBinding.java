/*
 * Builds a typed handle over the medal-tally layout, whose single named view is the root frame
 * itself. inflate creates the layout detached, optionally adds it to a parent, then calls bind,
 * which only casts the root. Each method defers entirely to a redirector when PatchRedirectCenter
 * returns one for its index.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityMedalTallyBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout medalTallyDetailRoot;

    /**
     * The two arguments are the same view when built by bind; stored without checks.
     */
    public ActivityMedalTallyBinding(@NonNull FrameLayout rootView,
                                     @NonNull FrameLayout medalTallyDetailRoot) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16650, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, medalTallyDetailRoot);
            return;
        }
        this.rootView = rootView;
        this.medalTallyDetailRoot = medalTallyDetailRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16650, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityMedalTallyBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16650, (short) 3);
        if (redirector != null) {
            return (ActivityMedalTallyBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMedalTallyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16650, (short) 4);
        if (redirector != null) {
            return (ActivityMedalTallyBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Attach stays false so bind receives the new root, not the parent. A true attachToParent
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_medal_tally, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMedalTallyBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16650, (short) 5);
        if (redirector != null) {
            return (ActivityMedalTallyBinding) redirector.redirect((short) 5, rootView);
        }
        // There is no child lookup here, so no missing-view case exists. The only failures are a
        // null root, which throws here with the message "rootView", or a root that is not a
        // FrameLayout, which fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The detail root is the layout's own root view, so this field and rootView are one
        // object.
        FrameLayout medalTallyDetailRoot = (FrameLayout) rootView;

        return new ActivityMedalTallyBinding((FrameLayout) rootView, medalTallyDetailRoot);
    }
}
