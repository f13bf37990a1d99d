/*
 * Binds the cn_team_medal_item_last layout, whose root LinearLayout is the only view it keeps, so
 * binding just casts the root and stores it. The inflate methods create the view tree and pass it
 * to bind, bind calls the constructor, and getRoot returns the stored root through getRoot_2.
 * Every method first asks PatchRedirectCenter for a redirector keyed by this class's number and a
 * per-method index. When one is returned, the call and its arguments go to it and its result is
 * returned in place of the local body.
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

public final class CnTeamMedalItemLastBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public static CnTeamMedalItemLastBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1051, (short) 5);
        if (iPatchRedirector != null) {
            return (CnTeamMedalItemLastBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // The only check is on the root itself because no child lookups follow; a non-null root
        // that is not a LinearLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CnTeamMedalItemLastBinding((LinearLayout) rootView);
    }

    @NonNull
    public static CnTeamMedalItemLastBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1051, (short) 3);
        // Without a redirector this is the same as inflate(inflater, null, false): the view is
        // created with no parent and left unattached.
        return iPatchRedirector != null ? (CnTeamMedalItemLastBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1051, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    @NonNull
    public static CnTeamMedalItemLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1051, (short) 4);
        if (iPatchRedirector != null) {
            return (CnTeamMedalItemLastBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is always inflated unattached, so a given parent only supplies layout params,
        // and the attach happens separately below; passing attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.cn_team_medal_item_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1051, (short) 2);
        // Returns the field as the concrete LinearLayout type, while getRoot widens it to View for
        // the ViewBinding interface.
        return iPatchRedirector != null ? (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    public CnTeamMedalItemLastBinding(@NonNull LinearLayout rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1051, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView);
        } else {
            // The field is assigned only on the path with no redirector.
            this.rootView = rootView;
        }
    }
}
