/*
 * Holds typed references to the views of the newspaper_column_details_page layout: a
 * ConstraintLayout root with a title bar, a Barrier, empty and loading placeholders, a header
 * spacer, a top background image and view, and a pull-to-load container around a nested
 * RecyclerView. The usual path is inflate(inflater), then inflate(inflater, parent, attach), then
 * bind(root), then the constructor. bind finds each child by ID and throws as soon as one is
 * absent. Each of the five members first asks PatchRedirectCenter for a redirector under key 16627
 * and its own index from 1 to 5. When one is returned, the call is handed to it and the local body
 * is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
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

public final class NewspaperColumnDetailsPageBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a layout with a
     * different root type fails with ClassCastException.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public BaseTitleBar baseTitleBar;

    @NonNull
    public Barrier brFirstItemBottom;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public ImageView ivPageTopBg;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public NestedRecycleView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public View vTopBg;

    public NewspaperColumnDetailsPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseTitleBar baseTitleBar, @NonNull Barrier brFirstItemBottom,
            @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
            @NonNull ImageView ivPageTopBg, @NonNull LoadingPlaceHolderView loadingInclude,
            @NonNull NestedRecycleView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
            @NonNull View vTopBg) {
        // A non-null redirector receives this instance and every argument, and the return below
        // skips every field assignment in this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16627, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, baseTitleBar, brFirstItemBottom, emptyInclude,
                    headerSpaceView, ivPageTopBg, loadingInclude, swipeTarget, swipeToLoadLayout, vTopBg);
            return;
        }
        this.rootView = rootView;
        this.baseTitleBar = baseTitleBar;
        this.brFirstItemBottom = brFirstItemBottom;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.ivPageTopBg = ivPageTopBg;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.vTopBg = vTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Implements ViewBinding.getRoot; without a redirector it returns the same view that was
        // passed to bind.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16627, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static NewspaperColumnDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's own layout_ attributes get no
        // parent-derived layout params.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16627, (short) 3);
        if (redirector != null) {
            return (NewspaperColumnDetailsPageBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewspaperColumnDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16627, (short) 4);
        if (redirector != null) {
            return (NewspaperColumnDetailsPageBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false so that the returned view is the layout root, which
        // bind needs, rather than the parent; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.newspaper_column_details_page, parent, false);
        // The root is attached by hand afterwards; attachToParent true with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewspaperColumnDetailsPageBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16627, (short) 5);
        if (redirector != null) {
            return (NewspaperColumnDetailsPageBinding) redirector.redirect((short) 5, rootView);
        }
        // id is set before each lookup, so after a break out of the labelled block it still holds
        // the ID of the view that was not found.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss; if base_title_bar is found
            // but br_first_item_bottom is not, only br_first_item_bottom is reported, even when
            // later views are also absent.
            id = R.id.base_title_bar;
            BaseTitleBar baseTitleBar = rootView.findViewById(id);
            if (baseTitleBar == null) {
                break missingId;
            }

            id = R.id.br_first_item_bottom;
            Barrier brFirstItemBottom = rootView.findViewById(id);
            if (brFirstItemBottom == null) {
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

            id = R.id.iv_page_top_bg;
            ImageView ivPageTopBg = rootView.findViewById(id);
            if (ivPageTopBg == null) {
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

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            id = R.id.v_top_bg;
            View vTopBg = rootView.findViewById(id);
            if (vTopBg == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed.
            return new NewspaperColumnDetailsPageBinding((ConstraintLayout) rootView, baseTitleBar,
                    brFirstItemBottom, emptyInclude, headerSpaceView, ivPageTopBg, loadingInclude,
                    swipeTarget, swipeToLoadLayout, vTopBg);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
