/*
 * Binds the portrait_sw_dlna_state_view layout, a RelativeLayout root plus six required children
 * (two LinearLayouts, two TextViews and two ImageViews), each kept in a public field. inflate
 * builds the layout and passes it to bind, which resolves every child by id in a fixed order and
 * hands all seven views to the constructor. getRoot returns the stored root through getRoot_2.
 * Before its own body, each method asks PatchRedirectCenter for a redirector under this class's id
 * and its method index, and forwards the call to it when one is returned.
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

public final class PortraitSwDlnaStateViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LinearLayout dlnaDeviceConnectRefresh;

  @NonNull
  public TextView dlnaDeviceTextView;

  @NonNull
  public TextView dlnaStateTextView;

  @NonNull
  public ImageView ivDlnaStateView;

  @NonNull
  public LinearLayout llDlnaStateText;

  @NonNull
  public ImageView renameDevice;

  public PortraitSwDlnaStateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dlnaDeviceConnectRefresh, @NonNull TextView dlnaDeviceTextView,
      @NonNull TextView dlnaStateTextView, @NonNull ImageView ivDlnaStateView,
      @NonNull LinearLayout llDlnaStateText, @NonNull ImageView renameDevice) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 1);
    if (redirector != null) {
      // All seven views go to the redirector in constructor order, and when it handles the call
      // none of the fields below is set here.
      redirector.redirect((short) 1, this, rootView, dlnaDeviceConnectRefresh, dlnaDeviceTextView,
          dlnaStateTextView, ivDlnaStateView, llDlnaStateText, renameDevice);
      return;
    }
    this.rootView = rootView;
    this.dlnaDeviceConnectRefresh = dlnaDeviceConnectRefresh;
    this.dlnaDeviceTextView = dlnaDeviceTextView;
    this.dlnaStateTextView = dlnaStateTextView;
    this.ivDlnaStateView = ivDlnaStateView;
    this.llDlnaStateText = llDlnaStateText;
    this.renameDevice = renameDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitSwDlnaStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 3);
    if (redirector != null) {
      return (PortraitSwDlnaStateViewBinding) redirector.redirect((short) 3, inflater);
    }
    // This is equivalent to a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitSwDlnaStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 4);
    if (redirector != null) {
      return (PortraitSwDlnaStateViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is created detached, with layout params from parent if one is given, and then
    // attached by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_sw_dlna_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitSwDlnaStateViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 5);
    if (redirector != null) {
      return (PortraitSwDlnaStateViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup sets id before searching, so the first failure breaks out with id naming that
    // view and later views are not searched. For example, if dlna_device_connect_refresh and
    // dlna_device_text_view are found but dlna_state_text_view is not, the exception names
    // dlna_state_text_view.
    missingId: {
      id = R.id.dlna_device_connect_refresh;
      LinearLayout dlnaDeviceConnectRefresh = (LinearLayout) rootView.findViewById(id);
      if (dlnaDeviceConnectRefresh == null) {
        break missingId;
      }

      id = R.id.dlna_device_text_view;
      TextView dlnaDeviceTextView = (TextView) rootView.findViewById(id);
      if (dlnaDeviceTextView == null) {
        break missingId;
      }

      id = R.id.dlna_state_text_view;
      TextView dlnaStateTextView = (TextView) rootView.findViewById(id);
      if (dlnaStateTextView == null) {
        break missingId;
      }

      id = R.id.iv_dlna_state_view;
      ImageView ivDlnaStateView = (ImageView) rootView.findViewById(id);
      if (ivDlnaStateView == null) {
        break missingId;
      }

      id = R.id.ll_dlna_state_text;
      LinearLayout llDlnaStateText = (LinearLayout) rootView.findViewById(id);
      if (llDlnaStateText == null) {
        break missingId;
      }

      id = R.id.rename_device;
      ImageView renameDevice = (ImageView) rootView.findViewById(id);
      if (renameDevice == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed, and the root must be a
      // RelativeLayout or this cast throws ClassCastException.
      return new PortraitSwDlnaStateViewBinding((RelativeLayout) rootView,
          dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaStateTextView, ivDlnaStateView,
          llDlnaStateText, renameDevice);
    }
    // getResourceName turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
