/*
 * Turns touch gestures on the player surface into player actions: single and double taps,
 * horizontal seek drags, left and right vertical drags for brightness and volume, pinch scaling,
 * long presses for speed play, and drag-to-rotate in VR mode. The constructor defers initView
 * until the hierarchy has inflated. initView then looks up the GestureAdjustPanel and the seek
 * units in sibling bottom panels, and hands the inner OnGestureEventListener to the gesture view
 * found in the root layer. Most gesture callbacks check isShowing and a can... predicate, show
 * feedback on GestureAdjustPanel, then change the player through mPlayerContext's media API or by
 * posting events on the global event bus. Long-press state (lastSpeedRatio,
 * isLongPressFastBackward and the repeating backward runnable) is shared between onLongPress,
 * longPressEnd and the player-state subscriber, and release tears down every unit and unregisters
 * from the bus.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.PlaySpeedRatioScene;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnClickPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerViewClickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.more.PortraitPlayerLastVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.business.OnGestureEventListener;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayerSeekUnit;
import com.tencent.videolite.android.component.player.common.ui.layerview.IControllerGestureView;
import com.tencent.videolite.android.component.player.common.ui.util.ConditionJudgeHelper;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.LoadingBgUnit;
import com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller.SeekBackUnit;
import com.tencent.videolite.android.component.player.hierarchy.HierarchyObserver;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveProgressBarUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit.LivePlayerSWSeekUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit.LivePlayerSeekUnit;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.portraitliveplayer.event.ChangeClearScreenModeEvent;
import com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel.PortraitLiveSWBottomPanel;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;
import app.device.levels.BrightnessControl;
import app.device.levels.VolumeControl;
import app.config.flags.KvConfig;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.account.AccountManager;
import videodetail.portrait.state.ToggleState;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;

public class ControllerGesturePanel extends BasePanel {
   /**
    * Empty map handed to the sound and brightness element reports sent when a vertical drag ends;
    * it is one shared instance, so anything put into it would go out with every later report.
    */
   public Map<String, Object> emptyReportMap = new HashMap<>();
   /**
    * SHOW_DURATION and FAST_BACKWARD_STEP carry the same figures as the literal 1000 delay in
    * onLongPressFastBackward and the literal 6000 step in hideBackAnimationRunnable; changing
    * these constants alone does not change those places.
    */
   public static final int SHOW_DURATION = 1000;
   public static final int FAST_BACKWARD_STEP = 6000;
   /**
    * Return codes of checkLongPressAreaForSeek, which onLongPress compares against -1 and 1
    * directly rather than through these names.
    */
   public static final int LEFT_HALF = -1;
   public static final int RIGHT_HALF = 1;
   /**
    * Fractions of the panel height that set the width of each long-press seek zone in
    * checkLongPressAreaForSeek: the first for landscape streams, the second for all others.
    */
   public static final float NORMAL_PROPORTION = 0.6933333F;
   public static final float VERTICAL_PROPORTION = 0.29333332F;
   /**
    * Minimum change in pinch span, in pixels, between two scale events before onScale switches the
    * fill mode; smaller changes are ignored.
    */
   public static final int DEFAULT_SPAN_THRESHOLD = 8;
   /**
    * Sibling panel that draws the seek, volume, brightness and speed feedback; found in initView,
    * so it is null before that and again after release.
    */
   public GestureAdjustPanel mGestureAdjustPanel;
   public IControllerGestureView mGestureView;
   /**
    * Seek units taken from the sibling bottom panels; each stays null when its panel or unit is
    * absent, and the quick-seek helpers call only the non-null ones that match the current screen
    * style.
    */
   public ControllerGesturePanel.ISeekUnit mPortraitSwPlayerSeekUnit;
   public ControllerGesturePanel.ISeekUnit mPortraitSwLivePlayerSeekUnit;
   public ControllerGesturePanel.ISeekUnit mPortraitLwPlayerSeekUnit;
   public ControllerGesturePanel.ISeekUnit mLandscapeLwPlayerSeekUnit;
   public ControllerGesturePanel.ISeekUnit mLandscapeLwLivePlayerSeekUnit;
   public ControllerGesturePanel.ISeekUnit mLandscapeLwLiveLivePlayerSeekUnit;
   public ControllerGesturePanel.ISeekUnit mSeekBackUnit;
   /**
    * Speed to restore when a long press ends; captured in onLongPress before any speed change is
    * made.
    */
   public float lastSpeedRatio = 1.0F;
   /**
    * Copied from player info in onLongPressFastForward and read by longPressEnd to choose between
    * resetting to 1.0 with ToggleState(false) and restoring lastSpeedRatio; no other code here
    * assigns it, so after a backward press it still holds the value from the last forward press.
    */
   public boolean isLongPressFastBackward = false;
   /**
    * Gesture callbacks handed to the gesture view in initView; every one reads panel and player
    * state through the outer instance.
    */
   public OnGestureEventListener mOnGestureEventListener = new OnGestureEventListener() {
      // True until the first horizontal move of a drag, so startQuickSeek runs once per drag;
      // onHorizontalUp sets it back, but only when that method's guards pass.
      private boolean isFirstTime = true;

      // Pinch scaling is allowed only with a context, no casting, no audio-only playback, no VR
      // mode, and a landscape screen style; a null context or player info gives false.
      public boolean canScale() {
         if(ControllerGesturePanel.this.mPlayerContext != null && !ControllerGesturePanel.this.mPlayerContext.isCasting() && ControllerGesturePanel.this.mPlayerContext.getPlayerInfo() != null && !ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().isAudioPlaying() && !ControllerGesturePanel.this.mPlayerContext.isVrMode() && PortraitLiveLayoutUtils.isLandscapeScreenStyle(ControllerGesturePanel.this.mPlayerContext)) {
            return true;
         } else {
            return false;
         }
      }

      // Every touch goes to the VR handler first; a false return from it leaves the event
      // unconsumed by this listener.
      public boolean onTouchEvent(MotionEvent event) {
         return ControllerGesturePanel.this.onTouchEventVrMode(event);
      }

      // Long press is enabled only when none of the listed blockers holds: the item must be online
      // or offline VOD, actually playing and in the PLAYING state, not in the multi-live or
      // portrait-live style, and not casting, in VR, a portrait feed video, in picture-in-picture
      // or on an audio-vivid definition.
      public boolean longPressEnable() {
         PlayerInfo playerInfo = ControllerGesturePanel.this.getPlayerInfo();
         if(playerInfo == null) {
            return false;
         } else {
            PlayerStyle playerStyle = ControllerGesturePanel.this.getPlayerInfo().getPlayerStyle();
            boolean longPressEnabled = false;
            if((ControllerGesturePanel.this.mPlayerContext.getVideoInfo() == null || ControllerGesturePanel.this.mPlayerContext.getPlayerInfo() == null || !ControllerGesturePanel.this.isSpeedPlayType() || playerStyle == PlayerStyle.MULTI_LIVE_VIDEO || playerStyle == PlayerStyle.PORTRAIT_LIVE_VIDEO || !ControllerGesturePanel.this.mPlayerContext.getMediaPlayerApi().isPlaying() || ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getState() != PlayerState.PLAYING || ControllerGesturePanel.this.mPlayerContext.isCasting() || ControllerGesturePanel.this.mPlayerContext.isVrMode() || ControllerGesturePanel.this.isPortraitFeedVideo() || PipControllerUtils.isInPip(ControllerGesturePanel.this.mPlayerContext) || DefinitionHelper.hasAudioVividAudioDefinition(ControllerGesturePanel.this.mPlayerContext)) == false) {
               longPressEnabled = true;
            }

            return longPressEnabled;
         }
      }

      // Double tap toggles playback. In the new auto-play mode it instead posts the action URL as
      // a click, the same event onClick posts in that mode.
      public void onDoubleClick() {
         if(AutoPlayUtils.isNewAutoPlay(ControllerGesturePanel.this.mPlayerContext)) {
            assert ControllerGesturePanel.this.mPlayerContext.getAction() != null;

            ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new OnClickPlayerEvent(ControllerGesturePanel.this.mPlayerContext.getAction().url));
         } else {
            // Layouts matched by needInterceptDoubleClick ignore double taps entirely; nothing is
            // posted.
            if(!ControllerGesturePanel.this.needInterceptDoubleClick()) {
               if(ControllerGesturePanel.this.mPlayerContext != null && ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null) {
                  // The state is read before the showing check; the branches further down pick the
                  // transition from this one snapshot.
                  PlayerState state = ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getState();
                  if(!ControllerGesturePanel.this.isShowing()) {
                     return;
                  }

                  // Feed-style players leave live cards of type 2 untouched, and cards of type 3
                  // whose action does not lead to the portrait detail page dispatch that action
                  // instead of toggling playback.
                  if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null && ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO) {
                     if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo().isLive() && ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getPlayableCardType() == 2) {
                        return;
                     }

                     if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getPlayableCardType() == 3) {
                        Action action = ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getAction();
                        if(action != null && action.url != null && !action.url.contains("PortraitDetailActivity")) {
                           ActionUtils.dispatchAction(ControllerGesturePanel.this.mPlayerContext.getActivity(), ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getAction());
                           return;
                        }
                     }
                  }

                  // The click event is posted before the UGC check, so portrait-SW UGC players
                  // still receive it while their playback state is left unchanged.
                  ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new PlayerViewClickEvent());
                  if(ConditionJudgeHelper.isUgc(ControllerGesturePanel.this.mPlayerContext) && ControllerGesturePanel.this.mPlayerContext != null && ControllerGesturePanel.this.mPlayerContext.getPlayerInfo() != null && ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW) {
                     return;
                  }

                  // Playing becomes a user pause, with a pause ad in the AD layer when full screen
                  // and a paused toast; paused or prepared resumes; completed reloads the same
                  // video info.
                  if(PlayerState.isPlayingState(state)) {
                     ControllerGesturePanel.this.mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
                     if(ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().isFullScreen()) {
                        Layer layer = ControllerGesturePanel.this.mPlayerContext.getPlayerHierarchy().getLayer(LayerType.AD);
                        if(layer != null) {
                           ControllerGesturePanel.this.mPlayerContext.getMediaPlayerApi().showPauseAd((ViewGroup)layer.getLayerView());
                        }
                     }

                     ToastHelper.showShortToast(ControllerGesturePanel.this.mPlayerContext.getContext(), ControllerGesturePanel.this.mPlayerContext.getContext().getString(R.string.player_module_paused));
                  } else if(PlayerState.isPausingState(state) || state == PlayerState.VIDEO_PREPARED) {
                     // Live resume depends on the live mode: seek-back and progress-bar modes ask
                     // for their position over the bus with CONTINUOUS_PLAY rather than starting
                     // playback here, plain live calls restartPlay, and non-live items call
                     // startPlay.
                     if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null && ControllerGesturePanel.this.mPlayerContext.getVideoInfo().isLive()) {
                        if(ControllerGesturePanel.this.mPlayerContext.isSeekBackStatus()) {
                           ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                        } else if(ControllerGesturePanel.this.mPlayerContext.isLiveProgressBarStatus()) {
                           ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                        } else {
                           ControllerGesturePanel.this.mPlayerContext.getMediaPlayerApi().restartPlay();
                        }
                     } else {
                        ControllerGesturePanel.this.mPlayerContext.getMediaPlayerApi().startPlay();
                     }
                  } else if(state == PlayerState.PLAY_COMPLETION) {
                     ControllerGesturePanel.this.mPlayerContext.getMediaPlayerApi().loadVideo(ControllerGesturePanel.this.mPlayerContext.getVideoInfo());
                  }
               }

            }
         }
      }

      // Forwards a quick-seek delta to every seek unit that belongs to the screen style. Portrait
      // SW feeds both portrait SW units, portrait LW its single unit, and landscape LW either the
      // seek-back unit (TV live) or the ordinary seek unit, plus both live units whenever they are
      // present. Units absent from the layout are null and skipped, so one drag may move several
      // units at once.
      private void callQuickSeekForCodeCC(float delta, PlayerScreenStyle screenStyle) {
         if(screenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            if(ControllerGesturePanel.this.mPortraitSwPlayerSeekUnit != null) {
               ControllerGesturePanel.this.mPortraitSwPlayerSeekUnit.quickSeek(delta);
            }

            if(ControllerGesturePanel.this.mPortraitSwLivePlayerSeekUnit != null) {
               ControllerGesturePanel.this.mPortraitSwLivePlayerSeekUnit.quickSeek(delta);
            }
         }

         if(screenStyle == PlayerScreenStyle.PORTRAIT_LW && ControllerGesturePanel.this.mPortraitLwPlayerSeekUnit != null) {
            ControllerGesturePanel.this.mPortraitLwPlayerSeekUnit.quickSeek(delta);
         }

         if(screenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            if(ControllerGesturePanel.this.mPlayerContext.isTvLive()) {
               if(ControllerGesturePanel.this.mSeekBackUnit != null) {
                  ControllerGesturePanel.this.mSeekBackUnit.quickSeek(delta);
               }
            } else if(ControllerGesturePanel.this.mLandscapeLwPlayerSeekUnit != null) {
               ControllerGesturePanel.this.mLandscapeLwPlayerSeekUnit.quickSeek(delta);
            }

            if(ControllerGesturePanel.this.mLandscapeLwLivePlayerSeekUnit != null) {
               ControllerGesturePanel.this.mLandscapeLwLivePlayerSeekUnit.quickSeek(delta);
            }

            if(ControllerGesturePanel.this.mLandscapeLwLiveLivePlayerSeekUnit != null) {
               ControllerGesturePanel.this.mLandscapeLwLiveLivePlayerSeekUnit.quickSeek(delta);
            }
         }

      }

      // Ends the quick seek on the same units callQuickSeekForCodeCC feeds, reading the screen
      // style afresh instead of taking it as a parameter.
      private void callEndQuickForCodeCC() {
         PlayerScreenStyle screenStyle = ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
         if(screenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            if(ControllerGesturePanel.this.mPortraitSwPlayerSeekUnit != null) {
               ControllerGesturePanel.this.mPortraitSwPlayerSeekUnit.endQuickSeek();
            }

            if(ControllerGesturePanel.this.mPortraitSwLivePlayerSeekUnit != null) {
               ControllerGesturePanel.this.mPortraitSwLivePlayerSeekUnit.endQuickSeek();
            }
         }

         if(screenStyle == PlayerScreenStyle.PORTRAIT_LW && ControllerGesturePanel.this.mPortraitLwPlayerSeekUnit != null) {
            ControllerGesturePanel.this.mPortraitLwPlayerSeekUnit.endQuickSeek();
         }

         if(screenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            if(ControllerGesturePanel.this.mPlayerContext.isTvLive()) {
               if(ControllerGesturePanel.this.mSeekBackUnit != null) {
                  ControllerGesturePanel.this.mSeekBackUnit.endQuickSeek();
               }
            } else if(ControllerGesturePanel.this.mLandscapeLwPlayerSeekUnit != null) {
               ControllerGesturePanel.this.mLandscapeLwPlayerSeekUnit.endQuickSeek();
            }

            if(ControllerGesturePanel.this.mLandscapeLwLivePlayerSeekUnit != null) {
               ControllerGesturePanel.this.mLandscapeLwLivePlayerSeekUnit.endQuickSeek();
            }

            if(ControllerGesturePanel.this.mLandscapeLwLiveLivePlayerSeekUnit != null) {
               ControllerGesturePanel.this.mLandscapeLwLiveLivePlayerSeekUnit.endQuickSeek();
            }
         }

      }

      // Starts a quick seek on the same set of units; onHorizontalMove calls it once per drag,
      // before the first quickSeek.
      private void callStartQuickSeekForCodeCC(PlayerScreenStyle screenStyle) {
         if(screenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            if(ControllerGesturePanel.this.mPortraitSwPlayerSeekUnit != null) {
               ControllerGesturePanel.this.mPortraitSwPlayerSeekUnit.startQuickSeek();
            }

            if(ControllerGesturePanel.this.mPortraitSwLivePlayerSeekUnit != null) {
               ControllerGesturePanel.this.mPortraitSwLivePlayerSeekUnit.startQuickSeek();
            }
         }

         if(screenStyle == PlayerScreenStyle.PORTRAIT_LW && ControllerGesturePanel.this.mPortraitLwPlayerSeekUnit != null) {
            ControllerGesturePanel.this.mPortraitLwPlayerSeekUnit.startQuickSeek();
         }

         if(screenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            if(ControllerGesturePanel.this.mPlayerContext.isTvLive()) {
               if(ControllerGesturePanel.this.mSeekBackUnit != null) {
                  ControllerGesturePanel.this.mSeekBackUnit.startQuickSeek();
               }
            } else if(ControllerGesturePanel.this.mLandscapeLwPlayerSeekUnit != null) {
               ControllerGesturePanel.this.mLandscapeLwPlayerSeekUnit.startQuickSeek();
            }

            if(ControllerGesturePanel.this.mLandscapeLwLivePlayerSeekUnit != null) {
               ControllerGesturePanel.this.mLandscapeLwLivePlayerSeekUnit.startQuickSeek();
            }

            if(ControllerGesturePanel.this.mLandscapeLwLiveLivePlayerSeekUnit != null) {
               ControllerGesturePanel.this.mLandscapeLwLiveLivePlayerSeekUnit.startQuickSeek();
            }
         }

      }

      // A right-side vertical drag shows the volume overlay, then changes the volume level by the
      // drag delta when a video is loaded.
      public void onRightVerticalMove(float delta) {
         if(ControllerGesturePanel.this.isShowing() && ControllerGesturePanel.this.canRightVertical()) {
            ControllerGesturePanel.this.mGestureAdjustPanel.showVolume(delta);
            if(ControllerGesturePanel.this.mPlayerContext != null && ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null) {
               ControllerGesturePanel.this.mVolumeProperty.changeLevel(delta);
            }
         }

      }

      // Single tap. In new auto-play mode it reports a click and posts the action URL. Otherwise
      // small-screen feed cards may dispatch their own action (live type 2, type 3 not leading to
      // the portrait detail page, and types 6, 7 and 8) and return. Every other tap posts a player
      // click and a controller-visibility event chosen from the player status and pause state.
      public void onClick() {
         if(AutoPlayUtils.isNewAutoPlay(ControllerGesturePanel.this.mPlayerContext)) {
            assert ControllerGesturePanel.this.mPlayerContext.getAction() != null;

            ControllerGesturePanel.this.reportClick();
            ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new OnClickPlayerEvent(ControllerGesturePanel.this.mPlayerContext.getAction().url));
         } else {
            if(!ControllerGesturePanel.this.isShowing()) {
               return;
            }

            // Card dispatch applies only to feed-style players on a small screen; full-screen feed
            // taps take the controller path below.
            if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null && ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO && ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().isSmallScreen()) {
               if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo().isLive() && ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getPlayableCardType() == 2) {
                  // Live type-2 cards report the click before dispatching, and return even when
                  // they have no action.
                  ControllerGesturePanel.this.reportClick();
                  if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getAction() != null) {
                     ActionUtils.dispatchAction(ControllerGesturePanel.this.mPlayerContext.getActivity(), ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getAction());
                  }

                  return;
               }

               if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getPlayableCardType() == 3) {
                  Action action = ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getAction();
                  if(action != null && action.url != null && !action.url.contains("PortraitDetailActivity")) {
                     ActionUtils.dispatchAction(ControllerGesturePanel.this.mPlayerContext.getActivity(), ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getAction());
                     return;
                  }
               } else if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getPlayableCardType() == 6 || ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getPlayableCardType() == 7 || ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getPlayableCardType() == 8) {
                  ActionUtils.dispatchAction(ControllerGesturePanel.this.mPlayerContext.getActivity(), ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getAction());
                  return;
               }
            }

            ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new PlayerViewClickEvent());
            // Status 4 is checked before the pause state, so its visibility code wins when both
            // apply.
            if(ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().isInStatus(4)) {
               ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
            } else if(PlayerState.isPausingState(ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getState())) {
               ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(4));
            } else {
               ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(1));
            }

         }
      }

      // Pinching out by more than the threshold fills the screen (original fullscreen scale,
      // poster center-crop); pinching in by more than it fits the video (original ratio, poster
      // fit-center). Example: a span of 130 after 120 gives +10 > 8, so fill; 110 after 120 gives
      // -10 < -8, so fit; 125 after 120 gives +5, no change. Portrait videos keep the choice in
      // KvConfig.portraitFillScreen and post their cid; other styles store it in player info.
      public void onScale(ScaleGestureDetector detector) {
         if(ControllerGesturePanel.this.mPlayerContext != null && ControllerGesturePanel.this.mPlayerContext.getVideoView() != null && ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null) {
            if(detector.getCurrentSpan() - detector.getPreviousSpan() > (float)DEFAULT_SPAN_THRESHOLD) {
               ControllerGesturePanel.this.reportScale(1);
               ControllerGesturePanel.this.mPlayerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
               ControllerGesturePanel.this.setVideoPosterScaleType(ImageView.ScaleType.CENTER_CROP, ControllerGesturePanel.this.mPlayerContext.getVideoInfo());
               if(ControllerGesturePanel.this.mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO && ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null) {
                  KvConfig.portraitFillScreen = true;
                  ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new PortraitPlayerLastVideoInfoEvent(ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getCid()));
               } else {
                  ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
               }
            } else if(detector.getCurrentSpan() - detector.getPreviousSpan() < (float)(-DEFAULT_SPAN_THRESHOLD)) {
               ControllerGesturePanel.this.reportScale(0);
               ControllerGesturePanel.this.mPlayerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
               ControllerGesturePanel.this.setVideoPosterScaleType(ImageView.ScaleType.FIT_CENTER, ControllerGesturePanel.this.mPlayerContext.getVideoInfo());
               if(ControllerGesturePanel.this.mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO && ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null) {
                  KvConfig.portraitFillScreen = false;
                  ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new PortraitPlayerLastVideoInfoEvent(ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getCid()));
               } else {
                  ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
               }
            }
         }

      }

      // A left-side vertical drag mirrors the right side, driving the brightness overlay and
      // brightness level instead of volume.
      public void onLeftVerticalMove(float delta) {
         if(ControllerGesturePanel.this.isShowing() && ControllerGesturePanel.this.canLeftVertical()) {
            ControllerGesturePanel.this.mGestureAdjustPanel.showBrightness(delta);
            if(ControllerGesturePanel.this.mPlayerContext != null && ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null) {
               ControllerGesturePanel.this.mBrightnessProperty.changeLevel(delta);
            }
         }

      }

      // End of a horizontal drag: clears the first-move flag, hides the overlay and ends the quick
      // seek on the units, all only when the adjust panel exists.
      public void onHorizontalUp(float duration) {
         if(ControllerGesturePanel.this.isShowing() && ControllerGesturePanel.this.canHorizontal()) {
            if(ControllerGesturePanel.this.mGestureAdjustPanel != null) {
               this.isFirstTime = true;
               ControllerGesturePanel.this.mGestureAdjustPanel.hide();
               this.callEndQuickForCodeCC();
            }

         }
      }

      // The end of a volume drag hides the overlay, resets the volume control and reports the
      // sound gesture.
      public void onRightVerticalUp(float distance) {
         if(ControllerGesturePanel.this.isShowing() && ControllerGesturePanel.this.canRightVertical()) {
            ControllerGesturePanel.this.mGestureAdjustPanel.hide();
            ControllerGesturePanel.this.mVolumeProperty.reset();
            ElementReport.reportPlayerSound(ControllerGesturePanel.this.emptyReportMap);
         }

      }

      // The stored brightness level is written to KvConfig.playerBrightness before reset is called
      // on the control, so the saved value is read first; then the light gesture is reported.
      public void onLeftVerticalUp(float distance) {
         if(ControllerGesturePanel.this.isShowing() && ControllerGesturePanel.this.canLeftVertical()) {
            ControllerGesturePanel.this.mGestureAdjustPanel.hide();
            KvConfig.playerBrightness.save(ControllerGesturePanel.this.mBrightnessProperty.getStoredLevel());
            ControllerGesturePanel.this.mBrightnessProperty.reset();
            ElementReport.reportPlayerLight(ControllerGesturePanel.this.emptyReportMap);
         }

      }

      // Each horizontal move shows the quick-seek overlay with the duration passed in and forwards
      // it to the units; the first move of a drag starts the quick seek before that.
      public void onHorizontalMove(float duration) {
         if(ControllerGesturePanel.this.isShowing() && ControllerGesturePanel.this.canHorizontal()) {
            if(ControllerGesturePanel.this.mGestureAdjustPanel != null) {
               PlayerScreenStyle screenStyle = ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
               if(this.isFirstTime) {
                  this.isFirstTime = false;
                  this.callStartQuickSeekForCodeCC(screenStyle);
               }

               ControllerGesturePanel.this.mGestureAdjustPanel.showQuickSeek(duration, true, ControllerGesturePanel.this.mPlayerContext.isTvLive());
               this.callQuickSeekForCodeCC(duration, screenStyle);
            }

         }
      }

      // Long press, skipped for audio-vivid definitions. Posts a controller-visibility event,
      // saves the speed to restore, then picks the action by touch zone: the left zone starts the
      // repeating fast backward, the right zone switches to 3x unless already at 3x (then only a
      // tip shows), and the middle zone changes no speed.
      public void onLongPress(MotionEvent event) {
         if(ControllerGesturePanel.this.mPlayerContext == null || ControllerGesturePanel.this.mPlayerContext.getCurrentDefinition() == null || !ControllerGesturePanel.this.mPlayerContext.getCurrentDefinition().isVideoAudioVivid()) {
            if(ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus() != null) {
               ControllerGesturePanel.this.mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
            }

            int direction = ControllerGesturePanel.this.checkLongPressAreaForSeek(event.getX());
            // In long-press fast-backward mode the reset speed ratio is remembered instead of the
            // current ratio.
            if(ControllerGesturePanel.this.getPlayerInfo().isLongPressFastBackward()) {
               ControllerGesturePanel.this.lastSpeedRatio = ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getResetSpeedPlayRatio();
            } else {
               ControllerGesturePanel.this.lastSpeedRatio = ControllerGesturePanel.this.mPlayerContext.getPlayerInfo().getSpeedPlayRatio();
            }

            if(direction == -1) {
               ControllerGesturePanel.this.reportLongPress("backward");
               ControllerGesturePanel.this.mGestureAdjustPanel.showFastBackward();
               ControllerGesturePanel.this.onLongPressFastBackward();
            } else if(direction == 1) {
               ControllerGesturePanel.this.reportLongPress("forward");
               if(ControllerGesturePanel.this.lastSpeedRatio == 3.0F) {
                  ToastHelper.showTip(ControllerGesturePanel.this.mPlayerContext.getContext(), ControllerGesturePanel.this.mPlayerContext.getContext().getResources().getString(R.string.current_speed_is_3x));
               } else {
                  ControllerGesturePanel.this.mGestureAdjustPanel.showFastForward();
                  ControllerGesturePanel.this.onLongPressFastForward();
               }
            }

         }
      }

      // Restores speed through longPressEnd with the ratio captured in onLongPress.
      public void onLongPressEnd() {
         ControllerGesturePanel.this.longPressEnd(ControllerGesturePanel.this.lastSpeedRatio);
      }
   };

   /**
    * Changes the poster's scale type only while the loading background view is visible (0 is
    * View.VISIBLE), so a hidden poster keeps its earlier scale type.
    */
   private void setVideoPosterScaleType(ImageView.ScaleType scaleType, VideoInfo videoInfo) {
      if(this.getLoadingBgUnit() != null) {
         ImageView bgView = this.getLoadingBgUnit().getBgView();
         if(bgView != null && bgView.getVisibility() == 0) {
            bgView.setScaleType(scaleType);
         }
      }

   }

   // Returns LEFT_HALF or RIGHT_HALF when the touch lies in the seek area near that edge, 0 otherwise.
   private int checkLongPressAreaForSeek(float eventX) {
      // Each zone is a fraction of the height plus 20dp, measured in from each side edge. Example:
      // height 600px, landscape stream, 20dp = 60px: checkPoint = 600 * 0.6933333 + 60 ≈ 476. On a
      // 1920px-wide view, x 300 gives -1, x 1500 (> 1444) gives 1, x 900 gives 0. Without a panel
      // view or video info it returns 0.
      if(this.mPanelView == null) {
         return 0;
      } else {
         int viewHeight = this.mPanelView.getHeight();
         int viewWidth = this.mPanelView.getWidth();
         if(this.mPlayerContext.getVideoInfo() == null) {
            return 0;
         } else {
            float checkPoint = (float)viewHeight * (this.mPlayerContext.getVideoInfo().isLandscapeStreamRatio()?NORMAL_PROPORTION:VERTICAL_PROPORTION) + (float)AppUIUtils.dip2px(20.0F);
            return eventX < checkPoint?-1:(eventX > (float)viewWidth - checkPoint?1:0);
         }
      }
   }

   private LoadingBgUnit getLoadingBgUnit() {
      // Null when there is no parent panel or the parent has no LoadingPanel.
      return this.getParentPanel() != null && this.getParentPanel().getPanel(LoadingPanel.class) != null?((LoadingPanel)this.getParentPanel().getPanel(LoadingPanel.class)).getBgUnit():null;
   }

   /**
    * Gestures are intercepted in portrait live outside landscape LW, and for portrait videos in
    * portrait LW; vertical drags and double taps both honour this.
    */
   private boolean needInterceptGesture() {
      return this.isPortraitLivePortraitStyle() || this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO && this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW;
   }

   /**
    * Double taps have one more blocking case: a portrait live activity in a landscape screen style
    * with likes disabled.
    */
   private boolean needInterceptDoubleClick() {
      return this.needInterceptGesture() || PortraitLiveLayoutUtils.isPortraitLiveActivity(this.mPlayerContext) && PortraitLiveLayoutUtils.isLandscapeScreenStyle(this.mPlayerContext) && PortraitLiveLayoutUtils.isLikeDisabled(this.mPlayerContext);
   }

   /**
    * True for a PortraitLiveActivity host in any screen style other than landscape LW.
    */
   private boolean isPortraitLivePortraitStyle() {
      boolean isPortraitActivity = this.mPlayerContext.getActivity() instanceof PortraitLiveActivity;
      return isPortraitActivity && this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW;
   }

   /**
    * A portrait feed video needs the feed page environment, a non-landscape screen style and the
    * feed player style together; such items get no long press.
    */
   private boolean isPortraitFeedVideo() {
      boolean isFeedScene = this.mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed;
      boolean isPortraitLiveVideo = !PortraitLiveLayoutUtils.isLandscapeScreenStyle(this.mPlayerContext);
      return isFeedScene && isPortraitLiveVideo && this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO;
   }

   /**
    * Speed play is possible only for online VOD and offline items; a null context or null video
    * info gives false.
    */
   private boolean isSpeedPlayType() {
      boolean isOnLineVod = false;
      if(this.mPlayerContext != null && this.mPlayerContext.getVideoInfo() != null) {
         PlayType playType = this.mPlayerContext.getVideoInfo().getPlayType();
         isOnLineVod = playType == PlayType.ONLINE_VOD || playType == PlayType.OFFLINE;
      }

      return isOnLineVod;
   }

   /**
    * Detaches the competition view, releases and nulls every seek unit and the adjust panel, then
    * unregisters from the bus so onUpdatePlayerStateEvent is no longer delivered. The nulled units
    * are skipped by the quick-seek helpers.
    */
   @Override
   public void release() {
      super.release();
      if(this.mGestureView != null) {
         this.mGestureView.setCompetitionView((View)null);
      }

      if(this.mPortraitSwPlayerSeekUnit != null) {
         this.mPortraitSwPlayerSeekUnit.release();
         this.mPortraitSwPlayerSeekUnit = null;
      }

      if(this.mPortraitSwLivePlayerSeekUnit != null) {
         this.mPortraitSwLivePlayerSeekUnit.release();
         this.mPortraitSwLivePlayerSeekUnit = null;
      }

      if(this.mPortraitLwPlayerSeekUnit != null) {
         this.mPortraitLwPlayerSeekUnit.release();
         this.mPortraitLwPlayerSeekUnit = null;
      }

      if(this.mLandscapeLwPlayerSeekUnit != null) {
         this.mLandscapeLwPlayerSeekUnit.release();
         this.mLandscapeLwPlayerSeekUnit = null;
      }

      if(this.mLandscapeLwLivePlayerSeekUnit != null) {
         this.mLandscapeLwLivePlayerSeekUnit.release();
         this.mLandscapeLwLivePlayerSeekUnit = null;
      }

      if(this.mLandscapeLwLiveLivePlayerSeekUnit != null) {
         this.mLandscapeLwLiveLivePlayerSeekUnit.release();
         this.mLandscapeLwLiveLivePlayerSeekUnit = null;
      }

      if(this.mSeekBackUnit != null) {
         this.mSeekBackUnit.release();
         this.mSeekBackUnit = null;
      }

      if(this.mGestureAdjustPanel != null) {
         this.mGestureAdjustPanel.release();
         this.mGestureAdjustPanel = null;
      }

      this.mPlayerContext.getGlobalEventBus().unregister(this);
   }

   /**
    * Speed captured at the start of the last long press.
    */
   public float getLastSpeedRatio() {
      return this.lastSpeedRatio;
   }

   /**
    * Has no effect until initView has found the gesture view.
    */
   public void setGestureEnable(boolean enable) {
      if(this.mGestureView != null) {
         this.mGestureView.setGestureEnable(enable);
      }

   }

   /**
    * Horizontal seek is allowed unless one of these holds: a live video outside the feed style, TV
    * live whose video info cannot show the seek view, a time-shift video, or TV live while
    * casting. Null video info passes the first three checks.
    */
   public boolean canHorizontal() {
      return (this.mPlayerContext.getVideoInfo() == null || !this.mPlayerContext.getVideoInfo().isLive() || this.mPlayerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO) && (this.mPlayerContext.getVideoInfo() == null || !this.mPlayerContext.isTvLive() || this.mPlayerContext.getVideoInfo().canShowSeekView()) && (this.mPlayerContext.getVideoInfo() == null || !this.mPlayerContext.getVideoInfo().isTimeShift()) && (!this.mPlayerContext.isTvLive() || !this.mPlayerContext.isCasting());
   }

   /**
    * Both vertical drags are blocked while casting or whenever needInterceptGesture holds.
    */
   public boolean canLeftVertical() {
      return this.mPlayerContext.isCasting()?false:!this.needInterceptGesture();
   }

   public boolean canRightVertical() {
      return this.mPlayerContext.isCasting()?false:!this.needInterceptGesture();
   }

   /**
    * Fast forward sets 3.0 with the LONG_PRESS scene in both branches and marks the land long
    * press; portrait videos in long-press fast-backward mode also post ToggleState(true), which
    * longPressEnd undoes with ToggleState(false).
    */
   private void onLongPressFastForward() {
      this.isLongPressFastBackward = this.mPlayerContext.getPlayerInfo().isLongPressFastBackward();
      this.mPlayerContext.getPlayerInfo().setLandLongPress(true);
      if(this.mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
         if(this.isLongPressFastBackward) {
            this.mPlayerContext.getGlobalEventBus().post(new ToggleState(true));
         }

         this.mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(3.0F, PlaySpeedRatioScene.LONG_PRESS);
      } else {
         this.mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(3.0F, PlaySpeedRatioScene.LONG_PRESS);
      }
   }

   /**
    * The click report's udf_kv holds the feed report params, the eid from the player's properties
    * and a cur_pg block with previous page, depth and current page; common params are merged at
    * the top level and sent under clck. Any exception, for example from missing video info, is
    * printed and swallowed, so the tap handling still proceeds.
    */
   private void reportClick() {
      try {
         Properties properties = this.mPlayerContext.getMediaPlayerApi().getTvkProperties().getProperties();
         String feedReportParams = this.mPlayerContext.getVideoInfo().getFeedReportParams();
         String eid = (String)properties.get("eid");
         HashMap map = new HashMap();
         Map cur_pg = ImpressionHelper.parseReportParamsAsObjects(feedReportParams);
         Map udf_kv = new HashMap(cur_pg);
         udf_kv.put("eid", eid);
         map.put("udf_kv", udf_kv);
         HashMap data2 = new HashMap();
         HashMap PG = new HashMap();
         PG.put("pgid", ReportCenter.getPrePageId());
         data2.put("ref_pg", PG);
         data2.put("pg_stp", "" + ReportCenter.getPageDepth());
         data2.put("pgid", ReportCenter.getCurPageId());
         udf_kv.put("cur_pg", data2);
         map.putAll(ReportCenter.getReportProvider().getCommonParams());
         MTAReport.reportWithKeyValues("clck", map, "");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * State 1 reports a fill and 0 a fit, as passed by onScale.
    */
   private void reportScale(int state) {
      // Skip reports that follow the previous one within 500 ms.
      if(Math.abs(this.lastScaleTime - SystemClock.elapsedRealtime()) >= 500L) {
         // Example: attempts at 1000 and 1300 ms send only the first; one at 1600 ms is sent
         // because 600 >= 500. Only sent reports move the timestamp, which starts at 0.
         this.lastScaleTime = SystemClock.elapsedRealtime();
         HashMap map = new HashMap();
         HashMap map1 = new HashMap();
         map1.put("eid", "gesture_scr_fill");
         map1.put("state", state);
         map1.put("is_fullscr", 1);
         map1.put("location", "");
         map1.put("owner_id", AccountManager.getInstance().getUserId());
         if(this.mPlayerContext != null && this.mPlayerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
            // hasSeekBack is 1 when seek-back (TV live) or the progress bar or live status 5 (live
            // style) is active, otherwise 2; TV live is checked before the live style, and other
            // items send their vid with item type 1.
            int hasSeekBack;
            if(videoInfo.isTvLive()) {
               if(this.mPlayerContext.isSeekBackStatus()) {
                  hasSeekBack = 1;
               } else {
                  hasSeekBack = 2;
               }

               map1.put("hasSeekBack", hasSeekBack);
               map1.put("column_id", videoInfo.getStreamId());
               map1.put("item_id", videoInfo.getPid());
               map1.put("item_type", "2");
            } else if(this.mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {
               if(this.mPlayerContext.isLiveProgressBarStatus() || videoInfo.getLiveStatus() == 5) {
                  hasSeekBack = 1;
               } else {
                  hasSeekBack = 2;
               }

               map1.put("hasSeekBack", hasSeekBack);
               map1.put("pid", videoInfo.getPid());
               map1.put("stream_id", videoInfo.getStreamId());
               map1.put("item_id", videoInfo.getPid());
               map1.put("item_type", "2");
            } else {
               map1.put("item_id", videoInfo.getVid());
               map1.put("item_type", "1");
            }
         }

         // udf_kv carries the gesture fields, and cur_pg nested inside it carries the page ids.
         map.put("udf_kv", map1);
         HashMap data2 = new HashMap();
         HashMap PG = new HashMap();
         PG.put("pgid", ReportCenter.getPrePageId());
         data2.put("ref_pg", PG);
         data2.put("pg_stp", "" + ReportCenter.getPageDepth());
         data2.put("pgid", ReportCenter.getCurPageId());
         map1.put("cur_pg", data2);
         map.putAll(ReportCenter.getReportProvider().getCommonParams());
         MTAReport.reportWithKeyValues("clck", map, "");
      }
   }

   /**
    * Long-press report with state backward or forward; is_fullscr follows landscape orientation,
    * live-style items carry hasSeekBack, pid and stream id as in reportScale, and all others send
    * their vid.
    */
   private void reportLongPress(String state) {
      HashMap map = new HashMap();
      HashMap map1 = new HashMap();
      map1.put("eid", "long_press_speed");
      map1.put("state", state);
      if(this.mPlayerContext != null && this.mPlayerContext.getActivity() != null) {
         map1.put("is_fullscr", UIHelper.isLandscape(this.mPlayerContext.getActivity())?1:0);
      }

      map1.put("location", "");
      if(this.mPlayerContext != null && this.mPlayerContext.getVideoInfo() != null) {
         VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
         if(this.mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {
            int hasSeekBack;
            if(this.mPlayerContext.isLiveProgressBarStatus() || videoInfo.getLiveStatus() == 5) {
               hasSeekBack = 1;
            } else {
               hasSeekBack = 2;
            }

            map1.put("hasSeekBack", hasSeekBack);
            map1.put("pid", videoInfo.getPid());
            map1.put("stream_id", videoInfo.getStreamId());
            map1.put("item_id", videoInfo.getPid());
            map1.put("item_type", "2");
         } else {
            map1.put("item_id", videoInfo.getVid());
            map1.put("item_type", "1");
         }
      }

      map.put("udf_kv", map1);
      HashMap data2 = new HashMap();
      HashMap PG = new HashMap();
      PG.put("pgid", ReportCenter.getPrePageId());
      data2.put("ref_pg", PG);
      data2.put("pg_stp", "" + ReportCenter.getPageDepth());
      data2.put("pgid", ReportCenter.getCurPageId());
      map1.put("cur_pg", data2);
      map.putAll(ReportCenter.getReportProvider().getCommonParams());
      MTAReport.reportWithKeyValues("clck", map, "");
   }

   /**
    * One fast-backward cycle: holds speed at 1.0, marks the land long press, and reposts
    * hideBackAnimationRunnable after 1000, removing earlier posts first so repeated calls do not
    * stack steps. In the portrait video style nothing is scheduled while player info is in
    * long-press fast-backward mode.
    */
   private void onLongPressFastBackward() {
      this.mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(1.0F, PlaySpeedRatioScene.LONG_PRESS);
      this.mPlayerContext.getPlayerInfo().setLandLongPress(true);
      HandlerUtils.removeCallbacks(this.hideBackAnimationRunnable);
      if(this.mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
         if(!this.mPlayerContext.getPlayerInfo().isLongPressFastBackward()) {
            HandlerUtils.postDelayed(this.hideBackAnimationRunnable, 1000L);
         }
      } else {
         HandlerUtils.postDelayed(this.hideBackAnimationRunnable, 1000L);
      }
   }

   /**
    * Ends any long press: clears the land long press, stops the backward loop, hides both
    * animations, then restores speed. With isLongPressFastBackward set it goes to 1.0 and posts
    * ToggleState(false); otherwise it restores the given ratio. It does nothing before initView or
    * after release, while the adjust panel is null.
    */
   public void longPressEnd(float lastSpeedRatio) {
      if(this.mPlayerContext != null && this.mGestureAdjustPanel != null) {
         this.mPlayerContext.getPlayerInfo().setLandLongPress(false);
         HandlerUtils.removeCallbacks(this.hideBackAnimationRunnable);
         this.mGestureAdjustPanel.hideBackAnimation();
         this.mGestureAdjustPanel.hideSpeedAnimation();
         if(this.isLongPressFastBackward) {
            this.mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(1.0F, PlaySpeedRatioScene.LONG_PRESS);
            this.mPlayerContext.getGlobalEventBus().post(new ToggleState(false));
         } else {
            this.mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(lastSpeedRatio);
         }
      }

   }

   // Steps playback back repeatedly while the fast-backward long press lasts.
   public Runnable hideBackAnimationRunnable = new Runnable() {
      // Steps back 6000 from the current position, clamped at 0, then calls
      // onLongPressFastBackward, which reposts this runnable; the loop lasts until longPressEnd
      // removes it, or stops when there is no video info. Example: position 4500 gives -1500, so
      // seekTo(0).
      public void run() {
         if(ControllerGesturePanel.this.mPlayerContext.getVideoInfo() != null) {
            int puFrom = (int)ControllerGesturePanel.this.mPlayerContext.getVideoInfo().getCurrentPosition() - 6000;
            ControllerGesturePanel.this.mPlayerContext.getMediaPlayerApi().seekTo(Math.max(0, puFrom));
            ControllerGesturePanel.this.onLongPressFastBackward();
         }

      }
   };
   /**
    * Raw screen coordinates of the previous VR touch event, the base for the drag delta of the
    * next one.
    */
   public float mVrLastX;
   public float mVrLastY;
   /**
    * Set once a VR drag passes the 3-pixel dead zone, so lifting the finger afterwards is not
    * treated as a tap.
    */
   public boolean hasVrModeMove = false;
   /**
    * elapsedRealtime of the last scale report sent; 0 at start, so the first report goes out.
    */
   public long lastScaleTime;
   /**
    * Volume and brightness controls driven by the right and left vertical drags.
    */
   public VolumeControl mVolumeProperty;
   public BrightnessControl mBrightnessProperty;

   /**
    * Registers initView as an inflate listener that removes itself after running, so the panel
    * lookups happen once the hierarchy has inflated the sibling panels; also registers on the
    * global bus for onUpdatePlayerStateEvent, which release undoes.
    */
   public ControllerGesturePanel(PlayerContext playerContext, int panelId, Layer layer) {
      super(playerContext, panelId, layer);
      HierarchyObserver.InflateListener mInflateListener = new HierarchyObserver.InflateListener() {
         public void onInflateFinish() {
            ControllerGesturePanel.this.initView();
            ControllerGesturePanel.this.mPlayerContext.getHierarchyObserver().removeInflateListener(this);
         }
      };
      this.mPlayerContext.getHierarchyObserver().addInflateListener(mInflateListener);
      this.mPlayerContext.getGlobalEventBus().register(this);
      this.mVolumeProperty = new VolumeControl();
      this.mBrightnessProperty = new BrightnessControl();
   }

   /**
    * VR drag handling. Portrait live activities with a portrait stream handle the event whenever
    * VR is on and no VIP layer shows; other players also need status 4 not to hold. Once it
    * handles an event it returns true to consume it.
    */
   private boolean onTouchEventVrMode(MotionEvent event) {
      if(PortraitLiveLayoutUtils.isPortraitLiveActivity(this.mPlayerContext) && PortraitLiveLayoutUtils.isPortraitStream(this.mPlayerContext)) {
         if(!this.mPlayerContext.isVrMode() || this.mPlayerContext.isVipLayer()) {
            return false;
         }
      } else if(this.mPlayerContext.getPlayerInfo().isInStatus(4) || !this.mPlayerContext.isVrMode() || this.mPlayerContext.isVipLayer()) {
         return false;
      }

      if(this.mGestureView == null) {
         return false;
      } else {
         // Any open adjust overlay is hidden on each handled VR event.
         if(this.mGestureAdjustPanel.isShowing()) {
            this.mGestureAdjustPanel.hide();
         }

         // The masked action codes are MotionEvent ACTION_DOWN (0), ACTION_UP (1), ACTION_MOVE (2)
         // and ACTION_CANCEL (3). An up or cancel with no drag counts as a tap: clear-screen
         // toggle, then the gesture view's onClick.
         switch(event.getAction() & 255) {
         case 0:
            this.mVrLastX = event.getRawX();
            this.mVrLastY = event.getRawY();
            this.hasVrModeMove = false;
            break;
         case 1:
         case 3:
            if(!this.hasVrModeMove) {
               this.handleClearScreen();
               this.mGestureView.onClick();
            }

            this.hasVrModeMove = false;
            break;
         case 2:
            float dx = event.getRawX() - this.mVrLastX;
            float dy = event.getRawY() - this.mVrLastY;
            // Moves of at most 3 px on both axes only track the position. Otherwise the larger
            // axis wins and rotates by -0.125 per pixel: dx 20, dy 5 gives doRotate(-2.5, 0); dx
            // 2, dy -16 gives doRotate(0, 2.0).
            if(!(Math.abs(dx) > 3.0F) && !(Math.abs(dy) > 3.0F)) {
               this.mVrLastX = event.getRawX();
               this.mVrLastY = event.getRawY();
               return true;
            }

            if(Math.abs(dx) >= Math.abs(dy)) {
               this.mPlayerContext.doRotate(dx * -0.125F, 0.0F);
            } else {
               this.mPlayerContext.doRotate(0.0F, dy * -0.125F);
            }

            this.hasVrModeMove = true;
         }

         // Down, up, cancel and rotating moves all store the position here as the base for the
         // next delta.
         this.mVrLastX = event.getRawX();
         this.mVrLastY = event.getRawY();
         return true;
      }
   }

   /**
    * Clear-screen toggling applies only in a portrait live activity with a portrait stream in a
    * non-landscape screen style.
    */
   private void handleClearScreen() {
      if(this.mPlayerContext != null && this.mPlayerContext.getGlobalEventBus() != null) {
         if(PortraitLiveLayoutUtils.isPortraitLiveActivity(this.mPlayerContext) && PortraitLiveLayoutUtils.isPortraitStream(this.mPlayerContext) && !PortraitLiveLayoutUtils.isLandscapeScreenStyle(this.mPlayerContext)) {
            this.mPlayerContext.getGlobalEventBus().post(new ChangeClearScreenModeEvent());
         }

      }
   }

   /**
    * Fills only fields that are still null, so repeated calls keep units found earlier. The SW
    * live unit comes from the portrait SW panel or, failing that, the portrait live SW panel. Each
    * unit found is cast to ISeekUnit. The gesture view in the root layer then gets the competition
    * view, the click delay from player info and the listener.
    */
   public void initView() {
      if(this.mGestureAdjustPanel == null) {
         this.mGestureAdjustPanel = (GestureAdjustPanel)this.mParentPanel.getPanel(GestureAdjustPanel.class);
      }

      PortraitSWBottomPanel swPanel = (PortraitSWBottomPanel)this.mParentPanel.getPanel(PortraitSWBottomPanel.class);
      if(swPanel != null) {
         if(this.mPortraitSwPlayerSeekUnit == null) {
            this.mPortraitSwPlayerSeekUnit = (ControllerGesturePanel.ISeekUnit)swPanel.getUnit(PlayerSeekUnit.class);
         }

         if(this.mPortraitSwLivePlayerSeekUnit == null) {
            this.mPortraitSwLivePlayerSeekUnit = (ControllerGesturePanel.ISeekUnit)swPanel.getUnit(LivePlayerSWSeekUnit.class);
         }
      }

      PortraitLiveSWBottomPanel LiveSwPanel = (PortraitLiveSWBottomPanel)this.mParentPanel.getPanel(PortraitLiveSWBottomPanel.class);
      if(LiveSwPanel != null && this.mPortraitSwLivePlayerSeekUnit == null) {
         this.mPortraitSwLivePlayerSeekUnit = (ControllerGesturePanel.ISeekUnit)LiveSwPanel.getUnit(LivePlayerSWSeekUnit.class);
      }

      LandscapeLWBottomPanel lwPanel = (LandscapeLWBottomPanel)this.mParentPanel.getPanel(LandscapeLWBottomPanel.class);
      if(lwPanel != null) {
         if(this.mLandscapeLwPlayerSeekUnit == null) {
            this.mLandscapeLwPlayerSeekUnit = (ControllerGesturePanel.ISeekUnit)lwPanel.getUnit(PlayerSeekUnit.class);
         }

         if(this.mLandscapeLwLivePlayerSeekUnit == null) {
            this.mLandscapeLwLivePlayerSeekUnit = (ControllerGesturePanel.ISeekUnit)lwPanel.getUnit(LivePlayerSeekUnit.class);
         }

         if(this.mLandscapeLwLiveLivePlayerSeekUnit == null) {
            this.mLandscapeLwLiveLivePlayerSeekUnit = (ControllerGesturePanel.ISeekUnit)lwPanel.getUnit(LiveProgressBarUnit.class);
         }

         if(this.mSeekBackUnit == null) {
            this.mSeekBackUnit = (ControllerGesturePanel.ISeekUnit)lwPanel.getUnit(SeekBackUnit.class);
         }
      }

      Layer controllerLayer = this.mPlayerContext.getPlayerHierarchy().getRootLayer();
      if(controllerLayer != null) {
         this.mGestureView = (IControllerGestureView)controllerLayer.getLayerView().findViewById(R.id.qqlive_player_root_view);
         this.mGestureView.setCompetitionView(this.mPlayerContext.getCompetitionView());
         this.mGestureView.setClickDelayTime(this.mPlayerContext.getPlayerInfo().getClickAnimTime());
         this.mGestureView.setOnGestureEventListener(this.mOnGestureEventListener);
      }
   }

   /**
    * While the long-press speed animation runs, any change to a non-playing state ends the long
    * press so the normal speed is restored.
    */
   @Subscribe
   public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
      if(this.mGestureAdjustPanel != null && this.mGestureAdjustPanel.isSpeedAnimating() && PlayerState.isPlayingState(event.getPlayerState()) == false) {
         this.longPressEnd(this.lastSpeedRatio);
      }

   }

   /**
    * Seek-unit contract used by the quick-seek helpers: startQuickSeek once per drag, quickSeek
    * for each move with that move's delta, endQuickSeek when the finger lifts, and release when
    * the panel is released.
    */
   public interface ISeekUnit {
      void release();

      void quickSeek(float delta);

      void startQuickSeek();

      void endQuickSeek();
   }
}
