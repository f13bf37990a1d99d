/*
 * Binds the portrait_lw_dlna_state_view layout to eight typed public fields through the same
 * inflate-then-bind path as the other generated bindings. It keeps no separate root alias and has
 * no second layout field. bind checks seven children by id and constructs the binding only when
 * all seven are present. Every method and the constructor can be taken over by a redirector that
 * PatchRedirectCenter returns for class key 1902 and a per-method index.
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

public final class PortraitLwDlnaStateViewBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LinearLayout dlnaDeviceConnectRefresh;

    @NonNull
    public TextView dlnaDeviceTextView;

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

    /**
     * Copies the eight views into the fields. When a redirector for index 1 is present, the
     * copying is skipped and the fields stay null.
     */
    public PortraitLwDlnaStateViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dlnaDeviceConnectRefresh, @NonNull TextView dlnaDeviceTextView, @NonNull ImageView dlnaStateImageView, @NonNull TextView dlnaStateTextView, @NonNull ImageView ivDlnaStateView, @NonNull LinearLayout llDlnaStateText, @NonNull ImageView renameDevice) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1902, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaStateImageView, dlnaStateTextView, ivDlnaStateView, llDlnaStateText, renameDevice);
            return;
        }
        this.rootView = rootView;
        this.dlnaDeviceConnectRefresh = dlnaDeviceConnectRefresh;
        this.dlnaDeviceTextView = dlnaDeviceTextView;
        this.dlnaStateImageView = dlnaStateImageView;
        this.dlnaStateTextView = dlnaStateTextView;
        this.ivDlnaStateView = ivDlnaStateView;
        this.llDlnaStateText = llDlnaStateText;
        this.renameDevice = renameDevice;
    }

    /**
     * Returns the root as a View. On the local path this is the same object getRoot_2 returns.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1902, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1902, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static PortraitLwDlnaStateViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1902, (short) 3);
        // With no redirector for index 3, this is exactly the three-argument form with a null
        // parent and attaching off.
        return iPatchRedirector != null ? (PortraitLwDlnaStateViewBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PortraitLwDlnaStateViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1902, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitLwDlnaStateViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching so that the layout root, not the parent, comes back and can
        // be passed to bind. addView then attaches on request and requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.portrait_lw_dlna_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitLwDlnaStateViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1902, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitLwDlnaStateViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // The nested checks stop at the first null. Because id is set before every lookup, the
        // exception below reports that child's name. For example, a missing iv_dlna_state_view
        // leaves id at that value, and ll_dlna_state_text and rename_device are never searched.
        int id = R.id.dlna_device_connect_refresh;
        LinearLayout dlnaDeviceConnectRefresh = (LinearLayout) rootView.findViewById(id);
        if (dlnaDeviceConnectRefresh != null) {
            id = R.id.dlna_device_text_view;
            TextView dlnaDeviceTextView = (TextView) rootView.findViewById(id);
            if (dlnaDeviceTextView != null) {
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
                                    // The root is cast only here, after all seven children are
                                    // found. A root that is not a RelativeLayout therefore fails
                                    // only after the lookups succeed, with ClassCastException
                                    // rather than the missing-view exception.
                                    return new PortraitLwDlnaStateViewBinding((RelativeLayout) rootView, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaStateImageView, dlnaStateTextView, ivDlnaStateView, llDlnaStateText, renameDevice);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. The resource name of the last id tried is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
