/*
 * Binds the views of a search content pop-up layout: an ImageView, empty and loading placeholders,
 * an ImpressionRecyclerView and its SwipeToLoadLayout, under a LinearLayout root. inflate loads
 * the layout resource and hands its root to bind. bind looks up each child by id, throws on the
 * first one missing and otherwise builds the binding from the typed views. Each method first asks
 * PatchRedirectCenter for a redirector under this class's key and a per-method index. When one
 * exists, the call goes to it and the body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * 搜索
 */
public final class LayoutSearchSecondContentPopBinding implements ViewBinding {
    /**
     * The inflated root itself. getRoot returns it through getRootView.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImageView dimssDialogLog;
    @NonNull
    public CommonEmptyView emptyInclude;
    @NonNull
    public LoadingPlaceHolderView loadingInclude;
    @NonNull
    public ImpressionRecyclerView swipeTarget;
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public LayoutSearchSecondContentPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView dimssDialogLog, @NonNull CommonEmptyView emptyInclude, @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // Fields are assigned only when no redirector is returned.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1584, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView, dimssDialogLog, emptyInclude, loadingInclude, swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.dimssDialogLog = dimssDialogLog;
        this.emptyInclude = emptyInclude;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @NonNull
    public static LayoutSearchSecondContentPopBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1584, (short) 5);
        if (patchRedirector != null) {
            return (LayoutSearchSecondContentPopBinding) patchRedirector.redirect((short) 5, view);
        }
        // Lookups run in a fixed order and id is overwritten before each one, so the exception
        // names the first missing child. With dimss_dialog_log present but empty_include absent,
        // id is R.id.empty_include at the throw.
        int id = R.id.dimss_dialog_log;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.empty_include;
            CommonEmptyView emptyInclude = (CommonEmptyView) view.findViewById(id);
            if (emptyInclude != null) {
                id = R.id.loading_include;
                LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) view.findViewById(id);
                if (loadingInclude != null) {
                    id = R.id.swipe_target;
                    ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) view.findViewById(id);
                    if (swipeTarget != null) {
                        id = R.id.swipe_to_load_layout;
                        SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(id);
                        if (swipeToLoadLayout != null) {
                            // The root is cast to LinearLayout only after all children are found.
                            // A root of another type fails with ClassCastException, not with the
                            // missing-view exception.
                            return new LayoutSearchSecondContentPopBinding((LinearLayout) view, imageView, emptyInclude, loadingInclude, swipeTarget, swipeToLoadLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutSearchSecondContentPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1584, (short) 3);
        // Same as the three-argument inflate with a null parent and no attaching.
        return patchRedirector != null ? (LayoutSearchSecondContentPopBinding) patchRedirector.redirect((short) 3, layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSearchSecondContentPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1584, (short) 4);
        if (patchRedirector != null) {
            return (LayoutSearchSecondContentPopBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated detached and then added by hand, so bind receives the inflated
        // root rather than the parent. attachToParent set to true with a null viewGroup fails at
        // addView.
        View view = layoutInflater.inflate(R.layout.layout_search_second_content_pop, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1584, (short) 6);
        // Returns the stored root through getRootView when the call is not redirected.
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1584, (short) 2);
        // getRootView has its own redirect index, so getRoot's answer can come from either
        // redirect.
        return patchRedirector != null ? (LinearLayout) patchRedirector.redirect((short) 2, this) : this.rootView;
    }
}
