/*
 * Binds one inflated layout, whose root is a FrameLayout, to 32 typed fields for its image, text,
 * layout, seek bar and time views, so callers reach each child without repeated lookups. Creation
 * flows from inflate(inflater) to inflate(inflater, parent, attachToParent), which inflates the
 * layout and passes its root to bind. bind looks up every child by id and hands all of them to the
 * constructor. Every method first asks PatchRedirectCenter for a redirector under its own index.
 * If one is returned, the method hands it the call and skips its own body.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;

/**
 * Holds one reference per child view. Instances normally come from bind, which guarantees each
 * reference is non-null when no redirector takes over.
 */
public final class PlayerModulePortraitlivePlayerLwDlnaRootViewBinding implements ViewBinding {
  /**
   * The top-level FrameLayout of the layout. bind casts the view it is given to this type, and
   * getRoot_2 returns it.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView backgroundImage;

  @NonNull
  public ImageView backgroundSecondImage;

  @NonNull
  public LinearLayout bottomLayout;

  @NonNull
  public RelativeLayout container4kTextIcon;

  @NonNull
  public TimeTextView currentTime;

  @NonNull
  public ImageView dlnaBack;

  @NonNull
  public LinearLayout dlnaContent;

  @NonNull
  public LinearLayout dlnaDeviceConnectRefresh;

  @NonNull
  public TextView dlnaDeviceTextView;

  @NonNull
  public RelativeLayout dlnaIv;

  @NonNull
  public ImageView dlnaMore;

  /**
   * This field is separate from rootView. It is found through findViewById with R.id.dlna_root,
   * and that call also matches the root itself if the root carries that id.
   */
  @NonNull
  public FrameLayout dlnaRoot;

  @NonNull
  public ImageView dlnaStateImageView;

  @NonNull
  public TextView dlnaStateTextView;

  @NonNull
  public LinearLayout fullContainer;

  @NonNull
  public ImageView iconView4k;

  @NonNull
  public ImageView ivFull;

  @NonNull
  public LinearLayout llButtons;

  @NonNull
  public EasyImageView playBtn;

  @NonNull
  public AppCompatSeekBar playSeekBar;

  @NonNull
  public ImageView renameDevice;

  @NonNull
  public LinearLayout secondLayout;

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
  public LinearLayout topLayout;

  @NonNull
  public TimeTextView totalTime;

  /**
   * Only stores the references and does no lookup or check of its own. bind is what ensures every
   * view exists under the same root.
   */
  public PlayerModulePortraitlivePlayerLwDlnaRootViewBinding(@NonNull FrameLayout rootView,
      @NonNull LiteImageView backgroundImage, @NonNull ImageView backgroundSecondImage,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout container4kTextIcon,
      @NonNull TimeTextView currentTime, @NonNull ImageView dlnaBack,
      @NonNull LinearLayout dlnaContent, @NonNull LinearLayout dlnaDeviceConnectRefresh,
      @NonNull TextView dlnaDeviceTextView, @NonNull RelativeLayout dlnaIv,
      @NonNull ImageView dlnaMore, @NonNull FrameLayout dlnaRoot,
      @NonNull ImageView dlnaStateImageView, @NonNull TextView dlnaStateTextView,
      @NonNull LinearLayout fullContainer, @NonNull ImageView iconView4k,
      @NonNull ImageView ivFull, @NonNull LinearLayout llButtons, @NonNull EasyImageView playBtn,
      @NonNull AppCompatSeekBar playSeekBar, @NonNull ImageView renameDevice,
      @NonNull LinearLayout secondLayout, @NonNull TextView text4kDefinitionTips,
      @NonNull TextView textView4k, @NonNull TextView textViewChangeDevice,
      @NonNull ImageView textViewClose, @NonNull LinearLayout textViewCloseContainer,
      @NonNull TextView textViewCloseText, @NonNull TextView textViewDefinition,
      @NonNull TextView title, @NonNull LinearLayout topLayout, @NonNull TimeTextView totalTime) {
    // The first number is the same for every method of this class, and the second is this method's
    // own index, 1. The other methods use 2 to 6.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1765, (short) 1);
    if (redirector != null) {
      // The redirector receives this and every argument in order. The return then skips the
      // assignments below, so on that path this constructor sets none of the fields.
      redirector.redirect((short) 1, this, rootView, backgroundImage, backgroundSecondImage, bottomLayout,
          container4kTextIcon, currentTime, dlnaBack, dlnaContent, dlnaDeviceConnectRefresh,
          dlnaDeviceTextView, dlnaIv, dlnaMore, dlnaRoot, dlnaStateImageView, dlnaStateTextView,
          fullContainer, iconView4k, ivFull, llButtons, playBtn, playSeekBar, renameDevice, secondLayout,
          text4kDefinitionTips, textView4k, textViewChangeDevice, textViewClose, textViewCloseContainer,
          textViewCloseText, textViewDefinition, title, topLayout, totalTime);
      return;
    }
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundSecondImage = backgroundSecondImage;
    this.bottomLayout = bottomLayout;
    this.container4kTextIcon = container4kTextIcon;
    this.currentTime = currentTime;
    this.dlnaBack = dlnaBack;
    this.dlnaContent = dlnaContent;
    this.dlnaDeviceConnectRefresh = dlnaDeviceConnectRefresh;
    this.dlnaDeviceTextView = dlnaDeviceTextView;
    this.dlnaIv = dlnaIv;
    this.dlnaMore = dlnaMore;
    this.dlnaRoot = dlnaRoot;
    this.dlnaStateImageView = dlnaStateImageView;
    this.dlnaStateTextView = dlnaStateTextView;
    this.fullContainer = fullContainer;
    this.iconView4k = iconView4k;
    this.ivFull = ivFull;
    this.llButtons = llButtons;
    this.playBtn = playBtn;
    this.playSeekBar = playSeekBar;
    this.renameDevice = renameDevice;
    this.secondLayout = secondLayout;
    this.text4kDefinitionTips = text4kDefinitionTips;
    this.textView4k = textView4k;
    this.textViewChangeDevice = textViewChangeDevice;
    this.textViewClose = textViewClose;
    this.textViewCloseContainer = textViewCloseContainer;
    this.textViewCloseText = textViewCloseText;
    this.textViewDefinition = textViewDefinition;
    this.title = title;
    this.topLayout = topLayout;
    this.totalTime = totalTime;
  }

  /**
   * Satisfies ViewBinding with a View return type by delegating to getRoot_2. A redirector under
   * index 6 or under index 2 can therefore replace the result.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1765, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  /**
   * Returns the same root as getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1765, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static PlayerModulePortraitlivePlayerLwDlnaRootViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1765, (short) 3);
    if (redirector != null) {
      return (PlayerModulePortraitlivePlayerLwDlnaRootViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePortraitlivePlayerLwDlnaRootViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1765, (short) 4);
    if (redirector != null) {
      return (PlayerModulePortraitlivePlayerLwDlnaRootViewBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, attachToParent });
    }
    // Inflates with attachToRoot false even when attaching. The parent still supplies LayoutParams
    // for the root, and LayoutInflater then returns the inflated root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.player_module_portraitlive_player_lw_dlna_root_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds these ids, not only one made by inflate. The lookups below run in
   * a fixed order and stop at the first miss.
   */
  @NonNull
  public static PlayerModulePortraitlivePlayerLwDlnaRootViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1765, (short) 5);
    if (redirector != null) {
      return (PlayerModulePortraitlivePlayerLwDlnaRootViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is written before each lookup, so after a break it still names the view that failed.
    missingId: {
      id = R.id.background_image;
      // findViewById searches rootView and its descendants. If the view under this id has another
      // class, the assignment throws ClassCastException instead of producing null.
      LiteImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_second_image;
      ImageView backgroundSecondImage = rootView.findViewById(id);
      if (backgroundSecondImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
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

      id = R.id.dlna_content;
      LinearLayout dlnaContent = rootView.findViewById(id);
      if (dlnaContent == null) {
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

      id = R.id.dlna_iv;
      RelativeLayout dlnaIv = rootView.findViewById(id);
      if (dlnaIv == null) {
        break missingId;
      }

      id = R.id.dlna_more;
      ImageView dlnaMore = rootView.findViewById(id);
      if (dlnaMore == null) {
        break missingId;
      }

      id = R.id.dlna_root;
      FrameLayout dlnaRoot = rootView.findViewById(id);
      if (dlnaRoot == null) {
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

      id = R.id.full_container;
      LinearLayout fullContainer = rootView.findViewById(id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.icon_view_4k;
      ImageView iconView4k = rootView.findViewById(id);
      if (iconView4k == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = rootView.findViewById(id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.play_btn;
      EasyImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_seek_bar;
      AppCompatSeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.rename_device;
      ImageView renameDevice = rootView.findViewById(id);
      if (renameDevice == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_time;
      TimeTextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new PlayerModulePortraitlivePlayerLwDlnaRootViewBinding((FrameLayout) rootView,
          backgroundImage, backgroundSecondImage, bottomLayout, container4kTextIcon, currentTime,
          dlnaBack, dlnaContent, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaIv, dlnaMore,
          dlnaRoot, dlnaStateImageView, dlnaStateTextView, fullContainer, iconView4k, ivFull,
          llButtons, playBtn, playSeekBar, renameDevice, secondLayout, text4kDefinitionTips,
          textView4k, textViewChangeDevice, textViewClose, textViewCloseContainer,
          textViewCloseText, textViewDefinition, title, topLayout, totalTime);
    }
    // For example, if background_image is found but background_second_image is not, id still holds
    // R.id.background_second_image. The message then ends with that id's full resource name in the
    // form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
