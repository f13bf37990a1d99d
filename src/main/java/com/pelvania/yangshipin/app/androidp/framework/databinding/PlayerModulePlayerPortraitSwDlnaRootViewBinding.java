/*
 * Wraps the player_module_player_portrait_sw_dlna_root_view layout in an object that holds its
 * FrameLayout root and 30 child views. The two inflate methods create the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order, stops at the first one not found, and
 * throws with that id's resource name; only when all 30 are found does it call the constructor.
 * Every method first asks PatchRedirectCenter for a redirector keyed by this class's number and
 * the method's own index. When one is returned, the call goes to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;

/**
 * Instances come from bind, either directly or through inflate; the fields are public and
 * non-final, so any code holding the binding can reassign them.
 */
public final class PlayerModulePlayerPortraitSwDlnaRootViewBinding implements ViewBinding {
  /**
   * The layout's top view, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull
  public FrameLayout rootView;

  /**
   * Each field below is the child that bind found under the id of the same name, except welsaRen,
   * welsaRenArrow and welsaRenBubble, which come from the sync_listen, sync_listen_arrow and
   * sync_listen_bubble ids.
   */
  @NonNull
  public TextView addOneClickCastTv;

  @NonNull
  public ImageView backgroundSecondImage;

  @NonNull
  public RelativeLayout container4kTextIcon;

  @NonNull
  public TimeTextView currentTime;

  @NonNull
  public ImageView dlnaBack;

  @NonNull
  public LinearLayout dlnaDeviceConnectRefresh;

  @NonNull
  public TextView dlnaDeviceTextView;

  @NonNull
  public ImageView dlnaMore;

  @NonNull
  public ImageView dlnaStateImageView;

  @NonNull
  public TextView dlnaStateTextView;

  @NonNull
  public ImageView fullScreen;

  @NonNull
  public ImageView iconView4k;

  @NonNull
  public ImageView ivDlnaStateView;

  @NonNull
  public LinearLayout llButtons;

  @NonNull
  public LinearLayout llDlnaStateText;

  @NonNull
  public ImageView play;

  @NonNull
  public AppCompatSeekBar playSeekBar;

  @NonNull
  public LinearLayout progressBar;

  @NonNull
  public ImageView renameDevice;

  @NonNull
  public EasyImageView welsaRen;

  @NonNull
  public ImageView welsaRenArrow;

  @NonNull
  public FrameLayout welsaRenBubble;

  @NonNull
  public TextView text4kDefinitionTips;

  @NonNull
  public TextView textView4k;

  @NonNull
  public TextView textViewChangeDevice;

  @NonNull
  public ImageView textViewClose;

  @NonNull
  public LinearLayout textViewCloseContainer;

  @NonNull
  public TextView textViewCloseText;

  @NonNull
  public TextView textViewDefinition;

  @NonNull
  public TimeTextView totalTime;

  /**
   * bind passes its locals positionally, so argument order must match this parameter list exactly;
   * many parameters share the ImageView or TextView type, and a swap would still compile but store
   * the wrong views.
   */
  public PlayerModulePlayerPortraitSwDlnaRootViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addOneClickCastTv, @NonNull ImageView backgroundSecondImage,
      @NonNull RelativeLayout container4kTextIcon, @NonNull TimeTextView currentTime,
      @NonNull ImageView dlnaBack, @NonNull LinearLayout dlnaDeviceConnectRefresh,
      @NonNull TextView dlnaDeviceTextView, @NonNull ImageView dlnaMore,
      @NonNull ImageView dlnaStateImageView, @NonNull TextView dlnaStateTextView,
      @NonNull ImageView fullScreen, @NonNull ImageView iconView4k,
      @NonNull ImageView ivDlnaStateView, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llDlnaStateText, @NonNull ImageView play,
      @NonNull AppCompatSeekBar playSeekBar, @NonNull LinearLayout progressBar,
      @NonNull ImageView renameDevice, @NonNull EasyImageView welsaRen,
      @NonNull ImageView welsaRenArrow, @NonNull FrameLayout welsaRenBubble,
      @NonNull TextView text4kDefinitionTips, @NonNull TextView textView4k,
      @NonNull TextView textViewChangeDevice, @NonNull ImageView textViewClose,
      @NonNull LinearLayout textViewCloseContainer, @NonNull TextView textViewCloseText,
      @NonNull TextView textViewDefinition, @NonNull TimeTextView totalTime) {
    // Requests a replacement for method index 1 of this class; the first number is the same in
    // every method here, and the second matches the index handed to redirect.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1745, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, addOneClickCastTv, backgroundSecondImage,
          container4kTextIcon, currentTime, dlnaBack, dlnaDeviceConnectRefresh, dlnaDeviceTextView,
          dlnaMore, dlnaStateImageView, dlnaStateTextView, fullScreen, iconView4k, ivDlnaStateView,
          llButtons, llDlnaStateText, play, playSeekBar, progressBar, renameDevice, welsaRen,
          welsaRenArrow, welsaRenBubble, text4kDefinitionTips, textView4k, textViewChangeDevice,
          textViewClose, textViewCloseContainer, textViewCloseText, textViewDefinition, totalTime);
      // Returning here skips every assignment below, so filling in this instance is left entirely
      // to the redirector.
      return;
    }
    this.rootView = rootView;
    this.addOneClickCastTv = addOneClickCastTv;
    this.backgroundSecondImage = backgroundSecondImage;
    this.container4kTextIcon = container4kTextIcon;
    this.currentTime = currentTime;
    this.dlnaBack = dlnaBack;
    this.dlnaDeviceConnectRefresh = dlnaDeviceConnectRefresh;
    this.dlnaDeviceTextView = dlnaDeviceTextView;
    this.dlnaMore = dlnaMore;
    this.dlnaStateImageView = dlnaStateImageView;
    this.dlnaStateTextView = dlnaStateTextView;
    this.fullScreen = fullScreen;
    this.iconView4k = iconView4k;
    this.ivDlnaStateView = ivDlnaStateView;
    this.llButtons = llButtons;
    this.llDlnaStateText = llDlnaStateText;
    this.play = play;
    this.playSeekBar = playSeekBar;
    this.progressBar = progressBar;
    this.renameDevice = renameDevice;
    this.welsaRen = welsaRen;
    this.welsaRenArrow = welsaRenArrow;
    this.welsaRenBubble = welsaRenBubble;
    this.text4kDefinitionTips = text4kDefinitionTips;
    this.textView4k = textView4k;
    this.textViewChangeDevice = textViewChangeDevice;
    this.textViewClose = textViewClose;
    this.textViewCloseContainer = textViewCloseContainer;
    this.textViewCloseText = textViewCloseText;
    this.textViewDefinition = textViewDefinition;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root stored by the constructor unless a redirector for index 2 supplies the
    // result, which is then cast to FrameLayout.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1745, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPortraitSwDlnaRootViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1745, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitSwDlnaRootViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPortraitSwDlnaRootViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1745, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitSwDlnaRootViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is passed as false even when a parent is given, so the parent only builds
    // layout params for the root and the returned view is the layout's own root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.player_module_player_portrait_sw_dlna_root_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPortraitSwDlnaRootViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1745, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitSwDlnaRootViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up id so a missing view can be named in the exception
    int id;
    // Lookups run in field order and break out on the first null, so a layout lacking both
    // dlna_back and play reports dlna_back and never reaches the later checks.
    missingId: {
      id = R.id.add_one_click_cast_tv;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies this check, not only a direct child.
      TextView addOneClickCastTv = rootView.findViewById(id);
      if (addOneClickCastTv == null) {
        break missingId;
      }

      id = R.id.background_second_image;
      ImageView backgroundSecondImage = rootView.findViewById(id);
      if (backgroundSecondImage == null) {
        break missingId;
      }

      id = R.id.container_4k_text_icon;
      RelativeLayout container4kTextIcon = rootView.findViewById(id);
      if (container4kTextIcon == null) {
        break missingId;
      }

      id = R.id.current_time;
      TimeTextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.dlna_back;
      ImageView dlnaBack = rootView.findViewById(id);
      if (dlnaBack == null) {
        break missingId;
      }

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

      id = R.id.dlna_more;
      ImageView dlnaMore = rootView.findViewById(id);
      if (dlnaMore == null) {
        break missingId;
      }

      id = R.id.dlna_state_image_view;
      ImageView dlnaStateImageView = rootView.findViewById(id);
      if (dlnaStateImageView == null) {
        break missingId;
      }

      id = R.id.dlna_state_text_view;
      TextView dlnaStateTextView = rootView.findViewById(id);
      if (dlnaStateTextView == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.icon_view_4k;
      ImageView iconView4k = rootView.findViewById(id);
      if (iconView4k == null) {
        break missingId;
      }

      id = R.id.iv_dlna_state_view;
      ImageView ivDlnaStateView = rootView.findViewById(id);
      if (ivDlnaStateView == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_dlna_state_text;
      LinearLayout llDlnaStateText = rootView.findViewById(id);
      if (llDlnaStateText == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_seek_bar;
      AppCompatSeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rename_device;
      ImageView renameDevice = rootView.findViewById(id);
      if (renameDevice == null) {
        break missingId;
      }

      id = R.id.sync_listen;
      // If the view under this id is not an EasyImageView, this assignment throws
      // ClassCastException instead of taking the missing-view path; the same holds for every typed
      // lookup here.
      EasyImageView welsaRen = rootView.findViewById(id);
      if (welsaRen == null) {
        break missingId;
      }

      id = R.id.sync_listen_arrow;
      ImageView welsaRenArrow = rootView.findViewById(id);
      if (welsaRenArrow == null) {
        break missingId;
      }

      id = R.id.sync_listen_bubble;
      FrameLayout welsaRenBubble = rootView.findViewById(id);
      if (welsaRenBubble == null) {
        break missingId;
      }

      id = R.id.text_4k_definition_tips;
      TextView text4kDefinitionTips = rootView.findViewById(id);
      if (text4kDefinitionTips == null) {
        break missingId;
      }

      id = R.id.text_view_4k;
      TextView textView4k = rootView.findViewById(id);
      if (textView4k == null) {
        break missingId;
      }

      id = R.id.text_view_change_device;
      TextView textViewChangeDevice = rootView.findViewById(id);
      if (textViewChangeDevice == null) {
        break missingId;
      }

      id = R.id.text_view_close;
      ImageView textViewClose = rootView.findViewById(id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.text_view_close_container;
      LinearLayout textViewCloseContainer = rootView.findViewById(id);
      if (textViewCloseContainer == null) {
        break missingId;
      }

      id = R.id.text_view_close_text;
      TextView textViewCloseText = rootView.findViewById(id);
      if (textViewCloseText == null) {
        break missingId;
      }

      id = R.id.text_view_definition;
      TextView textViewDefinition = rootView.findViewById(id);
      if (textViewDefinition == null) {
        break missingId;
      }

      // totalTime is the last required child; passing this check means all 30 were found.
      id = R.id.total_time;
      TimeTextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here even though every child exists.
      return new PlayerModulePlayerPortraitSwDlnaRootViewBinding((FrameLayout) rootView,
          addOneClickCastTv, backgroundSecondImage, container4kTextIcon, currentTime, dlnaBack,
          dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaMore, dlnaStateImageView,
          dlnaStateTextView, fullScreen, iconView4k, ivDlnaStateView, llButtons, llDlnaStateText,
          play, playSeekBar, progressBar, renameDevice, welsaRen, welsaRenArrow,
          welsaRenBubble, text4kDefinitionTips, textView4k, textViewChangeDevice, textViewClose,
          textViewCloseContainer, textViewCloseText, textViewDefinition, totalTime);
    }
    // Reached only through a break; getResourceName turns the id of the first missing child into
    // its full name, for example ending in id/dlna_back when dlnaBack was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get an exception, never a binding with a null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
