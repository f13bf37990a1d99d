/*
 * Wraps the item_match_filter_selected layout, a FrameLayout root with a remove_selected ImageView
 * and a selected_name TextView. inflate creates the view tree, adds it to a parent if asked, and
 * passes the root to bind, which finds both children and builds the binding; a missing child makes
 * bind throw a NullPointerException carrying that view's resource name. Every method first offers
 * the call to a redirector from PatchRedirectCenter and runs its own body only when none is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemMatchFilterSelectedBinding implements ViewBinding {
    @NonNull
    public ImageView removeSelected;
    @NonNull
    public TextView selectedName;
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public static ItemMatchFilterSelectedBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16710, (short) 5);
        if (redirector != null) {
            return (ItemMatchFilterSelectedBinding) redirector.redirect((short) 5, view);
        }
        // id is updated before each lookup, so if remove_selected exists but selected_name does
        // not, the message reports R.id.selected_name.
        int id = R.id.remove_selected;
        ImageView imageView = (ImageView) view.findViewById(R.id.remove_selected);
        if (imageView != null) {
            id = R.id.selected_name;
            TextView textView = (TextView) view.findViewById(R.id.selected_name);
            if (textView != null) {
                // The FrameLayout cast happens only here, after both lookups succeed; a root of
                // another type raises ClassCastException, not the missing-view exception.
                return new ItemMatchFilterSelectedBinding((FrameLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMatchFilterSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16710, (short) 3);
        // Delegates with a null parent and no attach.
        return redirector != null ? (ItemMatchFilterSelectedBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16710, (short) 6);
        // Returns getRootView's result, so a redirect on getRootView carries over to getRoot.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static ItemMatchFilterSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16710, (short) 4);
        if (redirector != null) {
            return (ItemMatchFilterSelectedBinding) redirector.redirect((short) 4, new Object[]{inflater, viewGroup, Boolean.valueOf(z)});
        }
        // The inflater gets the parent only to build layout params; attachToRoot is false, so
        // adding the view is left to the z branch.
        View inflate = inflater.inflate(R.layout.item_match_filter_selected, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup whenever z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ItemMatchFilterSelectedBinding(@NonNull FrameLayout rootView, @NonNull ImageView removeSelected, @NonNull TextView selectedName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16710, (short) 1);
        if (redirector != null) {
            // A redirected call hands this and both views to the redirector, and the assignments
            // below are skipped.
            redirector.redirect((short) 1, this, rootView, removeSelected, selectedName);
            return;
        }
        this.rootView = rootView;
        this.removeSelected = removeSelected;
        this.selectedName = selectedName;
    }

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16710, (short) 2);
        return redirector != null ? (FrameLayout) redirector.redirect((short) 2, this) : this.rootView;
    }
}
