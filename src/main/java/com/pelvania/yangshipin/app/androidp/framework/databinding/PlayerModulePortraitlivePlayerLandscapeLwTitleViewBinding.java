/*
 * Holds typed references to the views of the landscape title-bar layout and finds them by id.
 * inflate adds that layout's views to a given parent and passes the parent to bind, so the parent
 * becomes the root; bind searches the root's subtree for each required id in a fixed order and
 * stops at the first absent one, throwing with that id's resource name. The constructor and every
 * method first ask PatchRedirectCenter for a redirector keyed by the same first number and a
 * per-member second number, and when one is returned they hand the call to it and skip their own
 * body.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.ui.panelview.ActorFollowView;
import com.tencent.videolite.android.component.player.common.ui.unitview.BatteryWidget;
import com.tencent.videolite.android.component.player.common.ui.unitview.DigitalClockWidget;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerEntryItemView;

public final class PlayerModulePortraitlivePlayerLandscapeLwTitleViewBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind; through inflate it is the caller's parent ViewGroup,
   * not a view inflated from the layout.
   */
  @NonNull
  public View rootView;

  @NonNull
  public ActorFollowView actorFollowView;

  @NonNull
  public ImageView iconDlnaEntry;

  @NonNull
  public ImageView ivLittlePlanet;

  @NonNull
  public LinearLayout layoutTitle;

  @NonNull
  public TextView liveOnNum;

  @NonNull
  public LinearLayout llMultiVideoLayerTip;

  @NonNull
  public EasyImageView lwBack;

  @NonNull
  public RelativeLayout lwTitleContainer;

  @NonNull
  public BatteryWidget mBatteryWidget;

  @NonNull
  public DigitalClockWidget mDigitalClockWidget;

  @NonNull
  public RelativeLayout mStatusBar;

  @NonNull
  public TextView mTvNetType;

  @NonNull
  public ImageView moreIv;

  @NonNull
  public LiteImageView playerAudio;

  @NonNull
  public TextView reviewOnNum;

  @NonNull
  public ImageView shareIv;

  @NonNull
  public LinearLayout tipContainer;

  @NonNull
  public MarkLabelView titleMarklabel;

  @NonNull
  public PlayerEntryItemView topicEntryView;

  @NonNull
  public LinearLayout topicEntryViewContain;

  @NonNull
  public TextView tvMoreLive;

  @NonNull
  public TextView videoTitle;

  /**
   * Stores the given views as they are, with no null or type checks; bind is the path that ensures
   * each argument was actually found.
   */
  public PlayerModulePortraitlivePlayerLandscapeLwTitleViewBinding(@NonNull View rootView,
      @NonNull ActorFollowView actorFollowView, @NonNull ImageView iconDlnaEntry,
      @NonNull ImageView ivLittlePlanet, @NonNull LinearLayout layoutTitle,
      @NonNull TextView liveOnNum, @NonNull LinearLayout llMultiVideoLayerTip,
      @NonNull EasyImageView lwBack, @NonNull RelativeLayout lwTitleContainer,
      @NonNull BatteryWidget mBatteryWidget, @NonNull DigitalClockWidget mDigitalClockWidget,
      @NonNull RelativeLayout mStatusBar, @NonNull TextView mTvNetType, @NonNull ImageView moreIv,
      @NonNull LiteImageView playerAudio, @NonNull TextView reviewOnNum, @NonNull ImageView shareIv,
      @NonNull LinearLayout tipContainer, @NonNull MarkLabelView titleMarklabel,
      @NonNull PlayerEntryItemView topicEntryView, @NonNull LinearLayout topicEntryViewContain,
      @NonNull TextView tvMoreLive, @NonNull TextView videoTitle) {
    // Looks up a redirector with second argument 1; a null result means the assignments below run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1764, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, actorFollowView, iconDlnaEntry, ivLittlePlanet,
          layoutTitle, liveOnNum, llMultiVideoLayerTip, lwBack, lwTitleContainer, mBatteryWidget,
          mDigitalClockWidget, mStatusBar, mTvNetType, moreIv, playerAudio, reviewOnNum, shareIv,
          tipContainer, titleMarklabel, topicEntryView, topicEntryViewContain, tvMoreLive, videoTitle);
      // Returning here leaves every field unassigned, so all of them stay null on this path.
      return;
    }
    this.rootView = rootView;
    this.actorFollowView = actorFollowView;
    this.iconDlnaEntry = iconDlnaEntry;
    this.ivLittlePlanet = ivLittlePlanet;
    this.layoutTitle = layoutTitle;
    this.liveOnNum = liveOnNum;
    this.llMultiVideoLayerTip = llMultiVideoLayerTip;
    this.lwBack = lwBack;
    this.lwTitleContainer = lwTitleContainer;
    this.mBatteryWidget = mBatteryWidget;
    this.mDigitalClockWidget = mDigitalClockWidget;
    this.mStatusBar = mStatusBar;
    this.mTvNetType = mTvNetType;
    this.moreIv = moreIv;
    this.playerAudio = playerAudio;
    this.reviewOnNum = reviewOnNum;
    this.shareIv = shareIv;
    this.tipContainer = tipContainer;
    this.titleMarklabel = titleMarklabel;
    this.topicEntryView = topicEntryView;
    this.topicEntryViewContain = topicEntryViewContain;
    this.tvMoreLive = tvMoreLive;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Uses second argument 2; when a redirector exists, its result, cast to View, is returned
    // instead of rootView.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1764, (short) 2);
    if (redirector != null) return (View) redirector.redirect((short) 2, (Object) this);
    return rootView;
  }

  /**
   * Requires a non-null parent because the layout's views are added straight into it rather than
   * returned as a separate tree.
   */
  @NonNull
  public static PlayerModulePortraitlivePlayerLandscapeLwTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Uses second argument 3; when redirected, neither inflation nor binding happens here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1764, (short) 3);
    if (redirector != null) return (PlayerModulePortraitlivePlayerLandscapeLwTitleViewBinding) redirector.redirect((short) 3, (Object) inflater, (Object) parent);
    // The explicit check makes a null parent fail with the message "parent" before any inflation,
    // but only after the redirector check above.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument LayoutInflater.inflate attaches the new views
    // to it; the return value is not needed because bind is given parent itself.
    inflater.inflate(R.layout.player_module_portraitlive_player_landscape_lw_title_view, parent);
    // Binding on parent means the lookups search everything under parent, including children it
    // held before this call, and findViewById returns the first match its traversal meets.
    return bind(parent);
  }

  @NonNull
  public static PlayerModulePortraitlivePlayerLandscapeLwTitleViewBinding bind(@NonNull View rootView) {
    // Uses second argument 4, and the check comes before any lookup, so a redirected call skips
    // all the checks below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1764, (short) 4);
    if (redirector != null) return (PlayerModulePortraitlivePlayerLandscapeLwTitleViewBinding) redirector.redirect((short) 4, (Object) rootView);
    // id always holds the id most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // The labeled block lets any missing view jump to the shared error path below with one break,
    // while a complete set of views returns from inside the block.
    missingId: {
      id = R.id.actor_follow_view;
      // A cast throws ClassCastException if the view with this id has a different type; only a
      // view that is absent is reported through the missing-id path.
      ActorFollowView actorFollowView = (ActorFollowView) rootView.findViewById(id);
      if (actorFollowView == null) {
        // The checks run in the order written, so when several views are absent only the first one
        // is reported; for example, with actor_follow_view and video_title both gone, the message
        // names actor_follow_view.
        break missingId;
      }

      id = R.id.icon_dlna_entry;
      ImageView iconDlnaEntry = (ImageView) rootView.findViewById(id);
      if (iconDlnaEntry == null) {
        break missingId;
      }

      id = R.id.iv_little_planet;
      ImageView ivLittlePlanet = (ImageView) rootView.findViewById(id);
      if (ivLittlePlanet == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.live_on_num;
      TextView liveOnNum = (TextView) rootView.findViewById(id);
      if (liveOnNum == null) {
        break missingId;
      }

      id = R.id.ll_multi_video_layer__tip;
      LinearLayout llMultiVideoLayerTip = (LinearLayout) rootView.findViewById(id);
      if (llMultiVideoLayerTip == null) {
        break missingId;
      }

      id = R.id.lw_back;
      EasyImageView lwBack = (EasyImageView) rootView.findViewById(id);
      if (lwBack == null) {
        break missingId;
      }

      id = R.id.lw_title_container;
      RelativeLayout lwTitleContainer = (RelativeLayout) rootView.findViewById(id);
      if (lwTitleContainer == null) {
        break missingId;
      }

      id = R.id.mBatteryWidget;
      BatteryWidget mBatteryWidget = (BatteryWidget) rootView.findViewById(id);
      if (mBatteryWidget == null) {
        break missingId;
      }

      id = R.id.mDigitalClockWidget;
      DigitalClockWidget mDigitalClockWidget = (DigitalClockWidget) rootView.findViewById(id);
      if (mDigitalClockWidget == null) {
        break missingId;
      }

      id = R.id.mStatusBar;
      RelativeLayout mStatusBar = (RelativeLayout) rootView.findViewById(id);
      if (mStatusBar == null) {
        break missingId;
      }

      id = R.id.mTvNetType;
      TextView mTvNetType = (TextView) rootView.findViewById(id);
      if (mTvNetType == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = (ImageView) rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.player_audio;
      LiteImageView playerAudio = (LiteImageView) rootView.findViewById(id);
      if (playerAudio == null) {
        break missingId;
      }

      id = R.id.review_on_num;
      TextView reviewOnNum = (TextView) rootView.findViewById(id);
      if (reviewOnNum == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = (ImageView) rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tip_container;
      LinearLayout tipContainer = (LinearLayout) rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.title_marklabel;
      MarkLabelView titleMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (titleMarklabel == null) {
        break missingId;
      }

      id = R.id.topic_entry_view;
      PlayerEntryItemView topicEntryView = (PlayerEntryItemView) rootView.findViewById(id);
      if (topicEntryView == null) {
        break missingId;
      }

      id = R.id.topic_entry_view_contain;
      LinearLayout topicEntryViewContain = (LinearLayout) rootView.findViewById(id);
      if (topicEntryViewContain == null) {
        break missingId;
      }

      id = R.id.tv_more_live;
      TextView tvMoreLive = (TextView) rootView.findViewById(id);
      if (tvMoreLive == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = (TextView) rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views.
      return new PlayerModulePortraitlivePlayerLandscapeLwTitleViewBinding(rootView, actorFollowView,
          iconDlnaEntry, ivLittlePlanet, layoutTitle, liveOnNum, llMultiVideoLayerTip, lwBack,
          lwTitleContainer, mBatteryWidget, mDigitalClockWidget, mStatusBar, mTvNetType, moreIv,
          playerAudio, reviewOnNum, shareIv, tipContainer, titleMarklabel, topicEntryView,
          topicEntryViewContain, tvMoreLive, videoTitle);
    }
    // getResourceName gives the full name in package:type/entry form; if lw_back were the first
    // absent view, id would still equal R.id.lw_back and the message would end in id/lw_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a missing view ends the call instead of yielding a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
