/*
 * Builds a typed handle over the message-center layout: a vertical root, a navigation tab list, a
 * pager and a divider view. Both inflate overloads reach bind, which takes the root as container
 * and then finds the other three children by ID. A missing child throws NullPointerException
 * naming its resource ID. Each method first checks PatchRedirectCenter and, if a redirector is
 * returned, lets it produce the result instead.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class ActivityMsgCenterBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public RecyclerView msgNavTab;

    @NonNull
    public SSViewPager msgViewPager;

    /**
     * Typed as plain View, so any widget carrying the tab_line ID satisfies the lookup without a
     * cast failure.
     */
    @NonNull
    public View tabLine;

    /**
     * Stored as given. When a redirector handles the call, this body sets nothing.
     */
    public ActivityMsgCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                    @NonNull RecyclerView msgNavTab, @NonNull SSViewPager msgViewPager,
                                    @NonNull View tabLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16609, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, msgNavTab, msgViewPager, tabLine);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.msgNavTab = msgNavTab;
        this.msgViewPager = msgViewPager;
        this.tabLine = tabLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16609, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16609, (short) 3);
        if (redirector != null) {
            return (ActivityMsgCenterBinding) redirector.redirect((short) 3, inflater);
        }
        // Uses a null parent and false, so the root is returned unattached and its root-level
        // layout attributes yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16609, (short) 4);
        if (redirector != null) {
            return (ActivityMsgCenterBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attach false keeps the returned view as the layout's root. Adding to the
        // parent happens afterwards and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_msg_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsgCenterBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16609, (short) 5);
        if (redirector != null) {
            return (ActivityMsgCenterBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // container needs no lookup: it is the root cast to LinearLayout, so it and rootView
            // are the same object. This cast runs before any ID is assigned, so a non-LinearLayout
            // root throws ClassCastException, not the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            // Lookups run in the order msg_nav_tab, msg_view_pager, tab_line, and id keeps the one
            // being tried. The first missing view is the one the error names.
            id = R.id.msg_nav_tab;
            RecyclerView msgNavTab = rootView.findViewById(id);
            if (msgNavTab == null) {
                break missingId;
            }

            id = R.id.msg_view_pager;
            SSViewPager msgViewPager = rootView.findViewById(id);
            if (msgViewPager == null) {
                break missingId;
            }

            id = R.id.tab_line;
            View tabLine = rootView.findViewById(id);
            if (tabLine == null) {
                break missingId;
            }

            // All three children were found; the root is cast again for the rootView field.
            return new ActivityMsgCenterBinding((LinearLayout) rootView, container, msgNavTab,
                    msgViewPager, tabLine);
        }
        // Converts the failed ID to its package-qualified resource name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
