/*
 * Binds the views of the fragment_topic_feed layout, whose root is a ConstraintLayout, into typed
 * public fields. inflate builds the layout and passes its root to bind. bind finds seven children
 * by id, throws at the first that is missing, and otherwise casts the root and builds the binding.
 * The root is kept both as rootView and as topicFeedRoot. Each method first defers to a redirector
 * from PatchRedirectCenter when one exists and then skips its own body.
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
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.ui.topic.view.HOFMeHonorRollView;
import com.tencent.videolite.android.ui.topic.view.TopicFeedTitleBarView;

/**
 * Holds nine view references. They are public and not final, and rootView and topicFeedRoot point
 * at the same root view.
 */
public final class FragmentTopicFeedBinding implements ViewBinding {
    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    /**
     * Required: bind throws if the layout lacks a view with the id hof_me.
     */
    @NonNull
    public HOFMeHonorRollView hofMe;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public NestedRecycleView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public TopicFeedTitleBarView titleBar;

    @NonNull
    public ConstraintLayout rootView;

    /**
     * Not looked up by id. bind casts the root itself, so this field always equals rootView when
     * it is built through bind.
     */
    @NonNull
    public ConstraintLayout topicFeedRoot;

    /**
     * Only stores the given references and performs no null checks.
     */
    public FragmentTopicFeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
            @NonNull HOFMeHonorRollView hofMe, @NonNull LoadingPlaceHolderView loadingInclude,
            @NonNull NestedRecycleView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
            @NonNull TopicFeedTitleBarView titleBar, @NonNull ConstraintLayout topicFeedRoot) {
        // The redirector receives this instance and all nine views, and the return that follows
        // skips every field assignment below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16668, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, hofMe, loadingInclude,
                    swipeTarget, swipeToLoadLayout, titleBar, topicFeedRoot);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.hofMe = hofMe;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.titleBar = titleBar;
        this.topicFeedRoot = topicFeedRoot;
    }

    /**
     * Delegates to getRootLayout, so a redirected getRootLayout also changes getRoot unless
     * getRoot itself is redirected.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16668, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16668, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static FragmentTopicFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16668, (short) 3);
        if (redirector != null) {
            return (FragmentTopicFeedBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopicFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16668, (short) 4);
        if (redirector != null) {
            return (FragmentTopicFeedBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates unattached and adds the view by hand below. With attachToParent true and parent
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_topic_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root that is a ConstraintLayout holding the seven ids looked up below.
     */
    @NonNull
    public static FragmentTopicFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16668, (short) 5);
        if (redirector != null) {
            return (FragmentTopicFeedBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block at the first required view that is missing.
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

            id = R.id.hof_me;
            HOFMeHonorRollView hofMe = rootView.findViewById(id);
            if (hofMe == null) {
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

            id = R.id.title_bar;
            TopicFeedTitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view exception.
            ConstraintLayout topicFeedRoot = (ConstraintLayout) rootView;

            return new FragmentTopicFeedBinding((ConstraintLayout) rootView, emptyInclude,
                    headerSpaceView, hofMe, loadingInclude, swipeTarget, swipeToLoadLayout, titleBar,
                    topicFeedRoot);
        }
        // Turns the missing id into its full resource name and throws an unchecked
        // NullPointerException, so binding fails at once rather than leaving a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
