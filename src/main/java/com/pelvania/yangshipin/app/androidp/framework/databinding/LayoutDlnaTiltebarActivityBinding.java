/*
 * Binds the views of the DLNA title bar activity layout to typed public fields. The layout root is
 * a FrameLayout held in rootView_, while the field rootView holds a LinearLayout child found by
 * R.id.root_view. The inflate overloads inflate R.layout.layout_dlna_tiltebar_activity unattached,
 * optionally add it to a parent, and pass it to bind, which finds four children by id. Each method
 * first asks PatchRedirectCenter for a redirector and, when one is returned, hands the call over
 * and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;

public final class LayoutDlnaTiltebarActivityBinding implements ViewBinding {
    /**
     * The FrameLayout root of the layout, returned by getRoot_2 and getRoot.
     */
    @NonNull
    public FrameLayout rootView_;

    @NonNull
    public ImageView bgIv;

    @NonNull
    public FrameLayout container;

    /**
     * A child found by R.id.root_view, not the layout root; the root is in rootView_.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public BaseTitleBar titleBar;

    public LayoutDlnaTiltebarActivityBinding(@NonNull FrameLayout rootView_, @NonNull ImageView bgIv,
            @NonNull FrameLayout container, @NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1545, (short) 1);
        if (redirector != null) {
            // Returning after this leaves all five fields null.
            redirector.redirect((short) 1, this, rootView_, bgIv, container, rootView, titleBar);
            return;
        }
        this.rootView_ = rootView_;
        this.bgIv = bgIv;
        this.container = container;
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1545, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Through getRoot_2, getRoot returns rootView_, the FrameLayout, not the LinearLayout in
        // rootView.
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1545, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView_;
    }

    @NonNull
    public static LayoutDlnaTiltebarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1545, (short) 3);
        if (redirector != null) {
            return (LayoutDlnaTiltebarActivityBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDlnaTiltebarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1545, (short) 4);
        if (redirector != null) {
            return (LayoutDlnaTiltebarActivityBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
        }
        // attachToRoot false makes inflate return this layout's root; parent, if non-null, only
        // provides layout params.
        View root = inflater.inflate(R.layout.layout_dlna_tiltebar_activity, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDlnaTiltebarActivityBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1545, (short) 5);
        if (redirector != null) {
            return (LayoutDlnaTiltebarActivityBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The first missing id in this order is the one reported; with both container and
            // title_bar missing, container is named.
            id = R.id.bg_iv;
            ImageView bgIv = rootView.findViewById(id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.root_view;
            // The local is named rootView_ because the parameter already uses rootView; it goes
            // into the constructor's rootView parameter, while the cast root goes into rootView_.
            LinearLayout rootView_ = rootView.findViewById(id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.title_bar;
            BaseTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so it must be a FrameLayout or
            // a ClassCastException follows.
            return new LayoutDlnaTiltebarActivityBinding((FrameLayout) rootView, bgIv, container, rootView_, titleBar);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
