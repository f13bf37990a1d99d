/*
 * Wraps the item_tv_program_date layout, whose root is cast to a TextView, in a binding where
 * rootView and tvProgramDate refer to that same view. inflate builds the view and passes it to
 * bind. bind does no id lookups; it only null-checks and casts the root. Each public method lets a
 * PatchRedirectCenter redirector take the call when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@SuppressWarnings("all")
public final class ItemTvProgramDateBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @NonNull
    public TextView tvProgramDate;

    /**
     * Stores both references as given; bind passes the same TextView for each parameter.
     */
    public ItemTvProgramDateBinding(@NonNull TextView rootView,
            @NonNull TextView tvProgramDate) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvProgramDate);
            return;
        }
        this.rootView = rootView;
        this.tvProgramDate = tvProgramDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public TextView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 2);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTvProgramDateBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 3);
        if (redirector != null) {
            return (ItemTvProgramDateBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvProgramDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because parent.addView is called
        // without a check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 4);
        if (redirector != null) {
            return (ItemTvProgramDateBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_tv_program_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvProgramDateBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1551, (short) 5);
        if (redirector != null) {
            return (ItemTvProgramDateBinding) redirector.redirect((short) 5, rootView);
        }
        // Makes a null root fail here with the message rootView. The cast alone would let null
        // through, and the binding would then hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here. This method has no path
        // that reports a missing resource id.
        TextView tvProgramDate = (TextView) rootView;

        return new ItemTvProgramDateBinding((TextView) rootView, tvProgramDate);
    }
}
