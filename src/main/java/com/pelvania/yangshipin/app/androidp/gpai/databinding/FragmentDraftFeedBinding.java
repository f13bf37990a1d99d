/*
 * Binds the fragment_draft_feed layout, whose root is a SwipeToLoadLayout holding an empty view, a
 * header spacer, a loading placeholder and an ImpressionRecyclerView. inflate builds the layout
 * and passes its root to bind. bind looks up the four children by id, reuses the root as
 * swipeToLoadLayout, and calls the constructor. As in the other bindings, each entry point hands
 * the call to a redirector from PatchRedirectCenter when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentDraftFeedBinding implements ViewBinding {
    /**
     * Layout root, also stored in swipeToLoadLayout; both fields refer to the same object.
     */
    @NonNull
    public SwipeToLoadLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    /**
     * Filled from the cast root rather than found by id, so it is never a separate child view.
     */
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public FragmentDraftFeedBinding(@NonNull SwipeToLoadLayout rootView,
                                     @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
                                     @NonNull LoadingPlaceHolderView loadingInclude,
                                     @NonNull ImpressionRecyclerView swipeTarget,
                                     @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // A returned redirector gets this instance and the six arguments, and the fields stay
        // unassigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(395, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @NonNull
    public static FragmentDraftFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument inflate with a null parent and attachToParent false.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(395, (short) 3);
        if (redirector != null) {
            return (FragmentDraftFeedBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on null.
     */
    @NonNull
    public static FragmentDraftFeedBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(395, (short) 4);
        if (redirector != null) {
            return (FragmentDraftFeedBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps the layout's own root as the return value, so bind sees a
        // SwipeToLoadLayout and not the parent.
        View root = inflater.inflate(R.layout.fragment_draft_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the four children in declaration order and throws for the first missing id; the root
     * must be a SwipeToLoadLayout for the later cast.
     */
    @NonNull
    public static FragmentDraftFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(395, (short) 5);
        if (redirector != null) {
            return (FragmentDraftFeedBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // id is updated before every lookup, so after a break it holds the missing view's id.
            // For example, if loading_include is absent, empty_include and header_space_view pass
            // and loading_include is reported.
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
            ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root has another type, and it runs only
            // after all four lookups succeed.
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

            return new FragmentDraftFeedBinding((SwipeToLoadLayout) rootView, emptyInclude,
                    headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
        }
        // The missing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // When not redirected under index 6, this delegates to getRootView, which is checked again
        // under index 2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(395, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return getRootView();
    }

    @NonNull
    public SwipeToLoadLayout getRootView() {
        // Without a redirector this returns the stored rootView field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(395, (short) 2);
        return redirector != null ? (SwipeToLoadLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }
}
