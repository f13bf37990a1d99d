/*
 * Wraps one feed-style Player behind the Player2 interface, turning host commands into player
 * calls and player events into numbered PlayerEvent callbacks. The constructor builds the player
 * and registers this object on the player's event bus. Calls then arrive through sendCommand,
 * startPlayCard and the other Player2 methods, while the @Subscribe handlers receive player events
 * and pass them to dispatchPlayerEvent. dispatchPlayerEvent sends each event to either the detail
 * or the feed listener list, chosen by pageType. Shared state covers a deferred seek-back
 * position, a show-more flag, two scheduled runnables (auto-portrait and repeated fast backward)
 * and a loopback setting derived from the screen style. Every method first asks
 * PatchRedirectCenter for a redirector keyed by class id and method index, and when one is
 * returned it hands the whole call over instead of running its own body.
 */
package com.tencent.videolite.android.feedplayerimpl.player;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.dlna.GetTvProgramDataEvent;
import com.tencent.videolite.android.component.player.common.event.dlna.GetTvProgramProgressEvent;
import com.tencent.videolite.android.component.player.common.event.dlna.UpdateTvProgramDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.AdNotNetRestartEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DismissPortraitEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.InterceptLoadDlnaVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NewContinueCastBeginEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnClickPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerViewClickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowTvFeedShareEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoSoundEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWShareClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetActorFollowInfoEvent;
import com.tencent.videolite.android.component.player.event.HostEventDispatcher;
import com.tencent.videolite.android.component.player.zalrezo.event.GetTvCurPlayProgramRequestEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.GetTvCurPlayProgramResponseEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.GetTvMaxPlayBackTimeRequestEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.GetTvMaxPlayBackTimeResponseEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvDialogSeekBackEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvDialogSeekBackNotPlayEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvReturnToLiveEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvSeekBackEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnPortraitSeekingEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowCommentListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitAnimationStateEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.ZalreZoProgressBean;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.datamodel.model.VideoSoundBean;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PortraitAnimationState;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;
import com.tencent.videolite.android.watchrecordimpl.HistoryTriggerImpl;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.flags.AppContextHolder;
import app.forward.builder.ForwardBeanFactory;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.PlayerFlags;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.videodetail.layer.VideoSelectionLayerInjector;
import portrait.player.PortraitPlayerHelper;
import videodetail.portrait.state.ToggleState;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.player.core.Player2;
import app.player.core.PlayerCommand;
import app.player.core.PlayerConfig;
import app.player.core.PlayerEvent;
import app.player.core.PlayerEventListener;
import app.player.core.VideoDataConverter;
import app.player.playable.PlayableCard;
import n.z.h0.a.t0.report.FeedReportProvider;
import app.watchrecord.WatchRecordFactory;
import app.welsaren.WelsaRenHelper;
import app.touch.BoolStateSubject;
import app.touch.TouchEventSubject;
import app.ui.util.NumberParser;
import n.z.h0.a.watchrecord.WatchRecordManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonZalreZo
    implements Player2, RecyclerRefreshListener
{
    /**
     * Posted 500 ms after each LoadVideoEvent outside the detail page and cancelled on STOP_PLAY.
     * When it runs, it requests PORTRAIT_LW for videos that qualify.
     */
    public Runnable autoPortraitRunnable;
    /**
     * Set by startPlayCard from the "need_show_more" param. While true, cast start and cast end
     * both re-send ShowTvFeedShareEvent through showTvFeedShare.
     */
    public boolean showMoreOnPlay;
    /**
     * Handed to the player through the builder, so both sides share one dispatcher. sendCommand
     * forwards command types 1, 2, 3 and 105 to it and returns its boolean result.
     */
    public HostEventDispatcher hostEventDispatcher;
    /**
     * Self-rescheduling 500 ms loop behind long-press fast backward. startLongPressFastBackward
     * starts it and resetPlayer stops it; between those calls it re-posts itself after each run.
     */
    public Runnable fastBackwardRunnable;
    /**
     * Chooses the listener list in dispatchPlayerEvent, and on Detail makes several handlers
     * return early. Starts as Feed and changes only through setSmoothPageType.
     */
    public SmoothPlayerPageType pageType;
    /**
     * Gets events while pageType is Detail. As a CopyOnWriteArrayList it lets dispatchPlayerEvent
     * iterate a snapshot, so a listener may add or remove listeners during its own callback
     * without ConcurrentModificationException.
     */
    public List<PlayerEventListener> detailListeners;
    /**
     * Built once in the constructor and released in release; almost every method reaches the
     * player context through it.
     */
    public Player player;
    /**
     * Keyed by vid and supplied from outside through setPlayerInfoCache. startPlayCard calls get
     * on it without a null check, so it must be set before the first card is played.
     */
    public LruCache<String, PlayerInfoBean> playerInfoCache;
    /**
     * Gets events whenever pageType is anything other than Detail.
     */
    public List<PlayerEventListener> feedListeners;
    /**
     * Holds a seek-back target, taken from the command data, that waits until playback resumes; -1
     * means nothing is pending. handleSeekBack and handleSeekBackNotPlay write it when the player
     * is paused or prepared. The playing-state branch of onUpdatePlayerStateEvent posts it once
     * and sets it back to -1.
     */
    public long seekBackPos;
    
    /**
     * Sets the plain fields before building the player, so the runnables and subscribers find
     * pageType Feed and no pending seek-back from the start.
     */
    public CommonZalreZo(PlayerConfig config)
    {
        // Method index 1 of class id 8856 is this constructor. When a redirector is returned, the
        // body never runs and every field keeps its Java default: player and listener lists stay
        // null, seekBackPos is 0 and pageType is null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this, config);
            return;
        }
        this.showMoreOnPlay = false;
        this.hostEventDispatcher = new HostEventDispatcher();
        this.pageType = SmoothPlayerPageType.Feed;
        this.seekBackPos = -1L;
        this.autoPortraitRunnable = new Runnable()
        {
            {
                // Each anonymous runnable checks its own class id (8854 here) in its instance
                // initializer. Java forbids return in an initializer, so unlike the methods it
                // cannot skip the rest and simply continues.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8854, (short)1);
                if (initRedirector != null)
                {
                    initRedirector.redirect((short)1, this, CommonZalreZo.this);
                }
            }
            
            @Override
            public void run()
            {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(8854, (short)2);
                if (runRedirector != null)
                {
                    runRedirector.redirect((short)2, this);
                    return;
                }
                // Goes through the static getPlayerOf accessor, so that accessor's own redirector
                // also applies; an AE split or player error stops the switch just below.
                VideoInfo videoInfo = CommonZalreZo.getPlayerOf(CommonZalreZo.this).getPlayerContext().getVideoInfo();
                if (videoInfo == null || videoInfo.getConfig() == null)
                {
                    return;
                }
                if (CommonZalreZo.checkErrorOrAESplit(CommonZalreZo.this))
                {
                    return;
                }
                // Only videos with playActSource 0 qualify, and then either a non-landscape stream
                // ratio or playable card type 3 is enough. For example, a landscape-ratio video
                // with card type 3 still switches, while a landscape-ratio video with card type 2
                // does not.
                if (videoInfo.getPlayActSource() == 0 && (!videoInfo.isLandscapeStreamRatio() || videoInfo.getPlayableCardType() == 3))
                {
                    // The request goes through onRequestPlayerScreenStyleEvent, which dispatches
                    // PlayerEvent 104 for an SW-to-LW change and applies the portrait bottom
                    // padding.
                    CommonZalreZo.getPlayerOf(CommonZalreZo.this).getPlayerContext().getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
                }
            }
        };
        this.fastBackwardRunnable = new Runnable()
        {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8855, (short)1);
                if (initRedirector != null)
                {
                    initRedirector.redirect((short)1, this, CommonZalreZo.this);
                }
            }
            
            @Override
            public void run()
            {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(8855, (short)2);
                if (runRedirector != null)
                {
                    runRedirector.redirect((short)2, this);
                    return;
                }
                // Without video info the loop ends here, because startFastBackwardOf is never
                // reached and nothing re-posts the runnable.
                if (CommonZalreZo.this.getPlayerContext().getVideoInfo() != null)
                {
                    // Seeks only while playing, 3000 ms back from the current position cast to
                    // int. For example, 10000 seeks to 7000, and 2000 would give -1000, which
                    // Math.max clamps to 0.
                    if (PlayerState.isPlayingState(CommonZalreZo.getPlayerOf(CommonZalreZo.this).getPlayerContext().getPlayerInfo().getState()))
                    {
                        int position = (int)CommonZalreZo.this.getPlayerContext().getVideoInfo().getCurrentPosition();
                        CommonZalreZo.this.getPlayerContext().getMediaPlayerApi().seekToAccuratePos(Math.max(0, position - 3000));
                    }
                    // Re-posts even when the player is not playing, so a paused player keeps being
                    // polled every 500 ms until resetPlayer removes the callback and clears the
                    // long-press flag.
                    CommonZalreZo.startFastBackwardOf(CommonZalreZo.this);
                }
            }
        };
        LogTools.dispatchMetric("PlayerTracer", "ZalreZo_PlayerProxy", "", "创建当前播播放器");
        // Uses a SurfaceView layer when the config is full screen and a TextureView otherwise.
        // Also fixes style FEED_VIDEO, wires in the shared hostEventDispatcher and the
        // video-selection layer injector, passes config.getPosition as clickAnimTime, and turns
        // the builder cache off.
        this.player = PlayerBuilder.newBuilder().host(config.getExtraData()).container(config.getParentView()).competitionView(config.getContainerView()).style(PlayerStyle.FEED_VIDEO).playerLayerType(config.isFullScreen() ? PlayerLayerType.SURFACE_VIEW : PlayerLayerType.TEXTURE_VIEW).hostEventDispatcher(this.hostEventDispatcher).addLayerInjector(new VideoSelectionLayerInjector()).clickAnimTime(config.getPosition()).cache(false).build();
        // Registration lets the @Subscribe methods of this class receive events. release undoes it
        // before releasing the player.
        this.player.registerPlayerEventBus(this);
        // The listener lists are created only after registration; both start empty.
        this.feedListeners = new CopyOnWriteArrayList<>();
        this.detailListeners = new CopyOnWriteArrayList<>();
        LogTools.dispatchEventWithId("SimpleTracer", "ZalreZo_PlayerProxy", "", "创建当前播播放器");
        // This wrapper's hashCode is the key given to HistoryTriggerImpl, here and again in
        // release, so both calls must come from the same instance.
        HistoryTriggerImpl.getInstance().onPositionChanged(hashCode());
        HistoryTriggerImpl.getInstance().onCountChanged(hashCode());
    }
    
    /**
     * Used only by onSWMoreClickEvent to decide whether to offer skip-video. Once the context
     * exists it reads video info directly, so video info is expected to be present; without a
     * player or context it answers false.
     */
    private boolean hasSkipData3()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)39);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)39, this)).booleanValue();
        }
        if (this.player != null)
        {
             if (this.player.getPlayerContext() != null) {
                return this.player.getPlayerContext().getVideoInfo().hasSkipData();
             } 
        }
        return false;
    }
    
    /**
     * Only the exact value Detail counts; Feed or any other page type takes the feed path.
     */
    private boolean isDetailPage()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)40);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)40, this)).booleanValue();
        }
        return SmoothPlayerPageType.Detail == this.pageType;
    }
    
    /**
     * Reports an error only when every link from player to error info is present and the error
     * code is non-zero. A null anywhere in the chain reads as no error.
     */
    private boolean hasPlayerError()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)31);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)31, this)).booleanValue();
        }
        return (this.player != null) && (this.player.getPlayerContext() != null) && (this.player.getPlayerContext().getPlayerInfo() != null) && (this.player.getPlayerContext().getPlayerInfo().getPlayerErrorInfo() != null) && (this.player.getPlayerContext().getPlayerInfo().getPlayerErrorInfo().getErrorCode() != 0);
    }
    
    /**
     * Reached from autoPortraitRunnable through checkErrorOrAESplit; true blocks the automatic
     * switch to PORTRAIT_LW.
     */
    private boolean isErrorOrAESplit()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)30);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)30, this)).booleanValue();
        }
        return (hasPlayerError()) || (AESplitPlayers.inAESplitMode(getPlayerContext()));
    }
    
    /**
     * Needs both conditions: the app is in picture-in-picture and params mark the play as
     * user-initiated. startPlayCard then pauses the PiP player before loading the new card.
     */
    private boolean isInPipMode(HashMap<String, Object> params)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)2);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)2, this, params)).booleanValue();
        }
        return (PictureInPictureModeObserver.isInPictureInPictureMode()) && (PlayerFlags.isPlayFromUser(params));
    }
    
    /**
     * Removing before posting means repeated calls restart the 500 ms delay instead of stacking
     * several loops. The long-press flag is set before the first tick, so the player info already
     * shows fast backward while the delay runs.
     */
    private void startLongPressFastBackward()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)80);
        if (redirector != null)
        {
            redirector.redirect((short)80, this);
            return;
        }
        HandlerUtils.removeCallbacks(this.fastBackwardRunnable);
        getPlayerContext().getPlayerInfo().setLongPressFastBackward(true);
        HandlerUtils.postDelayed(this.fastBackwardRunnable, 500L);
    }
    
    /**
     * Does nothing when the video opts out of history. Otherwise it builds a start record that
     * carries the pid and updates only the in-memory copy, then, when clearRecords is true, asks
     * WatchRecordManager to clear its records.
     */
    private void saveLiveWatchRecord(VideoInfo videoInfo, boolean clearRecords)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)72);
        if (redirector != null)
        {
            redirector.redirect((short)72, new Object[] { this, videoInfo, Boolean.valueOf(clearRecords) });
            return;
        }
        if (!videoInfo.isShouldStoreHistory()) {
            return;
        }
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildStartRecordWithPid(videoInfo));
        if (clearRecords) {
            WatchRecordManager.getManager().clearRecords();
        }
    }
    
    /**
     * Same flow as saveLiveWatchRecord, but the in-memory entry is a progress record built from
     * the video's current state instead of a start record.
     */
    private void saveVodWatchRecord(VideoInfo videoInfo, boolean clearRecords)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)71);
        if (redirector != null)
        {
            redirector.redirect((short)71, new Object[] { this, videoInfo, Boolean.valueOf(clearRecords) });
            return;
        }
        if (!videoInfo.isShouldStoreHistory()) {
            return;
        }
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildProgressRecord(videoInfo));
        if (clearRecords) {
            WatchRecordManager.getManager().clearRecords();
        }
    }
    
    /**
     * Command type 8 lands here. Any data that is not a FollowActorItem, including null, is
     * ignored without a log.
     */
    private void dispatchFollowActorInfo(PlayerCommand command)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)13);
        if (redirector != null)
        {
            redirector.redirect((short)13, this, command);
            return;
        }
        if ((command.getData() instanceof FollowActorItem))
        {
            FollowActorItem followActorItem = (FollowActorItem)command.getData();
            this.player.getPlayerContext().getGlobalEventBus().post(new SetActorFollowInfoEvent(followActorItem));
        }
    }
    
    /**
     * Refreshes the DLNA next-list from the portrait detail page. Only the top fragment, the last
     * entry in the activity's fragment list, is considered, and only when it is a
     * PortraitDetailFragment. The activity must be a CommonActivity for the cast that reads its
     * fragment manager.
     */
    private void updateDlnaNextList()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)83);
        if (redirector != null)
        {
            redirector.redirect((short)83, this);
            return;
        }
        if ((this.player != null) && (this.player.getPlayerContext() != null) && (this.player.getPlayerContext().getActivity() != null))
        {
            PortraitDetailCommonFragment portraitFragment = null;
            List<Fragment> fragments = ((CommonActivity)this.player.getPlayerContext().getActivity()).getSupportFragmentManager().getFragments();
            
            if (fragments != null && fragments.size() > 0)
            {
                // A null or empty fragment list leaves portraitFragment null, which leads to the
                // "fragment is null" log instead of the DLNA update.
                Fragment topFragment = fragments.get(fragments.size() - 1);
                if ((topFragment instanceof PortraitDetailFragment)) {
                    portraitFragment = (PortraitDetailCommonFragment)topFragment;
                }
            }
            if (portraitFragment != null) {
                DlnaPlayMgr.getInstance().portraitDlnaNextListData(portraitFragment);
            } else {
                LogTools.logVerbose2("PortraitDetailCommonFragment", "setCastVideoList fragment is null");
            }
            return;
        }
        LogTools.logVerbose2("PortraitDetailCommonFragment", "setCastVideoList activity is null");
    }
    
    /**
     * Decides whether the media player should loop the current video or let playback move on.
     * Re-run on media-player switches, portrait seeking and play-next switch changes.
     */
    private void updateLoopback()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)58);
        if (redirector != null)
        {
            redirector.redirect((short)58, this);
            return;
        }
        // Only portrait-video players adjust loopback; any other style returns without touching
        // the media player.
        if ((this.player == null) || (this.player.getPlayerContext() == null) || (this.player.getPlayerContext().getMediaPlayerApi() == null) || (this.player.getPlayerContext().getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO)) {
            return;
        }
        // Screen styles other than PORTRAIT_LW and LANDSCAPE_LW skip both branches and end with
        // loopback false.
        boolean loopback = false;
        if (this.player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW)
        {
            // In portrait LW the video loops unless auto-advance can run. That needs all of: no
            // float views or dialogs on the host fragment, no clear mode, no PiP, no drag
            // scrolling, no bar seeking, no long press, the play-next switch on, and next data
            // present. If any one fails, loopback is true. The host fragment must be a
            // CommonFragment.
            if ((((CommonFragment)this.player.getPlayerContext().getHost().getFragment()).getFloatViewAndDialogCount() <= 0) && 
                (!PortraitClears.isClearMode(this.player.getPlayerContext())) && 
                (!PipControllerUtils.isInPip(this.player.getPlayerContext())) && 
                (!this.player.getPlayerContext().getPlayerInfo().isPortraitScrollDragging()) && 
                ((this.player.getPlayerContext().getVideoInfo() == null) || (!this.player.getPlayerContext().getVideoInfo().isPortraitBarIsSeeking())) && 
                (!PortraitLongPressStatus.isLongPressIng(this.player.getPlayerContext().getPlayerInfo().getPortraitLongPressStatus())) && 
                ((Boolean)KvConfig.isPortraitPlayNextSwitch.get()) && (this.player != null) && (this.player.getPlayerContext() != null) && (this.player.getPlayerContext().getVideoInfo() != null) && (this.player.getPlayerContext().getVideoInfo().isHasNextData())) {
                loopback = false;
            } else {
                loopback = true;
            }
        }
        else if (this.player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW)
        {
            // In landscape LW the video loops only when there is no next video or no video info.
            if ((this.player.getPlayerContext() == null) || (this.player.getPlayerContext().getVideoInfo() == null) || (!this.player.getPlayerContext().getVideoInfo().hasNextVideo())) {
                loopback = true;
            } else {
                loopback = false;
            }
        }
        setLoopback(loopback);
    }
    
    /**
     * Command type 16 carries a PlayerRoundInfo with radius and top flag; type 4 carries a bare
     * Float, and isTop then stays false. Any other data type throws ClassCastException at the
     * cast.
     */
    private void updateRoundRadius(PlayerCommand command, boolean withRoundInfo)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)12);
        if (redirector != null)
        {
            redirector.redirect((short)12, new Object[] { this, command, Boolean.valueOf(withRoundInfo) });
            return;
        }
        float radius = 0.0F;
        boolean isTop = false;
        if (withRoundInfo)
        {
            PlayerRoundInfo roundInfo = (PlayerRoundInfo)command.getData();
            radius = roundInfo.getRadius();
            isTop = roundInfo.isTop();
        }
        else
        {
            radius = ((Float)command.getData()).floatValue();
        }
        PlayerContext playerContext = this.player.getPlayerContext();
        if (playerContext != null) {
            // A feed-style player running in a Detail smooth-page environment is forced to radius
            // 0 and keeps only the isTop flag. Any other case posts the requested radius.
            if ((playerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO) && (playerContext.getPlayerInfo() != null) && (playerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail)) {
                playerContext.getGlobalEventBus().post(new SetPlayerRoundRadiusEvent(0.0F, isTop));
            } else {
                playerContext.getGlobalEventBus().post(new SetPlayerRoundRadiusEvent(radius, isTop));
            }
        }
    }
    
    /**
     * Command type 9 lands here. While the player is paused or only prepared, the seek is not
     * posted yet: the player is resumed and the target stored, and onUpdatePlayerStateEvent posts
     * it when a playing state arrives. In any other state the seek event is posted at once.
     */
    private void handleSeekBack(PlayerCommand command)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)14);
        if (redirector != null)
        {
            redirector.redirect((short)14, this, command);
            return;
        }
        PlayerState state = this.player.getPlayerContext().getPlayerInfo().getState();
        // PlayerState.VIDEO_PREPARED is tested on its own because isPausingState does not cover
        // it.
        if ((PlayerState.isPausingState(state)) || (state == PlayerState.VIDEO_PREPARED))
        {
            initPlayer();
            this.seekBackPos = ((Long)command.getData()).longValue();
        }
        else
        {
            this.player.getPlayerContext().getGlobalEventBus().post(new TvDialogSeekBackEvent((Long)command.getData()));
        }
    }
    
    /**
     * Command type 15 lands here and uses the same deferral as handleSeekBack. When the player is
     * running, it posts TvDialogSeekBackNotPlayEvent straight away. A deferred target is later
     * posted by onUpdatePlayerStateEvent as TvDialogSeekBackEvent.
     */
    private void handleSeekBackNotPlay(PlayerCommand command)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)15);
        if (redirector != null)
        {
            redirector.redirect((short)15, this, command);
            return;
        }
        // Returns quietly when the player, context or player info is missing, before any state is
        // read.
        if ((this.player == null) || (this.player.getPlayerContext() == null) || (this.player.getPlayerContext().getPlayerInfo() == null)) {
            return;
        }
        PlayerState state = this.player.getPlayerContext().getPlayerInfo().getState();
        if ((PlayerState.isPausingState(state)) || (state == PlayerState.VIDEO_PREPARED))
        {
            initPlayer();
            this.seekBackPos = ((Long)command.getData()).longValue();
        }
        else
        {
            this.player.getPlayerContext().getGlobalEventBus().post(new TvDialogSeekBackNotPlayEvent((Long)command.getData()));
        }
    }
    
    /**
     * Called for PLAY_COMPLETION with clearRecords true. Live and time-shift videos are saved only
     * for playable card type 2; every other video is saved. Both cases go through
     * saveLiveWatchRecord.
     */
    private void trySaveLiveWatchRecord(boolean clearRecords)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)74);
        if (redirector != null)
        {
            redirector.redirect((short)74, this, clearRecords);
            return;
        }
        VideoInfo videoInfo = this.player.getPlayerContext().getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        // Time-shift counts as live here, so a time-shift video with card type 8 is not saved.
        if ((videoInfo.isLive()) || (videoInfo.isTimeShift()))
        {
            if (videoInfo.getPlayableCardType() == 2) {
                saveLiveWatchRecord(videoInfo, clearRecords);
            }
        }
        else {
            saveLiveWatchRecord(videoInfo, clearRecords);
        }
    }
    
    /**
     * true keeps a bottom gap for the portrait long-window layout and sends false to
     * BoolStateSubject; false removes the gap and sends true. Called from screen-style requests,
     * screen-style changes and PiP changes.
     */
    private void updateVideoViewOffset(boolean withBottomPadding)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)23);
        if (redirector != null)
        {
            redirector.redirect((short)23, this, withBottomPadding);
            return;
        }
        if ((this.player == null) || (this.player.getPlayerContext() == null) || (this.player.getPlayerContext().getVideoView() == null)) {
            return;
        }
        if (withBottomPadding)
        {
            int statusBarHeight = 0;
            // The status bar height counts only on full-screen mobile screens; elsewhere it stays
            // 0.
            if (PlayerScreenUtils.isFullScreenMobile()) {
                statusBarHeight = UIHelper.getStatusBarHeight(AppContextHolder.getAppContext());
            }
            // Example: 40 dp at density 3 gives 120 px. With a landscape stream ratio and a 72 px
            // status bar it becomes 192. In PiP it is overridden to 0 whatever the ratio.
            int bottomPadding = AppUtils.dip2px(40.0F);
            if ((this.player.getPlayerContext().getVideoInfo() != null) && (this.player.getPlayerContext().getVideoInfo().isLandscapeStreamRatio())) {
                bottomPadding += statusBarHeight;
            }
            if (PipControllerUtils.isInPip(this.player.getPlayerContext())) {
                bottomPadding = 0;
            }
            UIHelper.setPaddingIfChanged(this.player.getPlayerContext().getVideoView().getView(), -100, -100, -100, bottomPadding);
            
            BoolStateSubject.getInstance().dispatchState(false);
            // Only the padded branch calls PortraitPlayerHelper.resetAfterCast, after the padding
            // has been set.
            PortraitPlayerHelper.resetAfterCast(this.player);
        }
        else
        {
            UIHelper.setPaddingIfChanged(this.player.getPlayerContext().getVideoView().getView(), -100, -100, -100, 0);
            
            BoolStateSubject.getInstance().dispatchState(true);
        }
    }
    
    /**
     * Runs after every player state change other than completion, and from release. Live or
     * time-shift videos are skipped when they are TV-feed live, and otherwise saved only for card
     * types 2 or 8; all other videos are saved.
     */
    private void trySaveVodWatchRecord(boolean clearRecords)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)70);
        if (redirector != null)
        {
            redirector.redirect((short)70, this, clearRecords);
            return;
        }
        VideoInfo videoInfo = this.player.getPlayerContext().getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        if ((videoInfo.isLive()) || (videoInfo.isTimeShift()))
        {
            if (videoInfo.isTvFeedLive()) {
                return;
            }
            if ((videoInfo.getPlayableCardType() != 2) && (videoInfo.getPlayableCardType() != 8)) {
                return;
            }
            saveVodWatchRecord(videoInfo, clearRecords);
        }
        else
        {
            saveVodWatchRecord(videoInfo, clearRecords);
        }
    }
    
    /**
     * Static bridge used by the anonymous runnables to reach the player field; it has its own
     * redirector index.
     */
    public static Player getPlayerOf(CommonZalreZo zalreZo)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)84);
        if (redirector != null) {
            return (Player)redirector.redirect((short)84, zalreZo);
        }
        return zalreZo.player;
    }
    
    /**
     * Static bridge from autoPortraitRunnable to isErrorOrAESplit, with its own redirector index.
     */
    public static boolean checkErrorOrAESplit(CommonZalreZo zalreZo)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)85);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)85, zalreZo)).booleanValue();
        }
        return zalreZo.isErrorOrAESplit();
    }
    
    /**
     * Static bridge that lets fastBackwardRunnable re-post itself through
     * startLongPressFastBackward.
     */
    public static void startFastBackwardOf(CommonZalreZo zalreZo)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)86);
        if (redirector != null)
        {
            redirector.redirect((short)86, zalreZo);
            return;
        }
        zalreZo.startLongPressFastBackward();
    }
    
    /**
     * Acts only when the last startPlayCard set showMoreOnPlay. postToHandler true queues the
     * share event on the handler; false sends it at once on the caller's thread.
     */
    private void showTvFeedShare(boolean postToHandler)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)27);
        if (redirector != null)
        {
            redirector.redirect((short)27, this, postToHandler);
            return;
        }
        if (this.showMoreOnPlay)
        {
            Runnable shareRunnable = new Runnable()
            {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8853, (short)1);
                    if (initRedirector != null)
                    {
                        initRedirector.redirect((short)1, this, CommonZalreZo.this);
                    }
                }
                
                @Override
                public void run()
                {
                    IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(8853, (short)2);
                    if (runRedirector != null)
                    {
                        runRedirector.redirect((short)2, this);
                        return;
                    }
                    CommonZalreZo.getPlayerOf(CommonZalreZo.this).sendHostEvent(new ShowTvFeedShareEvent(true));
                }
            };
            // Cast start passes false and cast end passes true, so only the end-of-cast share
            // waits for the handler queue.
            if (postToHandler) {
                HandlerUtils.post(shareRunnable);
            } else {
                shareRunnable.run();
            }
        }
    }
    
    /**
     * Reads a cached watch record, found by a key built from lid, cid and vid, and uses its V1
     * videoTime multiplied by 1000 as the start position. For example, videoTime 95 gives 95000.
     * No record, a record without a V1 part, or null video info leaves the start unchanged.
     */
    private void applyWatchRecordStart(VideoInfo videoInfo)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, videoInfo);
            return;
        }
        if (videoInfo != null)
        {
            WatchRecord record = (WatchRecord)WatchRecordManager.getManager().getCachedRecord(WatchRecordFactory.buildCidFirstKey(videoInfo.getLid(), videoInfo.getCid(), videoInfo.getVid(), ""));
            
            if ((record != null) && (record.getWatchRecordV1() != null)) {
                videoInfo.setWatchRecordStart(record.getWatchRecordV1().videoTime * 1000L);
            }
        }
    }
    
    /**
     * Each event goes to exactly one list, chosen from pageType at dispatch time; listeners in the
     * other list never see it.
     */
    public void dispatchPlayerEvent(PlayerEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)42);
        if (redirector != null)
        {
            redirector.redirect((short)42, this, event);
            return;
        }
        if (isDetailPage())
        {
            for (PlayerEventListener listener : this.detailListeners)
            {
                listener.onPlayerEvent(event);
            }
        }
        else
        {
            for (PlayerEventListener listener : this.feedListeners)
            {
                listener.onPlayerEvent(event);
            }
        }
    }
    
    /**
     * Acts only for portrait-video players that have video info. true stores a page-jump target
     * for the DLNA controller, built from vid and cid and pointing at PortraitDetailActivity;
     * false clears the stored target. Cast start sets it and cast end clears it.
     */
    public void openVideoDetail(boolean setJumpInfo)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)26);
        if (redirector != null)
        {
            redirector.redirect((short)26, this, setJumpInfo);
            return;
        }
        if ((this.player == null) || (this.player.getPlayerContext() == null) || (this.player.getPlayerContext().getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO)) {
            return;
        }
        VideoInfo videoInfo = this.player.getPlayerContext().getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        if (setJumpInfo)
        {
            VideoDetailBundleBean bundleBean = new VideoDetailBundleBean();
            bundleBean.vid = videoInfo.getVid();
            bundleBean.cid = videoInfo.getCid();
            if (this.player.getPlayerContext().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(new DlnaController.PageJumpInfo(4, PortraitDetailActivity.class, bundleBean));
            } else {
                ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(new DlnaController.PageJumpInfo(1, VideoDetailActivity.class, bundleBean));
            }
        }
        else
        {
            ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(null);
        }
    }
    
    /**
     * Only a switch back to the regular media player re-evaluates loopback; switching to any other
     * player type leaves it as it is.
     */
    @Subscribe
    public void OnMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)57);
        if (redirector != null)
        {
            redirector.redirect((short)57, this, event);
            return;
        }
        if (event.mediaPlayerType == MediaPlayerSwitchEvent.MediaPlayerType.MEDIA_PLAYER) {
            updateLoopback();
        }
    }
    
    /**
     * Bar seeking is one of the updateLoopback conditions, so every portrait seeking event
     * re-evaluates it.
     */
    @Subscribe
    public void OnPortraitSeekingEvent(OnPortraitSeekingEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)55);
        if (redirector != null)
        {
            redirector.redirect((short)55, this, event);
            return;
        }
        updateLoopback();
    }
    
    /**
     * Resumes the player; the seek-back handlers call it to wake a paused or prepared player
     * before deferring their target.
     */
    @Override
    public void initPlayer()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)5);
        if (redirector != null)
        {
            redirector.redirect((short)5, this);
            return;
        }
        this.player.resume();
    }
    
    @Override
    public boolean isPlayerReady()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)60);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)60, this)).booleanValue();
        }
        if ((this.player != null) && (this.player.getPlayerContext() != null)) {
            return this.player.getPlayerContext().isCasting();
        }
        return false;
    }
    
    /**
     * Maps numeric command types to player actions. Only types 1, 2, 3 and 105 report a result,
     * taken from hostEventDispatcher; every other type returns false even when it acted, and
     * unknown types do nothing. The dispatcher mapping is 1 to 2, 2 to 3, 3 to 1, and 105 to 105.
     */
    @Override
    public boolean sendCommand(PlayerCommand command)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)16);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)16, this, command)).booleanValue();
        }
        boolean handled = false;
        if (command.getType() == 1) {
            handled = this.hostEventDispatcher.dispatchEvent(2);
        } else if (command.getType() == 2) {
            handled = this.hostEventDispatcher.dispatchEvent(3);
        } else if (command.getType() == 3) {
            handled = this.hostEventDispatcher.dispatchEvent(1);
        } else if (command.getType() == 4) {
            updateRoundRadius(command, false);
        } else if (command.getType() == 16) {
            updateRoundRadius(command, true);
        } else if (command.getType() == 6) {
            // Types 6 and 7 only set the host life-cycle state on the context; they make no direct
            // pause or resume call.
            this.player.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_PAUSE);
        } else if (command.getType() == 7) {
            this.player.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_RESUME);
        } else if (command.getType() == 8) {
            dispatchFollowActorInfo(command);
        } else if (command.getType() == 9) {
            handleSeekBack(command);
        } else if (command.getType() == 15) {
            handleSeekBackNotPlay(command);
        } else if (command.getType() == 104) {
            this.player.getPlayerContext().getGlobalEventBus().post(new TvReturnToLiveEvent());
        } else if (command.getType() == 10) {
            // Types 10 and 11 post MainControllerVisibilityEvent with 1 and 2; stopPlay also posts
            // 2.
            this.player.getPlayerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(1));
        } else if (command.getType() == 11) {
            this.player.getPlayerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
        } else if (command.getType() == 102) {
            // Types 102 and 103 set the screen style through the context directly, without a
            // RequestPlayerScreenStyleEvent.
            this.player.getPlayerContext().postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
        } else if (command.getType() == 103) {
            this.player.getPlayerContext().postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
        } else if (command.getType() == 13) {
            this.player.getPlayerContext().getGlobalEventBus().post(new GetTvCurPlayProgramRequestEvent());
        } else if (command.getType() == 14) {
            this.player.getPlayerContext().getGlobalEventBus().post(new GetTvMaxPlayBackTimeRequestEvent());
        } else if (command.getType() == 105) {
            handled = this.hostEventDispatcher.dispatchEvent(105);
        } else if (command.getType() == 106) {
            this.player.getPlayerContext().getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
        } else if (command.getType() == 107) {
            this.player.getPlayerContext().getGlobalEventBus().post(new UpdateTvProgramDataEvent((TvProgramDataBean)command.getData()));
        }
        return handled;
    }
    
    /**
     * Only VideoInfo data is handled; anything else is ignored. The incoming info takes the VIP,
     * login, timeout and pre-play state of the current info, then is cloned so the posted event
     * does not share the caller's object.
     */
    @Override
    public void setPlayerData(Object data)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)66);
        if (redirector != null)
        {
            redirector.redirect((short)66, this, data);
            return;
        }
        if ((data instanceof VideoInfo))
        {
            VideoInfo newInfo = (VideoInfo)data;
            VideoInfo currentInfo = this.player.getPlayerContext().getVideoInfo();
            try
            {
                newInfo.setVipVideo(currentInfo.isVipVideo());
                newInfo.setVip(currentInfo.isVip());
                newInfo.setLogin(currentInfo.isLogin());
                newInfo.setShowTimeout(currentInfo.isShowTimeout());
                newInfo.setPrePlayTime(currentInfo.getPrePlayTime());
                // The clone also takes the current definition, the supported definitions and the
                // feed report params, so replacing the data keeps the quality and reporting
                // already in use.
                VideoInfo clonedInfo = (VideoInfo)newInfo.clone();
                if (this.player.getPlayerContext().getVideoInfo() != null)
                {
                    clonedInfo.setCurrentDefinition(this.player.getPlayerContext().getVideoInfo().getCurrentDefinition());
                    clonedInfo.setSupportedDefinitions(this.player.getPlayerContext().getVideoInfo().getSupportedDefinitions());
                    clonedInfo.setFeedReportParams(this.player.getPlayerContext().getVideoInfo().getFeedReportParams());
                }
                newInfo = clonedInfo;
            }
            catch (CloneNotSupportedException e)
            {
                // On CloneNotSupportedException the uncloned info is posted, still carrying the
                // VIP, login, timeout and pre-play values copied above.
                e.printStackTrace();
            }
            // The UI update is marked to hide the poster, update the feed and come from the feed.
            UpdatePortraitUIEvent updateEvent = new UpdatePortraitUIEvent(newInfo);
            updateEvent.hidePoster = true;
            updateEvent.updateFeed = true;
            updateEvent.isFromFeed = true;
            this.player.getPlayerContext().getGlobalEventBus().post(updateEvent);
            // onPlayNextSwitchChangeEvent in this class handles this event type, and there it
            // re-runs updateLoopback.
            this.player.getPlayerContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
        }
    }
    
    /**
     * Switches the context's media player to the DLNA one; clearPlayerCache switches back to the
     * video media player.
     */
    @Override
    public void clearPlayerView()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)61);
        if (redirector != null)
        {
            redirector.redirect((short)61, this);
            return;
        }
        if ((this.player != null) && (this.player.getPlayerContext() != null)) {
            this.player.getPlayerContext().getMediaPlayerApi().switchDlnaMediaPlayer();
        }
    }
    
    @Override
    public void addPlayerEventListener(PlayerEventListener listener)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)77);
        if (redirector != null)
        {
            redirector.redirect((short)77, this, listener);
            return;
        }
        this.detailListeners.add(listener);
    }
    
    @Override
    public void removePlayerEventListener(PlayerEventListener listener)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)75);
        if (redirector != null)
        {
            redirector.redirect((short)75, this, listener);
            return;
        }
        this.feedListeners.add(listener);
    }
    
    @Override
    public Object getPlayer()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)47);
        if (redirector != null) {
            return redirector.redirect((short)47, this);
        }
        return this.player;
    }
    
    @Override
    public PlayerContext getPlayerContext()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)68);
        if (redirector != null) {
            return (PlayerContext)redirector.redirect((short)68, this);
        }
        if (this.player == null) {
            return null;
        }
        return this.player.getPlayerContext();
    }
    
    /**
     * Builds a new bean on every call. Position, duration, vid, action and card type are filled
     * only when a media player API exists; otherwise the bean keeps its defaults. Returns null
     * when there is no player.
     */
    @Override
    public PlayerInfoBean getPlayerInfo()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)45);
        if (redirector != null) {
            return (PlayerInfoBean)redirector.redirect((short)45, this);
        }
        if (this.player == null) {
            return null;
        }
        PlayerInfoBean infoBean = new PlayerInfoBean();
        MediaPlayerApi mediaPlayerApi = this.player.getPlayerContext().getMediaPlayerApi();
        if (mediaPlayerApi != null)
        {
            infoBean.position = mediaPlayerApi.getCurrentPosition();
            infoBean.duration = mediaPlayerApi.getDuration();
            infoBean.vid = this.player.getPlayerContext().getVid();
            infoBean.action = this.player.getPlayerContext().getAction();
            if (this.player.getPlayerContext().getVideoInfo() != null) {
                infoBean.playableCardType = this.player.getPlayerContext().getVideoInfo().getPlayableCardType();
            }
        }
        return infoBean;
    }
    
    @Override
    public void registerPlayerEventListener(PlayerEventListener listener)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)78);
        if (redirector != null)
        {
            redirector.redirect((short)78, this, listener);
            return;
        }
        this.detailListeners.remove(listener);
    }
    
    /**
     * Builds a VideoData from the current video info and posts ShowCommentListDialogEvent on the
     * default EventBus, not the player's bus. Does nothing without a player or video info.
     */
    @Override
    public void preparePlayer()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)52);
        if (redirector != null)
        {
            redirector.redirect((short)52, this);
            return;
        }
        if ((this.player == null) || (this.player.getPlayerContext().getVideoInfo() == null)) {
            return;
        }
        VideoInfo videoInfo = this.player.getPlayerContext().getVideoInfo();
        VideoData videoData = new VideoData();
        videoData.vid = videoInfo.getVid();
        videoData.commentIconInfo = videoInfo.getCommentInfo();
        videoData.objectId = videoInfo.getObjectId();
        videoData.objectType = videoInfo.getObjectType();
        // When comment icon info is present, it is marked commentable before the dialog is
        // requested.
        if (videoData.commentIconInfo != null) {
            videoData.commentIconInfo.canComment = true;
        }
        EventBus.getDefault().post(new ShowCommentListDialogEvent(videoData, videoInfo.getServerFrom()));
    }
    
    /**
     * Reads pause state from the media player API; false when the context is missing.
     */
    @Override
    public boolean isPausing()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)11);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)11, this)).booleanValue();
        }
        if (this.player.getPlayerContext() != null) {
            return this.player.getPlayerContext().getMediaPlayerApi().isPausing();
        }
        return false;
    }
    
    /**
     * Delegates to the player; false when there is no player.
     */
    @Override
    public boolean isPlaying()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)10);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)10, this)).booleanValue();
        }
        if (this.player != null) {
            return this.player.isPlaying();
        }
        return false;
    }
    
    /**
     * Converts a card into VideoInfo, enriches it from params, and then either resumes a cast or
     * loads the video. params must be non-null. It is followed by the show-more handling and
     * PlayerEvent 1.
     */
    @Override
    public void startPlayCard(PlayableCard card, HashMap<String, Object> params)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)3);
        if (redirector != null)
        {
            redirector.redirect((short)3, this, card, params);
            return;
        }
        // Pauses the PiP player first, so the feed play does not run alongside it.
        if (isInPipMode(params)) {
            PictureInPictureModeObserver.pausePipPlayer();
        }
        // When conversion returns null, only a report log is written; no video is loaded and no
        // event is dispatched.
        VideoInfo videoInfo = (VideoInfo)VideoDataConverter.convert3(card.getVideoInfo(params));
        if (videoInfo != null)
        {
            // Stamps the load start with SystemClock.elapsedRealtime, which is milliseconds since
            // boot, stored as a string.
            videoInfo.getReportMap().put("player_start_load", 
            
                "" + SystemClock.elapsedRealtime());
            videoInfo.getReportMap().put("scene", "feed");
            videoInfo.getReportMap().put("vid", videoInfo.getVid());
            videoInfo.getReportMap().put("pid", videoInfo.getPid());
            videoInfo.getReportMap().put("stream_id", videoInfo.getStreamId());
            // A position cached by vid in playerInfoCache wins over the stored watch record;
            // applyWatchRecordStart is the fallback.
            PlayerInfoBean cachedInfo = this.playerInfoCache.get(videoInfo.getVid());
            if (cachedInfo != null) {
                videoInfo.setWatchRecordStart(cachedInfo.position);
            } else {
                applyWatchRecordStart(videoInfo);
            }
            // Boolean params are cast directly, so a non-Boolean value under these keys throws
            // ClassCastException.
            if (params.get("play_from_detail_return") != null) {
                videoInfo.setPlayFromDetailReturn(((Boolean)params.get("play_from_detail_return")).booleanValue());
            }
            Object needResumeCast = params.get("need_resume_cast");
            Boolean isTvLive = (Boolean)params.get("is_tv_live");
            Boolean isSearch = (Boolean)params.get("is_search");
            Boolean noTitlePortrait = (Boolean)params.get("no_title_portrait");
            Object seekBackTimeStamp = params.get("tv_seek_back_time_stamp");
            if ((card instanceof FeedReportProvider))
            {
                FeedReportProvider reportProvider = (FeedReportProvider)card;
                if (reportProvider.getFeedReportInfo() != null) {
                    videoInfo.setFeedReportParams(reportProvider.getFeedReportInfo().reportParams);
                }
            }
            // Only String values are parsed; text that is not a number becomes 0 through
            // parseLongOrDefault.
            if ((seekBackTimeStamp instanceof String)) {
                videoInfo.setSeekBackPos(NumberParser.parseLongOrDefault((String)seekBackTimeStamp, 0L));
            }
            if (noTitlePortrait != null) {
                videoInfo.setNoTitlePortrait(noTitlePortrait.booleanValue());
            }
            if (isTvLive != null) {
                videoInfo.setIsTvLive(isTvLive.booleanValue());
            }
            if (isSearch != null) {
                videoInfo.setIsSearch(isSearch.booleanValue());
            }
            Boolean isTvFeedLive = (Boolean)params.get("is_tv_feed_live");
            if (isTvFeedLive != null) {
                videoInfo.setIsTvFeedLive(isTvFeedLive.booleanValue());
            }
            // video_type is "2" for live and "1" otherwise.
            if (videoInfo.isLive()) {
                videoInfo.getReportMap().put("video_type", "2");
            } else {
                videoInfo.getReportMap().put("video_type", "1");
            }
            if (params != null)
            {
                Object uniqueId = params.get(PlayerInfoBean.UNIQUE_ID);
                if (uniqueId != null) {
                    videoInfo.addPlayerReportParam("unique_id", String.valueOf(uniqueId));
                }
            }
            // Adds the play-page UUID params taken from the player to the video's report params.
            videoInfo.addPlayerReportParamMap(PlayReportHelper.getPlayPageUUIDMap(this.player));
            // The resume-cast path never calls loadVideo. It re-enters cast mode, copies the new
            // definition name key into the current video info while casting has started, and asks
            // the host to intercept the DLNA load.
            if ((needResumeCast != null) && (((Boolean)needResumeCast).booleanValue()))
            {
                this.player.sendHostEvent(new ResumeCastVideoModeEvent(false));
                if ((this.player.getPlayerContext() != null) && (this.player.getPlayerContext().isCasting()) && (DlnaPlayMgr.getInstance().isStartPlayState()))
                {
                    PlayerContext playerContext = this.player.getPlayerContext();
                    if (playerContext.getVideoInfo() != null) {
                        playerContext.getVideoInfo().setDefinitionNameKey(videoInfo.getDefinitionNameKey());
                    }
                    this.player.sendHostEvent(new InterceptLoadDlnaVideoEvent(5));
                }
                // When a DLNA cast of TV live is running with a non-zero seek time, the seek is
                // posted again so the resumed cast keeps its position.
                if ((DlnaPlayMgr.getInstance().isCasting()) && (DlnaPlayMgr.getInstance().getCurVideoInfo() != null) && (DlnaPlayMgr.getInstance().getCurVideoInfo().isTvLive()))
                {
                    long currentSeekTime = DlnaPlayMgr.getInstance().getCurrentSeekTime();
                    if (currentSeekTime != 0L) {
                        this.player.getPlayerContext().getGlobalEventBus().post(new TvSeekBackEvent(currentSeekTime));
                    }
                }
            }
            else
            {
                // highQualitySet is parsed as an int, and 9 or more forces AUTO definition: "12"
                // gives AUTO, "8" leaves the definition as it is. Text that is not a number throws
                // NumberFormatException.
                if ((!TextUtils.isEmpty(videoInfo.getHighQualitySet())) && (Integer.parseInt(videoInfo.getHighQualitySet()) >= 9)) {
                    videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
                }
                this.player.loadVideo(videoInfo);
            }
            // need_show_more sets the flag that showTvFeedShare reads, sends the share event at
            // once and sets the KvConfig goPlayShowUnit flag. Any other value clears the flag.
            Object needShowMore = params.get("need_show_more");
            if ((needShowMore != null) && (((Boolean)needShowMore).booleanValue()))
            {
                this.showMoreOnPlay = true;
                this.player.sendHostEvent(new ShowTvFeedShareEvent(true));
                KvConfig.goPlayShowUnit.set(Boolean.TRUE);
            }
            else
            {
                this.showMoreOnPlay = false;
            }
            // PlayerEvent 1 carries the original params map to the listeners.
            dispatchPlayerEvent(PlayerEvent.obtain(1, params));
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PlayerProxy", "", "开始播放 item : " + card + ", VideoInfo : " + videoInfo);
        }
        else
        {
            LogTools.dispatchReport("SimpleTracer", "ZalreZo_PlayerProxy", "", "VideoInfo创建失败 : " + card);
        }
    }
    
    @Override
    public void setPlayerInfoCache(LruCache<String, PlayerInfoBean> cache)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)46);
        if (redirector != null)
        {
            redirector.redirect((short)46, this, cache);
            return;
        }
        this.playerInfoCache = cache;
    }
    
    /**
     * Cancels the fast-backward loop and clears the long-press flag. Needs a player context, which
     * is read without a null check.
     */
    @Override
    public void resetPlayer()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)81);
        if (redirector != null)
        {
            redirector.redirect((short)81, this);
            return;
        }
        HandlerUtils.removeCallbacks(this.fastBackwardRunnable);
        getPlayerContext().getPlayerInfo().setLongPressFastBackward(false);
    }
    
    /**
     * Requests PORTRAIT_LW, handled by onRequestPlayerScreenStyleEvent.
     */
    @Override
    public void detachView()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)51);
        if (redirector != null)
        {
            redirector.redirect((short)51, this);
            return;
        }
        if ((this.player == null) || (this.player.getPlayerContext() == null)) {
            return;
        }
        this.player.getPlayerContext().getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
    }
    
    /**
     * Only index 10 pauses, with PAUSING_BY_HOST; every other index is ignored.
     */
    @Override
    public void setPlayerIndex(int index)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)7);
        if (redirector != null)
        {
            redirector.redirect((short)7, this, index);
            return;
        }
        if ((this.player.getPlayerContext() == null) || (index != 10)) {
            return;
        }
        this.player.pause(PlayerState.PAUSING_BY_HOST);
    }
    
    @Override
    public SmoothPlayerPageType getSmoothPlayerPageType()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)49);
        if (redirector != null) {
            return (SmoothPlayerPageType)redirector.redirect((short)49, this);
        }
        return this.pageType;
    }
    
    /**
     * Forwards a restart after an ad failed for lack of network as PlayerEvent 109, with no
     * payload.
     */
    @Subscribe
    public void onAdNotNetRestartEvent(AdNotNetRestartEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)32);
        if (redirector != null)
        {
            redirector.redirect((short)32, this, event);
            return;
        }
        dispatchPlayerEvent(PlayerEvent.obtain(109, null));
    }
    
    /**
     * Ignored on the detail page. Cast state 1 dispatches 11, sends the share at once and stores
     * the page-jump target. State 11 dispatches 12, queues the share and clears the target. Other
     * states do nothing.
     */
    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)25);
        if (redirector != null)
        {
            redirector.redirect((short)25, this, event);
            return;
        }
        if (isDetailPage()) {
            return;
        }
        int state = event.getState();
        if (state == 1)
        {
            dispatchPlayerEvent(PlayerEvent.obtain(11, null));
            showTvFeedShare(false);
            openVideoDetail(true);
        }
        else if (state == 11)
        {
            dispatchPlayerEvent(PlayerEvent.obtain(12, null));
            showTvFeedShare(true);
            openVideoDetail(false);
        }
    }
    
    /**
     * Only the END animation state is forwarded, as PlayerEvent 16 carrying the current video
     * info.
     */
    @Subscribe
    public void onDefinitionAnimationEvent(DefinitionAnimationEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)34);
        if (redirector != null)
        {
            redirector.redirect((short)34, this, event);
            return;
        }
        if ((this.player == null) || (this.player.getPlayerContext() == null)) {
            return;
        }
        if (event.getState() == DefinitionAnimationEvent.AnimationState.END) {
            dispatchPlayerEvent(PlayerEvent.obtain(16, this.player.getPlayerContext().getVideoInfo()));
        }
    }
    
    /**
     * Answers command type 13 by passing the program wrapper on as PlayerEvent 14.
     */
    @Subscribe
    public void onGetTvCurTimeStampResponseEvent(GetTvCurPlayProgramResponseEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)20);
        if (redirector != null)
        {
            redirector.redirect((short)20, this, event);
            return;
        }
        dispatchPlayerEvent(PlayerEvent.obtain(14, event.tvProgramWrapper));
    }
    
    /**
     * Answers command type 14 by passing the max playback time on as PlayerEvent 15.
     */
    @Subscribe
    public void onGetTvMaxPlayBackTimeResponseEvent(GetTvMaxPlayBackTimeResponseEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)21);
        if (redirector != null)
        {
            redirector.redirect((short)21, this, event);
            return;
        }
        dispatchPlayerEvent(PlayerEvent.obtain(15, event.maxPlayBackTime));
    }
    
    @Subscribe
    public void onGetTvProgramDataEvent(GetTvProgramDataEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)18);
        if (redirector != null)
        {
            redirector.redirect((short)18, this, event);
            return;
        }
        dispatchPlayerEvent(PlayerEvent.obtain(111, null));
    }
    
    @Subscribe
    public void onGetTvProgramProgressEvent(GetTvProgramProgressEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)19);
        if (redirector != null)
        {
            redirector.redirect((short)19, this, event);
            return;
        }
        dispatchPlayerEvent(PlayerEvent.obtain(110, null));
    }
    
    /**
     * PlayerEvent 13 goes out on every page, but the auto-portrait check is scheduled only off the
     * detail page. Removing first means quick successive loads give a single run 500 ms after the
     * last one.
     */
    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)28);
        if (redirector != null)
        {
            redirector.redirect((short)28, this, event);
            return;
        }
        dispatchPlayerEvent(PlayerEvent.obtain(13, null));
        if (isDetailPage()) {
            return;
        }
        HandlerUtils.removeCallbacks(this.autoPortraitRunnable);
        HandlerUtils.postDelayed(this.autoPortraitRunnable, 500L);
    }
    
    /**
     * Acts only for active portrait-video players.
     */
    @Subscribe
    public void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)24);
        if (redirector != null)
        {
            redirector.redirect((short)24, this, event);
            return;
        }
        if ((this.player == null) || (this.player.getPlayerContext() == null)) {
            return;
        }
        if (this.player.getPlayerContext().getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
            return;
        }
        if (!this.player.getPlayerContext().getPlayerInfo().isActive()) {
            return;
        }
        // Entering PiP asks for the padded layout, where updateVideoViewOffset sets the padding to
        // 0 if the player already reports PiP. Leaving PiP keeps the gap unless the screen style
        // is landscape LW.
        if (event.isInPictureInPictureMode()) {
            updateVideoViewOffset(true);
        } else {
            updateVideoViewOffset(this.player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW);
        }
    }
    
    @Subscribe
    public void onPlayNextSwitchChangeEvent(PlayNextSwitchChangeEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)56);
        if (redirector != null)
        {
            redirector.redirect((short)56, this, event);
            return;
        }
        updateLoopback();
    }
    
    @Subscribe
    public void onPlayVideoEvent(OnClickPlayerEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)29);
        if (redirector != null)
        {
            redirector.redirect((short)29, this, event);
            return;
        }
        dispatchPlayerEvent(PlayerEvent.obtain(113, event.getUrl()));
    }
    
    /**
     * Each new screen style maps to one PlayerEvent: 102 for PORTRAIT_SW, 103 for PORTRAIT_LW and
     * 101 for LANDSCAPE_LW. The two long-window styles also set the video padding.
     */
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)17);
        if (redirector != null)
        {
            redirector.redirect((short)17, this, event);
            return;
        }
        PlayerScreenStyle newStyle = event.newPlayerScreenStyle;
        if (newStyle == PlayerScreenStyle.PORTRAIT_SW)
        {
            dispatchPlayerEvent(PlayerEvent.obtain(102, null));
        }
        else if (newStyle == PlayerScreenStyle.PORTRAIT_LW)
        {
            dispatchPlayerEvent(PlayerEvent.obtain(103, null));
            updateVideoViewOffset(true);
        }
        else if (newStyle == PlayerScreenStyle.LANDSCAPE_LW)
        {
            dispatchPlayerEvent(PlayerEvent.obtain(101, null));
            updateVideoViewOffset(false);
        }
    }
    
    @Subscribe
    public void onPlayerViewClickEvent(PlayerViewClickEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)36);
        if (redirector != null)
        {
            redirector.redirect((short)36, this, event);
            return;
        }
        if (isDetailPage()) {
            return;
        }
        if (this.player.getPlayerContext() == null) {
            return;
        }
        dispatchPlayerEvent(PlayerEvent.obtain(7, null));
    }
    
    /**
     * In greenrobot EventBus, higher-priority subscribers in the same thread mode are called
     * first, so this handler runs before default-priority ones for the same event.
     */
    @Subscribe(priority=1)
    public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)22);
        if (redirector != null)
        {
            redirector.redirect((short)22, this, event);
            return;
        }
        PlayerScreenStyle requestedStyle = event.mPlayerScreenStyle;
        PlayerScreenStyle currentStyle = this.player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle();
        // Requesting the current style does nothing, so no event is dispatched and the padding is
        // left alone.
        if (requestedStyle == currentStyle) {
            return;
        }
        if ((currentStyle == PlayerScreenStyle.PORTRAIT_SW) && (requestedStyle == PlayerScreenStyle.PORTRAIT_LW))
        {
            // The AE split check can veto an SW-to-LW change; returning here also skips the
            // padding update.
            if (AESplitPlayers.disableUGCPortraitLw(getPlayerContext())) {
                return;
            }
            dispatchPlayerEvent(PlayerEvent.obtain(104, null));
        }
        else if ((currentStyle == PlayerScreenStyle.PORTRAIT_LW) && (requestedStyle == PlayerScreenStyle.PORTRAIT_SW))
        {
            // Leaving LW for SW resets the speed, reloads a casting video and stops any
            // fast-backward loop through resetPlayer.
            dispatchPlayerEvent(PlayerEvent.obtain(105, null));
            PortraitPlayerHelper.resetSpeed(this.player);
            PortraitPlayerHelper.reloadCastingVideo(this.player);
            resetPlayer();
        }
        // Any request for a style other than PORTRAIT_LW, landscape included, removes the bottom
        // padding.
        if (requestedStyle == PlayerScreenStyle.PORTRAIT_LW) {
            updateVideoViewOffset(true);
        } else {
            updateVideoViewOffset(false);
        }
    }
    
    /**
     * Ignored on the detail page. Gathers the share, favourite, report and forward items from the
     * event into a MoreItemBean and opens the more panel through MoreUtils.
     */
    @Subscribe
    public void onSWMoreClickEvent(SWMoreClickEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)38);
        if (redirector != null)
        {
            redirector.redirect((short)38, this, event);
            return;
        }
        if (isDetailPage()) {
            return;
        }
        FavoriteItem favoriteItem = event.getFavoriteItem();
        
        ReportItem reportItem = event.getReportItem();
        String vid = "";
        VideoInfo videoInfo = this.player.getPlayerContext().getVideoInfo();
        if (videoInfo != null) {
            vid = videoInfo.getVid();
        }
        // Report tags use scene "2" for this panel; item_type is "8" for TV live and "1"
        // otherwise, and item_id is the vid.
        Map tagMap = new HashMap<>();
        tagMap.put("scene", "2");
        if ((videoInfo != null) && (videoInfo.isTvLive())) {
            tagMap.put("item_type", "8");
        } else {
            tagMap.put("item_type", "1");
        }
        tagMap.put("item_id", vid);
        ShareItem shareItem = event.getShareItem();
        if (shareItem != null) {
            shareItem.setTag(tagMap);
        }
        VideoData videoData = new VideoData();
        videoData.vid = vid;
        DecorPoster decorPoster = new DecorPoster();
        PosterInfo posterInfo = new PosterInfo();
        boolean longVideo = false;
        if (videoInfo != null)
        {
            posterInfo = videoInfo.getPosterInfo();
            longVideo = videoInfo.isLongVideo();
        }
        decorPoster.poster = new PosterInfo();
        decorPoster.poster = posterInfo;
        videoData.poster = new DecorPoster();
        videoData.poster = decorPoster;
        if (videoInfo != null) {
            videoData.streamRatio = videoInfo.getStreamRatio();
        }
        ForwardItem forwardItem = event.getForwardItem();
        
        MoreItemBean moreItemBean = new MoreItemBean();
        moreItemBean.setFavoriteItem(favoriteItem);
        moreItemBean.setReportItem(reportItem);
        moreItemBean.setVid(vid);
        moreItemBean.setShareItem(shareItem);
        moreItemBean.setForwardBean(ForwardBeanFactory.buildForwardBeanFromData(videoData, videoInfo.getVideoTitle(), forwardItem, videoInfo.getFollowActorItem()));
        moreItemBean.setHasTimerStop(event.isHasTimerStopItem());
        // Skip-video appears only for long videos that have skip data.
        moreItemBean.setShowSkipVideo((longVideo) && (hasSkipData3()));
        if ((this.player != null) && (this.player.getPlayerContext() != null)) {
            // Speed play appears only when the player is neither live, TV live nor casting.
            moreItemBean.setShowSpeedPlay((!this.player.getPlayerContext().isLive()) && (!this.player.getPlayerContext().isTvLive()) && (!this.player.getPlayerContext().isCasting()));
            
            moreItemBean.setShowWelsaRen(WelsaRenHelper.isWelsaRenAvailable(this.player.getPlayerContext()));
            
            MoreUtils.shareWithPlayer(this.player.getPlayerContext().getActivity(), moreItemBean, this.player.getPlayerContext());
        }
    }
    
    /**
     * Ignored on the detail page. Like onSWMoreClickEvent, but the report tags use scene "3" and
     * the forward bean goes straight to ShareUtils.shareWithChannels.
     */
    @Subscribe
    public void onSWShareClickEvent(SWShareClickEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)41);
        if (redirector != null)
        {
            redirector.redirect((short)41, this, event);
            return;
        }
        if (isDetailPage()) {
            return;
        }
        VideoInfo videoInfo = this.player.getPlayerContext().getVideoInfo();
        String vid = null;
        if (videoInfo != null) {
            vid = videoInfo.getVid();
        }
        Map tagMap = new HashMap<>();
        tagMap.put("scene", "3");
        if ((videoInfo != null) && (videoInfo.isTvLive())) {
            tagMap.put("item_type", "8");
        } else {
            tagMap.put("item_type", "1");
        }
        tagMap.put("item_id", vid);
        ShareItem shareItem = event.getShareItem();
        if (shareItem != null) {
            shareItem.setTag(tagMap);
        }
        VideoData videoData = new VideoData();
        videoData.vid = vid;
        DecorPoster decorPoster = new DecorPoster();
        PosterInfo posterInfo = new PosterInfo();
        posterInfo = videoInfo.getPosterInfo();
        decorPoster.poster = new PosterInfo();
        decorPoster.poster = posterInfo;
        videoData.poster = new DecorPoster();
        videoData.poster = decorPoster;
        videoData.streamRatio = videoInfo.getStreamRatio();
        ForwardItem forwardItem = event.getForwardItem();
        
        ShareUtils.shareWithChannels(this.player.getPlayerContext().getActivity(), ForwardBeanFactory.buildForwardBeanFromData(videoData, videoInfo.getVideoTitle(), forwardItem, videoInfo.getFollowActorItem()), shareItem, null);
    }
    
    /**
     * Maps player state changes to PlayerEvents and watch-record saves. Completion returns early
     * on every path; every other state ends with a VOD record save.
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)33);
        if (redirector != null)
        {
            redirector.redirect((short)33, this, event);
            return;
        }
        PlayerState playerState = event.getPlayerState();
        if (playerState == PlayerState.PLAY_COMPLETION)
        {
            // In PiP, completion does nothing further: no event, no record and no restart.
            if (PipControllerUtils.isInPip(this.player.getPlayerContext())) {
                return;
            }
            // Outside portrait LW, and outside landscape LW while the observer reports landscape,
            // completion sends PlayerEvent 4 and saves the live record with clearRecords, then
            // stops.
            if ((this.player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) && ((this.player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW) || (!PlayerScreenStyleObserver.isLandscapeLW())))
            {
                dispatchPlayerEvent(PlayerEvent.obtain(4, null));
                trySaveLiveWatchRecord(true);
                return;
            }
            // With the play-next switch on, no PiP, no loopback and no float views or dialogs on
            // the host fragment, completion moves to the next video through a simulated touch
            // instead of restarting.
            if (((Boolean)KvConfig.isPortraitPlayNextSwitch.get()) && (!PipControllerUtils.isInPip(this.player.getPlayerContext())) && (!this.player.getPlayerContext().isLoopback())) {
                if ((this.player.getPlayerContext().getHost() != null) && (this.player.getPlayerContext().getHost().getFragment() != null) && (((CommonFragment)this
                    .player.getPlayerContext().getHost().getFragment()).getFloatViewAndDialogCount() == 0))
                {
                    // The touch is keyed by the container view's hashCode and uses one twelfth of
                    // the screen height, so 2400 px gives 200.
                    TouchEventSubject.getInstance().dispatchTouch(this.player.getPlayerContext().getPlayerContainerView().hashCode(), 0.0F, UIHelper
                    
                        .getContextScreenHeight(AppContextHolder.getAppContext()) / 12, 2, 1);
                    return;
                }
            }
            // Both branches reset the position to 0 and restart. While casting, clearPlayerCache
            // first switches back to the video media player.
            if (this.player.getPlayerContext().isCasting())
            {
                clearPlayerCache();
                if ((this.player.getPlayerContext() != null) && (this.player.getPlayerContext().getVideoInfo() != null)) {
                    this.player.getPlayerContext().getVideoInfo().setCurrentPosition(0L);
                }
                this.player.getPlayerContext().getMediaPlayerApi().restartPlay();
            }
            else
            {
                if ((this.player.getPlayerContext() != null) && (this.player.getPlayerContext().getVideoInfo() != null)) {
                    this.player.getPlayerContext().getVideoInfo().setCurrentPosition(0L);
                }
                this.player.getPlayerContext().getMediaPlayerApi().restartPlay();
            }
            return;
        }
        else if (playerState == PlayerState.TRY_PLAY_TIMEOUT)
        {
            // A try-play timeout sends PlayerEvent 108 and asks any portrait page, through the
            // default EventBus, to close.
            dispatchPlayerEvent(PlayerEvent.obtain(108, null));
            EventBus.getDefault().post(new DismissPortraitEvent());
        }
        else if (PlayerState.isPlayingState(playerState))
        {
            // A seek stored while paused or prepared is posted here, on the first playing state
            // after it, and cleared so it fires once.
            if (this.seekBackPos != -1L)
            {
                this.player.getPlayerContext().getGlobalEventBus().post(new TvDialogSeekBackEvent(this.seekBackPos));
                this.seekBackPos = -1L;
            }
            // PlayerEvent 9 carries the current video info.
            dispatchPlayerEvent(PlayerEvent.obtain(9, this.player.getPlayerContext().getVideoInfo()));
        }
        else if (PlayerState.isPausingState(playerState))
        {
            dispatchPlayerEvent(PlayerEvent.obtain(10, null));
        }
        else if (playerState == PlayerState.ERROR_PLAYER_INNER)
        {
            dispatchPlayerEvent(PlayerEvent.obtain(107, null));
        }
        else if (playerState == PlayerState.STOP_PLAY)
        {
            // Stopping cancels a pending auto-portrait switch.
            HandlerUtils.removeCallbacks(this.autoPortraitRunnable);
        }
        else if (PlayerState.isErrorState(event.getPlayerState()))
        {
            // Any other error state, besides the inner player error handled above, dismisses the
            // portrait page without a PlayerEvent.
            EventBus.getDefault().post(new DismissPortraitEvent());
        }
        // Reached by every state except completion, so each start, pause, error or stop saves the
        // VOD record with clearRecords.
        trySaveVodWatchRecord(true);
    }
    
    @Subscribe
    public void onUserClickCastVideo(NewContinueCastBeginEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)79);
        if (redirector != null)
        {
            redirector.redirect((short)79, this, event);
            return;
        }
        // Acts only when a portrait-video player starts a portrait cast. Continue-cast data is
        // cleared before the next list is rebuilt from the top portrait fragment.
        if ((this.player.getPlayerContext().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) && (event.isVideoPortrait()))
        {
            DlnaPlayMgr.getInstance().clearContinueCastData();
            updateDlnaNextList();
        }
    }
    
    @Subscribe
    public void onVideoSoundEvent(VideoSoundEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)37);
        if (redirector != null)
        {
            redirector.redirect((short)37, this, event);
            return;
        }
        if (this.player.getPlayerContext() == null) {
            return;
        }
        // Wraps the sound state in a VideoSoundBean and sends it as PlayerEvent 6.
        dispatchPlayerEvent(PlayerEvent.obtain(6, new VideoSoundBean(event.soundState)));
    }
    
    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)35);
        if (redirector != null)
        {
            redirector.redirect((short)35, this, event);
            return;
        }
        PlayerContext playerContext = this.player.getPlayerContext();
        if (playerContext == null) {
            return;
        }
        // seekTo marks status 1 with setStatusIn, and progress is forwarded only when the info is
        // out of that status, so ticks during a seek are not reported.
        if (!playerContext.getPlayerInfo().isOutOfStatus(1)) {
            return;
        }
        // Position comes from the media player API, while duration comes from video info and is 0
        // when there is none.
        long currentPosition = playerContext.getMediaPlayerApi().getCurrentPosition();
        
        long duration = 0L;
        if (playerContext.getVideoInfo() != null) {
            duration = playerContext.getVideoInfo().getDuration();
        }
        dispatchPlayerEvent(PlayerEvent.obtain(2, new ZalreZoProgressBean(currentPosition, duration)));
    }
    
    @Override
    public void setPlayerStateListener(PlayerEventListener listener)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)76);
        if (redirector != null)
        {
            redirector.redirect((short)76, this, listener);
            return;
        }
        this.feedListeners.remove(listener);
    }
    
    /**
     * Plain pause on the player, without the PAUSING_BY_HOST reason that setPlayerIndex uses.
     */
    @Override
    public void pausePlay()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)6);
        if (redirector != null)
        {
            redirector.redirect((short)6, this);
            return;
        }
        this.player.pause();
    }
    
    /**
     * Switches back to the video media player. The casting completion path calls it before
     * restarting.
     */
    @Override
    public void clearPlayerCache()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)62);
        if (redirector != null)
        {
            redirector.redirect((short)62, this);
            return;
        }
        if ((this.player != null) && (this.player.getPlayerContext() != null)) {
            this.player.getPlayerContext().getMediaPlayerApi().switchVideoMediaPlayer();
        }
    }
    
    @Override
    public void setSmoothPageType(SmoothPlayerPageType pageType)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)48);
        if (redirector != null)
        {
            redirector.redirect((short)48, this, pageType);
            return;
        }
        // Stores the page type even without a player, so routing in dispatchPlayerEvent changes at
        // once. The context gets the matching env type, which updateRoundRadius later reads.
        this.pageType = pageType;
        if ((this.player == null) || (this.player.getPlayerContext() == null)) {
            return;
        }
        if (pageType == SmoothPlayerPageType.Detail) {
            this.player.getPlayerContext().postSmoothPageEnvType(SmoothPageEnvType.Detail);
        } else {
            this.player.getPlayerContext().postSmoothPageEnvType(SmoothPageEnvType.Feed);
        }
    }
    
    @Override
    public void release()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)43);
        if (redirector != null)
        {
            redirector.redirect((short)43, this);
            return;
        }
        // The record is saved first, while the player and its video info are still usable.
        trySaveVodWatchRecord(true);
        // The same hashCode key used at construction is passed to HistoryTriggerImpl.
        HistoryTriggerImpl.getInstance().onRecordRemoved(hashCode());
        
        HistoryTriggerImpl.getInstance().onProgressChanged(hashCode());
        // Unregisters before releasing, so no handler runs against a released player.
        this.player.unregisterPlayerEventBus(this);
        this.player.release();
        this.feedListeners.clear();
        this.detailListeners.clear();
        dispatchPlayerEvent(PlayerEvent.obtain(5, null));
    }
    
    @Override
    public void restartPlay()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)65);
        if (redirector != null)
        {
            redirector.redirect((short)65, this);
            return;
        }
        if ((this.player != null) && (this.player.getPlayerContext() != null)) {
            this.player.getPlayerContext().getMediaPlayerApi().restartPlay();
        }
    }
    
    @Override
    public void setPortraitAnimationState(PortraitAnimationState state)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)67);
        if (redirector != null)
        {
            redirector.redirect((short)67, this, state);
            return;
        }
        UpdatePortraitAnimationStateEvent stateEvent = new UpdatePortraitAnimationStateEvent();
        stateEvent.state = state;
        this.player.getPlayerContext().getGlobalEventBus().post(stateEvent);
    }
    
    @Override
    public void seekTo(int position)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)9);
        if (redirector != null)
        {
            redirector.redirect((short)9, this, position);
            return;
        }
        // Sets status 1 before seeking so onVideoTickEvent stops reporting progress during the
        // seek.
        this.player.getPlayerContext().getPlayerInfo().setStatusIn(1);
        this.player.getPlayerContext().getMediaPlayerApi().seekTo(position);
    }
    
    @Override
    public void setActive(boolean active)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)44);
        if (redirector != null)
        {
            redirector.redirect((short)44, this, active);
            return;
        }
        if (this.player != null) {
            this.player.setActive(active);
        }
    }
    
    /**
     * An enabled toggle stops the fast-backward loop; a disabled one starts it.
     */
    @Subscribe
    public void setBackWardStepPlay(ToggleState toggleState)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)82);
        if (redirector != null)
        {
            redirector.redirect((short)82, this, toggleState);
            return;
        }
        if (toggleState.getEnabled())
        {
            resetPlayer();
        }
        else
        {
            startLongPressFastBackward();
        }
    }
    
    @Override
    public void setLoopback(boolean loopback)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)54);
        if (redirector != null)
        {
            redirector.redirect((short)54, this, loopback);
            return;
        }
        if ((this.player != null) && (this.player.getPlayerContext() != null) && (this.player.getPlayerContext().getMediaPlayerApi() != null)) {
            this.player.getPlayerContext().getMediaPlayerApi().setLoopback(loopback);
        }
    }
    
    @Override
    public void setPlaySpeedRatio(float ratio)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)64);
        if (redirector != null)
        {
            redirector.redirect((short)64, new Object[] { this, Float.valueOf(ratio) });
            return;
        }
        if ((this.player != null) && (this.player.getPlayerContext() != null) && (this.player.getPlayerContext().getMediaPlayerApi() != null)) {
            this.player.getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(ratio);
        }
    }
    
    /**
     * Stops the player, then hides the main controller with the same visibility value that command
     * type 11 posts.
     */
    @Override
    public void stopPlay()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)8);
        if (redirector != null)
        {
            redirector.redirect((short)8, this);
            return;
        }
        this.player.stop();
        this.player.getPlayerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
    }
    
    /**
     * Requests PORTRAIT_SW, which onRequestPlayerScreenStyleEvent turns into event 105 and the
     * reset steps when the current style is LW.
     */
    @Override
    public void syncPlayerState()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)50);
        if (redirector != null)
        {
            redirector.redirect((short)50, this);
            return;
        }
        if (this.player != null) {
            this.player.getPlayerContext().getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        }
    }
    
    /**
     * Returns the video's server-from value, or an empty string when there is no player, context
     * or video info.
     */
    @Override
    public String getPlayKey()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)53);
        if (redirector != null) {
            return (String)redirector.redirect((short)53, this);
        }
        if ((this.player != null) && (this.player.getPlayerContext() != null) && (this.player.getPlayerContext().getVideoInfo() != null)) {
            return this.player.getPlayerContext().getVideoInfo().getServerFrom();
        }
        return "";
    }
    
    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase videoView)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)69);
        if (redirector != null)
        {
            redirector.redirect((short)69, this, videoView);
            return;
        }
        // A missing player makes this a no-op; otherwise the view goes straight to the player.
        if (this.player == null) {
            return;
        }
        this.player.updatePlayerVideoView(videoView);
    }
    
    @Override
    public void updateReportParam(String key, String value)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)63);
        if (redirector != null)
        {
            redirector.redirect((short)63, this, key, value);
            return;
        }
        if (this.player != null) {
            this.player.updateReportParam(key, value);
        }
    }
    
    @Override
    public void refreshRecycler()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)73);
        if (redirector != null) {
            redirector.redirect((short)73, this);
        }
    }
    
    /**
     * Same guards as the one-argument setLoopback, passing the start and end bounds through to the
     * media player unchanged.
     */
    @Override
    public void setLoopback(boolean loopback, long start, long end)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8856, (short)59);
        if (redirector != null)
        {
            redirector.redirect((short)59, new Object[] { this, Boolean.valueOf(loopback), Long.valueOf(start), Long.valueOf(end) });
            return;
        }
        if ((this.player != null) && (this.player.getPlayerContext() != null) && (this.player.getPlayerContext().getMediaPlayerApi() != null)) {
            this.player.getPlayerContext().getMediaPlayerApi().setLoopback(loopback, start, end);
        }
    }
}
