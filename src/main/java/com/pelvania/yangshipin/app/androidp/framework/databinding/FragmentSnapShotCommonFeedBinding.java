/*
 * Resolves the views of the fragment_snap_shot_common_feed layout, a RelativeLayout root with
 * seven required children, into typed public fields. Callers inflate through either inflate
 * overload, which ends in bind. bind checks each child ID in sequence and builds the binding
 * through the constructor, or stops at the first missing ID and throws with that resource name.
 * getRoot returns the root through getRootLayout. Every member asks PatchRedirectCenter for a
 * redirector before running its own body and defers to one when returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.business.framework.ui.PictureView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentSnapShotCommonFeedBinding
implements ViewBinding {
    @NonNull
    public CommonEmptyView emptyInclude;
    @NonNull
    public View headerSpaceView;
    @NonNull
    public LoadingPlaceHolderView loadingInclude;
    @NonNull
    public PictureView pictureView;
    /**
     * Root of the layout; the stored value both accessors return.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public NestedRecycleView swipeTarget;
    @NonNull
    public View swipeTargetBg;
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public FragmentSnapShotCommonFeedBinding(@NonNull RelativeLayout relativeLayout, @NonNull CommonEmptyView commonEmptyView, @NonNull View view, @NonNull LoadingPlaceHolderView loadingPlaceHolderView, @NonNull PictureView pictureView, @NonNull NestedRecycleView nestedRecycleView, @NonNull View view2, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // A hot patch may take over any member of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1133, (short) 1);
        // With a redirector present, the instance and all eight views are handed over and the
        // method returns with every field left unassigned.
        if (redirector != null) {
            redirector.redirect((short) 1, this, relativeLayout, commonEmptyView, view, loadingPlaceHolderView, pictureView, nestedRecycleView, view2, swipeToLoadLayout);
            return;
        }
        // headerSpaceView and swipeTargetBg are both plain View parameters, second and seventh in
        // order, so swapping them in bind would compile and silently bind each field to the other
        // view.
        this.rootView = relativeLayout;
        this.emptyInclude = commonEmptyView;
        this.headerSpaceView = view;
        this.loadingInclude = loadingPlaceHolderView;
        this.pictureView = pictureView;
        this.swipeTarget = nestedRecycleView;
        this.swipeTargetBg = view2;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @NonNull
    public static FragmentSnapShotCommonFeedBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1133, (short) 5);
        if (redirector != null) {
            return (FragmentSnapShotCommonFeedBinding) redirector.redirect((short) 5, view);
        }
        CommonEmptyView commonEmptyView;
        View view2;
        LoadingPlaceHolderView loadingPlaceHolderView;
        PictureView pictureView;
        NestedRecycleView nestedRecycleView;
        View view3;
        // Seven lookups run in order, each guarded by the result of the one before, and n always
        // holds the ID just searched. If empty_include through swipe_target are present but
        // swipe_target_bg is missing, the checks fall through with n equal to
        // R.id.swipe_target_bg, and swipe_to_load_layout is never looked up.
        int n = R.id.empty_include;
        commonEmptyView = view.findViewById(n);
        if (commonEmptyView != null) {
            n = R.id.header_space_view;
            view2 = view.findViewById(n);
            if (view2 != null) {
                n = R.id.loading_include;
                loadingPlaceHolderView = view.findViewById(n);
                if (loadingPlaceHolderView != null) {
                    n = R.id.picture_view;
                    pictureView = view.findViewById(n);
                    if (pictureView != null) {
                        n = R.id.swipe_target;
                        nestedRecycleView = view.findViewById(n);
                        if (nestedRecycleView != null) {
                            n = R.id.swipe_target_bg;
                            // Typed only as View, so any view with this ID is accepted here.
                            view3 = view.findViewById(n);
                            if (view3 != null) {
                                n = R.id.swipe_to_load_layout;
                                SwipeToLoadLayout swipeToLoadLayout = view.findViewById(n);
                                if (swipeToLoadLayout != null) {
                                    // The root is cast to RelativeLayout, so bind throws
                                    // ClassCastException for a root of any other type, even when
                                    // all children were found.
                                    return new FragmentSnapShotCommonFeedBinding((RelativeLayout)view, commonEmptyView, view2, loadingPlaceHolderView, pictureView, nestedRecycleView, view3, swipeToLoadLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of n, the ID whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static FragmentSnapShotCommonFeedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1133, (short) 3);
        if (redirector != null) {
            return (FragmentSnapShotCommonFeedBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Uses no parent and no attach; the returned root has no parent layout params.
        return FragmentSnapShotCommonFeedBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSnapShotCommonFeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1133, (short) 4);
        if (redirector != null) {
            return (FragmentSnapShotCommonFeedBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so inflate returns the layout root, which bind needs, rather than
        // the parent. When attachToParent is true the view is added to viewGroup below, which then
        // must be non-null or addView throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.fragment_snap_shot_common_feed, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FragmentSnapShotCommonFeedBinding.bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1133, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Going through getRootLayout ties both accessors to one stored value, and a redirector on
        // getRootLayout also changes this result when getRoot has no redirector.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1133, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        // Returns the root stored by the constructor; no lookup or inflation happens here.
        return this.rootView;
    }
}
