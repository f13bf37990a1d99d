/*
 * Builds a typed holder for the views of the player_module_player_landscape_lw_dlna_root_view
 * layout, so callers can reach its 36 views through fields instead of repeated lookups. Callers
 * normally go through inflate, which inflates the layout, optionally attaches it to a parent, and
 * passes the root to bind. bind resolves every child ID under that root and, only if all are
 * found, calls the constructor, which stores each view in its matching public field. Each method
 * first asks the patch redirector for a replacement, using the fixed 1717 identifier and its own
 * slot number. When a replacement exists, the method hands off to it and skips its own body.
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
import com.tencent.videolite.android.basiccomponent.ui.EasyTextView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.welsaren.WelsaRenLandscapeOperateView;

/**
 * Instances are immutable in practice only by convention: all view fields are public and
 * non-final, so any holder of the binding can overwrite them, and getRoot reads the current value
 * of rootView.
 */
public final class PlayerModulePlayerLandscapeLwDlnaRootViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, stored as the FrameLayout that bind casts it to; getRootLayout
   * and getRoot both return this reference.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView backgroundSecondImage;

  @NonNull
  public LinearLayout bottom;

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
  public EasyTextView episodeBtn;

  @NonNull
  public ImageView iconView4k;

  @NonNull
  public ImageView ivDlnaStateView;

  @NonNull
  public RelativeLayout layoutTopState;

  @NonNull
  public LinearLayout llButtons;

  @NonNull
  public LinearLayout llDlnaStateText;

  @NonNull
  public ImageView play;

  @NonNull
  public ImageView playNext;

  @NonNull
  public AppCompatSeekBar playSeekBar;

  @NonNull
  public EasyTextView programBtn;

  @NonNull
  public LinearLayout progressBar;

  @NonNull
  public ImageView renameDevice;

  @NonNull
  public EasyTextView returnLive;

  /**
   * Filled from the sync_listen ID, not from an ID spelled like the field; keep both sides in step
   * if the layout or the field is renamed.
   */
  @NonNull
  public EasyImageView welsaRen;

  /**
   * Filled from the sync_listen_landscape_operate_view ID, so as with welsaRen the field name and
   * the resource name differ.
   */
  @NonNull
  public WelsaRenLandscapeOperateView welsaRenLandscapeOperateView;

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
  public TextView title;

  @NonNull
  public LinearLayout titleLayout;

  @NonNull
  public TimeTextView totalTime;

  /**
   * Expects the views in exactly the order bind passes them; every parameter is marked non-null,
   * and bind only reaches this call after a null check on each child.
   */
  public PlayerModulePlayerLandscapeLwDlnaRootViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundSecondImage, @NonNull LinearLayout bottom,
      @NonNull RelativeLayout container4kTextIcon, @NonNull TimeTextView currentTime,
      @NonNull ImageView dlnaBack, @NonNull LinearLayout dlnaDeviceConnectRefresh,
      @NonNull TextView dlnaDeviceTextView, @NonNull ImageView dlnaMore,
      @NonNull ImageView dlnaStateImageView, @NonNull TextView dlnaStateTextView,
      @NonNull EasyTextView episodeBtn, @NonNull ImageView iconView4k,
      @NonNull ImageView ivDlnaStateView, @NonNull RelativeLayout layoutTopState,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llDlnaStateText,
      @NonNull ImageView play, @NonNull ImageView playNext, @NonNull AppCompatSeekBar playSeekBar,
      @NonNull EasyTextView programBtn, @NonNull LinearLayout progressBar,
      @NonNull ImageView renameDevice, @NonNull EasyTextView returnLive,
      @NonNull EasyImageView welsaRen,
      @NonNull WelsaRenLandscapeOperateView welsaRenLandscapeOperateView,
      @NonNull TextView text4kDefinitionTips, @NonNull TextView textView4k,
      @NonNull TextView textViewChangeDevice, @NonNull ImageView textViewClose,
      @NonNull LinearLayout textViewCloseContainer, @NonNull TextView textViewCloseText,
      @NonNull TextView textViewDefinition, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull TimeTextView totalTime) {
    // Slot 1 is the constructor's redirect slot; the other methods use slots 2 through 6, so each
    // method maps to its own entry under the same 1717 identifier.
    IPatchRedirector redirector0 = com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter.getRedirector(1717, (short) 1);
    if (redirector0!= null) {
      // The receiver is passed first, followed by all 36 views in parameter order. On this path
      // the method returns without assigning any field, so every view field stays null unless the
      // redirect target sets it.
      redirector0.redirect((short) 1, this, rootView, backgroundSecondImage, bottom, container4kTextIcon,
          currentTime, dlnaBack, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaMore, dlnaStateImageView,
          dlnaStateTextView, episodeBtn, iconView4k, ivDlnaStateView, layoutTopState, llButtons,
          llDlnaStateText, play, playNext, playSeekBar, programBtn, progressBar, renameDevice, returnLive,
          welsaRen, welsaRenLandscapeOperateView, text4kDefinitionTips, textView4k, textViewChangeDevice,
          textViewClose, textViewCloseContainer, textViewCloseText, textViewDefinition, title, titleLayout,
          totalTime);
      return;
    }
    // Plain reference stores with no copying or validation; the binding shares the same view
    // objects that live in the inflated hierarchy.
    this.rootView = rootView;
    this.backgroundSecondImage = backgroundSecondImage;
    this.bottom = bottom;
    this.container4kTextIcon = container4kTextIcon;
    this.currentTime = currentTime;
    this.dlnaBack = dlnaBack;
    this.dlnaDeviceConnectRefresh = dlnaDeviceConnectRefresh;
    this.dlnaDeviceTextView = dlnaDeviceTextView;
    this.dlnaMore = dlnaMore;
    this.dlnaStateImageView = dlnaStateImageView;
    this.dlnaStateTextView = dlnaStateTextView;
    this.episodeBtn = episodeBtn;
    this.iconView4k = iconView4k;
    this.ivDlnaStateView = ivDlnaStateView;
    this.layoutTopState = layoutTopState;
    this.llButtons = llButtons;
    this.llDlnaStateText = llDlnaStateText;
    this.play = play;
    this.playNext = playNext;
    this.playSeekBar = playSeekBar;
    this.programBtn = programBtn;
    this.progressBar = progressBar;
    this.renameDevice = renameDevice;
    this.returnLive = returnLive;
    this.welsaRen = welsaRen;
    this.welsaRenLandscapeOperateView = welsaRenLandscapeOperateView;
    this.text4kDefinitionTips = text4kDefinitionTips;
    this.textView4k = textView4k;
    this.textViewChangeDevice = textViewChangeDevice;
    this.textViewClose = textViewClose;
    this.textViewCloseContainer = textViewCloseContainer;
    this.textViewCloseText = textViewCloseText;
    this.textViewDefinition = textViewDefinition;
    this.title = title;
    this.titleLayout = titleLayout;
    this.totalTime = totalTime;
  }

  /**
   * Satisfies the ViewBinding contract by delegating to getRootLayout. If only slot 2 is
   * redirected, getRoot still follows that redirect; a slot 6 redirect bypasses getRootLayout
   * completely.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector0 = com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter.getRedirector(1717, (short) 6);
    if (redirector0!= null) {
      return (View) redirector0.redirect((short) 6, this);
    }

    return getRootLayout();
  }

  /**
   * Returns the FrameLayout-typed root, so callers that need FrameLayout methods can skip the cast
   * that getRoot's View return type would require.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector0 = com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter.getRedirector(1717, (short) 2);
    if (redirector0!= null) {
      return (FrameLayout) redirector0.redirect((short) 2, this);
    }

    return rootView;
  }

  /**
   * Convenience form for a detached hierarchy: there is no parent and no attaching.
   */
  @NonNull
  public static PlayerModulePlayerLandscapeLwDlnaRootViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector0 = com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter.getRedirector(1717, (short) 3);
    if (redirector0!= null) {
      return (PlayerModulePlayerLandscapeLwDlnaRootViewBinding) redirector0.redirect((short) 3, inflater);
    }

    // With a null parent, LayoutInflater cannot build layout params for the root from a container,
    // so whoever later adds the root view supplies or defaults them.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false whenever parent is null, because the attach step below calls
   * parent.addView without a null check.
   */
  @NonNull
  public static PlayerModulePlayerLandscapeLwDlnaRootViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector0 = com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter.getRedirector(1717, (short) 4);
    if (redirector0!= null) {
      return (PlayerModulePlayerLandscapeLwDlnaRootViewBinding) redirector0.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }

    // Always inflated with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.player_module_player_landscape_lw_dlna_root_view, parent, false);
    // Attaching here, not inside inflate, keeps root pointing at the inflated view, so bind
    // receives the layout's FrameLayout and not the parent container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any required child fails here with the
    // same NullPointerException bind throws.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs. findViewById checks the view itself
   * and its descendants, and the root must be a FrameLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static PlayerModulePlayerLandscapeLwDlnaRootViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector0 = com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter.getRedirector(1717, (short) 5);
    if (redirector0!= null) {
      return (PlayerModulePlayerLandscapeLwDlnaRootViewBinding) redirector0.redirect((short) 5, rootView);
    }

    // Holds the ID of the lookup in progress, so after a break it names the first missing child
    // rather than any later one.
    int id;
    // Each lookup breaks out of this labeled block on the first null, skipping the remaining
    // lookups and the constructor call and landing at the error path below. Lookups run in a fixed
    // order, and only the first failure is reported.
    missingId: {
      // The casts trust the layout's declared view types; a view found under the right ID but of
      // another class raises ClassCastException rather than the missing-view error.
      id = R.id.background_second_image;
      ImageView backgroundSecondImage = (ImageView) rootView.findViewById(id);
      if (backgroundSecondImage == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.container_4k_text_icon;
      RelativeLayout container4kTextIcon = (RelativeLayout) rootView.findViewById(id);
      if (container4kTextIcon == null) {
        break missingId;
      }

      id = R.id.current_time;
      TimeTextView currentTime = (TimeTextView) rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.dlna_back;
      ImageView dlnaBack = (ImageView) rootView.findViewById(id);
      if (dlnaBack == null) {
        break missingId;
      }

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

      id = R.id.dlna_more;
      ImageView dlnaMore = (ImageView) rootView.findViewById(id);
      if (dlnaMore == null) {
        break missingId;
      }

      id = R.id.dlna_state_image_view;
      ImageView dlnaStateImageView = (ImageView) rootView.findViewById(id);
      if (dlnaStateImageView == null) {
        break missingId;
      }

      id = R.id.dlna_state_text_view;
      TextView dlnaStateTextView = (TextView) rootView.findViewById(id);
      if (dlnaStateTextView == null) {
        break missingId;
      }

      id = R.id.episode_btn;
      EasyTextView episodeBtn = (EasyTextView) rootView.findViewById(id);
      if (episodeBtn == null) {
        break missingId;
      }

      id = R.id.icon_view_4k;
      ImageView iconView4k = (ImageView) rootView.findViewById(id);
      if (iconView4k == null) {
        break missingId;
      }

      id = R.id.iv_dlna_state_view;
      ImageView ivDlnaStateView = (ImageView) rootView.findViewById(id);
      if (ivDlnaStateView == null) {
        break missingId;
      }

      id = R.id.layout_top_state;
      RelativeLayout layoutTopState = (RelativeLayout) rootView.findViewById(id);
      if (layoutTopState == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = (LinearLayout) rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_dlna_state_text;
      LinearLayout llDlnaStateText = (LinearLayout) rootView.findViewById(id);
      if (llDlnaStateText == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = (ImageView) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_next;
      ImageView playNext = (ImageView) rootView.findViewById(id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.play_seek_bar;
      AppCompatSeekBar playSeekBar = (AppCompatSeekBar) rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.program_btn;
      EasyTextView programBtn = (EasyTextView) rootView.findViewById(id);
      if (programBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = (LinearLayout) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rename_device;
      ImageView renameDevice = (ImageView) rootView.findViewById(id);
      if (renameDevice == null) {
        break missingId;
      }

      id = R.id.return_live;
      EasyTextView returnLive = (EasyTextView) rootView.findViewById(id);
      if (returnLive == null) {
        break missingId;
      }

      // The sync_listen view is stored in the welsaRen field; see that field for the naming
      // mismatch.
      id = R.id.sync_listen;
      EasyImageView welsaRen = (EasyImageView) rootView.findViewById(id);
      if (welsaRen == null) {
        break missingId;
      }

      id = R.id.sync_listen_landscape_operate_view;
      WelsaRenLandscapeOperateView welsaRenLandscapeOperateView = (WelsaRenLandscapeOperateView) rootView.findViewById(id);
      if (welsaRenLandscapeOperateView == null) {
        break missingId;
      }

      id = R.id.text_4k_definition_tips;
      TextView text4kDefinitionTips = (TextView) rootView.findViewById(id);
      if (text4kDefinitionTips == null) {
        break missingId;
      }

      id = R.id.text_view_4k;
      TextView textView4k = (TextView) rootView.findViewById(id);
      if (textView4k == null) {
        break missingId;
      }

      id = R.id.text_view_change_device;
      TextView textViewChangeDevice = (TextView) rootView.findViewById(id);
      if (textViewChangeDevice == null) {
        break missingId;
      }

      id = R.id.text_view_close;
      ImageView textViewClose = (ImageView) rootView.findViewById(id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.text_view_close_container;
      LinearLayout textViewCloseContainer = (LinearLayout) rootView.findViewById(id);
      if (textViewCloseContainer == null) {
        break missingId;
      }

      id = R.id.text_view_close_text;
      TextView textViewCloseText = (TextView) rootView.findViewById(id);
      if (textViewCloseText == null) {
        break missingId;
      }

      id = R.id.text_view_definition;
      TextView textViewDefinition = (TextView) rootView.findViewById(id);
      if (textViewDefinition == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.total_time;
      TimeTextView totalTime = (TimeTextView) rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only when all 35 child lookups returned non-null. The root cast happens here,
      // after the child checks, so a non-FrameLayout root that also lacks a child reports the
      // missing child first.
      return new PlayerModulePlayerLandscapeLwDlnaRootViewBinding((FrameLayout) rootView,
          backgroundSecondImage, bottom, container4kTextIcon, currentTime, dlnaBack,
          dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaMore, dlnaStateImageView,
          dlnaStateTextView, episodeBtn, iconView4k, ivDlnaStateView, layoutTopState, llButtons,
          llDlnaStateText, play, playNext, playSeekBar, programBtn, progressBar, renameDevice,
          returnLive, welsaRen, welsaRenLandscapeOperateView, text4kDefinitionTips, textView4k,
          textViewChangeDevice, textViewClose, textViewCloseContainer, textViewCloseText,
          textViewDefinition, title, titleLayout, totalTime);
    }
    // getResourceName gives the full package:type/entry name. For example, if
    // background_second_image is found but bottom is not, id still equals R.id.bottom and the
    // message ends in the package name followed by ":id/bottom". An ID not in the resources would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. Because the exception is unchecked,
    // callers of bind and inflate get it without any declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
