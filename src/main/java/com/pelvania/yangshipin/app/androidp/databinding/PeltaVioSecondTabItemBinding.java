/*
 * Binds the match_center_second_tab_item layout: a LinearLayout root with two TextViews, for a tab
 * name and a filter count, and an ImageView arrow. A binding is built either by inflate, which
 * creates the tree and calls bind, or by calling bind on an existing tree. bind finds all three
 * children before the constructor stores them. Every method checks PatchRedirectCenter first and,
 * if a redirector is returned, defers the call to it in place of the code that follows.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PeltaVioSecondTabItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView filterCountTv;

    @NonNull
    public ImageView filterItemArrow;

    @NonNull
    public TextView tabNameTv;

    public PeltaVioSecondTabItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView filterCountTv, @NonNull ImageView filterItemArrow,
            @NonNull TextView tabNameTv) {
        // A non-null redirector replaces the field assignments below, so the fields are not set by
        // this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, filterCountTv, filterItemArrow, tabNameTv);
            return;
        }
        this.rootView = rootView;
        this.filterCountTv = filterCountTv;
        this.filterItemArrow = filterItemArrow;
        this.tabNameTv = tabNameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot returns View for the ViewBinding interface; the typed LinearLayout comes from
        // getRoot_2, which applies its own redirect check.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PeltaVioSecondTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 3);
        if (redirector != null) {
            return (PeltaVioSecondTabItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Convenience form that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeltaVioSecondTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 4);
        if (redirector != null) {
            return (PeltaVioSecondTabItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent here only supplies layout params for the root. Passing attachToParent true
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.match_center_second_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeltaVioSecondTabItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 5);
        if (redirector != null) {
            return (PeltaVioSecondTabItemBinding) redirector.redirect((short) 5, rootView);
        }
        // Lookups run in the order filter_count_tv, filter_item_arrow, tab_name_tv and stop at the
        // first miss, leaving id on that lookup. For example, if the count text and arrow are
        // found but tab_name_tv is absent, the exception names tab_name_tv.
        int id;
        missingId: {
            id = R.id.filter_count_tv;
            TextView filterCountTv = rootView.findViewById(id);
            if (filterCountTv == null) {
                break missingId;
            }

            id = R.id.filter_item_arrow;
            ImageView filterItemArrow = rootView.findViewById(id);
            if (filterItemArrow == null) {
                break missingId;
            }

            id = R.id.tab_name_tv;
            TextView tabNameTv = rootView.findViewById(id);
            if (tabNameTv == null) {
                break missingId;
            }

            // This line is reached only when all three views are non-null, and the root must be a
            // LinearLayout for the cast to succeed.
            return new PeltaVioSecondTabItemBinding((LinearLayout) rootView, filterCountTv,
                    filterItemArrow, tabNameTv);
        }
        // The message carries the full resource name of the missing id rather than its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
