/*
 * Wraps the inflated activity_deepsight_detail layout so callers reach its ConstraintLayout root
 * through typed fields. The inflate overloads both end in bind, which also accepts a view inflated
 * elsewhere and builds the instance with that one root view. Every method first asks
 * PatchRedirectCenter for a redirector, using this class's number and the method's own index. When
 * a redirector is returned, its result replaces the method's own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityDeepsightDetailBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the single root view for both
     * constructor parameters.
     */
    @NonNull
    public ConstraintLayout deepSightRoot;

    public ActivityDeepsightDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2) {
        // a hot-patch may take over any method of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16640, (short) 1);
        // On the redirected path the constructor returns before assigning either field.
        if (redirector != null) {
            redirector.redirect((short) 1, this, constraintLayout, constraintLayout2);
            return;
        }
        this.rootView = constraintLayout;
        this.deepSightRoot = constraintLayout2;
    }

    @NonNull
    public static ActivityDeepsightDetailBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16640, (short) 5);
        if (redirector != null) {
            return (ActivityDeepsightDetailBinding) redirector.redirect((short) 5, view);
        }
        // A null view ends in a NullPointerException with the message "rootView". A non-null view
        // that is not a ConstraintLayout makes the cast throw ClassCastException.
        if (view != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new ActivityDeepsightDetailBinding(constraintLayout, constraintLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ActivityDeepsightDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16640, (short) 3);
        if (redirector != null) {
            return (ActivityDeepsightDetailBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Same as the three-argument form with no parent and no attaching, so the new layout gets
        // no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDeepsightDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16640, (short) 4);
        if (redirector != null) {
            return (ActivityDeepsightDetailBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is always false so that inflate returns the layout's own root, which is
        // what bind needs, rather than the parent. A non-null viewGroup still supplies layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.activity_deepsight_detail, viewGroup, false);
        // A true z attaches the view by hand and requires viewGroup to be non-null, since addView
        // is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16640, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Because getRoot delegates to getRootLayout, a redirector for index 2 also changes what
        // getRoot returns whenever index 6 has none.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16640, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
