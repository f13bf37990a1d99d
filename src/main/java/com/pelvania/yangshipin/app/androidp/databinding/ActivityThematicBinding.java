/*
 * Wraps the thematic activity layout, binding only its root FrameLayout. inflate builds
 * R.layout.activity_thematic without attaching it through the inflater, optionally adds it to
 * parent, and passes the root to bind. bind checks the root for null, casts it, and uses it both
 * as rootView and as thematicContentLayout, so the two fields hold the same object. The
 * constructor and every method first ask PatchRedirectCenter for a redirector under class number
 * 16692 and a per-method index, and return its result when one exists.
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

public final class ActivityThematicBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout thematicContentLayout;

    /**
     * Assigns both fields unless a redirector is found, in which case the assignments below are
     * skipped.
     */
    public ActivityThematicBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout thematicContentLayout) {
        // An installed hot patch takes over the call when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16692, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, thematicContentLayout);
            return;
        }
        this.rootView = rootView;
        this.thematicContentLayout = thematicContentLayout;
    }

    /**
     * Delegates to getRoot_2, so a redirector under index 6 or index 2 can change the result.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16692, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16692, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Inflating without a parent means the root's XML layout params are not applied.
     */
    @NonNull
    public static ActivityThematicBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16692, (short) 3);
        if (redirector != null) {
            return (ActivityThematicBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThematicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16692, (short) 4);
        if (redirector != null) {
            return (ActivityThematicBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, not
        // parent. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.activity_thematic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThematicBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16692, (short) 5);
        if (redirector != null) {
            return (ActivityThematicBinding) redirector.redirect((short) 5, rootView);
        }
        // An explicit null check gives a NullPointerException with the message rootView instead of
        // a failure later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is made: the root itself is the content layout. The cast throws
        // ClassCastException if it is not a FrameLayout.
        FrameLayout thematicContentLayout = (FrameLayout) rootView;

        return new ActivityThematicBinding((FrameLayout) rootView, thematicContentLayout);
    }
}
