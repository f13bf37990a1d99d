/*
 * Wraps one portrait-feed player built by PlayerBuilder and forwards the Player interface to it,
 * adding preload, deferred start, loop control, screen-style sync and watch-record handling. A
 * host fragment either preloads a video muted and inactive with loadVideoForPreload and later
 * calls consumePreloadAndStart, or calls loadVideo and then startPlayVideo. Playback starts only
 * after a VIDEO_PREPARED state event has set hasPrepared; until then checkPreparedTask re-posts
 * itself every 20 ms. The @Subscribe handlers are registered on the player's event bus in
 * initPlayer. They react to state, tick, screen-style, cast, picture-in-picture and key events,
 * and drive the host PortraitFeedFragment, for example scrolling to the next item when a video
 * completes. release cancels posted tasks and sets player to null, after which most methods do
 * nothing.
 */
package com.tencent.videolite.android.business.videodetail.portrait.player;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitFeedFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DismissPortraitEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.KeyDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NewContinueCastBeginEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResetPlayerLoopBackEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.utils.PagePlayerScreenObserver;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.longvideo_player.event.PlayNextVideoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnPortraitSeekingEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.offline.ToastManager;
import com.tencent.videolite.android.watchrecordimpl.HistoryTriggerImpl;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import app.config.flags.AppContextHolder;
import app.zalrezo.model.IndexHolder;
import app.config.flags.KvConfig;
import portrait.player.PortraitPlayerHelper;
import videodetail.portrait.state.ToggleState;
import videodetail.portrait.player.PlayerSpeedCache;
import app.videodetail.layer.VideoSelectionLayerInjector;
import app.ai.digest.markdown.PlayStartReporter;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import n.z.h0.a.watchrecord.WatchRecordManager;
import app.watchrecord.WatchRecordFactory;
import app.ui.util.OemUtils;
import app.touch.BoolStateSubject;
import app.split.SplitScreenHelper;

/**
 * Delegates to the inner player field. loadAudio, loadVideo(String), recycleToPool and the two
 * event-bus registration overrides have empty bodies, and getSeqId returns 0.
 */
public class PortraitFeedVodPlayerMgr implements Player {
   public static final String TAG = "Portrait_PortraitPlayerMgr";
   /**
    * 20 ms, the same interval written as a literal in checkPreparedTask, startPlayVideo and
    * disableSchemaSeek.
    */
   public static final int retryDelayMs = 20;
   /**
    * The wrapped player; release sets it to null, which is why nearly every method checks it
    * first.
    */
   public Player player;
   /**
    * Held by loadVideo, loadVideoForPreload, clearPrestrain, the setup half of
    * consumePreloadAndStart, and the nulling of player in release.
    */
   public Object lock;
   public Fragment hostFragment;
   /**
    * Set true by the VIDEO_PREPARED state event. Set false by loadVideoForPreload, and by a
    * pausing state that arrives while playingVid differs from the loaded vid. It gates every
    * direct call to startPlay.
    */
   public boolean hasPrepared;
   /**
    * Once true, checkRealTimeRecommend asks for inserted recommendations no more until
    * clearInsertRequested or resetFlags clears it.
    */
   public boolean insertRequested;
   /**
    * Vid recorded at the moment startPlay is actually called; onUpdatePlayerStateEvent compares it
    * with the loaded vid.
    */
   public String playingVid;
   /**
    * One-shot flags for the two debug-build toasts; resetFlags turns both back on.
    */
   public boolean shouldShowRecommendToast;
   public boolean shouldShowSkipToast;
   public Runnable checkPreparedTask;
   public Runnable seekBackTask;

   public PortraitFeedVodPlayerMgr(@NonNull ViewGroup container, Fragment hostFragment) {
      this.lock = new Object();
      this.insertRequested = false;
      this.shouldShowRecommendToast = true;
      this.shouldShowSkipToast = true;
      // Polls until the player is prepared, then starts playback.
      this.checkPreparedTask = new Runnable() {
         @Override
         public void run() {
            LogTools.logInfo("Portrait_PortraitPlayerMgr", "checkPreparedRunnable: hasPrepared = " + PortraitFeedVodPlayerMgr.this.hasPrepared);
            // All three conditions must hold: the state is past preparing, it is not a no-network
            // error, and the prepared event has been seen.
            if (PortraitFeedVodPlayerMgr.this.isAfterPreparingState() && !PortraitFeedVodPlayerMgr.this.isNoNetError() && PortraitFeedVodPlayerMgr.this.hasPrepared) {
               // On the error layer or after TRY_PLAY_TIMEOUT the task stops polling without
               // starting playback.
               if (PortraitFeedVodPlayerMgr.this.player != null && PortraitFeedVodPlayerMgr.this.player.getPlayerContext() != null && PortraitFeedVodPlayerMgr.this.player.getPlayerContext().getPlayerInfo() != null && !PortraitFeedVodPlayerMgr.this.player.getPlayerContext().isErrorLayer() && PortraitFeedVodPlayerMgr.this.player.getPlayerContext().getPlayerInfo().getState() != PlayerState.TRY_PLAY_TIMEOUT) {
                  PortraitFeedVodPlayerMgr.this.startPlayVideo();
               }

               // Drops any other pending copy, so polling ends once the prepared check passes.
               HandlerUtils.removeCallbacks(PortraitFeedVodPlayerMgr.this.checkPreparedTask);
            } else {
               // There is no retry limit. Polling continues every 20 ms until preparation, or
               // until cancelCheckPrepared, pause or release removes the task.
               HandlerUtils.postDelayed(PortraitFeedVodPlayerMgr.this.checkPreparedTask, 20L);
            }
         }
      };
      // Steps playback back by 3 seconds while the long-press fast backward is active.
      this.seekBackTask = new Runnable() {
         @Override
         public void run() {
            if (PortraitFeedVodPlayerMgr.this.getPlayerContext().getVideoInfo() != null) {
               if (PlayerState.isPlayingState(PortraitFeedVodPlayerMgr.this.player.getPlayerContext().getPlayerInfo().getState())) {
                  // Steps back 3000 ms from the current position, for example from 5000 to 2000.
                  // From 1500 the result is -1500, which Math.max on the next line clamps to 0.
                  int pos = (int)PortraitFeedVodPlayerMgr.this.getPlayerContext().getVideoInfo().getCurrentPosition() - 3000;
                  PortraitFeedVodPlayerMgr.this.getPlayerContext().getMediaPlayerApi().seekToAccuratePos(Math.max(0, pos));
               }

               // Reschedules itself one second later whether or not a seek happened. The effect is
               // a 3-second step back every second until stopFastBackward removes it.
               PortraitFeedVodPlayerMgr.this.startFastBackward();
            }

         }
      };
      // Assigned before initPlayer registers this object on the player event bus, since the
      // handlers read hostFragment.
      this.hostFragment = hostFragment;
      this.initPlayer(container, hostFragment);
   }

   /**
    * Returns the fragment's last list position, or 0 when the host is not a PortraitFeedFragment.
    */
   private int getCurrentPosition2() {
      PortraitFeedFragment fragment = this.getPortraitFragment();
      return fragment == null ? 0 : fragment.getLastPosition();
   }

   private PortraitFeedFragment getPortraitFragment() {
      return this.hostFragment instanceof PortraitFeedFragment ? (PortraitFeedFragment)this.hostFragment : null;
   }

   /**
    * Starts from the page UUID map. When the loaded video has a poster impression, it adds that
    * impression's report key as eid plus its parsed report params. Both callers pass this.player,
    * so the parameter and the field are the same object.
    */
   private HashMap<String, String> buildReportParams(Player player) {
      if (player == null) {
         return new HashMap();
      } else {
         HashMap<String, String> params = PlayReportHelper.getPlayPageUUIDMap(player);
         if (player.getPlayerContext() != null && this.player.getPlayerContext().getVideoInfo() != null) {
            VideoInfo videoInfo = this.player.getPlayerContext().getVideoInfo();
            // Without an impression only the UUID map is returned.
            if (videoInfo.getPosterInfo() == null || videoInfo.getPosterInfo().impression == null) {
               return params;
            }

            params.put("eid", videoInfo.getPosterInfo().impression.reportKey);
            params.putAll(ReportParamsParser.toMap(videoInfo.getPosterInfo().impression.reportParams));
         }

         return params;
      }
   }

   /**
    * Must hold before any MediaPlayerApi call below.
    */
   private boolean isPlayerReady() {
      return this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().getMediaPlayerApi() != null;
   }

   private boolean hasVideoInfo() {
      return this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().getVideoInfo() != null;
   }

   private boolean hasPlayerInfo() {
      return this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().getPlayerInfo() != null;
   }

   private boolean isAfterPreparingState() {
      return this.hasPlayerInfo() && PlayerState.isAfterPreparingState(this.getPlayerContext().getPlayerInfo().getState());
   }

   private boolean isNoNetError() {
      return this.hasPlayerInfo() && PlayerState.isNoNetError(this.getPlayerContext().getPlayerInfo().getState());
   }

   /**
    * Requests inserted recommendations once the play ratio reaches the video's threshold. Example:
    * duration 60000 and threshold 0.5 trigger the request at position 30000. It runs only while
    * the insert state is IDLE and no request is pending.
    */
   private void checkRealTimeRecommend(long currentPosition) {
      if (this.getPlayerContext() != null && this.getPlayerContext().getVideoInfo() != null) {
         if (this.getPlayerContext().getVideoInfo().isCanRealTimeRec()) {
            if (this.insertRequested) {
               return;
            }

            if (this.getPlayerContext().getVideoInfo().getInsertState() == VideoInfo.PORTRAIT_INSERT_STATE.IDLE) {
               long duration = this.getPlayerContext().getMediaPlayerApi().getDuration();
               // A non-positive duration, which a video not yet loaded can report, skips the check
               // and keeps the division below meaningful.
               if (duration <= 0L) {
                  return;
               }

               if ((float)currentPosition * 1.0F / (float)duration >= this.getPlayerContext().getVideoInfo().getRealTimeRecPlayThreshold() && this.hostFragment instanceof PortraitFeedFragment) {
                  // While the user drags the feed the request is held back. insertRequested stays
                  // false, so the next tick tries again.
                  if (this.getPlayerContext().getPlayerInfo().isPortraitScrollDragging()) {
                     return;
                  }

                  this.insertRequested = true;
                  ((PortraitFeedFragment)this.hostFragment).requestInsertRecommend(this.getPlayerContext().getVideoInfo());
               }

               // In debug builds a toast naming the threshold is shown once, whenever the IDLE
               // branch runs, whether or not the threshold was reached.
               if (AppContextHolder.isDebug() && this.shouldShowRecommendToast) {
                  this.shouldShowRecommendToast = false;
                  ToastManager.showShortToast(this.hostFragment.getContext(), "可以请求推荐数据，请等待播放比例为：" + this.getPlayerContext().getVideoInfo().getRealTimeRecPlayThreshold());
               }
            }
         }
      }

   }

   /**
    * In landscape the fragment moves to its next VOD player; in portrait it smooth-scrolls to
    * lastPosition + 1.
    */
   private void scrollToNextVideo() {
      PortraitFeedFragment fragment = this.getPortraitFragment();
      if (fragment != null) {
         if (this.isLandscapeWithVideo()) {
            fragment.scrollToNextVodPlayer();
         } else {
            fragment.smoothScrollToPosition(fragment.getLastPosition() + 1);
         }

      }
   }

   private void scrollToPosition(int position) {
      PortraitFeedFragment fragment = this.getPortraitFragment();
      if (fragment != null) {
         fragment.smoothScrollToPosition(position);
      }
   }

   /**
    * Starts or schedules playback first, then sets the speed. The caller has already checked
    * isPlayerReady.
    */
   private void setPlaySpeed(float speed) {
      this.startPlayVideo();
      this.player.getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(speed);
   }

   public void clearInsertRequested() {
      this.insertRequested = false;
   }

   /**
    * Decides whether the media player should loop the current video, passing 0L and -1L as the
    * other arguments. In landscape it loops only when there is no next video. In portrait it loops
    * when any listed condition holds: dialogs or float views open, clear mode, picture-in-picture,
    * progress-bar seeking, feed dragging, long press, the play-next switch off, or no next data.
    */
   public void updateLoopback() {
      if (this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().getMediaPlayerApi() != null) {
         boolean needLoopback = false;
         if (!this.isLandscapeWithVideo()) {
            // Casts hostFragment to CommonFragment, so the host must be one, or a
            // ClassCastException follows.
            needLoopback = ((CommonFragment)this.hostFragment).getFloatViewAndDialogCount() > 0 || PortraitClears.isClearMode(this.player.getPlayerContext()) || PipControllerUtils.isInPip(this.player.getPlayerContext()) || this.player.getPlayerContext().getVideoInfo() != null && this.player.getPlayerContext().getVideoInfo().isPortraitBarIsSeeking() || this.player.getPlayerContext().getPlayerInfo().isPortraitScrollDragging() || PortraitLongPressStatus.isLongPressIng(this.player.getPlayerContext().getPlayerInfo().getPortraitLongPressStatus()) || !(Boolean)KvConfig.isPortraitPlayNextSwitch.getValue() || this.player == null || this.player.getPlayerContext() == null || this.player.getPlayerContext().getVideoInfo() == null || !this.player.getPlayerContext().getVideoInfo().isHasNextData();
         } else {
            needLoopback = !this.hasNextVideo2();
         }

         if (this.player != null) {
            this.player.getPlayerContext().getMediaPlayerApi().setLoopback(needLoopback, 0L, -1L);
         }

      }
   }

   /**
    * Unlike isLandscape below, this also requires loaded video info; isLandscape only needs a
    * non-null player.
    */
   private boolean isLandscapeWithVideo() {
      return this.hasVideoInfo() && this.player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
   }

   private boolean isLandscape() {
      return this.player != null && this.player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
   }

   private boolean hasNextVideo2() {
      return this.hasVideoInfo() && this.player.getPlayerContext().getVideoInfo().hasNextVideo();
   }

   /**
    * Skips live and time-shift videos. Adds a progress record and, when isFinish is true, clears
    * the manager's pending records.
    */
   private void storeFinishedHistory(boolean isFinish, VideoInfo videoInfo) {
      if (videoInfo != null && !videoInfo.isLive() && !videoInfo.isTimeShift()) {
         if (this.canReportWatchRecord(videoInfo)) {
            WatchRecordManagerImpl.getInstance().addRecord(WatchRecordFactory.buildProgressRecord(videoInfo));
            if (isFinish) {
               WatchRecordManager.getManager().clearRecords();
            }

         }
      }
   }

   /**
    * Adds a start record that carries the pid; isFinish again clears the manager's records after
    * adding.
    */
   private void storeHistory(boolean isFinish, VideoInfo videoInfo) {
      if (videoInfo == null) {
         LogTools.logInfo("WatchRecordLogic", "don't store history, videoInfo=" + videoInfo);
      } else {
         boolean shouldStoreHistory = this.canReportWatchRecord(videoInfo);
         LogTools.logInfo("WatchRecordLogic", "store history, ShouldStoreHistory=" + shouldStoreHistory + ", videoInfo= " + videoInfo);
         if (shouldStoreHistory) {
            WatchRecordManagerImpl.getInstance().addRecord(WatchRecordFactory.buildStartRecordWithPid(videoInfo));
            if (isFinish) {
               WatchRecordManager.getManager().clearRecords();
            }

         }
      }
   }

   /**
    * Reporting needs all of three things: a video marked to store history, a watch-record item,
    * and that item's canReport flag.
    */
   private boolean canReportWatchRecord(@Nullable VideoInfo videoInfo) {
      return videoInfo != null && videoInfo.isShouldStoreHistory() && videoInfo.getWatchRecordItem() != null && videoInfo.getWatchRecordItem().canReport;
   }

   /**
    * Pushes the player's current screen style to page-level observers of the activity.
    */
   private void notifyScreenStyleChanged() {
      if (this.getPlayerContext() != null && this.getPlayerContext().getPlayerInfo() != null) {
         PagePlayerScreenObserver.notifyPagePlayerScreenStyleChanged(this.getPlayerContext().getActivity(), this.getPlayerContext().getPlayerInfo().getPlayerScreenStyle());
      }

   }

   /**
    * Derives the style from the activity's orientation and posts it to the player when it differs.
    * Nothing changes while the activity is in picture-in-picture.
    */
   private void syncScreenStyle() {
      if (this.getPlayerContext() != null && this.getPlayerContext().getPlayerInfo() != null) {
         Activity activity = this.getPlayerContext().getActivity();
         if ((SplitScreenHelper.isSplitSupported(activity) || OemUtils.isGoogleDevice()) && PipControllerUtils.isInPip(activity)) {
            return;
         }

         if (PipControllerUtils.isInPip(activity)) {
            return;
         }

         PlayerScreenStyle currentScreenStyle = PlayerScreenStyle.PORTRAIT_LW;
         // Portrait is assumed unless the activity reports landscape.
         if (PlayerScreenObserver.isLandscapeLW(activity)) {
            currentScreenStyle = PlayerScreenStyle.LANDSCAPE_LW;
         }

         // If the player is already landscape and the observer is enabled, the orientation is
         // applied again and landscape is kept even when the activity still reads portrait.
         if (this.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW && PlayerScreenStyleObserver.isEnabled()) {
            PlayerScreenStyleObserver.getInstance().applyOrientation(this.getPlayerContext().getActivity());
            currentScreenStyle = PlayerScreenStyle.LANDSCAPE_LW;
         }

         // Posting only on a difference avoids a redundant style event.
         if (this.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() != currentScreenStyle) {
            if (this.getPlayerContext() != null && this.getPlayerContext().getPlayerInfo() != null && this.getPlayerContext().getPlayerHierarchy() != null) {
               this.getPlayerContext().postPlayerScreenStyle(currentScreenStyle);
            }

         }
      }
   }

   /**
    * Ignored until the hierarchy holds a PLAYER layer. Only a request for PORTRAIT_LW resets cast,
    * VR and definition state before the style is applied.
    */
   private void handleScreenStyleChanged(PlayerScreenStyle requestedPlayerScreenStyle) {
      if (this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().getPlayerInfo() != null && this.player.getPlayerContext().getPlayerHierarchy() != null) {
         if (this.player.getPlayerContext().getPlayerHierarchy().getLayer(LayerType.PLAYER) == null) {
            return;
         }

         if (requestedPlayerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW && requestedPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            this.resetCastState();
         }

         this.applyScreenStyle(requestedPlayerScreenStyle);
      }
   }

   /**
    * For landscape, asks the fragment to reposition its list, then dispatches true on
    * BoolStateSubject. Every other non-null style dispatches false.
    */
   private void applyScreenStyle(PlayerScreenStyle screenStyle) {
      if (screenStyle != null) {
         PortraitFeedFragment fragment = this.getPortraitFragment();
         if (screenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            if (fragment != null) {
               fragment.scrollToPositionWithOffset();
            }

            BoolStateSubject.getInstance().dispatchState(true);
         } else {
            BoolStateSubject.getInstance().dispatchState(false);
         }

      }
   }

   /**
    * Order: VR dual vision off, definition restored, loop re-evaluated, then local playback
    * restored if casting.
    */
   private void resetCastState() {
      this.clearVrDualVision();
      PortraitPlayerHelper.restoreDefinition(this.player);
      this.updateLoopback();
      this.restoreCastPlayback();
   }

   /**
    * While casting, reloads the video and clears the center-fragment flag, then switches back to
    * the local media player. If the player is active, it loads once more and starts playback.
    */
   private void restoreCastPlayback() {
      if (this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().isCasting()) {
         this.loadVideo(this.player.getPlayerContext().getVideoInfo());
         PortraitPlayerHelper.setCenterFragmentFlag(this.player, false);
         this.player.getPlayerContext().getMediaPlayerApi().switchVideoMediaPlayer();
         if (this.player.isActive()) {
            this.loadVideo(this.player.getPlayerContext().getVideoInfo());
            this.startPlayVideo();
         }

      }
   }

   private void clearVrDualVision() {
      if (this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().isVrDualVision()) {
         this.player.getPlayerContext().setVrDualVision(false);
      }
   }

   /**
    * Clears the flag 20 ms later. A schema start position is therefore honoured only until the
    * first PLAYING state that finds canUseSchemaPosition true.
    */
   private void disableSchemaSeek(VideoInfo videoInfo) {
      HandlerUtils.postDelayed(() -> {
         if (videoInfo != null) {
            videoInfo.setAllowSeekToSchemaPosition(false);
         }

      }, 20L);
   }

   /**
    * Pending continue-cast data is always cleared. For portrait videos in a nested fragment, the
    * feed request and list are handed to DlnaPlayMgr for the next cast items.
    */
   private void handleContinueCast(boolean isVideoPortrait) {
      DlnaPlayMgr.getInstance().clearContinueCastData();
      if (isVideoPortrait && this.player != null && this.hostFragment != null && this.hostFragment.getParentFragment() != null) {
         PortraitFeedFragment fragment = this.getPortraitFragment();
         if (fragment != null) {
            DlnaPlayMgr.getInstance().portraitFeedDlnaNextListData(fragment.getCustomFeedRequest(), fragment.getPortraitVideoFeedList());
         }
      }

   }

   private void initPlayer(ViewGroup container, Fragment fragment) {
      this.player = PlayerBuilder.newBuilder().host(fragment).container(container).style(PlayerStyle.PORTRAIT_FEED_VIDEO).playerLayerType(PlayerLayerType.SURFACE_VIEW).addLayerInjector(new VideoSelectionLayerInjector()).playerScreenStyle(PlayerScreenStyle.PORTRAIT_LW).cache(false).build();
      this.player.setActive(false);
      this.player.registerPlayerEventBus(this);
      HistoryTriggerImpl.getInstance().onPositionChanged(this.hashCode());
      HistoryTriggerImpl.getInstance().onCountChanged(this.hashCode());
      this.syncScreenStyle();
      this.notifyScreenStyleChanged();
   }

   public void stopFastBackward() {
      HandlerUtils.removeCallbacks(this.seekBackTask);
      if (this.getPlayerContext() != null && this.getPlayerContext().getPlayerInfo() != null) {
         this.getPlayerContext().getPlayerInfo().setLongPressFastBackward(false);
      }

   }

   /**
    * Removing first keeps at most one pending step. The first step runs one second after the
    * long-press flag is set.
    */
   private void startFastBackward() {
      HandlerUtils.removeCallbacks(this.seekBackTask);
      if (this.getPlayerContext() != null && this.getPlayerContext().getPlayerInfo() != null) {
         this.getPlayerContext().getPlayerInfo().setLongPressFastBackward(true);
         HandlerUtils.postDelayed(this.seekBackTask, 1000L);
      }

   }

   /**
    * Restores the three per-video flags to their constructor values.
    */
   public void resetFlags() {
      this.insertRequested = false;
      this.shouldShowRecommendToast = true;
      this.shouldShowSkipToast = true;
   }

   @Override
   public void setActive(boolean active) {
      if (this.player != null) {
         this.player.setActive(active);
      }

   }

   @Override
   public boolean isActive() {
      return this.player == null ? false : this.player.isActive();
   }

   @Override
   public boolean isPlayerEnable() {
      return this.player != null;
   }

   /**
    * Always 0.
    */
   @Override
   public int getSeqId() {
      return 0;
   }

   @Override
   public PlayerContext getPlayerContext() {
      return this.player == null ? null : this.player.getPlayerContext();
   }

   @Override
   public void loadAudio(String thumbUrl, long duration) {
   }

   /**
    * Loads the video in prestrain mode but leaves the player inactive and muted, ready for a quick
    * switch later. hasPrepared is cleared so a start waits for this video's own VIDEO_PREPARED.
    * Muting happens only if the media API already exists.
    */
   public void loadVideoForPreload(@NonNull VideoInfo videoInfo) {
      synchronized(this.lock) {
         if (videoInfo != null && this.player != null) {
            this.hasPrepared = false;
            videoInfo.addPlayerReportParamMap(this.buildReportParams(this.player));
            videoInfo.setPrestrain(true);
            this.player.loadVideo(videoInfo);
            this.player.setActive(false);
            if (this.isPlayerReady()) {
               this.player.getPlayerContext().getMediaPlayerApi().setOutputMute(true);
            }

            LogTools.logInfo("Portrait_PortraitPlayerMgr", "loadVideoForPreload: vid=" + videoInfo.getVid() + " prestrain=true, mute=true");
         }

      }
   }

   /**
    * Turns a preload into playback. Under the lock it clears prestrain, activates and unmutes. If
    * already prepared, it starts at once from the portrait rest position; otherwise startPlayVideo
    * polls. The log reports setup time, start time and total time in milliseconds.
    */
   public void consumePreloadAndStart() {
      long t0 = SystemClock.elapsedRealtime();
      synchronized(this.lock) {
         if (this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().getVideoInfo() != null) {
            this.player.getPlayerContext().getVideoInfo().setPrestrain(false);
            this.player.setActive(true);
            if (this.isPlayerReady()) {
               this.player.getPlayerContext().getMediaPlayerApi().setOutputMute(false);
            }

            LogTools.logInfo("Portrait_PortraitPlayerMgr", "consumePreloadAndStart: hasPrepared=" + this.hasPrepared + " vid=" + this.player.getPlayerContext().getVideoInfo().getVid());
         }
      }

      long t1 = SystemClock.elapsedRealtime();
      if (this.isPlayerReady() && this.hasPrepared) {
         this.playingVid = this.player.getPlayerContext().getVid();
         if (this.player.getPlayerContext().getVideoInfo() != null) {
            // Setting the rest position before startPlay makes playback resume where the item was
            // left.
            this.player.getPlayerContext().getVideoInfo().setCurrentPosition(this.player.getPlayerContext().getVideoInfo().getPortraitRestPosition());
         }

         this.player.getPlayerContext().getMediaPlayerApi().startPlay();
      } else {
         this.startPlayVideo();
      }

      long t2 = SystemClock.elapsedRealtime();
      LogTools.logInfo("Portrait_PortraitPlayerMgr", "consumePreloadAndStart timing: setup=" + (t1 - t0) + "ms startPlay=" + (t2 - t1) + "ms total=" + (t2 - t0) + "ms");
   }

   @Override
   public void loadVideo(String path) {
   }

   /**
    * Attaches report params and, for a feed host, the page-selected state as play source. It loads
    * the video active, resets speed to 1.0 and unmutes, which undoes a preload's mute. hasPrepared
    * is not touched here.
    */
   @Override
   public void loadVideo(VideoInfo videoInfo) {
      synchronized(this.lock) {
         if (videoInfo != null && this.player != null) {
            videoInfo.addPlayerReportParamMap(this.buildReportParams(this.player));
            if (this.hostFragment instanceof PortraitFeedFragment) {
               videoInfo.setPlayActSource(((PortraitFeedFragment)this.hostFragment).getPageSelectedState());
            }

            this.player.loadVideo(videoInfo);
            this.player.setActive(true);
            if (this.isPlayerReady()) {
               this.player.getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(1.0F);
               this.player.getPlayerContext().getMediaPlayerApi().setOutputMute(false);
            }
         }

         // Runs even when the load was skipped, and only in portrait.
         if (!this.isLandscapeWithVideo()) {
            this.updateLoopback();
         }

      }
   }

   public void cancelCheckPrepared() {
      HandlerUtils.removeCallbacks(this.checkPreparedTask);
   }

   /**
    * Activates the player right away. Playback starts now if prepared, with no no-network error
    * and past preparing; otherwise checkPreparedTask polls. Example: load at 0 ms and prepared at
    * 50 ms means polls at 20 and 40 ms fail and playback starts at about 60 ms.
    */
   public void startPlayVideo() {
      if (this.isPlayerReady()) {
         LogTools.logInfo("Portrait_PortraitPlayerMgr", "startPlayVideo: hasPrepared = " + this.hasPrepared + "," + this.playingVid);
         this.player.setActive(true);
         if (this.isAfterPreparingState() && !this.isNoNetError() && this.hasPrepared) {
            this.playingVid = this.player.getPlayerContext().getVid();
            this.player.getPlayerContext().getMediaPlayerApi().startPlay();
            HandlerUtils.removeCallbacks(this.checkPreparedTask);
         } else {
            HandlerUtils.postDelayed(this.checkPreparedTask, 20L);
         }

      }
   }

   public boolean isPrepared() {
      return this.hasPrepared;
   }

   @Override
   public boolean isPlaying() {
      return this.player == null ? false : this.player.isPlaying();
   }

   @Override
   public void updateReportParam(String key, String value) {
      if (this.player != null) {
         this.player.updateReportParam(key, value);
      }

   }

   /**
    * Reloads with the selected portrait definition in four cases: forced, paused by host before
    * preparation, in an error state, or a non-audio definition that differs from the selection. It
    * then applies the speed cached under this fragment's hashCode. Non-positive values and
    * non-feed hosts fall back to 1.0, and setPlaySpeed also starts playback.
    */
   public void reloadVideoIfNeeded(boolean force) {
      if (this.isPlayerReady()) {
         PlayerState state = this.player.getPlayerContext().getPlayerInfo().getState();
         if (force || state == PlayerState.PAUSING_BY_HOST && !this.hasPrepared || PlayerState.isErrorState(state) || this.player.getPlayerContext().getCurrentDefinition() != DefinitionBean.AUDIO && PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition() != null && this.player.getPlayerContext().getCurrentDefinition() != PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition()) {
            this.player.getPlayerContext().getVideoInfo().setCurrentDefinition(PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition());
            this.loadVideo(this.player.getPlayerContext().getVideoInfo());
         }

         float speedRatio = this.hostFragment instanceof PortraitFeedFragment ? PlayerSpeedCache.getInstance().getSpeed(this.hostFragment.hashCode()) : 1.0F;
         this.setPlaySpeed(speedRatio > 0.0F ? speedRatio : 1.0F);
      }

   }

   @Override
   public void recycleToPool() {
   }

   @Override
   public void registerPlayerEventBus(Object context) {
   }

   @Override
   public void unregisterPlayerEventBus(Object context) {
   }

   /**
    * Clears prestrain on the loaded video without starting or unmuting it.
    */
   public void clearPrestrain() {
      synchronized(this.lock) {
         if (this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().getVideoInfo() != null) {
            this.player.getPlayerContext().getVideoInfo().setPrestrain(false);
         }
      }
   }

   @Override
   public void updatePlayerVideoView(ITVKVideoViewBase view) {
      if (this.player != null) {
         this.player.updatePlayerVideoView(view);
      }

   }

   @Override
   public void pause() {
      this.pause(PlayerState.PAUSING_BY_USER);
   }

   /**
    * Deactivates before pausing and cancels the pending start poll, so a later prepared check
    * cannot restart playback.
    */
   @Override
   public void pause(PlayerState pauseReason) {
      if (this.player != null) {
         this.player.setActive(false);
         this.player.pause(pauseReason);
         HandlerUtils.removeCallbacks(this.checkPreparedTask);
         LogTools.logInfo("Portrait_PortraitPlayerMgr", "pause: hasPrepared = " + this.hasPrepared);
      }
   }

   @Override
   public void resume() {
      if (this.player != null) {
         this.player.resume();
      }
   }

   /**
    * Requires the media API; the player is deactivated before stopPlay.
    */
   @Override
   public void stop() {
      if (this.player != null && this.player.getPlayerContext() != null && this.player.getPlayerContext().getMediaPlayerApi() != null) {
         this.player.setActive(false);
         this.player.getPlayerContext().getMediaPlayerApi().stopPlay();
      }
   }

   /**
    * Cancels both posted tasks and reports this.hashCode to the history trigger, the same key used
    * in initPlayer. It unregisters from the event bus before releasing. player is set to null
    * under the lock, so an in-progress load finishes first.
    */
   @Override
   public void release() {
      HandlerUtils.removeCallbacks(this.checkPreparedTask);
      this.stopFastBackward();
      LogTools.logInfo("WatchRecordLogic", "uploadWatchRecord when video back");
      HistoryTriggerImpl.getInstance().onRecordRemoved(this.hashCode());
      HistoryTriggerImpl.getInstance().onProgressChanged(this.hashCode());
      if (this.player != null) {
         this.player.setActive(false);
         this.player.unregisterPlayerEventBus(this);
         this.player.release();
         synchronized(this.lock) {
            this.player = null;
         }
      }

   }

   @Override
   public void sendHostEvent(Object event) {
      if (this.player != null && event != null) {
         this.player.sendHostEvent(event);
      }
   }

   /**
    * No event is posted when the player already has the requested style.
    */
   public void requestScreenStyle(PlayerScreenStyle style) {
      if (this.getPlayerContext() != null && this.getPlayerContext().getPlayerInfo() != null && this.getPlayerContext().getPlayerHierarchy() != null) {
         if (this.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == style) {
            return;
         }

         this.getPlayerContext().getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(style));
      }

   }

   @Subscribe
   public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
      PortraitFeedFragment fragment = this.getPortraitFragment();
      if (fragment != null) {
         fragment.onCastVideoMode(false);
      }

   }

   /**
    * Only state value 1 switches the fragment into cast mode; other values are ignored here.
    */
   @Subscribe
   public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
      if (event.getState() == 1) {
         PortraitFeedFragment fragment = this.getPortraitFragment();
         if (fragment != null) {
            fragment.onCastVideoMode(true);
         }
      }

   }

   /**
    * An inactive player tells the fragment only when picture-in-picture ends. The active player
    * re-evaluates looping, since picture-in-picture forces a loop in portrait, and then notifies
    * the fragment.
    */
   @Subscribe
   public void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent event) {
      if (this.player != null && this.player.getPlayerContext() != null) {
         PortraitFeedFragment fragment = this.getPortraitFragment();
         if (!this.player.getPlayerContext().getPlayerInfo().isActive()) {
            if (fragment != null && !event.isInPictureInPictureMode()) {
               fragment.updatePlayerState(event.isInPictureInPictureMode());
            }

         } else {
            this.updateLoopback();
            if (fragment != null) {
               fragment.onCurrentPLayerPictureInPictureModeChanged(event.isInPictureInPictureMode());
            }

         }
      }
   }

   @Subscribe
   public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
      this.handleScreenStyleChanged(event.newPlayerScreenStyle);
   }

   @Subscribe
   public void onUserClickCastVideo(NewContinueCastBeginEvent event) {
      this.handleContinueCast(event.isVideoPortrait());
   }

   @Subscribe
   public void onBackClickEvent(BackClickEvent event) {
      EventBus.getDefault().post(new IndexHolder());
   }

   /**
    * Handled only outside landscape.
    */
   @Subscribe
   public void onKeyDownEvent(KeyDownEvent event) {
      if (!this.isLandscape()) {
         // 20: D-pad down, 19: D-pad up
         if (event.getKeyCode() == 20) {
            this.scrollToPosition(this.getCurrentPosition2() + 1);
         } else if (event.getKeyCode() == 19) {
            int nextPos = this.getCurrentPosition2() - 1;
            // At the first item an up key does nothing.
            if (nextPos < 0) {
               return;
            }

            this.scrollToPosition(nextPos);
         }

      }
   }

   /**
    * An enabled toggle stops the repeated step-back and a disabled one starts it.
    */
   @Subscribe
   public void setBackWardStepPlay(ToggleState playerBackWardStepPlayEvent) {
      if (playerBackWardStepPlayEvent.getEnabled()) {
         this.stopFastBackward();
      } else {
         this.startFastBackward();
      }

   }

   /**
    * Only PLAYING ticks are checked, using the media player's current position.
    */
   @Subscribe
   public void onVideoTickEvent(VideoTickEvent event) {
      if (event.getPlayerState() == PlayerState.PLAYING) {
         this.checkRealTimeRecommend(this.getPlayerContext().getMediaPlayerApi().getCurrentPosition());
      }

   }

   @Subscribe
   public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
      if (this.player != null) {
         PlayerContext playerContext = this.player.getPlayerContext();
         if (playerContext != null) {
            VideoInfo videoInfo = playerContext.getVideoInfo();
            if (videoInfo != null) {
               PlayerState playerState = event.getPlayerState();
               // A pause reported while another vid is loaded means the prepared flag belonged to
               // the previous video.
               if (PlayerState.isPausingState(playerState) && this.playingVid != null && !TextUtils.equals(this.playingVid, videoInfo.getVid())) {
                  this.hasPrepared = false;
               }

               // This flag unblocks startPlayVideo and checkPreparedTask.
               if (playerState == PlayerState.VIDEO_PREPARED) {
                  this.hasPrepared = true;
               } else if (playerState == PlayerState.PLAYING) {
                  if (playerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_FEED_VIDEO) {
                     // The play-start report fires once per VideoInfo, because the isReport marker
                     // is written right after.
                     if (TextUtils.isEmpty((CharSequence)videoInfo.getReportMap().get("isReport"))) {
                        videoInfo.getReportMap().put("play_state", "1");
                        PlayStartReporter.reportPlayStart(videoInfo.getReportMap());
                     }

                     videoInfo.getReportMap().put("isReport", "true");
                     if (videoInfo.canUseSchemaPosition()) {
                        this.disableSchemaSeek(videoInfo);
                     }
                  }

                  if (AppContextHolder.isDebug() && this.shouldShowSkipToast) {
                     this.shouldShowSkipToast = false;
                     if (playerContext.getVideoInfo().isInsert()) {
                        ToastHelper.showShortToast(this.hostFragment.getContext(), "正在播放推荐的第" + playerContext.getVideoInfo().getInsertIndex() + "条视频 , 跳过片头时间为： " + (float)playerContext.getVideoInfo().getVideoSkipStart() * 1.0F / 1000.0F + "秒");
                     } else {
                        ToastHelper.showShortToast(this.hostFragment.getContext(), "正在播放普通视频 , 跳过片头时间为： " + (float)playerContext.getVideoInfo().getVideoSkipStart() * 1.0F / 1000.0F + "秒");
                     }
                  }
               } else if (playerState == PlayerState.PLAY_COMPLETION) {
                  this.storeFinishedHistory(true, videoInfo);
                  if (!this.isLandscapeWithVideo()) {
                     // The feed does not advance in any of these cases: the host is not a feed
                     // fragment, the play-next switch is off, picture-in-picture is active, or a
                     // dialog or float view is open. When casting in that case, the fragment is
                     // told the cast finished and the video may reload. Both portrait paths return
                     // before storeHistory.
                     if (!(this.hostFragment instanceof PortraitFeedFragment) || !(Boolean)KvConfig.isPortraitPlayNextSwitch.getValue() || PipControllerUtils.isInPip(this.player.getPlayerContext()) || ((CommonFragment)this.hostFragment).getFloatViewAndDialogCount() != 0) {
                        if (playerContext.isCasting()) {
                           PortraitFeedFragment fragment = (PortraitFeedFragment)this.hostFragment;
                           if (fragment != null) {
                              fragment.dlnaComplete();
                           }

                           this.reloadVideoIfNeeded(false);
                        }

                        return;
                     }

                     this.scrollToNextVideo();
                     return;
                  }

                  if (!this.isLandscapeWithVideo()) {
                     return;
                  }

                  // In landscape the next video is shown if there is one. Otherwise casting is
                  // quit if active, and the current video restarts from the beginning.
                  if (this.hasNextVideo2()) {
                     this.scrollToNextVideo();
                  } else if (this.isPlayerReady()) {
                     if (playerContext.isCasting()) {
                        this.player.sendHostEvent(new QuitCastVideoEvent());
                     }

                     playerContext.getMediaPlayerApi().restartPlay();
                     this.startPlayVideo();
                  }
               } else if (playerState == PlayerState.TRY_PLAY_TIMEOUT || PlayerState.isErrorState(playerState)) {
                  EventBus.getDefault().post(new DismissPortraitEvent());
               }

               // Reached for every state except the portrait completion branch, which returns
               // early. isFinish is passed as true, so the manager's records are cleared after
               // each start record.
               this.storeHistory(true, videoInfo);
            }
         }
      }
   }

   /**
    * Seeking is one of the portrait loop conditions, so the loop setting is recomputed.
    */
   @Subscribe
   public void onPortraitSeekingEvent(OnPortraitSeekingEvent event) {
      this.updateLoopback();
   }

   /**
    * Scrolls the feed the same way a completed video does.
    */
   @Subscribe
   public void onPlayNextVideoEvent(PlayNextVideoEvent event) {
      this.scrollToNextVideo();
   }

   /**
    * Recomputes the loop setting from the current state.
    */
   @Subscribe
   public void onResetPlayerLoopBackEvent(ResetPlayerLoopBackEvent event) {
      this.updateLoopback();
   }

   /**
    * The play-next switch is one of the portrait loop conditions, so a change recomputes it.
    */
   @Subscribe
   public void onPlayNextSwitchChangeEvent(PlayNextSwitchChangeEvent event) {
      this.updateLoopback();
   }
}
