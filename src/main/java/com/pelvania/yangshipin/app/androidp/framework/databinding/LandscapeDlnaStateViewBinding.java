/*
 * Holds typed references to the views of the landscape_dlna_state_view layout, whose root is a
 * RelativeLayout. The static inflate methods build the view tree and pass its root to bind. bind
 * looks up six required children by id and hands them, with the root, to the constructor. getRoot
 * and getRoot_2 return that root. Each method asks PatchRedirectCenter for a redirector under its
 * own method index, and when one is returned, the redirector's result takes the place of the rest
 * of the method.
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

public final class LandscapeDlnaStateViewBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; the other fields are views found
   * beneath it.
   */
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

  public LandscapeDlnaStateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dlnaDeviceConnectRefresh, @NonNull TextView dlnaDeviceTextView,
      @NonNull TextView dlnaStateTextView, @NonNull ImageView ivDlnaStateView,
      @NonNull LinearLayout llDlnaStateText, @NonNull ImageView renameDevice) {
    // Each method first hands over to an installed hotfix patch, if there is one.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1585, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, dlnaDeviceConnectRefresh, dlnaDeviceTextView,
          dlnaStateTextView, ivDlnaStateView, llDlnaStateText, renameDevice);
      // Returning here means this constructor assigns none of the fields when a redirector exists.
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1585, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through the RelativeLayout-typed getter, so a redirector on either index 6 or index 2
    // can change what ViewBinding callers receive.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1585, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LandscapeDlnaStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1585, (short) 3);
    if (redirector != null) {
      return (LandscapeDlnaStateViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attaching, so the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeDlnaStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1585, (short) 4);
    if (redirector != null) {
      return (LandscapeDlnaStateViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false still lets a non-null parent supply layout params. Attaching is done by hand
    // below, so bind always gets the layout's own root rather than the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.landscape_dlna_state_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call has no receiver.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeDlnaStateViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1585, (short) 5);
    if (redirector != null) {
      return (LandscapeDlnaStateViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view; the order of lookups is the order in which absences are reported.
    missingId: {
      id = R.id.dlna_device_connect_refresh;
      LinearLayout dlnaDeviceConnectRefresh = rootView.findViewById(id);
      if (dlnaDeviceConnectRefresh == null) {
        break missingId;
      }

      id = R.id.dlna_device_text_view;
      TextView dlnaDeviceTextView = rootView.findViewById(id);
      if (dlnaDeviceTextView == null) {
        break missingId;
      }

      id = R.id.dlna_state_text_view;
      TextView dlnaStateTextView = rootView.findViewById(id);
      if (dlnaStateTextView == null) {
        break missingId;
      }

      id = R.id.iv_dlna_state_view;
      ImageView ivDlnaStateView = rootView.findViewById(id);
      if (ivDlnaStateView == null) {
        break missingId;
      }

      id = R.id.ll_dlna_state_text;
      LinearLayout llDlnaStateText = rootView.findViewById(id);
      if (llDlnaStateText == null) {
        break missingId;
      }

      id = R.id.rename_device;
      ImageView renameDevice = rootView.findViewById(id);
      if (renameDevice == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new LandscapeDlnaStateViewBinding((RelativeLayout) rootView, dlnaDeviceConnectRefresh,
          dlnaDeviceTextView, dlnaStateTextView, ivDlnaStateView, llDlnaStateText, renameDevice);
    }
    // getResourceName turns the int id into its full package:type/name form; for example, a
    // missing rename_device yields a message ending in id/rename_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
