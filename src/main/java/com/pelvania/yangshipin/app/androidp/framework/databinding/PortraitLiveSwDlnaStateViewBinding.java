/*
 * Binds the portrait_live_sw_dlna_state_view layout to ten typed public fields, including two
 * extra state views that the lw variant lacks. A caller either inflates the layout or hands an
 * existing root to bind. bind then resolves eight required children by id, and the constructor
 * keeps them together with the root. Each entry point first asks PatchRedirectCenter for a
 * redirector under class key 1897 and its own method index. A non-null redirector takes over that
 * call entirely.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitLiveSwDlnaStateViewBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LinearLayout dlnaDeviceConnectRefresh;

    @NonNull
    public TextView dlnaDeviceTextView;

    /**
     * Refers to the root view rather than a separate child, because bind assigns the cast root to
     * it directly.
     */
    @NonNull
    public RelativeLayout dlnaIv;

    @NonNull
    public ImageView dlnaStateImageView;

    @NonNull
    public TextView dlnaStateTextView;

    @NonNull
    public ImageView ivDlnaStateView;

    @NonNull
    public LinearLayout llDlnaStateText;

    @NonNull
    public ImageView renameDevice;

    @NonNull
    public LinearLayout secondLayout;

    /**
     * Plain field assignment in argument order; bind is the usual caller and checks every argument
     * before it gets here. A redirector for index 1 receives the eleven values instead, and the
     * fields then stay unset.
     */
    public PortraitLiveSwDlnaStateViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dlnaDeviceConnectRefresh, @NonNull TextView dlnaDeviceTextView, @NonNull RelativeLayout dlnaIv, @NonNull ImageView dlnaStateImageView, @NonNull TextView dlnaStateTextView, @NonNull ImageView ivDlnaStateView, @NonNull LinearLayout llDlnaStateText, @NonNull ImageView renameDevice, @NonNull LinearLayout secondLayout) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1897, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaIv, dlnaStateImageView, dlnaStateTextView, ivDlnaStateView, llDlnaStateText, renameDevice, secondLayout);
            return;
        }
        this.rootView = rootView;
        this.dlnaDeviceConnectRefresh = dlnaDeviceConnectRefresh;
        this.dlnaDeviceTextView = dlnaDeviceTextView;
        this.dlnaIv = dlnaIv;
        this.dlnaStateImageView = dlnaStateImageView;
        this.dlnaStateTextView = dlnaStateTextView;
        this.ivDlnaStateView = ivDlnaStateView;
        this.llDlnaStateText = llDlnaStateText;
        this.renameDevice = renameDevice;
        this.secondLayout = secondLayout;
    }

    /**
     * Widens the typed root to View for ViewBinding users. The local path reads the same field as
     * getRoot_2.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1897, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    /**
     * Returns the root as a RelativeLayout so callers need no cast. The value is whatever the
     * constructor stored, which is the object bind was given.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1897, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static PortraitLiveSwDlnaStateViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1897, (short) 3);
        // The single-argument form is the detached case: it is the same as calling the
        // three-argument form with a null parent and false.
        return iPatchRedirector != null ? (PortraitLiveSwDlnaStateViewBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PortraitLiveSwDlnaStateViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1897, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitLiveSwDlnaStateViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates detached first and attaches afterwards, so the returned view is the layout
        // root, never the parent. attachToParent set with a null parent fails at addView.
        View root = layoutInflater.inflate(R.layout.portrait_live_sw_dlna_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitLiveSwDlnaStateViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1897, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitLiveSwDlnaStateViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // Lookups run in a fixed order, and id is overwritten before each one. The first null
        // result skips all later lookups, so the error always names the earliest missing child in
        // this order. For example, if both rename_device and second_layout are absent, the message
        // names rename_device.
        int id = R.id.dlna_device_connect_refresh;
        LinearLayout dlnaDeviceConnectRefresh = (LinearLayout) rootView.findViewById(id);
        if (dlnaDeviceConnectRefresh != null) {
            id = R.id.dlna_device_text_view;
            TextView dlnaDeviceTextView = (TextView) rootView.findViewById(id);
            if (dlnaDeviceTextView != null) {
                // Cast without a null check, since the root is the argument itself. A root of
                // another view type throws ClassCastException before the remaining lookups run.
                RelativeLayout dlnaIv = (RelativeLayout) rootView;
                id = R.id.dlna_state_image_view;
                ImageView dlnaStateImageView = (ImageView) rootView.findViewById(id);
                if (dlnaStateImageView != null) {
                    id = R.id.dlna_state_text_view;
                    TextView dlnaStateTextView = (TextView) rootView.findViewById(id);
                    if (dlnaStateTextView != null) {
                        id = R.id.iv_dlna_state_view;
                        ImageView ivDlnaStateView = (ImageView) rootView.findViewById(id);
                        if (ivDlnaStateView != null) {
                            id = R.id.ll_dlna_state_text;
                            LinearLayout llDlnaStateText = (LinearLayout) rootView.findViewById(id);
                            if (llDlnaStateText != null) {
                                id = R.id.rename_device;
                                ImageView renameDevice = (ImageView) rootView.findViewById(id);
                                if (renameDevice != null) {
                                    id = R.id.second_layout;
                                    LinearLayout secondLayout = (LinearLayout) rootView.findViewById(id);
                                    if (secondLayout != null) {
                                        return new PortraitLiveSwDlnaStateViewBinding((RelativeLayout) rootView, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaIv, dlnaStateImageView, dlnaStateTextView, ivDlnaStateView, llDlnaStateText, renameDevice, secondLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches this point. The message joins the fixed text with the
        // resource name of the id that was last tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
