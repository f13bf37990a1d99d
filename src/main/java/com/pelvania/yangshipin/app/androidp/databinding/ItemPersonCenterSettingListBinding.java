/*
 * Turns the item_person_center_setting_list layout into typed view references. inflate creates the
 * view tree, adds it to a parent only when asked, and passes it to bind. bind finds the
 * swipe_target child and hands it and the root to the constructor. Every method first asks
 * PatchRedirectCenter for a redirector under class key 16448 and its own slot. When one is
 * returned, the call is forwarded and its result is used instead of the body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemPersonCenterSettingListBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public ImpressionRecyclerView swipeTarget;

    public ItemPersonCenterSettingListBinding(@NonNull FrameLayout rootView, @NonNull ImpressionRecyclerView swipeTarget) {
        // A non-null redirector takes over construction, and both field assignments below are
        // skipped, so the fields keep their default null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16448, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, swipeTarget);
            return;
        }
        this.rootView = rootView;
        this.swipeTarget = swipeTarget;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16448, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Goes through getRootView, so a redirect on slot 2 also changes what this returns
        // whenever slot 6 has no redirector.
        return getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16448, (short) 2);
        if (iPatchRedirector != null) {
            return (FrameLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemPersonCenterSettingListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16448, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemPersonCenterSettingListBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonCenterSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16448, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemPersonCenterSettingListBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates unattached and adds the view by hand below. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_person_center_setting_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonCenterSettingListBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16448, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemPersonCenterSettingListBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // findViewById searches the root and its descendants. The cast throws ClassCastException
        // if the view under that id is not an ImpressionRecyclerView.
        ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(R.id.swipe_target);
        if (swipeTarget == null) {
            String missingId = rootView.getResources().getResourceName(R.id.swipe_target);
            // The message carries the resource name of the missing id, so the layout at fault can
            // be found from the exception alone.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a FrameLayout, so any other root type fails
        // here.
        return new ItemPersonCenterSettingListBinding((FrameLayout) rootView, swipeTarget);
    }
}
