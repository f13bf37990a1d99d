/*
 * Shows the video title for the smooth player and decides when it is visible. GetVideoInfoEvent
 * resolves the title text, while screen-style, page-environment and corner-radius events change
 * visibility or side margins. Every visibility change goes through refreshUI, which hides the
 * title for live or no-title-portrait videos in narrow portrait whatever the caller asked.
 * Subscription starts in initView and ends in release; reset clears the text.
 */
package com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.split.SplitScreenHelper;

import org.greenrobot.eventbus.Subscribe;

public class SmoothTitleUnit extends BaseUnit {

  /**
   * Last resolved title; empty until a GetVideoInfoEvent finds one and again after reset.
   */
  public String mStrTitle;
  public TextView mTitleTv;

  public SmoothTitleUnit(PlayerContext playerContext, int unitId) {
    super(playerContext, unitId);
    mStrTitle = "";
  }

  @Override
  public void initView(Panel panel, @IdRes int... resId) {
    // Only the first id is used. The bus is registered after mTitleTv is bound, so the subscribers
    // below can use it without null checks.
    mTitleTv = (TextView) panel.getUnitView(resId[0]);
    getEventBus().register(this);
    mTitleTv.setEnabled(mEnable);
    mTitleTv.setVisibility(View.VISIBLE);
  }

  @Subscribe
  public void onGetVideoInfoEvent(GetVideoInfoEvent event) {
    if (mPlayerContext.getVideoInfo() == null) {
      return;
    }

    // Live videos use only the TV title. Other videos fall back from video title to title to the
    // network wrapper's title, stopping at the first non-empty one.
    if (mPlayerContext.getVideoInfo().isTvLive()) {
      mStrTitle = mPlayerContext.getVideoInfo().getTvTitle();
    } else {
      mStrTitle = mPlayerContext.getVideoInfo().getVideoTitle();
      if (TextUtils.isEmpty(mStrTitle)) {
        mStrTitle = mPlayerContext.getVideoInfo().getTitle();
      }
      if (TextUtils.isEmpty(mStrTitle) && mPlayerContext.getCoreNetVideoInfoWrapper() != null) {
        mStrTitle = mPlayerContext.getCoreNetVideoInfoWrapper().getTitle();
      }
    }

    // When every source is empty nothing is refreshed, so the view keeps whatever text it last
    // showed.
    if (TextUtils.isEmpty(mStrTitle)) {
      return;
    }

    refreshUI(canShowTitle(getVideoInfo()));
  }

  private boolean canShowTitle(VideoInfo videoInfo) {
    // In narrow portrait, card type 4 hides the title and so does the Detail environment; outside
    // narrow portrait it always shows. Example: PORTRAIT_SW in Feed with type 1 gives true,
    // PORTRAIT_SW in Detail gives false.
    int playableCardType = videoInfo.getConfig().getInt("PlayableCardType");
    if (isPortraitSW() && playableCardType == 4) {
      return false;
    }

    return mPlayerContext.getPlayerInfo().getSmoothPageEnvType()
           != SmoothPageEnvType.Detail || !isPortraitSW();
  }

  @Subscribe
  public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
    // Narrow portrait shows the title only in the Feed environment; styles other than the three
    // listed leave visibility unchanged.
    if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
      refreshUI(
          mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed);
    } else if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
      refreshUI(true);
    } else if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
      refreshUI(true);
    }
  }

  @Subscribe
  public void onSetPlayerRoundRadiusEvent(SetPlayerRoundRadiusEvent event) {
    // A rounded player gets 8dp side margins and a square one 16dp; the top and bottom arguments
    // are -100 in both branches.
    if (event.getRadius() > 0) {
      UIHelper.setMargins(mTitleTv, AppUtils.dip2px(8.0F), -100,
          AppUtils.dip2px(8.0F), -100);
    } else {
      UIHelper.setMargins(mTitleTv, AppUtils.dip2px(16.0F), -100,
          AppUtils.dip2px(16.0F), -100);
    }
  }

  @Subscribe
  public void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
    // Only the Feed environment shows the title; any other hides it, and refreshUI's live checks
    // still apply.
    if (event.newSmoothPageEnvType == SmoothPageEnvType.Feed) {
      refreshUI(true);
    } else {
      refreshUI(false);
    }
  }

  private void refreshUI(boolean showTitle) {
    // The live and no-title checks apply only in narrow portrait and take priority over showTitle.
    if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isTvLive()
        && isPortraitSW()) {//直播状态
      mTitleTv.setVisibility(View.INVISIBLE);
    } else if (mPlayerContext.getVideoInfo() != null
               && mPlayerContext.getVideoInfo().isNoTitlePortrait() && isPortraitSW()) {
      mTitleTv.setVisibility(View.INVISIBLE);
    } else {
      // The text is updated before the visibility choice, so a hidden title still holds the
      // current text.
      mTitleTv.setText(mStrTitle);
      if (showTitle) {
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.requestLayout();
      } else {
        mTitleTv.setVisibility(View.INVISIBLE);
      }
    }
  }

  private boolean isPortraitSW() {
    return AESplitPlayers.isPortraitSW(mPlayerContext.getActivity());
  }

  @Override
  public void release() {
    // Stops event delivery before the base release runs.
    getEventBus().unregister(this);
    super.release();
  }

  @Override
  public void reset() {
    // Clears the text only; visibility stays as it was.
    mStrTitle = "";
    mTitleTv.setText("");
  }

  @Override
  public void setEnable(boolean enable) {
    super.setEnable(enable);
    // In a split activity the view's enabled state is not updated, though the base still records
    // the new value.
    if (mTitleTv != null && !SplitScreenHelper.isSplitActivity(mPlayerContext.getActivity())) {
      mTitleTv.setEnabled(enable);
    }
  }
}
