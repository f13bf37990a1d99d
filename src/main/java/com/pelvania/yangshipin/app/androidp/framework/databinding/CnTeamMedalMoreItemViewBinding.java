/*
 * Binds the cn_team_medal_more_item_view layout, a LinearLayout root with one required
 * LinearLayout descendant, more_view. The inflate methods build the view and pass it to bind,
 * which finds more_view and constructs the binding, or throws naming that ID if it is absent.
 * getRoot returns the root through getRoot_2. Each method first asks PatchRedirectCenter for a
 * redirector for this class and method index and, when one exists, returns its result instead of
 * running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CnTeamMedalMoreItemViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public LinearLayout moreView;

    @NonNull
    public static CnTeamMedalMoreItemViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1053, (short) 5);
        if (iPatchRedirector != null) {
            return (CnTeamMedalMoreItemViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // The ID is kept in a local so that the same value is used for both the lookup and the
        // error message below.
        int moreViewId = R.id.more_view;
        LinearLayout moreView = (LinearLayout) rootView.findViewById(moreViewId);
        if (moreView != null) {
            // The root is cast to LinearLayout only once more_view is found; a root of another
            // type throws ClassCastException at this point.
            return new CnTeamMedalMoreItemViewBinding((LinearLayout) rootView, moreView);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the exception
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(moreViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CnTeamMedalMoreItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1053, (short) 3);
        // Without a redirector this is inflate(inflater, null, false): no parent and no attach.
        return iPatchRedirector != null ? (CnTeamMedalMoreItemViewBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1053, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    @NonNull
    public static CnTeamMedalMoreItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1053, (short) 4);
        if (iPatchRedirector != null) {
            return (CnTeamMedalMoreItemViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated without attaching so a given parent only contributes layout params;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.cn_team_medal_more_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1053, (short) 2);
        return iPatchRedirector != null ? (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    public CnTeamMedalMoreItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout moreView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1053, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, moreView);
            return;
        }
        // Fields are set only on the path where no redirector was returned.
        this.rootView = rootView;
        this.moreView = moreView;
    }
}
