/*
 * Binds the live ball pop-up layout. The root LinearLayout holds a close ImageView, a header
 * spacer view, a SwipeToLoadLayout, a subtitle TextView and an H5InteractView that serves as the
 * swipe target. inflate creates the views and hands the root to bind, which finds all five
 * children by id before constructing the binding. Each method, constructor included, first checks
 * PatchRedirectCenter for a redirector registered under its index and returns the redirector's
 * result instead of running the body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutLiveBallPopBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImageView downLog;
    @NonNull
    public View headerSpaceView;
    @NonNull
    public SwipeToLoadLayout root;
    /**
     * 小标题
     */
    @NonNull
    public TextView subTitle;
    @NonNull
    public H5InteractView swipeTarget;

    public LayoutLiveBallPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView downLog,
            @NonNull View headerSpaceView, @NonNull SwipeToLoadLayout root,
            @NonNull TextView subTitle, @NonNull H5InteractView swipeTarget) {
        // A redirector for index 1 receives this instance and all six views, and the field
        // assignments are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1559, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, downLog, headerSpaceView, root, subTitle, swipeTarget);
            return;
        }
        this.rootView = rootView;
        this.downLog = downLog;
        this.headerSpaceView = headerSpaceView;
        this.root = root;
        this.subTitle = subTitle;
        this.swipeTarget = swipeTarget;
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1559, (short) 6);
        // Returns getRootLayout's result, so both accessors agree unless one of them is
        // redirected.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1559, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, this) : rootView;
    }

    @NonNull
    public static LayoutLiveBallPopBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1559, (short) 3);
        return redirector != null ? (LayoutLiveBallPopBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveBallPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1559, (short) 4);
        if (redirector != null) {
            return (LayoutLiveBallPopBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent only supplies layout parameters here; attaching happens through addView below
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_live_ball_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveBallPopBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1559, (short) 5);
        if (redirector != null) {
            return (LayoutLiveBallPopBinding) redirector.redirect((short) 5, rootView);
        }
        // Children are resolved in a fixed order: close icon, spacer, swipe layout, subtitle,
        // swipe target. id is reassigned before each lookup, so the first missing view is the one
        // reported; a layout lacking only the subtitle fails with R.id.sub_title.
        int id = R.id.down_log;
        missingId:
        {
            ImageView downLog = rootView.findViewById(id);
            if (downLog == null) {
                break missingId;
            }
            id = R.id.header_space_view;
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }
            // The field named root holds the SwipeToLoadLayout found under R.id.root, and it is
            // kept separately from rootView, the LinearLayout that bind received.
            id = R.id.root;
            SwipeToLoadLayout root = rootView.findViewById(id);
            if (root == null) {
                break missingId;
            }
            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.swipe_target;
            H5InteractView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; the cast also requires the bound root to
            // be a LinearLayout, otherwise ClassCastException is thrown.
            return new LayoutLiveBallPopBinding((LinearLayout) rootView, downLog, headerSpaceView, root, subTitle, swipeTarget);
        }
        // The failing id is converted into its resource name and reported through a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
