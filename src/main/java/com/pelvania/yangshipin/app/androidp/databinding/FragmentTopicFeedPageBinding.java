/*
 * Gives typed access to the views of the fragment_topic_feed_page layout. That layout has a
 * LinearLayout root holding an empty view, a loading placeholder, a header spacer, and a
 * swipe-to-load layout with a nested recycler target and its background. inflate builds the tree
 * and passes its root to bind, which looks up each required ID and hands the views to the
 * constructor; getRoot returns that root. Every method first asks PatchRedirectCenter for a
 * redirector under key 16646 and its own method index. When one is returned, the call is handed to
 * it and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Instances are normally made by bind, which guarantees that every field refers to a view found
 * under the bound root.
 */
public final class FragmentTopicFeedPageBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public NestedChildRecycleView swipeTarget;

    @NonNull
    public View swipeTargetBg;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Takes the seven views already located by bind, in the same order as the fields.
     */
    public FragmentTopicFeedPageBinding(@NonNull LinearLayout rootView,
            @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
            @NonNull LoadingPlaceHolderView loadingInclude, @NonNull NestedChildRecycleView swipeTarget,
            @NonNull View swipeTargetBg, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // Index 1 marks the constructor. If a redirector exists, it receives this and all seven
        // views, and the assignments below do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16646, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude,
                    swipeTarget, swipeTargetBg, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeTargetBg = swipeTargetBg;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Index 2 marks getRoot; the redirector's result is cast back to LinearLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16646, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        // Returns the root given at construction, already typed as LinearLayout so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static FragmentTopicFeedPageBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16646, (short) 3);
        if (redirector != null) {
            return (FragmentTopicFeedPageBinding) redirector.redirect((short) 3, inflater);
        }
        // Passing a null parent means the layout's root gets no layout params generated from a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopicFeedPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16646, (short) 4);
        if (redirector != null) {
            return (FragmentTopicFeedPageBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
        // rather than the parent. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_topic_feed_page, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopicFeedPageBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16646, (short) 5);
        if (redirector != null) {
            return (FragmentTopicFeedPageBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the ID currently being looked up. A failed lookup breaks out of the
        // labeled block with id unchanged, so only the first missing view in this order is
        // reported.
        int id;
        missingId: {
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

            // The root itself must be a LinearLayout; any other view type throws
            // ClassCastException at this cast.
            return new FragmentTopicFeedPageBinding((LinearLayout) rootView, emptyInclude,
                    headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg,
                    swipeToLoadLayout);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
