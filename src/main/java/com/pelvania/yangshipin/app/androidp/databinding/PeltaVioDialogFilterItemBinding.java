/*
 * Wraps an inflated filter item layout: a LinearLayout root holding a count text, an arrow image
 * and a label text, handed to callers as public fields. Callers get an instance from inflate,
 * which builds the layout and passes it to bind, or from bind on an existing view. bind finds each
 * child by id and then constructs the binding. Every method first asks PatchRedirectCenter for a
 * redirector under the class number 16689 and its own short code; when one is returned, the whole
 * call is delegated to it and the body below is skipped.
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

public final class PeltaVioDialogFilterItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView filterCountTv;

    @NonNull
    public ImageView filterItemArrow;

    @NonNull
    public TextView filterItemTv;

    public PeltaVioDialogFilterItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView filterCountTv, @NonNull ImageView filterItemArrow,
            @NonNull TextView filterItemTv) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16689, (short) 1);
        if (redirector != null) {
            // When construction is redirected, this return skips every assignment, so all four
            // fields keep their default null unless the redirector sets them.
            redirector.redirect((short) 1, this, rootView, filterCountTv, filterItemArrow, filterItemTv);
            return;
        }
        this.rootView = rootView;
        this.filterCountTv = filterCountTv;
        this.filterItemArrow = filterItemArrow;
        this.filterItemTv = filterItemTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16689, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Satisfies ViewBinding by returning the same LinearLayout as getRootLayout, typed as
        // View, so both accessors pass through their own redirect checks.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16689, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PeltaVioDialogFilterItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16689, (short) 3);
        if (redirector != null) {
            return (PeltaVioDialogFilterItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeltaVioDialogFilterItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16689, (short) 4);
        if (redirector != null) {
            return (PeltaVioDialogFilterItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done by hand below, so a true attachToParent with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.match_center_dialog_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeltaVioDialogFilterItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16689, (short) 5);
        if (redirector != null) {
            return (PeltaVioDialogFilterItemBinding) redirector.redirect((short) 5, rootView);
        }
        // The id of each view is stored before it is searched for. When a lookup returns null and
        // breaks out of the labelled block, id still names the missing view. Children are checked
        // in a fixed order, and only the first missing one is reported.
        int id;
        missingId: {
            id = R.id.filter_count_tv;
            TextView filterCountTv = (TextView) rootView.findViewById(id);
            if (filterCountTv == null) {
                break missingId;
            }

            id = R.id.filter_item_arrow;
            ImageView filterItemArrow = (ImageView) rootView.findViewById(id);
            if (filterItemArrow == null) {
                break missingId;
            }

            id = R.id.filter_item_tv;
            TextView filterItemTv = (TextView) rootView.findViewById(id);
            if (filterItemTv == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException even
            // though all three children were found.
            return new PeltaVioDialogFilterItemBinding((LinearLayout) rootView, filterCountTv,
                    filterItemArrow, filterItemTv);
        }
        // getResourceName turns the numeric id into its full resource name for the message; for
        // example, a layout lacking the arrow reports the name of filter_item_arrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
