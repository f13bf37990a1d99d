/*
 * Binds the activity_agreement layout, a LinearLayout root with no child views referenced, to a
 * holder for that root. inflate builds the tree from the layout resource and passes it to bind,
 * and getRoot reads the root back through getRootView. In every method, a non-null redirector from
 * PatchRedirectCenter for this class's key and that method's slot takes over the call, and the
 * usual body does not run.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityAgreementBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    public ActivityAgreementBinding(@NonNull LinearLayout rootView) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16634, (short) 1);
        if ($redirector_ != null) {
            $redirector_.redirect( (short) 1,  this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16634, (short) 6);
        if ($redirector_ != null) {
            return (View) $redirector_.redirect( (short) 6,  this);
        }
        // A redirected getRootView (slot 2) therefore also shapes getRoot's result whenever slot 6
        // is not redirected.
        return getRootView();
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16634, (short) 3);
        if ($redirector_ != null) {
            return (ActivityAgreementBinding) $redirector_.redirect( (short) 3,  layoutInflater);
        }
        // Shortcut for a detached tree: null parent and z false, so the view is added nowhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16634, (short) 4);
        if ($redirector_ != null) {
            return (ActivityAgreementBinding) $redirector_.redirect( (short) 4,
                    new Object[]{layoutInflater,  viewGroup,  Boolean.valueOf(z)});
        }
        // Passing viewGroup with attach false lets it supply layout parameters without adding the
        // view. The explicit addView below attaches it only when z is true, and that then requires
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_agreement, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View view) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16634, (short) 5);
        if ($redirector_ != null) {
            return (ActivityAgreementBinding) $redirector_.redirect( (short) 5,  view);
        }
        // Only null is checked; a root that is not a LinearLayout throws ClassCastException in
        // this cast.
        if (view != null) {
            return new ActivityAgreementBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16634, (short) 2);
        if ($redirector_ != null) {
            return (LinearLayout) $redirector_.redirect( (short) 2,  this);
        }
        return rootView;
    }
}
