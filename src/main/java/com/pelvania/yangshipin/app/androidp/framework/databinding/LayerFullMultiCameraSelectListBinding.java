/*
 * Binds the layer_full_multi_camera_select_list layout. Its FrameLayout root doubles as
 * multiCameraOverlayPanel, and the tree under it must contain a MultiCameraSelectView, an h5 enter
 * icon and text, and an over-look enter view. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind finds each child by ID and hands them to the
 * constructor, which only stores them. Every method first checks PatchRedirectCenter under key
 * 1523 and its own method index, and returns a registered redirector's result instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;

public final class LayerFullMultiCameraSelectListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public MultiCameraSelectView fullMultiCameraSelectView;

  @NonNull
  public ImageView h5MultiCameraEnterIcon;

  @NonNull
  public TextView h5MultiCameraEnterTv;

  /**
   * bind assigns this from the root itself, so it holds the same FrameLayout as rootView.
   */
  @NonNull
  public FrameLayout multiCameraOverlayPanel;

  @NonNull
  public LinearLayout overLookEnterView;

  public LayerFullMultiCameraSelectListBinding(@NonNull FrameLayout rootView,
      @NonNull MultiCameraSelectView fullMultiCameraSelectView,
      @NonNull ImageView h5MultiCameraEnterIcon, @NonNull TextView h5MultiCameraEnterTv,
      @NonNull FrameLayout multiCameraOverlayPanel, @NonNull LinearLayout overLookEnterView) {
    // A registered hotfix patch, if any, replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1523, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, fullMultiCameraSelectView,
          h5MultiCameraEnterIcon, h5MultiCameraEnterTv, multiCameraOverlayPanel, overLookEnterView);
      return;
    }
    this.rootView = rootView;
    this.fullMultiCameraSelectView = fullMultiCameraSelectView;
    this.h5MultiCameraEnterIcon = h5MultiCameraEnterIcon;
    this.h5MultiCameraEnterTv = h5MultiCameraEnterTv;
    this.multiCameraOverlayPanel = multiCameraOverlayPanel;
    this.overLookEnterView = overLookEnterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1523, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayerFullMultiCameraSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1523, (short) 3);
    if (redirector != null) {
      return (LayerFullMultiCameraSelectListBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerFullMultiCameraSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1523, (short) 4);
    if (redirector != null) {
      return (LayerFullMultiCameraSelectListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params here, because attachToRoot is false; addView below
    // attaches the view. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layer_full_multi_camera_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerFullMultiCameraSelectListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1523, (short) 5);
    if (redirector != null) {
      return (LayerFullMultiCameraSelectListBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in a fixed order: full_multi_camera_select_view, h5_multi_camera_enter_icon,
    // h5_multi_camera_enter_tv, then over_look_enter_view. The first one missing ends the search
    // and is the only ID reported.
    missingId: {
      id = R.id.full_multi_camera_select_view;
      MultiCameraSelectView fullMultiCameraSelectView = rootView.findViewById(id);
      if (fullMultiCameraSelectView == null) {
        break missingId;
      }

      id = R.id.h5_multi_camera_enter_icon;
      ImageView h5MultiCameraEnterIcon = rootView.findViewById(id);
      if (h5MultiCameraEnterIcon == null) {
        break missingId;
      }

      id = R.id.h5_multi_camera_enter_tv;
      TextView h5MultiCameraEnterTv = rootView.findViewById(id);
      if (h5MultiCameraEnterTv == null) {
        break missingId;
      }

      // This cast sits after three lookups. A root that is not a FrameLayout can therefore still
      // fail first with a missing-view error, and it reaches ClassCastException here only once
      // those three views exist.
      FrameLayout multiCameraOverlayPanel = (FrameLayout) rootView;

      id = R.id.over_look_enter_view;
      LinearLayout overLookEnterView = rootView.findViewById(id);
      if (overLookEnterView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the overlay panel, so both fields refer to
      // one view.
      return new LayerFullMultiCameraSelectListBinding((FrameLayout) rootView,
          fullMultiCameraSelectView, h5MultiCameraEnterIcon, h5MultiCameraEnterTv,
          multiCameraOverlayPanel, overLookEnterView);
    }
    // For example, if the select view, icon and text resolve but over_look_enter_view does not, id
    // still holds that last ID, and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
