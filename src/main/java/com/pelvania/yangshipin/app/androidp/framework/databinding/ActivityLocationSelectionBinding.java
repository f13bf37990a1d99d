/*
 * Binds the activity_location_selection layout, whose root is a ConstraintLayout holding one
 * required RegionsSelectionView. inflate creates the tree and hands it to bind. bind looks up that
 * one child, reuses the root for both root fields, and throws naming the id when the child is
 * missing. Every method first checks PatchRedirectCenter under the number 1002 and its own index,
 * and returns through a redirector if one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.RegionsSelectionView;

public final class ActivityLocationSelectionBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public RegionsSelectionView locationSelection;

    /**
     * When built by bind, this is the same object as rootView.
     */
    @NonNull
    public ConstraintLayout main;

    public ActivityLocationSelectionBinding(@NonNull ConstraintLayout rootView,
        @NonNull RegionsSelectionView locationSelection, @NonNull ConstraintLayout main) {
        // With a redirector present, the three views go to it and no field is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1002, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, locationSelection, main);
            return;
        }
        this.rootView = rootView;
        this.locationSelection = locationSelection;
        this.main = main;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1002, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1002, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1002, (short) 3);
        if (redirector != null) {
            return (ActivityLocationSelectionBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1002, (short) 4);
        if (redirector != null) {
            return (ActivityLocationSelectionBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false and adds the view to parent by hand, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_location_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationSelectionBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1002, (short) 5);
        if (redirector != null) {
            return (ActivityLocationSelectionBinding) redirector.redirect((short) 5, rootView);
        }
        // There is only one required lookup, so the throw sits directly in its null check, with no
        // labeled block.
        int id = R.id.location_selection;
        RegionsSelectionView locationSelection = rootView.findViewById(id);
        if (locationSelection == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a missing child is reported before a wrong root type
        // raises ClassCastException.
        ConstraintLayout main = (ConstraintLayout) rootView;

        // Passing the root twice makes rootView and main alias the same view. Reassigning one
        // field later does not change the other.
        return new ActivityLocationSelectionBinding(main, locationSelection, main);
    }
}
