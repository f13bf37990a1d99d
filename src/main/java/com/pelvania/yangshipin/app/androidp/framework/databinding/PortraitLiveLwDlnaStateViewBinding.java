/*
 * Binds the views of the portrait_live_lw_dlna_state_view layout to typed public fields. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id and passes
 * the results to the constructor. Every method, and the constructor, first asks
 * PatchRedirectCenter for a redirector under the class key 1890 and a per-method index. When a
 * redirector comes back, the call goes to it and the local body is skipped. The fields are public
 * and not final, so any holder of the binding can replace them after it is built.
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

public final class PortraitLiveLwDlnaStateViewBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LinearLayout dlnaDeviceConnectRefresh;

    @NonNull
    public TextView dlnaDeviceTextView;

    /**
     * Not a child lookup: bind casts the root itself to RelativeLayout for this field, so it holds
     * the same object as rootView.
     */
    @NonNull
    public RelativeLayout dlnaIv;

    @NonNull
    public ImageView dlnaStateImageView;

    @NonNull
    public TextView dlnaStateTextView;

    @NonNull
    public ImageView renameDevice;

    @NonNull
    public LinearLayout secondLayout;

    /**
     * Stores the views that bind found. When a redirector exists for index 1, it receives this and
     * all eight arguments and the method returns early, leaving every field null.
     */
    public PortraitLiveLwDlnaStateViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dlnaDeviceConnectRefresh, @NonNull TextView dlnaDeviceTextView, @NonNull RelativeLayout dlnaIv, @NonNull ImageView dlnaStateImageView, @NonNull TextView dlnaStateTextView, @NonNull ImageView renameDevice, @NonNull LinearLayout secondLayout) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1890, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaIv, dlnaStateImageView, dlnaStateTextView, renameDevice, secondLayout);
            return;
        }
        this.rootView = rootView;
        this.dlnaDeviceConnectRefresh = dlnaDeviceConnectRefresh;
        this.dlnaDeviceTextView = dlnaDeviceTextView;
        this.dlnaIv = dlnaIv;
        this.dlnaStateImageView = dlnaStateImageView;
        this.dlnaStateTextView = dlnaStateTextView;
        this.renameDevice = renameDevice;
        this.secondLayout = secondLayout;
    }

    /**
     * Meets the ViewBinding contract with a plain View. Without a redirector for index 6 it defers
     * to getRoot_2, so both methods hand back the same root object.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1890, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1890, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static PortraitLiveLwDlnaStateViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1890, (short) 3);
        // Inflates with no parent and no attaching, so the root gets no parent layout parameters
        // and the caller must add it to a hierarchy itself.
        return iPatchRedirector != null ? (PortraitLiveLwDlnaStateViewBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PortraitLiveLwDlnaStateViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1890, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitLiveLwDlnaStateViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always passes false for attachToRoot, so inflate returns the layout's own root rather
        // than the parent, which is what bind needs. The parent, when given, only supplies layout
        // parameters, and the explicit addView below does the attaching. Passing attachToParent as
        // true with a null parent makes the addView call throw.
        View root = layoutInflater.inflate(R.layout.portrait_live_lw_dlna_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitLiveLwDlnaStateViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1890, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitLiveLwDlnaStateViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // Each lookup writes its id into id before calling findViewById, so when a check fails the
        // value left in id names the child that was missing. For example, if dlna_state_image_view
        // is absent, id still holds that id when the nested ifs fall through.
        int id = R.id.dlna_device_connect_refresh;
        LinearLayout dlnaDeviceConnectRefresh = (LinearLayout) rootView.findViewById(id);
        if (dlnaDeviceConnectRefresh != null) {
            id = R.id.dlna_device_text_view;
            TextView dlnaDeviceTextView = (TextView) rootView.findViewById(id);
            if (dlnaDeviceTextView != null) {
                // Needs no lookup and cannot be missing. A root that is not a RelativeLayout
                // throws ClassCastException here, not the missing-view exception.
                RelativeLayout dlnaIv = (RelativeLayout) rootView;
                id = R.id.dlna_state_image_view;
                ImageView dlnaStateImageView = (ImageView) rootView.findViewById(id);
                if (dlnaStateImageView != null) {
                    id = R.id.dlna_state_text_view;
                    TextView dlnaStateTextView = (TextView) rootView.findViewById(id);
                    if (dlnaStateTextView != null) {
                        id = R.id.rename_device;
                        ImageView renameDevice = (ImageView) rootView.findViewById(id);
                        if (renameDevice != null) {
                            id = R.id.second_layout;
                            LinearLayout secondLayout = (LinearLayout) rootView.findViewById(id);
                            if (secondLayout != null) {
                                return new PortraitLiveLwDlnaStateViewBinding((RelativeLayout) rootView, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaIv, dlnaStateImageView, dlnaStateTextView, renameDevice, secondLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null. getResourceName turns the stored
        // id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
