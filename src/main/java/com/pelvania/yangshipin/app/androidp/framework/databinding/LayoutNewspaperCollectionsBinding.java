/*
 * Binds the views of the layout_newspaper_collections layout. inflate builds the view tree and
 * passes its root to bind, which looks up eight child views by resource id. The constructor then
 * stores those views and the root in public fields, so callers can use them without further
 * lookups. Each method first asks PatchRedirectCenter for a redirector under key 1569 with its own
 * index from 1 to 6. When a redirector is returned, the method passes its arguments to it and
 * returns that result instead of running the rest of its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutNewspaperCollectionsBinding implements ViewBinding {
    /**
     * Holds the layout's root. bind casts the view it receives to ConstraintLayout, so a root of
     * any other type fails there with ClassCastException.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public ImageView ivClose;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public NestedChildRecycleView swipeTarget;

    @NonNull
    public View swipeTargetBg;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public TextView tvTitle;

    public LayoutNewspaperCollectionsBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
                                             @NonNull ImageView ivClose, @NonNull LoadingPlaceHolderView loadingInclude,
                                             @NonNull NestedChildRecycleView swipeTarget, @NonNull View swipeTargetBg,
                                             @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView tvTitle) {
        // Index 1 belongs to the constructor. When a redirector exists, it receives this instance
        // and all nine views, and the field assignments below do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1569, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, ivClose, loadingInclude,
                    swipeTarget, swipeTargetBg, swipeToLoadLayout, tvTitle);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.ivClose = ivClose;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeTargetBg = swipeTargetBg;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot satisfies ViewBinding by deferring to getRootView. A redirector under index 2
        // therefore also changes what getRoot returns, unless index 6 is redirected as well.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1569, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1569, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutNewspaperCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1569, (short) 3);
        if (redirector != null) {
            return (LayoutNewspaperCollectionsBinding) redirector.redirect((short) 3, inflater);
        }
        // The root is returned detached and without a parent, so the inflater has no parent from
        // which to derive layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewspaperCollectionsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1569, (short) 4);
        if (redirector != null) {
            return (LayoutNewspaperCollectionsBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with false and calling addView afterwards makes the returned binding always
        // wrap the layout's own root. If inflate were allowed to attach, it would return the
        // parent instead. A parent passed here still supplies layout params. When attachToParent
        // is true the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_newspaper_collections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewspaperCollectionsBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1569, (short) 5);
        if (redirector != null) {
            return (LayoutNewspaperCollectionsBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaving the block means a required view was not found; id holds its resource id.
        int id;
        // The lookups run in this fixed order and stop at the first null. For example, if both
        // iv_close and tv_title are absent, only iv_close is named in the exception, because its
        // lookup comes first.
        missingId:
        {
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

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            NestedChildRecycleView swipeTarget = rootView.findViewById(id);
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

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only after all eight lookups return a view. The cast assumes
            // the layout's root element is a ConstraintLayout.
            return new LayoutNewspaperCollectionsBinding((ConstraintLayout) rootView, emptyInclude,
                    headerSpaceView, ivClose, loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout,
                    tvTitle);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message names the missing view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
