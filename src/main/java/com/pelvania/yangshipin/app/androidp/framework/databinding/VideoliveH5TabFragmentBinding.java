/*
 * Wraps the H5 tab fragment layout. Its root is a SwipeToLoadLayout that directly serves as the
 * pull-to-load container, with a header spacer and a LiveH5TabView as the swipe target. inflate
 * creates the tree and passes it to bind, which looks up the two children, throws naming the first
 * missing one, and stores the root in both rootView and root. Each method first checks
 * PatchRedirectCenter under class key 1850 with its own method index and hands the call to a
 * redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.LiveH5TabView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideoliveH5TabFragmentBinding implements ViewBinding {
    @NonNull
    public SwipeToLoadLayout rootView;
    @NonNull
    public View headerSpaceView;
    @NonNull
    public SwipeToLoadLayout root;
    @NonNull
    public LiveH5TabView swipeTarget;

    /**
     * Stores the four views. A redirector, when present, gets them instead and the fields stay
     * unassigned.
     */
    public VideoliveH5TabFragmentBinding(@NonNull SwipeToLoadLayout rootView,
            @NonNull View headerSpaceView, @NonNull SwipeToLoadLayout root,
            @NonNull LiveH5TabView swipeTarget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1850, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, headerSpaceView, root, swipeTarget);
            return;
        }
        this.rootView = rootView;
        this.headerSpaceView = headerSpaceView;
        this.root = root;
        this.swipeTarget = swipeTarget;
    }

    @NonNull
    public SwipeToLoadLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1850, (short) 2);
        if (redirector != null) {
            return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static VideoliveH5TabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1850, (short) 3);
        if (redirector != null) {
            return (VideoliveH5TabFragmentBinding) redirector.redirect((short) 3, inflater);
        }
        // Detached inflation: null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1850, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static VideoliveH5TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1850, (short) 4);
        if (redirector != null) {
            return (VideoliveH5TabFragmentBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attachToRoot false so the new root is returned. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.videolive_h5_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a SwipeToLoadLayout, or the cast throws ClassCastException once
     * header_space_view is found.
     */
    @NonNull
    public static VideoliveH5TabFragmentBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1850, (short) 5);
        if (redirector != null) {
            return (VideoliveH5TabFragmentBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the id under lookup, so the exception names header_space_view or swipe_target,
        // whichever fails first.
        int id;
        missingId: {
            id = R.id.header_space_view;
            // Kept as a plain View, so any view class with this id is accepted.
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }
            SwipeToLoadLayout root = (SwipeToLoadLayout) rootView;
            id = R.id.swipe_target;
            // A view with this id that is not a LiveH5TabView throws ClassCastException rather
            // than the missing-view error.
            LiveH5TabView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            return new VideoliveH5TabFragmentBinding((SwipeToLoadLayout) rootView,
                    headerSpaceView, root, swipeTarget);
        }
        // Reached only through a break. The stored id is turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
