/*
 * Binds the portrait live-end toast layout to typed fields: a ConstraintLayout root with a
 * background Layer, two countdown TextViews and a divider View. inflate builds the tree and hands
 * its root to bind. bind checks four child IDs in order and either passes every view to the
 * constructor or throws for the first missing one. Each method first lets PatchRedirectCenter
 * supply a redirector and, if it does, returns that redirector's result instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 直播结束toast
 */
public final class LayoutPortraitLiveEndToastBinding implements ViewBinding {
    /**
     * These five fields are public and mutable and set only in the constructor. bind's own body
     * fills them only after every lookup returned a view.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Layer layerBg;

    @NonNull
    public TextView tvCountdownHint;

    @NonNull
    public TextView tvCountdownNum;

    @NonNull
    public View vDivider;

    public LayoutPortraitLiveEndToastBinding(@NonNull ConstraintLayout rootView,
            @NonNull Layer layerBg, @NonNull TextView tvCountdownHint,
            @NonNull TextView tvCountdownNum, @NonNull View vDivider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1576, (short) 1);
        if (redirector != null) {
            // The redirector gets this plus all five views, and the fields are not assigned here.
            redirector.redirect((short) 1, this, rootView, layerBg, tvCountdownHint, tvCountdownNum, vDivider);
            return;
        }
        this.rootView = rootView;
        this.layerBg = layerBg;
        this.tvCountdownHint = tvCountdownHint;
        this.tvCountdownNum = tvCountdownNum;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1576, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1576, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutPortraitLiveEndToastBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1576, (short) 3);
        if (redirector != null) {
            return (LayoutPortraitLiveEndToastBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPortraitLiveEndToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1576, (short) 4);
        if (redirector != null) {
            return (LayoutPortraitLiveEndToastBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated with attach false and added afterwards, so bind sees the layout
        // root. If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_portrait_live_end_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPortraitLiveEndToastBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1576, (short) 5);
        if (redirector != null) {
            return (LayoutPortraitLiveEndToastBinding) redirector.redirect((short) 5, rootView);
        }
        // id is rewritten before every lookup, so whichever lookup fails leaves its own ID behind
        // for the error message.
        int id;
        missingId: {
            id = R.id.layer_bg;
            // Layer is a View subclass, so findViewById can return it like any other child.
            Layer layerBg = rootView.findViewById(id);
            if (layerBg == null) {
                break missingId;
            }

            id = R.id.tv_countdown_hint;
            TextView tvCountdownHint = rootView.findViewById(id);
            if (tvCountdownHint == null) {
                break missingId;
            }

            id = R.id.tv_countdown_num;
            TextView tvCountdownNum = rootView.findViewById(id);
            // Example: if layer_bg and tv_countdown_hint are found but tv_countdown_num is
            // missing, the code breaks here with id equal to R.id.tv_countdown_num, and v_divider
            // is never looked up.
            if (tvCountdownNum == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // Typed as plain View, so any widget under this ID is accepted without a type check.
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded. The root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutPortraitLiveEndToastBinding((ConstraintLayout) rootView, layerBg,
                    tvCountdownHint, tvCountdownNum, vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
