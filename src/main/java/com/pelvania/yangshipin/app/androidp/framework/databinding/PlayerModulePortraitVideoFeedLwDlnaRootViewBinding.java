/*
 * Binds the portrait video feed DLNA root layout, giving typed access to a background image, a
 * FrameLayout of buttons, a tips text view and five custom DLNA views for 4K, portrait stop,
 * state, change device and definition. inflate builds the
 * player_module_portrait_video_feed_lw_dlna_root_view layout and passes its root to bind, which
 * resolves all eight children by id before constructing the binding. A missing child stops bind
 * with a NullPointerException naming that id. Each method first checks PatchRedirectCenter and
 * hands the call to the redirector when one is returned. The root must be a RelativeLayout,
 * because bind casts it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.view.Dlna4KView;
import com.tencent.videolite.android.component.player.common.ui.view.DlnaChangeDeviceView;
import com.tencent.videolite.android.component.player.common.ui.view.DlnaDefinitionView;
import com.tencent.videolite.android.component.player.common.ui.view.DlnaPortraitStopView;
import com.tencent.videolite.android.component.player.common.ui.view.PortraitLargeDlnaStateView;

public final class PlayerModulePortraitVideoFeedLwDlnaRootViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView backgroundImage;

  @NonNull
  public Dlna4KView dlna4kView;

  @NonNull
  public DlnaPortraitStopView dlnaPortraitStopView;

  @NonNull
  public PortraitLargeDlnaStateView dlnaStateView;

  @NonNull
  public FrameLayout llButtons;

  @NonNull
  public TextView text4kDefinitionTips;

  @NonNull
  public DlnaChangeDeviceView textViewChangeDevice;

  @NonNull
  public DlnaDefinitionView textViewDefinition;

  public PlayerModulePortraitVideoFeedLwDlnaRootViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Dlna4KView dlna4kView,
      @NonNull DlnaPortraitStopView dlnaPortraitStopView,
      @NonNull PortraitLargeDlnaStateView dlnaStateView, @NonNull FrameLayout llButtons,
      @NonNull TextView text4kDefinitionTips, @NonNull DlnaChangeDeviceView textViewChangeDevice,
      @NonNull DlnaDefinitionView textViewDefinition) {
    // A non-null redirector receives all nine arguments and the constructor returns before
    // assigning any field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backgroundImage, dlna4kView, dlnaPortraitStopView,
          dlnaStateView, llButtons, text4kDefinitionTips, textViewChangeDevice, textViewDefinition);
      return;
    }
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.dlna4kView = dlna4kView;
    this.dlnaPortraitStopView = dlnaPortraitStopView;
    this.dlnaStateView = dlnaStateView;
    this.llButtons = llButtons;
    this.text4kDefinitionTips = text4kDefinitionTips;
    this.textViewChangeDevice = textViewChangeDevice;
    this.textViewDefinition = textViewDefinition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    // This is the view given to bind, which is the inflated layout root when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static PlayerModulePortraitVideoFeedLwDlnaRootViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 3);
    if (redirector != null) {
      return (PlayerModulePortraitVideoFeedLwDlnaRootViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attachment; the caller is responsible for placing getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePortraitVideoFeedLwDlnaRootViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 4);
    if (redirector != null) {
      return (PlayerModulePortraitVideoFeedLwDlnaRootViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so inflate returns the layout root rather than parent; parent, when
    // given, only provides layout params at this point.
    View root = inflater.inflate(R.layout.player_module_portrait_video_feed_lw_dlna_root_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePortraitVideoFeedLwDlnaRootViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1843, (short) 5);
    if (redirector != null) {
      return (PlayerModulePortraitVideoFeedLwDlnaRootViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id is reassigned before each lookup, so after a break it holds the id whose lookup returned
    // null. For example, if dlna_state_view is missing, the first three lookups succeed, id
    // becomes R.id.dlna_state_view, its null check breaks, and the message names that resource.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the root.
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.dlna_4k_view;
      Dlna4KView dlna4kView = rootView.findViewById(id);
      if (dlna4kView == null) {
        break missingId;
      }

      id = R.id.dlna_portrait_stop_view;
      DlnaPortraitStopView dlnaPortraitStopView = rootView.findViewById(id);
      if (dlnaPortraitStopView == null) {
        break missingId;
      }

      id = R.id.dlna_state_view;
      PortraitLargeDlnaStateView dlnaStateView = rootView.findViewById(id);
      if (dlnaStateView == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      FrameLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.text_4k_definition_tips;
      TextView text4kDefinitionTips = rootView.findViewById(id);
      if (text4kDefinitionTips == null) {
        break missingId;
      }

      id = R.id.text_view_change_device;
      DlnaChangeDeviceView textViewChangeDevice = rootView.findViewById(id);
      if (textViewChangeDevice == null) {
        break missingId;
      }

      id = R.id.text_view_definition;
      DlnaDefinitionView textViewDefinition = rootView.findViewById(id);
      if (textViewDefinition == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // eight lookups succeed.
      return new PlayerModulePortraitVideoFeedLwDlnaRootViewBinding((RelativeLayout) rootView,
          backgroundImage, dlna4kView, dlnaPortraitStopView, dlnaStateView, llButtons,
          text4kDefinitionTips, textViewChangeDevice, textViewDefinition);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
