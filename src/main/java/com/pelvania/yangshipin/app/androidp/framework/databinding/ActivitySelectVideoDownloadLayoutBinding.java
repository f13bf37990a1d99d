/*
 * Wraps the views of the activity_select_video_download_layout resource in one object, so callers
 * reach each child through a typed public field instead of repeated lookups. Callers either
 * inflate the layout, which creates the view tree and passes its root to bind, or call bind on a
 * tree they already have. bind looks up the ten required children, builds the binding through the
 * constructor, and getRoot hands back the LinearLayout at the top. Each method first asks
 * PatchRedirectCenter for a redirector under one class key and its own short slot; when one is
 * returned, it runs instead and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.downloadvideo.choose.storage.CacheBottomView;

public final class ActivitySelectVideoDownloadLayoutBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the tree; bind fills it by casting the view it was given, and
     * getRoot returns it.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public CacheBottomView cacheBottomView;

    /**
     * emptyInclude and loadingInclude are bound by id like the other children, so bind fails if
     * either is absent from the layout.
     */
    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public ImageView ivDefinition;

    @NonNull
    public ImageView ivDownloadBack;

    @NonNull
    public LinearLayout llDefinition;

    @NonNull
    public LoadingFlashView loadingInclude;

    @NonNull
    public RecyclerView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public TextView tvDefinition;

    @NonNull
    public TextView tvEdit;

    public ActivitySelectVideoDownloadLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CacheBottomView cacheBottomView, @NonNull CommonEmptyView emptyInclude,
            @NonNull ImageView ivDefinition, @NonNull ImageView ivDownloadBack,
            @NonNull LinearLayout llDefinition, @NonNull LoadingFlashView loadingInclude,
            @NonNull RecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
            @NonNull TextView tvDefinition, @NonNull TextView tvEdit) {
        // Slot 1 receives this instance and every argument, and the return skips the assignments
        // below, so the fields stay null unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1017, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, cacheBottomView, emptyInclude, ivDefinition,
                    ivDownloadBack, llDefinition, loadingInclude, swipeTarget, swipeToLoadLayout,
                    tvDefinition, tvEdit);
            return;
        }
        // Plain assignments in parameter order with no null checks; bind only reaches the
        // constructor after each view was found non-null.
        this.rootView = rootView;
        this.cacheBottomView = cacheBottomView;
        this.emptyInclude = emptyInclude;
        this.ivDefinition = ivDefinition;
        this.ivDownloadBack = ivDownloadBack;
        this.llDefinition = llDefinition;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.tvDefinition = tvDefinition;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Slot 2's result is cast to LinearLayout, so a redirector must return one or this throws
        // ClassCastException.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1017, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivitySelectVideoDownloadLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1017, (short) 3);
        if (redirector != null) {
            return (ActivitySelectVideoDownloadLayoutBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attach, so the root's layout attributes get no LayoutParams from a
        // parent; use the three-argument form to have them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectVideoDownloadLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1017, (short) 4);
        if (redirector != null) {
            // The three arguments are boxed into an Object array, with attachToParent wrapped as a
            // Boolean, for slot 4.
            return (ActivitySelectVideoDownloadLayoutBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent while attachToRoot is false lets the inflater build the root's
        // LayoutParams from parent, yet returns the new root rather than parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.activity_select_video_download_layout, parent, false);
        // When attachToParent is true, parent must not be null or addView throws
        // NullPointerException; adding here after inflation means the root is added exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectVideoDownloadLayoutBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1017, (short) 5);
        if (redirector != null) {
            return (ActivitySelectVideoDownloadLayoutBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Labeled block: each lookup breaks out on null, skipping the constructor and falling
        // through to the throw; checks run in a fixed order, so only the first missing view is
        // reported, e.g. with both iv_definition and tv_edit absent the error names iv_definition.
        missingId: {
            id = R.id.cache_bottom_view;
            CacheBottomView cacheBottomView = rootView.findViewById(id);
            if (cacheBottomView == null) {
                break missingId;
            }

            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.iv_definition;
            ImageView ivDefinition = rootView.findViewById(id);
            if (ivDefinition == null) {
                break missingId;
            }

            id = R.id.iv_download_back;
            ImageView ivDownloadBack = rootView.findViewById(id);
            if (ivDownloadBack == null) {
                break missingId;
            }

            id = R.id.ll_definition;
            LinearLayout llDefinition = rootView.findViewById(id);
            if (llDefinition == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingFlashView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            RecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            id = R.id.tv_definition;
            TextView tvDefinition = rootView.findViewById(id);
            if (tvDefinition == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast comes after them, so a root
            // that is not a LinearLayout throws ClassCastException here.
            return new ActivitySelectVideoDownloadLayoutBinding((LinearLayout) rootView,
                    cacheBottomView, emptyInclude, ivDefinition, ivDownloadBack, llDefinition,
                    loadingInclude, swipeTarget, swipeToLoadLayout, tvDefinition, tvEdit);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
