/*
 * Binds the views of the fragment_topic_content_list layout, whose root is a LinearLayout, into
 * typed public fields. inflate builds the layout and passes its root to bind. bind looks up six
 * children by id and throws at the first one that is absent; otherwise it calls the constructor
 * with the root and those children. getRoot returns the root through getRootLayout. Each method
 * first hands its call to any redirector registered with PatchRedirectCenter and then skips its
 * own body.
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
 * Unlike the topic binding, this one stores the root only once, as rootView. Its list is a
 * NestedChildRecycleView and it has an extra swipeTargetBg view.
 */
public final class FragmentTopicContentListBinding implements ViewBinding {
    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    /**
     * Holds the same object bind received, cast to LinearLayout.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public NestedChildRecycleView swipeTarget;

    @NonNull
    public View swipeTargetBg;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Only stores references and checks none of the seven views for null.
     */
    public FragmentTopicContentListBinding(@NonNull LinearLayout rootView,
            @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
            @NonNull LoadingPlaceHolderView loadingInclude,
            @NonNull NestedChildRecycleView swipeTarget, @NonNull View swipeTargetBg,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // The redirector gets this instance and all seven views. Because the method returns right
        // after, this constructor assigns none of the fields below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16683, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude, swipeTarget,
                    swipeTargetBg, swipeToLoadLayout);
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

    /**
     * Delegates to getRootLayout. While getRoot itself is not redirected, a redirector on
     * getRootLayout also decides what getRoot returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16683, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16683, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root's layout params are not taken from any
     * container.
     */
    @NonNull
    public static FragmentTopicContentListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16683, (short) 3);
        if (redirector != null) {
            return (FragmentTopicContentListBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopicContentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16683, (short) 4);
        if (redirector != null) {
            return (FragmentTopicContentListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates unattached and adds the view manually when asked. The parent still supplies
        // layout params. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_topic_content_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root's type is checked only at the end. A root that is not a LinearLayout passes every
     * lookup and then fails with ClassCastException at the constructor call.
     */
    @NonNull
    public static FragmentTopicContentListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16683, (short) 5);
        if (redirector != null) {
            return (FragmentTopicContentListBinding) redirector.redirect((short) 5, rootView);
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

            return new FragmentTopicContentListBinding((LinearLayout) rootView, emptyInclude,
                    headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout);
        }
        // The message carries the full resource name of the absent view, and bind throws instead
        // of returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
