/*
 * Binds the my-circle layout to typed fields. inflate builds R.layout.fragment_my_circle and hands
 * the tree to bind, which finds the empty view, the placeholder loading view and the recycler by
 * id before calling the constructor. Each entry point first asks PatchRedirectCenter for a
 * redirector under key 16669 and a per-method short index from 1 to 6, and returns the
 * redirector's result when one exists. The top view is cast to SwipeToLoadLayout and is stored in
 * both rootView and swipeToLoadLayout.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentMyCircleBinding implements ViewBinding {
    /**
     * Top of the tree; it is the very object also stored in swipeToLoadLayout.
     */
    @NonNull
    public SwipeToLoadLayout rootView;

    @NonNull
    public CommunityEmptyView emptyInclude;

    /**
     * Placeholder-style loading view found under R.id.loading_include.
     */
    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    /**
     * Not looked up by id; bind fills it from the cast root, so it equals rootView.
     */
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public FragmentMyCircleBinding(@NonNull SwipeToLoadLayout rootView,
            @NonNull CommunityEmptyView emptyInclude,
            @NonNull LoadingPlaceHolderView loadingInclude,
            @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // With a redirector present, the arguments go to it unchanged and the fields here stay
        // unassigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16669, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @NonNull
    public SwipeToLoadLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16669, (short) 2);
        if (redirector != null) {
            return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16669, (short) 3);
        if (redirector != null) {
            return (FragmentMyCircleBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and false; the redirector check in the three-argument form
        // still runs after this one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16669, (short) 4);
        if (redirector != null) {
            return (FragmentMyCircleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToParent is never passed to the inflater; the false here means the root joins
        // parent only through addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCircleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16669, (short) 5);
        if (redirector != null) {
            return (FragmentMyCircleBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each failed lookup breaks to the code after this block with id set to the failing id;
        // reaching the return means all three views were found.
        missingId: {
            id = R.id.empty_include;
            CommunityEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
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

            // Throws ClassCastException if the layout's top view is not a SwipeToLoadLayout.
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

            return new FragmentMyCircleBinding((SwipeToLoadLayout) rootView, emptyInclude,
                    loadingInclude, swipeTarget, swipeToLoadLayout);
        }
        // Example: with empty and loading views present but no swipe_target, id is
        // R.id.swipe_target, and that resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6; falls back to getRootView, so a call can pass through two redirector checks.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16669, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }
}
