/*
 * Holds typed references to the views of the newspaper_details_page layout: a ConstraintLayout
 * root with a title bar, empty and loading placeholders, a header spacer, a view with ID
 * swipe_target_bg, and a pull-to-load container around a nested RecyclerView. Callers normally go
 * through inflate, which hands the inflated root to bind. bind looks up each child, either builds
 * an instance through the constructor or throws, naming the first absent view. Each of the five
 * members first consults PatchRedirectCenter under key 16636 with its own index. A returned
 * redirector takes over the call, and the member's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class NewspaperDetailsPageBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so this layout's root must be one, or
     * bind throws ClassCastException.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public BaseTitleBar baseTitleBar;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public NestedRecycleView swipeTarget;

    @NonNull
    public View swipeTargetBg;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public NewspaperDetailsPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseTitleBar baseTitleBar, @NonNull CommonEmptyView emptyInclude,
            @NonNull View headerSpaceView, @NonNull LoadingPlaceHolderView loadingInclude,
            @NonNull NestedRecycleView swipeTarget, @NonNull View swipeTargetBg,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // When redirected, the constructor returns before any of the eight fields is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16636, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, baseTitleBar, emptyInclude, headerSpaceView, loadingInclude,
                    swipeTarget, swipeTargetBg, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.baseTitleBar = baseTitleBar;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeTargetBg = swipeTargetBg;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Without a redirector this gives back the root stored by the constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16636, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static NewspaperDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attachment.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16636, (short) 3);
        if (redirector != null) {
            return (NewspaperDetailsPageBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewspaperDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16636, (short) 4);
        if (redirector != null) {
            return (NewspaperDetailsPageBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here, so the result is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.newspaper_details_page, parent, false);
        // Manual attach; it requires a non-null parent when attachToParent is true, otherwise
        // parent.addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewspaperDetailsPageBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16636, (short) 5);
        if (redirector != null) {
            return (NewspaperDetailsPageBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the ID being looked up, so that after a break it identifies the missing view.
        int id;
        missingId: {
            // Order matters for the error: if empty_include is absent, header_space_view and the
            // later views are never looked up, and the message names empty_include.
            id = R.id.base_title_bar;
            BaseTitleBar baseTitleBar = rootView.findViewById(id);
            if (baseTitleBar == null) {
                break missingId;
            }

            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.header_space_view;
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            NestedRecycleView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_target_bg;
            View swipeTargetBg = rootView.findViewById(id);
            if (swipeTargetBg == null) {
                break missingId;
            }

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null views.
            return new NewspaperDetailsPageBinding((ConstraintLayout) rootView, baseTitleBar,
                    emptyInclude, headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg,
                    swipeToLoadLayout);
        }
        // getResourceName turns the integer ID into its readable package:type/entry form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
