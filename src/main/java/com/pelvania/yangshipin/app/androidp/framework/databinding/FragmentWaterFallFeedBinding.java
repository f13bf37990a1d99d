/*
 * Holds typed references for the fragment_water_fall_feed layout: a LinearLayout root and six
 * required children, namely a NestedChildRecycleView, a CommonEmptyView, a LoadingPlaceHolderView,
 * a SwipeToLoadLayout and two plain Views. Construction normally flows from inflate, optionally
 * attaching to a parent, into bind, which verifies every child by id and only then calls the
 * constructor. A missing child stops bind with a NullPointerException naming its resource. All
 * members defer to a PatchRedirectCenter redirector when one is returned and skip their own body
 * in that case.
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
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentWaterFallFeedBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public NestedChildRecycleView swipeTarget;

    @NonNull
    public CommonEmptyView waterFallEmptyInclude;

    @NonNull
    public View waterFallHeaderSpaceView;

    @NonNull
    public LoadingPlaceHolderView waterFallLoadingInclude;

    @NonNull
    public View waterFallSwipeTargetBg;

    @NonNull
    public SwipeToLoadLayout waterFallSwipeToLoadLayout;

    public FragmentWaterFallFeedBinding(@NonNull LinearLayout rootView,
                                        @NonNull NestedChildRecycleView swipeTarget,
                                        @NonNull CommonEmptyView waterFallEmptyInclude,
                                        @NonNull View waterFallHeaderSpaceView,
                                        @NonNull LoadingPlaceHolderView waterFallLoadingInclude,
                                        @NonNull View waterFallSwipeTargetBg,
                                        @NonNull SwipeToLoadLayout waterFallSwipeToLoadLayout) {
        // Index 1 for this class: a redirector, when present, receives this object plus all seven
        // views, and the assignments below are bypassed.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1141, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, swipeTarget, waterFallEmptyInclude, waterFallHeaderSpaceView,
                    waterFallLoadingInclude, waterFallSwipeTargetBg, waterFallSwipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.swipeTarget = swipeTarget;
        this.waterFallEmptyInclude = waterFallEmptyInclude;
        this.waterFallHeaderSpaceView = waterFallHeaderSpaceView;
        this.waterFallLoadingInclude = waterFallLoadingInclude;
        this.waterFallSwipeTargetBg = waterFallSwipeTargetBg;
        this.waterFallSwipeToLoadLayout = waterFallSwipeToLoadLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1141, (short) 2);
        if (redirector != null) {
            // The redirector's result is cast to LinearLayout; a different type throws
            // ClassCastException.
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentWaterFallFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1141, (short) 3);
        if (redirector != null) {
            return (FragmentWaterFallFeedBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent and false produce a detached root whose own layout attributes are not
        // applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterFallFeedBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1141, (short) 4);
        if (redirector != null) {
            // The boolean is boxed into the argument array so all three values travel as Objects.
            return (FragmentWaterFallFeedBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot false makes inflate return the layout root instead of the parent. The
        // manual addView then attaches it when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_water_fall_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterFallFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1141, (short) 5);
        if (redirector != null) {
            return (FragmentWaterFallFeedBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each lookup below either continues or breaks out with the missing id. The first absent
        // view in this order is the only one reported: if swipe_target and
        // water_fall_swipe_target_bg are both gone, the message names swipe_target.
        missingId: {
            // R.id.swipe_target is also used by the user-home-page binding, but there it is read
            // as an ImpressionRecyclerView; here a view of another type under this id throws
            // ClassCastException.
            NestedChildRecycleView swipeTarget = rootView.findViewById(R.id.swipe_target);
            if (swipeTarget == null) {
                id = R.id.swipe_target;
                break missingId;
            }

            CommonEmptyView waterFallEmptyInclude = rootView.findViewById(R.id.water_fall_empty_include);
            if (waterFallEmptyInclude == null) {
                id = R.id.water_fall_empty_include;
                break missingId;
            }

            // Fetched as a plain View, so any view type with this id passes the check.
            View waterFallHeaderSpaceView = rootView.findViewById(R.id.water_fall_header_space_view);
            if (waterFallHeaderSpaceView == null) {
                id = R.id.water_fall_header_space_view;
                break missingId;
            }

            LoadingPlaceHolderView waterFallLoadingInclude = rootView.findViewById(R.id.water_fall_loading_include);
            if (waterFallLoadingInclude == null) {
                id = R.id.water_fall_loading_include;
                break missingId;
            }

            // Also a plain View; only its presence is verified, not its class.
            View waterFallSwipeTargetBg = rootView.findViewById(R.id.water_fall_swipe_target_bg);
            if (waterFallSwipeTargetBg == null) {
                id = R.id.water_fall_swipe_target_bg;
                break missingId;
            }

            SwipeToLoadLayout waterFallSwipeToLoadLayout = rootView.findViewById(R.id.water_fall_swipe_to_load_layout);
            if (waterFallSwipeToLoadLayout == null) {
                id = R.id.water_fall_swipe_to_load_layout;
                break missingId;
            }

            // Reached only after all six children were found; rootView must be a LinearLayout for
            // the cast to succeed.
            return new FragmentWaterFallFeedBinding((LinearLayout) rootView, swipeTarget,
                    waterFallEmptyInclude, waterFallHeaderSpaceView, waterFallLoadingInclude,
                    waterFallSwipeTargetBg, waterFallSwipeToLoadLayout);
        }
        // The id is resolved to a readable package:id/entry name, for example one ending in
        // id/water_fall_loading_include, before the exception is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
