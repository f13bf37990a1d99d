/*
 * Binds the sub-feed layout, whose top view is a LinearLayout, to typed fields. inflate builds
 * R.layout.fragment_sub_feed and passes it to bind. bind resolves ten child views by id: a title
 * bar with back and share icons, a header spacer, a refresh container holding a nested recycler, a
 * background view behind it, and empty and loading views. Every entry point first asks
 * PatchRedirectCenter for a redirector under key 16649 and a per-method short index, returning its
 * result when one exists. Here the SwipeToLoadLayout is an ordinary child found by id, not the
 * root.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentSubFeedBinding implements ViewBinding {
    /**
     * Top of the tree, cast from the view given to bind; it is a different object from
     * swipeToLoadLayout.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView backIconWhite;

    @NonNull
    public CommonEmptyView emptyInclude;

    /**
     * Typed only as View, so any view class under R.id.header_space_view is accepted.
     */
    @NonNull
    public View headerSpaceView;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public ImageView shareIconWhite;

    /**
     * NestedChildRecycleView under R.id.swipe_target, whereas the message-center and circle
     * bindings expect an ImpressionRecyclerView there.
     */
    @NonNull
    public NestedChildRecycleView swipeTarget;

    /**
     * Plain View like headerSpaceView; bind checks only that it exists, not its class.
     */
    @NonNull
    public View swipeTargetBg;

    /**
     * Resolved through R.id.swipe_to_load_layout, so this layout needs the refresh container as a
     * descendant with that id.
     */
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public TextView title;

    /**
     * RelativeLayout under R.id.title_rl; it is checked last, so it is reported only when all nine
     * earlier views exist.
     */
    @NonNull
    public RelativeLayout titleRl;

    public FragmentSubFeedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIconWhite, @NonNull CommonEmptyView emptyInclude,
            @NonNull View headerSpaceView, @NonNull LoadingPlaceHolderView loadingInclude,
            @NonNull ImageView shareIconWhite, @NonNull NestedChildRecycleView swipeTarget,
            @NonNull View swipeTargetBg, @NonNull SwipeToLoadLayout swipeToLoadLayout,
            @NonNull TextView title, @NonNull RelativeLayout titleRl) {
        // Index 1; a redirector receives this and all eleven views, and the early return skips the
        // assignments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16649, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, backIconWhite, emptyInclude, headerSpaceView, loadingInclude,
                    shareIconWhite, swipeTarget, swipeTargetBg, swipeToLoadLayout, title, titleRl);
            return;
        }
        this.rootView = rootView;
        this.backIconWhite = backIconWhite;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.loadingInclude = loadingInclude;
        this.shareIconWhite = shareIconWhite;
        this.swipeTarget = swipeTarget;
        this.swipeTargetBg = swipeTargetBg;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.title = title;
        this.titleRl = titleRl;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16649, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentSubFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16649, (short) 3);
        if (redirector != null) {
            return (FragmentSubFeedBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and false, so the result is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16649, (short) 4);
        if (redirector != null) {
            return (FragmentSubFeedBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater is always told false; attachment is done by addView below, which fails with
        // a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sub_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16649, (short) 5);
        if (redirector != null) {
            return (FragmentSubFeedBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the lookup in progress; each break leaves it on the failing id for the message
        // after this block.
        int id;
        // Ten lookups run in the order back icon, empty, header space, loading, share icon, swipe
        // target, swipe target background, refresh container, title, title bar; only the first
        // missing view is reported.
        missingId: {
            id = R.id.back_icon_white;
            ImageView backIconWhite = rootView.findViewById(id);
            if (backIconWhite == null) {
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

            id = R.id.share_icon_white;
            ImageView shareIconWhite = rootView.findViewById(id);
            if (shareIconWhite == null) {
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

            // Found by id rather than cast from the root, so a wrong type under this id fails with
            // ClassCastException, not the missing-view exception.
            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_rl;
            RelativeLayout titleRl = rootView.findViewById(id);
            if (titleRl == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast fails if the layout's top view
            // is not a LinearLayout.
            return new FragmentSubFeedBinding((LinearLayout) rootView, backIconWhite, emptyInclude,
                    headerSpaceView, loadingInclude, shareIconWhite, swipeTarget, swipeTargetBg,
                    swipeToLoadLayout, title, titleRl);
        }
        // Example: if the first eight views are found but R.id.title is absent, id equals
        // R.id.title here, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6; without a redirector this returns getRootView, which runs its own index-2 check
        // before returning the LinearLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16649, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }
}
