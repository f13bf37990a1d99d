/*
 * Drives the overlay of the portrait short-video player. It looks up the panel's views, hands them
 * to a PortraitUGCHelper, and forwards player and UI events to that helper. The constructor
 * registers the unit on the player's own event bus, on the default EventBus and with the
 * MissingDataDispatcher; release undoes all three before the base release. A typical pass: an
 * UpdatePortraitUIEvent stores or merges a VideoInfo into the PlayerContext, and initData pushes
 * each part of it into the helper. Later tick, state and exposure events update progress, icons
 * and report tags. initView has to run before events arrive, because several handlers use
 * ugcHelper and the view fields without a null check.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.event.playerevents.FirstFrameStartRenderEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.KeyDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PorUpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ResetProgressEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.PortraitDoLikeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.PortraitShowBgEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowFollowGuideAnimationEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitPlayBtnVisibilityEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent;
import com.tencent.videolite.android.component.player.portraitplayer.ui.LikeView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerGuideWatchFullView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationActorsView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationEntryView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitPanelVideoGameItem;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitSeekBar;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitFollowGuideMgr;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.HashMap;

import app.config.flags.AppContextHolder;
import app.touch.MissingDataListener;
import app.touch.MissingDataDispatcher;
import app.zalrezo.model.PlaybackStateHolder;
import app.zalrezo.model.SelectableItem;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/** 短视频的播放器控制单元 */
public class PortraitUGCUnit extends BaseUnit {
  /**
   * Created in initView and null before it. Handlers that call it without a check depend on
   * initView having already run.
   */
  public PortraitUGCHelper ugcHelper;
  public ImageView ivBack;
  public LiteImageView ivHead;
  public LiteImageView ivLike;
  public ImageView ivPlay;
  public ImageView ivSearch;
  public ImageView ivShare;
  public LottieAnimationView lottieFollow;
  public ImageView ivFollow;
  public ViewGroup news724Entry;
  public ImageView ivComment;
  public ImageView ivDown;
  public ImageView ivMore;

  public ViewGroup contentLayout;

  public LiteImageView imgPoster;
  public FrameLayout ivAiNEXT;

  public LottieAnimationView lottieLoading;
  public ViewGroup fullScreen;
  public TextView tvFullScreen;
  public LinearLayout cpCidLL;

  public LinearLayout llComment;
  public LinearLayout llLike;
  public LinearLayout llShare;
  public PortraitSeekBar mSeekBar;
  public LottieAnimationView lvLike;
  public TimeTextView mCurrentTime;
  public TimeTextView mTotalTime;
  public RelativeLayout mRootView;
  public RelativeLayout rlTime;

  public TextView tvBottomComment;
  public ViewGroup cpCidRl;
  public ImageView cpCidRlBg;

  public TextView tvCommentCount;
  public TextView tvDesignProvider;
  public TextView tvLikeCount;
  public TextView tvLookAndTime;
  public TagTextEllView tvContent;
  public TextView tvName;
  public TextView tvProgress;
  public PortraitPanelVideoGameItem videoGameItemView;
  public TextView tvShareCount;
  public PortraitCoCreationEntryView coEntry;
  public PortraitCoCreationActorsView coActorsView;
  public PlayerGuideWatchFullView playerGuideWatchFullView;
  /**
   * Vid of the last LoadVideoEvent that carried a VideoInfo. It decides whether initCurrentUnit
   * runs and whether a follow-guide animation event applies to this unit.
   */
  public String curVid;
  public LikeView likeView;
  /**
   * Kept in a field so release can unregister the same instance the constructor registered.
   */
  public MissingDataListener missingDataListener;

  public PortraitPlayUGCView portraitPlayUGCView;
  /**
   * Cached from the VideoInfo in initData and read on exposure to pass its follow data key on.
   */
  public FollowActorItem followActorItem;

  /**
   * The co-creation views get the fragment and activity only when the host fragment is a
   * CommonFragment; otherwise they stay unset. Called at the end of initData.
   */
  private void initCoCreation() {
    if (mPlayerContext == null || mPlayerContext.getHost() == null) {
      return;
    }
    Object fragment = mPlayerContext.getHost().getFragment();
    if (fragment instanceof CommonFragment) {
      coEntry.setCommonFragment((CommonFragment) fragment);
      coActorsView.setCommonFragment((CommonFragment) fragment);
      coActorsView.setHostActivity(mPlayerContext.getActivity());
    }
  }

  /**
   * Searches from the panel view's parent rather than from the panel, so it also finds views that
   * are siblings of the panel view.
   */
  private LikeView getLikeView(Panel panel, int id) {
    return ((View) panel.getPanelView().getParent()).findViewById(id);
  }

  /**
   * Looks up from the same parent as getLikeView, which is how the poster is found outside the
   * panel's own tree.
   */
  private LiteImageView getImagePoster(Panel panel, int id) {
    return ((View) panel.getPanelView().getParent()).findViewById(id);
  }

  /**
   * viewIds is positional: each index maps to one view in the order below, so the caller must pass
   * at least 43 ids in exactly this order. Index 40 is not stored in a field and goes straight
   * into setView, while coEntry and coActorsView use fixed resource ids instead.
   */
  @Override
  public void initView(Panel panel, int... viewIds) {

    portraitPlayUGCView = (PortraitPlayUGCView) panel.getPanelView();

    ivBack = panel.getUnitView(viewIds[0]);
    ivSearch = panel.getUnitView(viewIds[1]);
    ivMore = panel.getUnitView(viewIds[2]);

    tvName = panel.getUnitView(viewIds[3]);
    tvContent = panel.getUnitView(viewIds[4]);
    ivDown = panel.getUnitView(viewIds[5]);
    tvDesignProvider = panel.getUnitView(viewIds[6]);
    tvLookAndTime = panel.getUnitView(viewIds[7]);

    ivHead = panel.getUnitView(viewIds[8]);
    ivFollow = panel.getUnitView(viewIds[9]);
    lottieFollow = panel.getUnitView(viewIds[10]);

    llLike = panel.getUnitView(viewIds[11]);
    ivLike = panel.getUnitView(viewIds[12]);
    lvLike = panel.getUnitView(viewIds[13]);
    tvLikeCount = panel.getUnitView(viewIds[14]);

    llComment = panel.getUnitView(viewIds[15]);
    ivComment = panel.getUnitView(viewIds[16]);
    tvCommentCount = panel.getUnitView(viewIds[17]);

    llShare = panel.getUnitView(viewIds[18]);
    ivShare = panel.getUnitView(viewIds[19]);
    tvShareCount = panel.getUnitView(viewIds[20]);

    mSeekBar = panel.getUnitView(viewIds[21]);
    tvBottomComment = panel.getUnitView(viewIds[22]);
    tvProgress = panel.getUnitView(viewIds[23]);
    rlTime = panel.getUnitView(viewIds[24]);
    mCurrentTime = panel.getUnitView(viewIds[25]);
    mTotalTime = panel.getUnitView(viewIds[26]);
    mRootView = panel.getUnitView(viewIds[27]);

    ivPlay = panel.getUnitView(viewIds[28]);
    contentLayout = panel.getUnitView(viewIds[29]);
    imgPoster = getImagePoster(panel, viewIds[30]);
    lottieLoading = panel.getUnitView(viewIds[31]);

    likeView = getLikeView(panel, viewIds[32]);

    cpCidRl = panel.getUnitView(viewIds[33]);
    fullScreen = panel.getUnitView(viewIds[34]);
    tvFullScreen = panel.getUnitView(viewIds[35]);
    cpCidLL = panel.getUnitView(viewIds[36]);
    ivAiNEXT = panel.getUnitView(viewIds[37]);
    videoGameItemView = panel.getUnitView(viewIds[38]);
    cpCidRlBg = panel.getUnitView(viewIds[39]);
    // Links the progress label to the seek bar so the bar can write its progress text.
    mSeekBar.setProgressTextView(tvProgress);

    // The play icon starts hidden; it reappears through showPausePlayIcon when the player is in a
    // pausing state.
    UIHelper.setViewVisibility(ivPlay, View.GONE);
    news724Entry = panel.getUnitView(viewIds[41]);
    playerGuideWatchFullView = panel.getUnitView(viewIds[42]);

    // Built only after every field has been looked up, because setView receives the views as they
    // are at this moment.
    ugcHelper = new PortraitUGCHelper();

    coEntry = panel.getUnitView(R.id.co_entry);
    coActorsView = panel.getUnitView(R.id.rv_co_actors);

    // The arguments must follow setView's parameter order exactly; panel.getUnitView(viewIds[40])
    // is passed without being kept by this unit.
    ugcHelper.setView(
        portraitPlayUGCView,
        ivBack,
        ivSearch,
        ivMore,
        tvName,
        tvContent,
        ivDown,
        tvDesignProvider,
        tvLookAndTime,
        ivHead,
        ivFollow,
        lottieFollow,
        llLike,
        ivLike,
        lvLike,
        tvLikeCount,
        llComment,
        ivComment,
        tvCommentCount,
        llShare,
        ivShare,
        tvShareCount,
        mSeekBar,
        tvBottomComment,
        rlTime,
        mCurrentTime,
        mTotalTime,
        mRootView,
        ivPlay,
        contentLayout,
        imgPoster,
        lottieLoading,
        likeView,
        cpCidRl,
        fullScreen,
        tvFullScreen,
        cpCidLL,
        ivAiNEXT,
        videoGameItemView,
        cpCidRlBg,
        panel.getUnitView(viewIds[40]),
        news724Entry,
        tvProgress,
        playerGuideWatchFullView);
    ugcHelper.setCoCreationView(coEntry, coActorsView);
    // With null, the status-bar height is never added, so the poster and the play button start
    // with only the base 40dp bottom padding.
    updateLocation(null);
  }

  /**
   * Pushes every part of the context's current VideoInfo into the helper. When there is no
   * VideoInfo it returns after hiding the play icon. With hidePoster true, initPosterAndLoading is
   * skipped and the existing poster and loading state are left as they are.
   */
  private void initData(boolean hidePoster) {
    UIHelper.setViewVisibility(ivPlay, View.GONE);
    VideoInfo videoInfo = mPlayerContext.getVideoInfo();
    if (videoInfo == null) {
      return;
    }

    // Recomputes the bottom padding now that the stream ratio of this video is known.
    updateLocation(videoInfo);

    // Cached for onPortraitImpEvent, which reads its follow data key when the video is exposed.
    followActorItem = videoInfo.getFollowActorItem();
    // The context is handed to the helper before any of the init calls that follow.
    ugcHelper.setPlayerContext(mPlayerContext);
    ugcHelper.initRootView(videoInfo);
    ugcHelper.initVideoGameDataAndTvGuideData(
        videoInfo.getVideoGameItem(), videoInfo.getTvGuideItem());
    ugcHelper.initCpCidData(
        videoInfo.getCid(), videoInfo.getCpCidData(), videoInfo.getmSid());
    ugcHelper.setCoverGuideItem(videoInfo.getCoverGuideItem());
    ugcHelper.initObjectData(videoInfo.getObjectType());
    if (!hidePoster) {
      ugcHelper.initPosterAndLoading(videoInfo);
    }

    ugcHelper.initFollowItemHide(videoInfo.isDetailFollowItemHide());
    ugcHelper.initUserInfo(
        videoInfo.getFollowActorItem(),
        videoInfo.getTitle(),
        videoInfo.getPortraitBriefInfo(),
        videoInfo.getPortraitTitleRichTextInfo(),
        videoInfo.getPortraitBriefRichTextInfo(),
        videoInfo.getMaterialProvider(),
        videoInfo.getTopicPlayerItem(),
        videoInfo.getSubTitle());
    ugcHelper.initFollow(videoInfo.getFollowActorItem(), true);
    ugcHelper.initLike(videoInfo.getLikeItem());
    ugcHelper.initComment(videoInfo.getCommentInfo());
    ugcHelper.initCollect(videoInfo.getFavoriteItem());
    ugcHelper.initSeekBar(true);
    ugcHelper.initMore(videoInfo.getShareItem(), videoInfo.getForwardItem());
    ugcHelper.updateLocation(videoInfo.getVideoDetailSubtitleInfo());
    ugcHelper.initClick();
    ugcHelper.initFullScreen(videoInfo);
    ugcHelper.init724News(videoInfo.getNewsData());
    ugcHelper.updateFollowActors(videoInfo.getFollowActorItems());
    // Runs last and needs only the host fragment and activity, not the VideoInfo.
    initCoCreation();
  }

  /** 最大化曝光 */
  private void reportFullScreen(VideoInfo videoInfo) {
    // 最大化曝光
    if (fullScreen == null || videoInfo == null) {
      return;
    }
    // Tags the full-screen button for exposure with element id "maximization" and params item_type
    // "1" and item_id set to the vid. For example, vid "abc" gives {item_type=1, item_id=abc}.
    HashMap<String, String> mapParams = new HashMap<>();
    mapParams.put("item_type", "1");
    mapParams.put("item_id", videoInfo.getVid());

    ReportCenter.getReportProvider().setElementId(fullScreen, "maximization");
    ReportCenter.getReportProvider().setElementParams(fullScreen, mapParams);
  }

  /**
   * The listener reads ugcHelper when it fires, not when it is created, so missing key/value pairs
   * reach the helper that initView builds.
   */
  public PortraitUGCUnit(@NonNull PlayerContext playerContext, int... payIds) {
    super(playerContext, payIds);
    missingDataListener =
        new MissingDataListener() {

          @Override
          public void missingData(String key, String value) {
            ugcHelper.completeMissingInitData(key, value);
          }
        };
    // Subscribing on both buses lets a handler fire for a matching event posted on either one;
    // release unregisters from both.
    getEventBus().register(this);
    EventBus.getDefault().register(this);
    MissingDataDispatcher.getInstance().registerObserver(missingDataListener);
  }

  @Override
  public void reset() {
    // Clears only the seek bar; the time labels keep their values, unlike in resetProgressEvent.
    mSeekBar.setBarProgress(0);
  }

  /** 调整海报和播放按钮的底部间距 */
  private void updateLocation(VideoInfo videoInfo) {
    int statusBarHeight = 0;
    // The status-bar height counts only on full-screen mobile; otherwise it stays 0.
    if (PlayerScreenUtils.isFullScreenMobile()) {
      statusBarHeight = UIHelper.getStatusBarHeight(AppContextHolder.get());
    }
    int offsetTopOrBottom = AppUtils.dip2px(40f);

    // Example: 40dp at a density of 3 gives 120px. On a full-screen mobile with a 72px status bar,
    // a landscape-ratio video gets 192px, while any other video stays at 120px.
    if (videoInfo != null && videoInfo.isLandscapeStreamRatio()) {
      offsetTopOrBottom += statusBarHeight;
    }

    // Only the bottom edge takes the computed value, and the same value goes to the poster and to
    // the play button's parent so the two stay aligned.
    UIHelper.setPaddingIfChanged(imgPoster, -100, -100, -100, offsetTopOrBottom);
    UIHelper.setPaddingIfChanged(
        (View) ivPlay.getParent(), -100, -100, -100, offsetTopOrBottom);
  }

  /** 更新视频数据 */
  private void updateVideoInfo(VideoInfo videoInfo) {
    // Merges a fresh feed VideoInfo with the one already in the context before replacing it. The
    // caller, onUpdatePortraitUIEvent, then reruns initData to redraw everything.
    if (mPlayerContext == null || videoInfo == null) {
      return;
    }
    VideoInfo oldVideoInfo = mPlayerContext.getVideoInfo();
    if (oldVideoInfo != null) {
      if (TextUtils.isEmpty(videoInfo.getPlayCount())) { // playCount不能重置为空
        videoInfo.setPlayCount(oldVideoInfo.playCount);
      }
      // The not_show_small_title flag is copied from the old config, so a feed refresh cannot
      // change it; it is skipped if either config is null.
      if (oldVideoInfo.getConfig() != null && videoInfo.getConfig() != null) {
        boolean shouldShowTitle =
            oldVideoInfo.getConfig().getBoolean("not_show_small_title");
        videoInfo.getConfig().putBoolean("not_show_small_title", shouldShowTitle);
      }
      // The old duration overwrites whatever the new data carries, so the duration the player
      // already had survives the refresh.
      videoInfo.setDuration(oldVideoInfo.getDuration());
    }
    // Only the comment icon is refreshed here; the remaining views are updated by initData in the
    // caller.
    mPlayerContext.setVideoInfo(videoInfo);
    if (ugcHelper != null) {
      ugcHelper.updateCommentIconInfo(videoInfo.getCommentInfo());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnLoadVideoEvent(LoadVideoEvent loadVideoEvent) {
    // The helper is told about the load and the follow animation is hidden before the vid check,
    // for every load event.
    ugcHelper.OnLoadVideoEvent();
    ugcHelper.hideFollowAnimation();
    VideoInfo videoInfo = loadVideoEvent.getVideoInfo();
    // If the event carries no VideoInfo, curVid keeps the vid of an earlier load.
    if (videoInfo != null) {
      curVid = videoInfo.getVid();
    }
    // initCurrentUnit runs only when the loaded vid equals the context's vid. For example, loading
    // "a" while the context holds "a" initializes the unit, while loading "b" does not.
    if (mPlayerContext != null
        && mPlayerContext.getVideoInfo() != null
        && curVid != null
        && curVid.equals(mPlayerContext.getVid())) {
      ugcHelper.initCurrentUnit(videoInfo);
    }
  }

  @Subscribe
  public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent mediaPlayerSwitchEvent) {
    ugcHelper.updateDlnaState();
  }

  // 视频曝光回调 vid
  @Subscribe
  public void onPortraitImpEvent(SelectableItem selectableItem) {
    // The exposed vid goes to the helper for every exposure, before checking whether it is this
    // unit's video.
    ugcHelper.setCurVid(selectableItem.title);
    VideoInfo videoInfo = mPlayerContext.getVideoInfo();
    // Reporting happens only when the exposed vid matches the current VideoInfo; the selected flag
    // decides whether the avatar can be clicked.
    if (videoInfo != null && ugcHelper != null && selectableItem.title.equals(videoInfo.getVid())) {
      ugcHelper.setCanClickAvatar(selectableItem.selected);
      ugcHelper.reportCommentView(ivMore, videoInfo, "more");
      ugcHelper.reportCommentView(ivSearch, videoInfo, "search_enter");
      ugcHelper.reportCommentView(ivHead, videoInfo, "account_bar");
      ugcHelper.reportCommentView(ivFollow, videoInfo, "follow");
      ugcHelper.reportCommentView(llLike, videoInfo, "like");
      ugcHelper.reportCommentView(llShare, videoInfo, "share");
      // The comment layout and the comment count share the element name "comment".
      ugcHelper.reportCommentView(llComment, videoInfo, "comment");
      ugcHelper.reportCommentView(tvCommentCount, videoInfo, "comment");

      // The follow guide receives the data key only when the follow info exists and the key is
      // non-empty.
      if (followActorItem != null
          && followActorItem.followInfo != null
          && !TextUtils.isEmpty(followActorItem.followInfo.dataKey)) {
        PortraitFollowGuideMgr.getInstance().setFollowDataKey(followActorItem.followInfo.dataKey);
      }

      reportFullScreen(videoInfo);
    }
  }

  // collectionId 曝光回调
  public void reportCidRlView(VideoInfo videoInfo) {
    if (cpCidRl == null || videoInfo == null) {
      return;
    }
    // Tags the compilation entry with item_type "3" and the cid as item_id, under element id
    // "compilation".
    HashMap<String, String> mapParams = new HashMap<>();
    mapParams.put("item_type", "3");
    mapParams.put("item_id", videoInfo.getCid());

    // Any exception from the report provider is swallowed, so tagging cannot break the caller.
    try {
      ReportCenter.getReportProvider()
          .setElementId(cpCidRl, "compilation");
      ReportCenter.getReportProvider().setElementParams(cpCidRl, mapParams);
    } catch (Exception ignore) {
    }
  }

  @Subscribe
  public void onVideoTickEvent(VideoTickEvent videoTickEvent) {
    // Ticks in any state other than PLAYING are dropped; hasReleased() is passed along with the
    // ones that remain.
    if (videoTickEvent.getPlayerState() != PlayerState.PLAYING) {
      return;
    }
    ugcHelper.onVideoTickEvent(videoTickEvent, hasReleased());
  }

  /** 停止播放等情况 */
  @Subscribe
  public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
    // The helper updates its own views first; the same state is then rebroadcast on the default
    // bus as a PorUpdatePlayerStateEvent.
    ugcHelper.onUpdatePlayerStateEvent(updatePlayerStateEvent);
    PlayerState playerState = updatePlayerStateEvent.getPlayerState();
    // 对外提供更新状态事件
    PorUpdatePlayerStateEvent porUpdatePlayerStateEvent = new PorUpdatePlayerStateEvent();
    porUpdatePlayerStateEvent.mPlayerState = playerState;
    // Carries whatever VideoInfo the context holds at this moment, which may be null.
    porUpdatePlayerStateEvent.videoInfo = mPlayerContext.getVideoInfo();
    EventBus.getDefault().post(porUpdatePlayerStateEvent);
  }

  @Override
  public void release() {
    // Unregistering first stops this unit from receiving further events before the helper is
    // released.
    getEventBus().unregister(this);
    EventBus.getDefault().unregister(this);
    MissingDataDispatcher.getInstance().unregisterObserver(missingDataListener);
    if (ugcHelper != null) {
      ugcHelper.release();
      // Clears the co-creation views' fragment and activity references; this is done only when the
      // helper exists, since the views are looked up in the same initView.
      coActorsView.setCommonFragment(null);
      coActorsView.setHostActivity(null);
      coEntry.setCommonFragment(null);
    }
    super.release();
  }

  @Subscribe
  public void onPortraitDoLikeEvent(PortraitDoLikeEvent portraitDoLikeEvent) {
    // Only shows a short toast with a fixed text; no like state changes here.
    ToastHelper.showShortToast(mPlayerContext.getContext(), "点赞");
  }

  @Subscribe
  public void onInterceptSinglePressEvent(PlaybackStateHolder singlePressEvent) {
    // Only sets the helper's intercept flag to true; nothing in this unit sets it back.
    if (ugcHelper != null) {
      ugcHelper.setInterceptSinglePress(true);
    }
  }

  @Subscribe
  public void onKeyDownEvent(KeyDownEvent keyDownEvent) {
    if (ugcHelper == null) {
      return;
    }
    ugcHelper.onKeyDownEvent(keyDownEvent);
  }

  @Subscribe
  public void resetProgressEvent(ResetProgressEvent event) {
    // Resets both the seek bar and the current time label to zero, each guarded against null.
    if (mSeekBar != null) {
      mSeekBar.setBarProgress(0);
    }
    if (mCurrentTime != null) {
      mCurrentTime.setTime(0L);
    }
  }

  @Subscribe
  public void onFirstFrameStartRenderEvent(FirstFrameStartRenderEvent holder) {
    // Plain forward; the helper handles the first rendered frame.
    ugcHelper.onFirstFrameStartRenderEvent(holder);
  }

  @Subscribe
  public void onGetVideoDurationEvent(GetVideoDurationEvent getVideoDurationEvent) {
    ugcHelper.onGetVideoDurationEvent(getVideoDurationEvent);
  }

  @Subscribe
  public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
    ugcHelper.onPlayerScreenStyleChangedEvent(event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdatePortraitUIEvent(UpdatePortraitUIEvent event) {
    if (mPlayerContext != null) {
      if (mPlayerContext.getVideoInfo() == null) {
        mPlayerContext.setVideoInfo(event.videoInfo);
      } else if (event.updateFeed) {
        // A feed update merges through updateVideoInfo, keeping the play count, the title flag and
        // the duration.
        updateVideoInfo(event.videoInfo);
      } else if (!event.videoInfo.isValid()
          || mPlayerContext.getVideoInfo() == null
          || !mPlayerContext.getVideoInfo().equals(event.videoInfo)) {
        // An invalid VideoInfo, or one not equal to the stored one, replaces it outright; this
        // branch calls isValid, so event.videoInfo must be non-null here.
        mPlayerContext.setVideoInfo(event.videoInfo);
      } else {
        // 这里仅仅更新
        mPlayerContext.getVideoInfo().updateVideoInfo(event.videoInfo);
      }
      initData(event.hidePoster);
      // initData hides the play icon, so it is shown again when the player is in a pausing state.
      if (PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
        ugcHelper.showPausePlayIcon();
      }
    }
  }

  @Subscribe
  public void onUpdatePlayBtnEvent(UpdatePortraitPlayBtnVisibilityEvent event) {
    // The event's contents are not read; only the current player state decides whether the pause
    // icon shows.
    if (PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
      ugcHelper.showPausePlayIcon();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPortraitShowBgEvent(PortraitShowBgEvent event) {
    if (ugcHelper != null) {
      ugcHelper.updateImageBg(event.getBitmap());
    }
  }

  @Subscribe
  public void onShowFollowAnimationEvent(ShowFollowGuideAnimationEvent event) {
    // The animation starts only when the event's vid is non-null and equals the last loaded vid.
    if (event.vid != null && event.vid.equals(curVid)) {
      ugcHelper.startFollowAnimation();
    }
  }

  @Subscribe
  public void onUpdateFullScreen(UpdateFullScreenEvent event) {
    // Uses the VideoInfo from the event, not the one stored in the context.
    if (ugcHelper != null && event != null && event.getVideoInfo() != null) {
      ugcHelper.initFullScreen(event.getVideoInfo());
    }
  }

  @Subscribe
  public void onSetBgPosterEvent(SetBgPosterEvent event) {

  }
}
