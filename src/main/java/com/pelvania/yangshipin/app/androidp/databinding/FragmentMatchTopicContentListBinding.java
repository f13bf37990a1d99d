/*
 * Binds the fragment_match_topic_content_list layout to typed fields for six children under a
 * LinearLayout root: a NestedCommonEmptyView, a LoadingPlaceHolderView, a NestedChildRecycleView,
 * a SwipeToLoadLayout and two plain Views. inflate builds the tree, optionally attaches it and
 * passes it to bind. bind resolves every child by ID and throws on the first one that is absent.
 * Each member first checks PatchRedirectCenter for a redirector and, when one is returned,
 * delegates to it instead of running its own body.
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
import com.tencent.videolite.android.basiccomponent.ui.NestedCommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentMatchTopicContentListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public NestedCommonEmptyView emptyInclude;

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

    public FragmentMatchTopicContentListBinding(@NonNull LinearLayout rootView,
                                                @NonNull NestedCommonEmptyView emptyInclude,
                                                @NonNull View headerSpaceView,
                                                @NonNull LoadingPlaceHolderView loadingInclude,
                                                @NonNull NestedChildRecycleView swipeTarget,
                                                @NonNull View swipeTargetBg,
                                                @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18452, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude, swipeTarget,
                    swipeTargetBg, swipeToLoadLayout);
            // On the redirected path the assignments are skipped, so all seven fields stay null
            // unless the redirector sets them.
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18452, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentMatchTopicContentListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18452, (short) 3);
        if (redirector != null) {
            return (FragmentMatchTopicContentListBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and attachToParent false, so the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchTopicContentListBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18452, (short) 4);
        if (redirector != null) {
            // The boolean is boxed so that all three arguments fit the redirector's Object array.
            return (FragmentMatchTopicContentListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent only guides LayoutParams creation here. Attaching is done manually below, so it
        // happens at most once.
        View root = inflater.inflate(R.layout.fragment_match_topic_content_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchTopicContentListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18452, (short) 5);
        if (redirector != null) {
            return (FragmentMatchTopicContentListBinding) redirector.redirect((short) 5, rootView);
        }
        // Kept outside the labeled block so the failing ID survives the break and can be reported.
        int id;
        // The lookup order is empty_include, header_space_view, loading_include, swipe_target,
        // swipe_target_bg, then swipe_to_load_layout. The first missing one ends the block. For
        // example, if only swipe_target is absent, the first three succeed, id equals
        // R.id.swipe_target at the break, and the last two are never looked up.
        missingId: {
            id = R.id.empty_include;
            // If a view of a different class sits under this ID, the cast throws
            // ClassCastException, not the missing-view error.
            NestedCommonEmptyView emptyInclude = (NestedCommonEmptyView) rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.header_space_view;
            // No cast is applied to this view or to swipeTargetBg, so any View type is accepted
            // and only presence is checked.
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            NestedChildRecycleView swipeTarget = (NestedChildRecycleView) rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_target_bg;
            View swipeTargetBg = rootView.findViewById(id);
            if (swipeTargetBg == null) {
                break missingId;
            }

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // Reached only when all six children exist. The root must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new FragmentMatchTopicContentListBinding((LinearLayout) rootView, emptyInclude, headerSpaceView,
                    loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout);
        }
        // Converts the recorded numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
