/*
 * Binds the match_center_time_line_item layout: a LinearLayout root with two TextViews, for a
 * month name and a week name. inflate creates the tree and passes it to bind, which finds both
 * TextViews and then calls the constructor. getRoot reaches the stored root through getRoot_2.
 * Every method first checks PatchRedirectCenter and, if a redirector comes back, returns its
 * result instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PeltaVioTimeLineItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView monthNameTv;

    @NonNull
    public TextView weekNameTv;

    public PeltaVioTimeLineItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView monthNameTv, @NonNull TextView weekNameTv) {
        // When redirected, this constructor does not assign the three fields.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16625, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, monthNameTv, weekNameTv);
            return;
        }
        this.rootView = rootView;
        this.monthNameTv = monthNameTv;
        this.weekNameTv = weekNameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16625, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Forwards to getRoot_2, so a redirect on either accessor changes the root that is
        // returned.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16625, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PeltaVioTimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16625, (short) 3);
        if (redirector != null) {
            return (PeltaVioTimeLineItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeltaVioTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16625, (short) 4);
        if (redirector != null) {
            return (PeltaVioTimeLineItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The root is inflated detached and is attached only through addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.match_center_time_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeltaVioTimeLineItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16625, (short) 5);
        if (redirector != null) {
            return (PeltaVioTimeLineItemBinding) redirector.redirect((short) 5, rootView);
        }
        // The month view is looked up before the week view. For example, if month_name_tv is found
        // and week_name_tv is not, id is left at R.id.week_name_tv and the exception names it.
        int id;
        missingId: {
            id = R.id.month_name_tv;
            TextView monthNameTv = rootView.findViewById(id);
            if (monthNameTv == null) {
                break missingId;
            }

            id = R.id.week_name_tv;
            TextView weekNameTv = rootView.findViewById(id);
            if (weekNameTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new PeltaVioTimeLineItemBinding((LinearLayout) rootView, monthNameTv,
                    weekNameTv);
        }
        // The resource name is resolved only on the failure path, to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
