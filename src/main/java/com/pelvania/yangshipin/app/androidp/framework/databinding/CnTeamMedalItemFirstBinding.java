/*
 * Wraps the cn_team_medal_item_first layout, exposing only its root LinearLayout and looking up no
 * child views. inflate produces the view and bind wraps it. Each method first asks
 * PatchRedirectCenter for a redirector under class number 1050 and returns its result when one
 * exists.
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

public final class CnTeamMedalItemFirstBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    public CnTeamMedalItemFirstBinding(@NonNull LinearLayout rootView) {
        // The if/else has the same effect as the early return used elsewhere: rootView is assigned
        // only when no redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1050, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
        } else {
            this.rootView = rootView;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Without redirectors on slots 6 and 2, this returns the rootView field through getRoot_2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1050, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1050, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static CnTeamMedalItemFirstBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1050, (short) 4);
        if (redirector != null) {
            return (CnTeamMedalItemFirstBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // The view is inflated unattached and added to viewGroup only when z is true, which then
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cn_team_medal_item_first, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CnTeamMedalItemFirstBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1050, (short) 3);
        if (redirector != null) {
            return (CnTeamMedalItemFirstBinding) redirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CnTeamMedalItemFirstBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1050, (short) 5);
        if (redirector != null) {
            return (CnTeamMedalItemFirstBinding) redirector.redirect((short) 5, view);
        }
        // With no child ids to check, the only failure handled here is a null view, reported as
        // NullPointerException with the message rootView. A non-null root that is not a
        // LinearLayout throws ClassCastException at the cast instead.
        if (view != null) {
            return new CnTeamMedalItemFirstBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
