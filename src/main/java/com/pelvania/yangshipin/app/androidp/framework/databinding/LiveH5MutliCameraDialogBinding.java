/*
 * Wraps the view tree of the multi-camera dialog layout in one object that holds the root and four
 * child views by their types. The inflate methods build the tree from the layout resource and pass
 * its root to bind. bind finds each child by ID and calls the constructor, and it can also be used
 * on a tree built elsewhere. Every constructor and method first asks PatchRedirectCenter for a
 * redirector under key 1616 and its own index. When one is returned, the call is handed to it and
 * the local body is skipped.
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
import com.tencent.videolite.android.business.framework.ui.RoundFrameLayout;
import com.tencent.videolite.android.business.videolive.view.H5LiveOverLookView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LiveH5MutliCameraDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * When built through bind, this is the same LinearLayout as rootView, because bind passes the
     * one cast root for both.
     */
    @NonNull
    public LinearLayout dialogRootView;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public SwipeToLoadLayout swipeLoadLayout;

    @NonNull
    public H5LiveOverLookView swipeTarget;

    @NonNull
    public RoundFrameLayout webContainView;

    public LiveH5MutliCameraDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogRootView,
            @NonNull View headerSpaceView, @NonNull SwipeToLoadLayout swipeLoadLayout,
            @NonNull H5LiveOverLookView swipeTarget, @NonNull RoundFrameLayout webContainView) {
        // Index 1 is the constructor. If a redirector exists, it receives this and all six views,
        // and none of the fields below is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1616, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, dialogRootView, headerSpaceView, swipeLoadLayout,
                    swipeTarget, webContainView);
            return;
        }
        this.rootView = rootView;
        this.dialogRootView = dialogRootView;
        this.headerSpaceView = headerSpaceView;
        this.swipeLoadLayout = swipeLoadLayout;
        this.swipeTarget = swipeTarget;
        this.webContainView = webContainView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1616, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }  @NonNull
    public static LiveH5MutliCameraDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached and
        // gets no layout params from a parent.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1616, (short) 3);
        if (redirector != null) {
            return (LiveH5MutliCameraDialogBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveH5MutliCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1616, (short) 4);
        if (redirector != null) {
            return (LiveH5MutliCameraDialogBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with false still lets a non-null parent generate layout params for the root,
        // and attaching is done separately below. When attachToParent is true, parent must be
        // non-null, or the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.live_h5_mutli_camera_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveH5MutliCameraDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1616, (short) 5);
        if (redirector != null) {
            return (LiveH5MutliCameraDialogBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the ID currently being looked up, so after a break out of the labeled block it
        // names the view that was missing.
        int id;
        missingId: {
            // The root itself must be a LinearLayout or this cast throws ClassCastException. It
            // fills both rootView and dialogRootView.
            LinearLayout dialogRoot = (LinearLayout) rootView;

            id = R.id.header_space_view;
            // findViewById searches the root and all its descendants, and each null result jumps
            // past the return to the error path. For example, if swipe_load_layout is absent, id
            // is left at R.id.swipe_load_layout and the exception names that resource.
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.swipe_load_layout;
            SwipeToLoadLayout swipeLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
            if (swipeLoadLayout == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            H5LiveOverLookView swipeTarget = (H5LiveOverLookView) rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.web_contain_view;
            RoundFrameLayout webContainView = (RoundFrameLayout) rootView.findViewById(id);
            if (webContainView == null) {
                break missingId;
            }

            return new LiveH5MutliCameraDialogBinding(dialogRoot, dialogRoot,
                    headerSpaceView, swipeLoadLayout, swipeTarget, webContainView);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
