/*
 * Holds typed references to the views of a search filter layout: an empty view, a loading view, a
 * filter list container, a header spacer, an ImpressionRecyclerView and its SwipeToLoadLayout.
 * inflate loads the layout resource and passes the new root to bind. bind finds every child by id
 * and builds the binding, and it can also be called on a root that is already inflated. Every
 * method first asks PatchRedirectCenter for a redirector under this class's key and a per-method
 * index. When one is returned, the call goes to it and the body below is skipped.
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutSearchFilterInCardActivityBinding implements ViewBinding {
    /**
     * When bind builds the binding, this holds the same LinearLayout as rootView. getRootLayout,
     * and through it getRoot, return this field.
     */
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public CommonEmptyView emptyInclude;
    @NonNull
    public LinearLayout filterListContentView;
    @NonNull
    public View headerSpaceView;
    @NonNull
    public LoadingPlaceHolderView loadingInclude;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImpressionRecyclerView swipeTarget;
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public LayoutSearchFilterInCardActivityBinding(@NonNull LinearLayout rootLayout, @NonNull CommonEmptyView emptyInclude, @NonNull LinearLayout filterListContentView, @NonNull View headerSpaceView, @NonNull LoadingPlaceHolderView loadingInclude, @NonNull LinearLayout rootView, @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // With a redirector, the constructor returns before it assigns any field, so the fields
        // stay null unless the redirect target sets them.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1583, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootLayout, emptyInclude, filterListContentView, headerSpaceView, loadingInclude, rootView, swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootLayout = rootLayout;
        this.emptyInclude = emptyInclude;
        this.filterListContentView = filterListContentView;
        this.headerSpaceView = headerSpaceView;
        this.loadingInclude = loadingInclude;
        this.rootView = rootView;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @NonNull
    public static LayoutSearchFilterInCardActivityBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1583, (short) 5);
        if (patchRedirector != null) {
            return (LayoutSearchFilterInCardActivityBinding) patchRedirector.redirect((short) 5, view);
        }
        // id is overwritten before each lookup, so when a check fails and control falls to the
        // throw, the message names that missing view. For example, if empty_include and
        // filter_list_content_view are found but header_space_view is not, the error names
        // header_space_view.
        int id = R.id.empty_include;
        CommonEmptyView emptyInclude = (CommonEmptyView) view.findViewById(id);
        if (emptyInclude != null) {
            id = R.id.filter_list_content_view;
            LinearLayout filterListContentView = (LinearLayout) view.findViewById(id);
            if (filterListContentView != null) {
                id = R.id.header_space_view;
                View headerSpaceView = view.findViewById(id);
                if (headerSpaceView != null) {
                    id = R.id.loading_include;
                    LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) view.findViewById(id);
                    if (loadingInclude != null) {
                        // The passed view itself is the root and must be a LinearLayout, or this
                        // cast throws ClassCastException. This step does no lookup and leaves id
                        // unchanged.
                        LinearLayout rootView = (LinearLayout) view;
                        id = R.id.swipe_target;
                        ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) view.findViewById(id);
                        if (swipeTarget != null) {
                            id = R.id.swipe_to_load_layout;
                            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(id);
                            if (swipeToLoadLayout != null) {
                                // rootView is passed twice, so the rootLayout and rootView fields
                                // both get the same object.
                                return new LayoutSearchFilterInCardActivityBinding(rootView, emptyInclude, filterListContentView, headerSpaceView, loadingInclude, rootView, swipeTarget, swipeToLoadLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutSearchFilterInCardActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1583, (short) 3);
        // Inflates with no parent and no attaching, so the returned root has no layout parent.
        return patchRedirector != null ? (LayoutSearchFilterInCardActivityBinding) patchRedirector.redirect((short) 3, layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSearchFilterInCardActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1583, (short) 4);
        if (patchRedirector != null) {
            return (LayoutSearchFilterInCardActivityBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated detached and then added by hand, so bind gets the inflated layout
        // and not the parent. viewGroup must be non-null when attachToParent is true, because
        // addView is called on it.
        View view = layoutInflater.inflate(R.layout.layout_search_filter_in_card_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1583, (short) 6);
        // Delegates to getRootLayout, so both return the same view unless a redirector intervenes.
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1583, (short) 2);
        return patchRedirector != null ? (LinearLayout) patchRedirector.redirect((short) 2, this) : this.rootLayout;
    }
}
