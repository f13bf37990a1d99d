/*
 * Wraps the tips-layer layout whose root is a CustomFrameLayout and exposes twenty-three
 * references. One of them is a nested binding for an included live-bottom layout rather than a
 * view. inflate leads to bind, which checks each required id in turn, builds the nested binding
 * along the way and passes everything to the constructor. As in the sibling bindings, each method
 * first checks for a redirector under one shared key and its own slot, and hands the call over
 * when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.CustomFrameLayout;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.common.ui.panelview.VipTipView;
import com.tencent.videolite.android.component.player.common.ui.unitview.PlayerDefinitionGuideBubbleView;

/**
 * After bind, rootView and tipsPlayer point at the same CustomFrameLayout, so changes made through
 * either field affect one view.
 */
public final class PlayerModulePlayerTipsLayerBinding implements ViewBinding {
  @NonNull
  public CustomFrameLayout rootView;

  @NonNull
  public EasyImageView autoVolumeIcon;

  @NonNull
  public TextView bubbleTitle;

  @NonNull
  public RelativeLayout circleBottomView;

  @NonNull
  public TextView circlePlayCount;

  @NonNull
  public TimeTextView circlePlayTime;

  @NonNull
  public ImageView closeIv;

  @NonNull
  public PlayerDefinitionGuideBubbleView definitionGuideBubble;

  @NonNull
  public FrameLayout dlna4kGuideBubble;

  @NonNull
  public LinearLayout feedBottomLayout;

  @NonNull
  public LinearLayout feedControllerBar;

  @NonNull
  public EasyImageView feedFullScreenIcon;

  @NonNull
  public MarkLabelView feedMarklabel;

  @NonNull
  public ProgressBar feedProgress;

  @NonNull
  public EasyImageView feedVolumeIcon;

  @NonNull
  public LinearLayout guideDlna;

  @NonNull
  public TextView guideTv;

  /**
   * A binding object rather than a view, built in bind from the view found under live_bottom_des.
   */
  @NonNull
  public LayoutFeedLiveBottomViewBinding liveBottomDes;

  @NonNull
  public TextView searchBottomTitle;

  @NonNull
  public FrameLayout searchBottomTitleLayout;

  /**
   * Not a separate child: bind fills it with the root itself.
   */
  @NonNull
  public CustomFrameLayout tipsPlayer;

  @NonNull
  public VipTipView vipTipView;

  @NonNull
  public LinearLayout vr360Tips;

  public PlayerModulePlayerTipsLayerBinding(@NonNull CustomFrameLayout rootView,
      @NonNull EasyImageView autoVolumeIcon, @NonNull TextView bubbleTitle,
      @NonNull RelativeLayout circleBottomView, @NonNull TextView circlePlayCount,
      @NonNull TimeTextView circlePlayTime, @NonNull ImageView closeIv,
      @NonNull PlayerDefinitionGuideBubbleView definitionGuideBubble,
      @NonNull FrameLayout dlna4kGuideBubble, @NonNull LinearLayout feedBottomLayout,
      @NonNull LinearLayout feedControllerBar, @NonNull EasyImageView feedFullScreenIcon,
      @NonNull MarkLabelView feedMarklabel, @NonNull ProgressBar feedProgress,
      @NonNull EasyImageView feedVolumeIcon, @NonNull LinearLayout guideDlna,
      @NonNull TextView guideTv, @NonNull LayoutFeedLiveBottomViewBinding liveBottomDes,
      @NonNull TextView searchBottomTitle, @NonNull FrameLayout searchBottomTitleLayout,
      @NonNull CustomFrameLayout tipsPlayer, @NonNull VipTipView vipTipView,
      @NonNull LinearLayout vr360Tips) {
    // When the constructor is redirected, it returns before any field is assigned, so the fields
    // keep their default null values.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1754, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, autoVolumeIcon, bubbleTitle, circleBottomView,
          circlePlayCount, circlePlayTime, closeIv, definitionGuideBubble, dlna4kGuideBubble,
          feedBottomLayout, feedControllerBar, feedFullScreenIcon, feedMarklabel, feedProgress,
          feedVolumeIcon, guideDlna, guideTv, liveBottomDes, searchBottomTitle,
          searchBottomTitleLayout, tipsPlayer, vipTipView, vr360Tips);
      return;
    }
    // Stored without checks; bind is the place that guarantees each argument is present.
    this.rootView = rootView;
    this.autoVolumeIcon = autoVolumeIcon;
    this.bubbleTitle = bubbleTitle;
    this.circleBottomView = circleBottomView;
    this.circlePlayCount = circlePlayCount;
    this.circlePlayTime = circlePlayTime;
    this.closeIv = closeIv;
    this.definitionGuideBubble = definitionGuideBubble;
    this.dlna4kGuideBubble = dlna4kGuideBubble;
    this.feedBottomLayout = feedBottomLayout;
    this.feedControllerBar = feedControllerBar;
    this.feedFullScreenIcon = feedFullScreenIcon;
    this.feedMarklabel = feedMarklabel;
    this.feedProgress = feedProgress;
    this.feedVolumeIcon = feedVolumeIcon;
    this.guideDlna = guideDlna;
    this.guideTv = guideTv;
    this.liveBottomDes = liveBottomDes;
    this.searchBottomTitle = searchBottomTitle;
    this.searchBottomTitleLayout = searchBottomTitleLayout;
    this.tipsPlayer = tipsPlayer;
    this.vipTipView = vipTipView;
    this.vr360Tips = vr360Tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Slot 6 covers getRoot alone; without a redirect here, it returns whatever getRoot_2,
    // possibly redirected under slot 2, gives back.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1754, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public CustomFrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1754, (short) 2);
    if (redirector != null) {
      return (CustomFrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerTipsLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1754, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerTipsLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerTipsLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1754, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerTipsLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false keeps the inflater from attaching the root, while parent, if given, still shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.player_module_player_tips_layer, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached by this point, so a failure in bind leaves it inside parent.
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerTipsLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1754, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerTipsLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so breaking out reports exactly the first missing
    // one.
    missingId: {
      // Lookups follow the field names in alphabetical order, which decides which id is reported
      // when several are absent: if close_iv and vr_360_tips are both missing, the message names
      // close_iv.
      id = R.id.auto_volume_icon;
      EasyImageView autoVolumeIcon = rootView.findViewById(id);
      if (autoVolumeIcon == null) {
        break missingId;
      }

      id = R.id.bubble_title;
      TextView bubbleTitle = rootView.findViewById(id);
      if (bubbleTitle == null) {
        break missingId;
      }

      id = R.id.circle_bottom_view;
      RelativeLayout circleBottomView = rootView.findViewById(id);
      if (circleBottomView == null) {
        break missingId;
      }

      id = R.id.circle_play_count;
      TextView circlePlayCount = rootView.findViewById(id);
      if (circlePlayCount == null) {
        break missingId;
      }

      id = R.id.circle_play_time;
      TimeTextView circlePlayTime = rootView.findViewById(id);
      if (circlePlayTime == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.definition_guide_bubble;
      PlayerDefinitionGuideBubbleView definitionGuideBubble = rootView.findViewById(id);
      if (definitionGuideBubble == null) {
        break missingId;
      }

      id = R.id.dlna_4k_guide_bubble;
      FrameLayout dlna4kGuideBubble = rootView.findViewById(id);
      if (dlna4kGuideBubble == null) {
        break missingId;
      }

      id = R.id.feed_bottom_layout;
      LinearLayout feedBottomLayout = rootView.findViewById(id);
      if (feedBottomLayout == null) {
        break missingId;
      }

      id = R.id.feed_controller_bar;
      LinearLayout feedControllerBar = rootView.findViewById(id);
      if (feedControllerBar == null) {
        break missingId;
      }

      id = R.id.feed_full_screen_icon;
      EasyImageView feedFullScreenIcon = rootView.findViewById(id);
      if (feedFullScreenIcon == null) {
        break missingId;
      }

      id = R.id.feed_marklabel;
      MarkLabelView feedMarklabel = rootView.findViewById(id);
      if (feedMarklabel == null) {
        break missingId;
      }

      id = R.id.feed_progress;
      ProgressBar feedProgress = rootView.findViewById(id);
      if (feedProgress == null) {
        break missingId;
      }

      id = R.id.feed_volume_icon;
      EasyImageView feedVolumeIcon = rootView.findViewById(id);
      if (feedVolumeIcon == null) {
        break missingId;
      }

      id = R.id.guide_dlna;
      LinearLayout guideDlna = rootView.findViewById(id);
      if (guideDlna == null) {
        break missingId;
      }

      id = R.id.guide_tv;
      TextView guideTv = rootView.findViewById(id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.live_bottom_des;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly; only its presence is checked here.
      View liveBottomDes = rootView.findViewById(id);
      if (liveBottomDes == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // from here, and the later ids are never checked.
      LayoutFeedLiveBottomViewBinding binding_liveBottomDes = LayoutFeedLiveBottomViewBinding.bind(liveBottomDes);

      id = R.id.search_bottom_title;
      TextView searchBottomTitle = rootView.findViewById(id);
      if (searchBottomTitle == null) {
        break missingId;
      }

      id = R.id.search_bottom_title_layout;
      FrameLayout searchBottomTitleLayout = rootView.findViewById(id);
      if (searchBottomTitleLayout == null) {
        break missingId;
      }

      // The root cast sits mid-sequence, so a root of another class throws ClassCastException only
      // after all earlier lookups pass, and before vipTipView and vr_360_tips are checked.
      CustomFrameLayout tipsPlayer = (CustomFrameLayout) rootView;

      id = R.id.vipTipView;
      VipTipView vipTipView = rootView.findViewById(id);
      if (vipTipView == null) {
        break missingId;
      }

      id = R.id.vr_360_tips;
      LinearLayout vr360Tips = rootView.findViewById(id);
      if (vr360Tips == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as tipsPlayer, and the nested binding
      // is passed where a view would otherwise go.
      return new PlayerModulePlayerTipsLayerBinding((CustomFrameLayout) rootView, autoVolumeIcon,
          bubbleTitle, circleBottomView, circlePlayCount, circlePlayTime, closeIv,
          definitionGuideBubble, dlna4kGuideBubble, feedBottomLayout, feedControllerBar,
          feedFullScreenIcon, feedMarklabel, feedProgress, feedVolumeIcon, guideDlna, guideTv,
          binding_liveBottomDes, searchBottomTitle, searchBottomTitleLayout, tipsPlayer, vipTipView,
          vr360Tips);
    }
    // For example, if feed_progress is the first id absent, id still holds R.id.feed_progress
    // here, and the message ends in id/feed_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
