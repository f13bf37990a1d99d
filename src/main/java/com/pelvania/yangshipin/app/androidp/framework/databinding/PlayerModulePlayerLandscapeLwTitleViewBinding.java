/*
 * Holds direct references to the views of the player_module_player_landscape_lw_title_view layout,
 * so callers can reach them without repeated lookups. inflate adds the layout's views to a given
 * parent and passes that parent to bind. bind finds twenty-one required views by ID and builds the
 * binding from them, throwing if any one is absent. getRoot returns the view the binding was built
 * on, which after inflate is the parent itself. Each of the four entry points first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the whole call to it
 * instead of running its own body.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.ui.panelview.ActorFollowView;
import com.tencent.videolite.android.component.player.common.ui.unitview.BatteryWidget;
import com.tencent.videolite.android.component.player.common.ui.unitview.DigitalClockWidget;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerEntryItemView;

public final class PlayerModulePlayerLandscapeLwTitleViewBinding implements ViewBinding {
  /**
   * The view passed to bind, under which every other field was found; after inflate this is the
   * caller's parent rather than a view from the layout.
   */
  @NonNull
  public View rootView;

  /**
   * This and each view field below are assigned only by the constructor; coming through bind none
   * is null, but the constructor itself does not check its arguments.
   */
  @NonNull
  public ActorFollowView actorFollowView;

  @NonNull
  public ImageView iconDlnaEntry;

  @NonNull
  public LinearLayout layoutTitle;

  @NonNull
  public TextView liveOnNum;

  @NonNull
  public FrameLayout liveStatus;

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
  public SimpleDraweeView timeLimitIv;

  @NonNull
  public RelativeLayout tipContainer;

  @NonNull
  public PlayerEntryItemView topicEntryView;

  @NonNull
  public LinearLayout topicEntryViewContain;

  @NonNull
  public TextView videoTitle;

  @NonNull
  public ImageView vrTag;

  public PlayerModulePlayerLandscapeLwTitleViewBinding(@NonNull View rootView,
      @NonNull ActorFollowView actorFollowView, @NonNull ImageView iconDlnaEntry,
      @NonNull LinearLayout layoutTitle, @NonNull TextView liveOnNum,
      @NonNull FrameLayout liveStatus, @NonNull EasyImageView lwBack,
      @NonNull RelativeLayout lwTitleContainer, @NonNull BatteryWidget mBatteryWidget,
      @NonNull DigitalClockWidget mDigitalClockWidget, @NonNull RelativeLayout mStatusBar,
      @NonNull TextView mTvNetType, @NonNull ImageView moreIv, @NonNull LiteImageView playerAudio,
      @NonNull TextView reviewOnNum, @NonNull ImageView shareIv,
      @NonNull SimpleDraweeView timeLimitIv, @NonNull RelativeLayout tipContainer,
      @NonNull PlayerEntryItemView topicEntryView, @NonNull LinearLayout topicEntryViewContain,
      @NonNull TextView videoTitle, @NonNull ImageView vrTag) {
    // When getRedirector returns a redirector, the constructor forwards itself and all twenty-two
    // arguments to it and returns, so this body assigns none of the fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1718, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, actorFollowView, iconDlnaEntry, layoutTitle,
          liveOnNum, liveStatus, lwBack, lwTitleContainer, mBatteryWidget, mDigitalClockWidget,
          mStatusBar, mTvNetType, moreIv, playerAudio, reviewOnNum, shareIv, timeLimitIv,
          tipContainer, topicEntryView, topicEntryViewContain, videoTitle, vrTag);
      return;
    }
    // Plain assignments with no null checks: the non-null guarantee comes from bind having found
    // every view before calling the constructor.
    this.rootView = rootView;
    this.actorFollowView = actorFollowView;
    this.iconDlnaEntry = iconDlnaEntry;
    this.layoutTitle = layoutTitle;
    this.liveOnNum = liveOnNum;
    this.liveStatus = liveStatus;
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
    this.timeLimitIv = timeLimitIv;
    this.tipContainer = tipContainer;
    this.topicEntryView = topicEntryView;
    this.topicEntryViewContain = topicEntryViewContain;
    this.videoTitle = videoTitle;
    this.vrTag = vrTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A returned redirector supplies the root in place of the stored field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1718, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerLandscapeLwTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a redirector present, inflation and binding are both left to it, and the parent check
    // below is skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1718, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerLandscapeLwTitleViewBinding) redirector.redirect((short) 3,
          inflater, parent);
    }
    // The parent is checked here because the layout is attached to it and it becomes the root, so
    // a null parent fails with the message parent before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are inflated straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.player_module_player_landscape_lw_title_view, parent);
    // bind searches the whole parent for each ID, including any children the parent already held
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static PlayerModulePlayerLandscapeLwTitleViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1718, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerLandscapeLwTitleViewBinding) redirector.redirect((short) 4,
          rootView);
    }
    // id is declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup sets id first and then breaks out of the block on a null result. The lookups run
    // in the order below and stop at the first miss, so only one missing ID is ever reported. For
    // example, if live_on_num is absent, the block exits with id equal to R.id.live_on_num, and
    // the three views already found are discarded.
    missingId: {
      id = R.id.actor_follow_view;
      // findViewById checks rootView itself and then its descendants, so a match may come from any
      // depth of the tree.
      ActorFollowView actorFollowView = rootView.findViewById(id);
      if (actorFollowView == null) {
        break missingId;
      }

      id = R.id.icon_dlna_entry;
      ImageView iconDlnaEntry = rootView.findViewById(id);
      if (iconDlnaEntry == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.live_on_num;
      TextView liveOnNum = rootView.findViewById(id);
      if (liveOnNum == null) {
        break missingId;
      }

      id = R.id.live_status;
      FrameLayout liveStatus = rootView.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.lw_back;
      EasyImageView lwBack = rootView.findViewById(id);
      if (lwBack == null) {
        break missingId;
      }

      id = R.id.lw_title_container;
      RelativeLayout lwTitleContainer = rootView.findViewById(id);
      if (lwTitleContainer == null) {
        break missingId;
      }

      id = R.id.mBatteryWidget;
      BatteryWidget mBatteryWidget = rootView.findViewById(id);
      if (mBatteryWidget == null) {
        break missingId;
      }

      id = R.id.mDigitalClockWidget;
      DigitalClockWidget mDigitalClockWidget = rootView.findViewById(id);
      if (mDigitalClockWidget == null) {
        break missingId;
      }

      id = R.id.mStatusBar;
      RelativeLayout mStatusBar = rootView.findViewById(id);
      if (mStatusBar == null) {
        break missingId;
      }

      id = R.id.mTvNetType;
      TextView mTvNetType = rootView.findViewById(id);
      if (mTvNetType == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.player_audio;
      LiteImageView playerAudio = rootView.findViewById(id);
      if (playerAudio == null) {
        break missingId;
      }

      id = R.id.review_on_num;
      TextView reviewOnNum = rootView.findViewById(id);
      if (reviewOnNum == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.time_limit_iv;
      SimpleDraweeView timeLimitIv = rootView.findViewById(id);
      if (timeLimitIv == null) {
        break missingId;
      }

      id = R.id.tip_container;
      RelativeLayout tipContainer = rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.topic_entry_view;
      PlayerEntryItemView topicEntryView = rootView.findViewById(id);
      if (topicEntryView == null) {
        break missingId;
      }

      id = R.id.topic_entry_view_contain;
      LinearLayout topicEntryViewContain = rootView.findViewById(id);
      if (topicEntryViewContain == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.vr_tag;
      ImageView vrTag = rootView.findViewById(id);
      if (vrTag == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, which is what makes every field of the
      // new binding non-null.
      return new PlayerModulePlayerLandscapeLwTitleViewBinding(rootView, actorFollowView,
          iconDlnaEntry, layoutTitle, liveOnNum, liveStatus, lwBack, lwTitleContainer,
          mBatteryWidget, mDigitalClockWidget, mStatusBar, mTvNetType, moreIv, playerAudio,
          reviewOnNum, shareIv, timeLimitIv, tipContainer, topicEntryView, topicEntryViewContain,
          videoTitle, vrTag);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names
    // the missing view; it throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a binding with every view
    // field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
