/*
 * Gives typed access to the views of the item_circie_home_live_list_card layout. The inflate
 * overloads create the layout, and bind looks up the view with ID container and swipe_target, an
 * ImpressionRecyclerView. Unlike the other bindings here, container holds that child, while both
 * rootView_ and rootView hold the root LinearLayout. getRoot and getRootLayout return rootView_.
 * Each method first asks PatchRedirectCenter for a redirector and forwards to it when one exists.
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
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemCircieHomeLiveListCardBinding implements ViewBinding {
    /**
     * Holds the view found by R.id.container, not the layout root.
     */
    @NonNull
    public LinearLayout container;
    /**
     * Returned by getRootLayout and getRoot; bind sets it to the same root object as rootView.
     */
    @NonNull
    public LinearLayout rootView_;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public static ItemCircieHomeLiveListCardBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1191, (short) 5);
        if (redirector != null) {
            return (ItemCircieHomeLiveListCardBinding) redirector.redirect((short) 5, rootView);
        }
        int i;
        // container is searched first, and when it is missing swipe_target is never looked up.
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
        if (container != null) {
            // The root cast to LinearLayout; it throws ClassCastException for any other root type,
            // and it fills both the rootView_ and rootView slots.
            LinearLayout container2 = (LinearLayout) rootView;
            ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(R.id.swipe_target);
            if (swipeTarget != null) {
                // The argument order matters: first rootView_, then the found container, then the
                // root again as rootView, then swipeTarget. Three parameters are LinearLayouts, so
                // a swap would still compile.
                return new ItemCircieHomeLiveListCardBinding(container2, container, container2, swipeTarget);
            }
            i = R.id.swipe_target;
        } else {
            i = R.id.container;
        }
        // Names the missing ID by its full resource name; no partly filled binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemCircieHomeLiveListCardBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1191, (short) 3);
        if (redirector != null) {
            return (ItemCircieHomeLiveListCardBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1191, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    /**
     * Inflates without attaching so that the returned view is the layout root. It adds the root to
     * parent only when attachToParent is true, which needs a non-null parent, then binds it.
     */
    @NonNull
    public static ItemCircieHomeLiveListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1191, (short) 4);
        if (redirector != null) {
            return (ItemCircieHomeLiveListCardBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_circie_home_live_list_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1191, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        // Returns rootView_, not rootView. bind gives both the same root, but a direct constructor
        // call could pass different views.
        return this.rootView_;
    }

    /**
     * Assigns each argument to its field. When a redirector handles the call, the method returns
     * early and all four fields stay null.
     */
    public ItemCircieHomeLiveListCardBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout container, @NonNull LinearLayout rootView, @NonNull ImpressionRecyclerView swipeTarget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1191, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView_, container, rootView, swipeTarget);
            return;
        }
        this.rootView_ = rootView_;
        this.container = container;
        this.rootView = rootView;
        this.swipeTarget = swipeTarget;
    }
}
