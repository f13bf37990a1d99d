/*
 * Gives typed access to the activity_plugin_speed_play_dialog layout, which has a LinearLayout
 * root, a LinearLayout cancel button and a SpeedPlayChoicePortraitBottomView. inflate produces the
 * tree and forwards it to bind, which finds both children by ID before constructing the object.
 * Each member checks PatchRedirectCenter under key 1010 with its own index and defers to any
 * redirector it gets back.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.SpeedPlayChoicePortraitBottomView;

public final class ActivityPluginSpeedPlayDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout cancelButton;

  @NonNull
  public SpeedPlayChoicePortraitBottomView speedChoiceView;

  public ActivityPluginSpeedPlayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelButton,
      @NonNull SpeedPlayChoicePortraitBottomView speedChoiceView) {
    // When this redirector exists, the fields are left unassigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1010, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cancelButton, speedChoiceView);
      return;
    }
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.speedChoiceView = speedChoiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1010, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityPluginSpeedPlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1010, (short) 3);
    if (redirector != null) {
      return (ActivityPluginSpeedPlayDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // Calls the full inflate with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPluginSpeedPlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1010, (short) 4);
    if (redirector != null) {
      return (ActivityPluginSpeedPlayDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent, if given, supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_plugin_speed_play_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPluginSpeedPlayDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1010, (short) 5);
    if (redirector != null) {
      return (ActivityPluginSpeedPlayDialogBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first missing view. If speed_choice_view is absent, cancelButton is
    // found first, and id is left at R.id.speed_choice_view for the exception below.
    missingId: {
      id = R.id.cancel_button;
      // Here cancel_button must be a LinearLayout. A view of another class under that ID throws
      // ClassCastException at this assignment.
      LinearLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.speed_choice_view;
      SpeedPlayChoicePortraitBottomView speedChoiceView = rootView.findViewById(id);
      if (speedChoiceView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind rejects a tree with any other root type.
      return new ActivityPluginSpeedPlayDialogBinding((LinearLayout) rootView, cancelButton,
          speedChoiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
