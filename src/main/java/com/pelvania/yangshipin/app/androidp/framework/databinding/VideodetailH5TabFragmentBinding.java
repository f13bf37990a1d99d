/*
 * Binds the videodetail_h5_tab_fragment layout, whose root is a SwipeToLoadLayout, exposing a
 * header spacer view and an H5InteractView as its swipe target. bind finds the two children by ID
 * and stores the root twice, as rootView and as root. inflate produces the tree and passes its
 * root to bind. The constructor and each method defer to a PatchRedirectCenter redirector whenever
 * one is returned for their index.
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
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideodetailH5TabFragmentBinding implements ViewBinding {
    @NonNull
    public SwipeToLoadLayout rootView;

    @NonNull
    public View headerSpaceView;

    /**
     * Filled by bind with the root view itself, so it is the same object as rootView.
     */
    @NonNull
    public SwipeToLoadLayout root;

    @NonNull
    public H5InteractView swipeTarget;

    public VideodetailH5TabFragmentBinding(@NonNull SwipeToLoadLayout rootView, @NonNull View headerSpaceView,
            @NonNull SwipeToLoadLayout root, @NonNull H5InteractView swipeTarget) {
        // A redirector, if present, receives all four views, and the early return leaves the
        // fields below unassigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1841, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, headerSpaceView, root, swipeTarget);
            return;
        }
        this.rootView = rootView;
        this.headerSpaceView = headerSpaceView;
        this.root = root;
        this.swipeTarget = swipeTarget;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1841, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public SwipeToLoadLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1841, (short) 2);
        if (redirector != null) {
            return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static VideodetailH5TabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1841, (short) 3);
        if (redirector != null) {
            return (VideodetailH5TabFragmentBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideodetailH5TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1841, (short) 4);
        if (redirector != null) {
            return (VideodetailH5TabFragmentBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching so that the SwipeToLoadLayout root, not the parent, is
        // returned for bind. Attaching then requires a non-null parent.
        View root = inflater.inflate(R.layout.videodetail_h5_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideodetailH5TabFragmentBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1841, (short) 5);
        if (redirector != null) {
            return (VideodetailH5TabFragmentBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Any null lookup breaks out of this block with id set to that view's ID, and only a full
        // set of views reaches the return.
        missingId: {
            id = R.id.header_space_view;
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            // The cast sits between the two lookups. If header_space_view is found but the root is
            // not a SwipeToLoadLayout, it throws ClassCastException before swipe_target is
            // checked.
            SwipeToLoadLayout root = (SwipeToLoadLayout) rootView;

            id = R.id.swipe_target;
            H5InteractView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            return new VideodetailH5TabFragmentBinding((SwipeToLoadLayout) rootView, headerSpaceView, root,
                    swipeTarget);
        }
        // Converts the failing ID to its resource name for the NullPointerException message, for
        // example when swipe_target is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
