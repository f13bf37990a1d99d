/*
 * Wraps one player instance for a live-schedule play window and routes every load through it. The
 * constructor registers a back-press proxy on the hosting activity and builds the player.
 * onVideoBack releases both. Callers set the detail response and program bean first, because the
 * pid and programId they fill in are stamped onto each VideoInfo built here. The live path through
 * applyStreamInfo, the shift path and the replay path each run adjustSeekPosition against a
 * DranoZoPlayBean and then loadVideo. Events from the player bus are forwarded to a
 * DranoZoPlayerCallback.
 */
package app.dranozo.player;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.event.HostEventDispatcher;
import com.tencent.videolite.android.component.player.liveplayer.event.CameraInfoDismissEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateCameraListEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLiveDataEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateSelectCameraEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.component.player.momentliveplayer.event.JumpDetailPageEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.OnTimeOutEvent;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.DranoZoPlayBean;
import com.tencent.videolite.android.datamodel.model.DranoZoProgramBean;
import com.tencent.videolite.android.watchrecordimpl.HistoryTriggerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.u.x.layer.MultiCameraLayerInjector;

import org.greenrobot.eventbus.Subscribe;

public class DranoZoPlayerManager {


    public interface DranoZoPlayerCallback {
        void onCameraInfoDismiss();

        void onCastVideoStateChanged(boolean isCasting);

        void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState state);

        void onJumpDetailPage();

        void onPlayCompleted();

        void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event);

        void onSWMoreClick(PlayerContext playerContext);

        void onTimeOut();
    }

    public static final String TAG = "DranoZoPlayerMgr";
    /**
     * Assigned by setDetailResponse. adjustSeekPosition reads its shift and live windows and skips
     * all seek adjustment while it is null.
     */
    public SuperLiveDetailResponse detailResponse;
    /**
     * Once disableCasting sets this, nothing in this class clears it. From then on, loadVideo
     * reloads even when the same video is being cast.
     */
    public boolean castDisabled;

    public Fragment fragment;
    /**
     * Created in initBackPressProxy, which the constructor runs before createPlayer, so the
     * builder receives a non-null dispatcher.
     */
    public HostEventDispatcher eventDispatcher;
    /**
     * Built once and kept, because onVideoBack must unregister the very instance that was
     * registered.
     */
    public CommonActivity.BackPressListener backPressProxy;
    public String pid;
    /**
     * Reset to "" by setProgramBean unless the program item's relatedContentType is "2". When
     * non-empty, seek-back timestamps are multiplied by 1000 and seek matching compares program
     * ids instead of live status.
     */
    public String programId;
    public DranoZoProgramBean programBean;
    public DranoZoPlayerCallback callback;
    /**
     * Set to null by onVideoBack, after which most methods return early or return null, false or
     * -1.
     */
    public Player player;

    public void setCallback(DranoZoPlayerCallback callback) {
        this.callback = callback;
    }
    /**
     * Builds a "res" Uri whose path is the drawable resource id written as a decimal string, and
     * sends it to the player as the background poster. loadVideo calls this just before each real
     * load.
     */
    private void showLoadingPoster() {
        if (player == null) {
            return;
        }
        Uri uri =
                new Uri.Builder()
                        .scheme("res")
                        .path(
                                String.valueOf(
                                        R.drawable
                                                .bg_player_moment_module_loading))
                        .build();
        player.sendHostEvent(new SetBgPosterEvent(uri));
    }

    /**
     * Only non-null shift info with a positive duration and a positive endTime passes. startTime
     * is not checked.
     */
    private boolean isShiftInfoValid(LiveShiftInfo liveShiftInfo) {
        return liveShiftInfo != null && liveShiftInfo.duration > 0 && liveShiftInfo.endTime > 0;
    }
    /**
     * Walks the program item down to its title and returns "" when any link in the chain is null.
     * The text field of a non-null title is returned as is.
     */
    private String getProgramTitle() {
        if (programBean != null
                && programBean.getOnaatmProgramItem() != null
                && programBean.getOnaatmProgramItem().centerInfo != null
                && programBean.getOnaatmProgramItem().centerInfo.title != null) {
            return programBean.getOnaatmProgramItem().centerInfo.title.text;
        }
        return "";
    }

    /**
     * programId is cleared before the check, so a null bean or one of another content type drops
     * the id left by a previous bean.
     */
    public void setProgramBean(DranoZoProgramBean programBean) {
        this.programBean = programBean;
        programId = "";
        if (programBean != null
                && programBean.getOnaatmProgramItem() != null
                && TextUtils.equals(
                "2", programBean.getOnaatmProgramItem().relatedContentType)) {
            programId = programBean.getOnaatmProgramItem().liveID;
        }
    }

    /**
     * A new dispatcher is created on every call. The lambda reads eventDispatcher and player when
     * back is pressed, so once onVideoBack has nulled player it returns false and the activity
     * handles back itself. Only CommonActivity hosts get the proxy. A detached fragment yields a
     * null activity, which fails the instanceof test and skips registration.
     */
    private void initBackPressProxy(Activity activity) {
        eventDispatcher = new HostEventDispatcher();
        if (backPressProxy == null) {
            backPressProxy =
                    () -> {
                        if (eventDispatcher != null && player != null) {
                            return eventDispatcher.dispatchEvent(1);
                        }
                        return false;
                    };
        }
        if (activity instanceof CommonActivity) {
            ((CommonActivity) activity).registerBackPressProxy(backPressProxy);
        }
    }

    private void createPlayer(@NonNull ViewGroup rootView, @NonNull Fragment fragment) {
        player =
                PlayerBuilder.newBuilder()
                        .host(fragment)
                        .container(rootView)
                        .style(PlayerStyle.MOMENT_LIVE)
                        .playerLayerType(PlayerLayerType.SURFACE_VIEW)
                        .addLayerInjector(new MultiCameraLayerInjector())
                        .hostEventDispatcher(eventDispatcher)
                        .cache(false)
                        .build();
        player.setActive(true);

        player.registerPlayerEventBus(this);
        HistoryTriggerImpl.getInstance().onPositionChanged(hashCode());
        HistoryTriggerImpl.getInstance().onCountChanged(hashCode());
    }

    /**
     * Two live infos match on equal pid, and two on-demand infos match on equal vid. Mixed kinds,
     * a null on either side or a null id give false, which makes loadVideo reload.
     */
    private boolean isSameVideo(VideoInfo newVideoInfo, VideoInfo cachedVideoInfo) {
        if (newVideoInfo != null && cachedVideoInfo != null) {
            if (newVideoInfo.isLive()
                    && cachedVideoInfo.isLive()
                    && newVideoInfo.getPid() != null
                    && newVideoInfo.getPid().equals(cachedVideoInfo.getPid())) {
                return true;
            }
            if (newVideoInfo.isVod()
                    && cachedVideoInfo.isVod()
                    && newVideoInfo.getVid() != null
                    && newVideoInfo.getVid().equals(cachedVideoInfo.getVid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mutates and returns the same VideoInfo, and changes nothing unless playBean and
     * detailResponse are present and isSeekBackMatch accepts the pair. Statuses other than 5, 2
     * and 4 only reach the log line.
     */
    private VideoInfo adjustSeekPosition(VideoInfo videoInfo, DranoZoPlayBean playBean) {
        if (playBean != null && detailResponse != null && isSeekBackMatch(videoInfo, playBean)) {
            int playType = videoInfo.getLiveStatus();
            // Status 5 is what buildShiftStreamInfo assigns. With shift startTime 1000, endTime
            // 5000 and an empty programId, a seek-back of 3000 gives position 2000 and is applied.
            // A seek-back of 500 clamps to 0 and a seek-back of 6000 exceeds endTime and is forced
            // to 0, so both leave the info untouched.
            if (playType == 5) {
                LiveShiftInfo liveShiftInfo = detailResponse.liveShiftInfo;
                long curSeekBackTimeStamp = playBean.getSeekBackTimeStamp();
                if (!TextUtils.isEmpty(programId)) {
                    // With a programId, a bean timestamp of 3 becomes 3000 before it is compared
                    // with the shift window.
                    curSeekBackTimeStamp *= 1000;
                }
                long curPos = curSeekBackTimeStamp - liveShiftInfo.startTime;
                curPos = Math.max(0, curPos);
                curPos = curSeekBackTimeStamp > liveShiftInfo.endTime ? 0 : curPos;
                if (curPos > 0 && player != null) {
                    player.getPlayerContext().setLiveProgressBarStatus(true);
                    videoInfo.setCurrentPosition(curPos);
                    videoInfo.setSeekBackPos(curSeekBackTimeStamp);
                }
            } else if (playType == 2) {
                long curSeekBackTimeStamp = playBean.getSeekBackTimeStamp();
                LiveOnInfo liveOnInfo = detailResponse.liveOnInfo;
                long startTime = liveOnInfo.startTime;
                long endTime = liveOnInfo.endTime;
                if (!TextUtils.isEmpty(programId)) {
                    curSeekBackTimeStamp *= 1000;
                }
                if (curSeekBackTimeStamp >= startTime && curSeekBackTimeStamp <= endTime) {
                    if (!TextUtils.isEmpty(programId)) {
                        videoInfo.setRelSeekBackPos(curSeekBackTimeStamp);
                    } else {
                        videoInfo.setCurrentPosition(playBean.getCurSeekBackTimeStamp());
                    }
                    player.getPlayerContext().setLiveProgressBarStatus(true);
                    videoInfo.setSeekBackPos(curSeekBackTimeStamp);
                    videoInfo.setCurrentTotalPosition(curSeekBackTimeStamp);
                } else {
                    LogTools.logInfo2(
                            "DranoZoPlayerMgr",
                            "modifyCurPos startTime = "
                                    + startTime
                                    + ",endTime = "
                                    + endTime
                                    + ",curPos = "
                                    + curSeekBackTimeStamp);
                }
            } else if (playType == 4) {
                videoInfo.setCurrentPosition(playBean.getVodSeekBackTimeStamp());
            }

            LogTools.logInfo2(
                    TAG, ("modifyCurPos liveStatus = " + playType + ",videoInfo = " + videoInfo));
        }
        return videoInfo;
    }

    /**
     * The play id is the vid and streamId joined by string concatenation, so a null part appears
     * as the text "null": vid "v1" with no stream id gives "v1null". Program seeks must also match
     * programId, and other seeks must match live status.
     */
    private boolean isSeekBackMatch(VideoInfo videoInfo, DranoZoPlayBean playBean) {
        if (videoInfo != null && playBean != null) {
            String id = videoInfo.getVid() + videoInfo.getStreamId();
            if (!TextUtils.isEmpty(programId)) {
                return TextUtils.equals(playBean.getPlayId(), id)
                        && TextUtils.equals(programId, playBean.getProgramId());
            } else {
                return TextUtils.equals(playBean.getPlayId(), id)
                        && playBean.getLiveStatus() == videoInfo.getLiveStatus();
            }
        }
        return false;
    }

    /**
     * If the context has no video info yet, it is seeded with this one so the report helper has
     * something to read. Every report value is turned into a string by concatenation, so null
     * values become "null".
     */
    private void addReportParams(VideoInfo videoInfo) {
        if (videoInfo != null && player != null && player.getPlayerContext() != null) {
            if (player.getPlayerContext().getVideoInfo() == null) {
                player.getPlayerContext().setVideoInfo(videoInfo);
            }

            Map<String, Object> infoMap = PlayerReportHelper.getPlayerCommonReportParams(player.getPlayerContext());
            final Map<String, String> abc = new HashMap<>();
            for (Map.Entry<String, Object> entry : infoMap.entrySet()) {
                abc.put(entry.getKey(), entry.getValue()+"");
            }
            videoInfo.addPlayerReportParam("eid", "liveschedule_playwindow");
            videoInfo.addPlayerReportParamMap(abc);
        }
    }

    public void disableCasting() {
        castDisabled = true;
    }

    /**
     * The order matters: initBackPressProxy creates the dispatcher that createPlayer hands to the
     * builder.
     */
    public DranoZoPlayerManager(@NonNull ViewGroup rootView, Fragment fragment) {
        this.fragment = fragment;
        initBackPressProxy(this.fragment.getActivity());
        createPlayer(rootView, fragment);
    }

    public void resumeCastMode() {
        if (player != null) {
            player.sendHostEvent(new ResumeCastVideoModeEvent(false));
        }
    }

    public void stop() {
        if (player == null) {
            return;
        }

        player.stop();
    }

    /**
     * The current context info is used only for its report map. When none exists, a stand-alone
     * info is built from the source and the current pid. Passing no play bean means
     * adjustSeekPosition leaves the position alone. Returns null when there is no player or
     * context.
     */
    public LiveStreamInfo resolveStreamInfo(LiveStreamInfo source) {
        if (player != null && player.getPlayerContext() != null) {
            VideoInfo currentVideoInfo = player.getPlayerContext().getVideoInfo();
            if (currentVideoInfo == null) {
                currentVideoInfo = VideoInfoBuilder.makeVideoInfo(source);
                currentVideoInfo.setPid(pid);
            }
            VideoInfo newVideoinfo =
                    buildLiveVideoInfo(
                            detailResponse, source, null, null, currentVideoInfo.getReportMap());
            return applyStreamInfo(newVideoinfo, source, null);
        } else {
            return null;
        }
    }

    /**
     * Stores the map on the current info and always notifies the player once a video is loaded. If
     * the map lacks the current stream id, an empty camera list is sent as well. A null map or
     * null stream id stops before that step.
     */
    public void updateShiftPoints(
            Map<String, LiveShiftPointInfo> shiftPoints, boolean isMatchPlayType) {
        if (player == null
                || player.getPlayerContext() == null
                || player.getPlayerContext().getVideoInfo() == null) {
            return;
        }

        player.getPlayerContext().getVideoInfo().setShiftPointInfo(shiftPoints);
        player.sendHostEvent(new UpdateLiveDataEvent(isMatchPlayType));
        String streamId = player.getPlayerContext().getVideoInfo().getStreamId();
        if (shiftPoints == null || streamId == null || shiftPoints.containsKey(streamId)) {
            return;
        }

        player.sendHostEvent(new UpdateCameraListEvent(new ArrayList<>(), "", false));
    }

    /**
     * Runs only for valid shift info whose duration differs from the stored maximum. For example,
     * a stored 3600 and an incoming 3600 return early, while an incoming 7200 rewrites start, end
     * and maximum and posts the new duration on the global bus.
     */
    public void updatePlayBackDuration(LiveShiftInfo liveShiftInfo) {
        if (player == null
                || player.getPlayerContext() == null
                || player.getPlayerContext().getVideoInfo() == null
                || !isShiftInfoValid(liveShiftInfo)) {
            return;
        }
        PlayerContext playerContext = player.getPlayerContext();
        long curPlayBackDuration = playerContext.getVideoInfo().getMobLiveMaxPlayBackTime();
        if (curPlayBackDuration == liveShiftInfo.duration) {
            return;
        }
        VideoInfo videoInfo = playerContext.getVideoInfo();
        videoInfo.setMobLivePlayBackStartTime(liveShiftInfo.startTime);
        videoInfo.setMobLivePlayBackEndTime(liveShiftInfo.endTime);
        videoInfo.setMobLiveMaxPlayBackTime(liveShiftInfo.duration);
        playerContext.setVideoInfo(videoInfo);
        player.getPlayerContext()
                .getGlobalEventBus()
                .post(new GetVideoDurationEvent(liveShiftInfo.duration));
    }

    /**
     * Builds but does not load. Callers pass the result to applyStreamInfo. The detail fields come
     * from the detailResponse parameter, while pid, programId and the title come from this
     * manager's state.
     */
    public VideoInfo buildLiveVideoInfo(
            SuperLiveDetailResponse detailResponse,
            LiveStreamInfo liveStreamInfo,
            ShareItem shareItem,
            Map<String, String> mReportParams,
            Map<String, String> reportMap) {
        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(liveStreamInfo);
        // A highQualitySet of 9 or more selects AUTO definition, and otherwise a non-empty HDR
        // info selects HDR. If neither holds, the builder's default stays. A non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(videoInfo.getHighQualitySet())
                && Integer.parseInt(videoInfo.getHighQualitySet()) >= 9) {
            videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
        } else if (!TextUtils.isEmpty(videoInfo.getHdrInfo())) {
            videoInfo.setCurrentDefinition(DefinitionBean.HDR);
        }

        videoInfo.setDecorList(detailResponse.decorList);
        videoInfo.setFullDecorList(detailResponse.fullDecorList);
        videoInfo.setLiveStatus(2);
        videoInfo.setCanCastScreen(detailResponse.screenFlag);
        videoInfo.setPid(pid);
        videoInfo.setColumnId(programId);
        videoInfo.setShareItem(shareItem);
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        videoInfo.addPlayerReportParamMap(mReportParams);
        videoInfo.setTitle(getProgramTitle());
        videoInfo.setReportMap(reportMap);
        if (detailResponse.vipPowerItem != null) {
            videoInfo.setVipUrl(detailResponse.vipPowerItem.definitionVipIconUrl);
            videoInfo.setShowBottomPop(detailResponse.vipPowerItem.isShowBottomToast);
        }
        videoInfo.setAudioPosterUrl(detailResponse.posterUrl);
        videoInfo.setShouldStoreHistory(false);
        return videoInfo;
    }

    @Nullable
    public PlayerContext getPlayerContext() {
        if (player == null) {
            return null;
        }
        return player.getPlayerContext();
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    /**
     * Returns -1 when there is no player, context or current video info.
     */
    public int getVipPopState() {
        if (player != null
                && player.getPlayerContext() != null
                && player.getPlayerContext().getVideoInfo() != null) {
            return player.getPlayerContext().getVideoInfo().isShowVipPop();
        }
        return -1;
    }

    @Subscribe
    public void onTimeOutEvent(OnTimeOutEvent onTimeOutEvent) {
        if (callback != null) {
            callback.onTimeOut();
        }
    }

    @Subscribe
    public void onJoinDetailPageEvent(JumpDetailPageEvent jumpDetailPageEvent) {
        if (callback != null) {
            callback.onJumpDetailPage();
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent castVideoStateChangeEvent) {
        // Only state 1 is forwarded, as casting started. The stop side arrives through
        // QuitCastVideoEvent below.
        if (castVideoStateChangeEvent.getState() == 1) {
            if (callback != null) {
                callback.onCastVideoStateChanged(true);
            }
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent quitCastVideoEvent) {
        if (callback != null) {
            callback.onCastVideoStateChanged(false);
        }
    }

    @Subscribe
    public void onDefinitionAnimationEvent(DefinitionAnimationEvent definitionAnimationEvent) {
        if (callback != null) {
            callback.onDefinitionAnimation(definitionAnimationEvent.getState());
        }
    }

    @Subscribe
    public void onCameraInfoDismissEvent(CameraInfoDismissEvent cameraInfoDismissEvent) {
        if (callback != null) {
            callback.onCameraInfoDismiss();
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
        // Of all player states, only PLAY_COMPLETION reaches the callback.
        if (updatePlayerStateEvent.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            if (callback != null) {
                callback.onPlayCompleted();
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(
            PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        if (callback != null) {
            callback.onPlayerScreenStyleChangedEvent(playerScreenStyleChangedEvent);
        }
    }

    @Subscribe
    public void onSWMoreClickEvent(SWMoreClickEvent swMoreClickEvent) {
        // Also requires a player, since the callback receives its context.
        if (callback != null && player != null) {
            PlayerContext ctx = player.getPlayerContext();
            callback.onSWMoreClick(ctx);
        }
    }

    /**
     * Goes through postGlobalEvent, so it does nothing once the player is released.
     */
    public void switchStream() {
        this.postGlobalEvent(new SwitchStreamEvent());
    }

    public void pauseByUser() {
        pause(PlayerState.PAUSING_BY_USER);
    }

    public void pause(PlayerState reason) {
        if (player == null) {
            return;
        }
        player.pause(reason);
    }

    /**
     * loadVideo may return the info already being cast rather than target. When the two stream ids
     * differ, the caller's source object is rewritten with the stream id actually in use. With no
     * player, target becomes null and source comes back unchanged.
     */
    public LiveStreamInfo applyStreamInfo(
            VideoInfo target, LiveStreamInfo source, DranoZoPlayBean playBean) {
        target = adjustSeekPosition(target, playBean);
        target = loadVideo(target);
        if (target != null
                && target.getStreamId() != null
                && source != null
                && !target.getStreamId().equals(source.streamId)) {
            source.streamId = target.getStreamId();
        }
        if (player != null) {
            player.sendHostEvent(new UpdateSelectCameraEvent(source));
        }
        return source;
    }

    /**
     * A stream info, when present, supplies the info, and the vid fills in only if it lacks one.
     * Otherwise the info is built from the vid alone. Marked as a live review with status 4 and no
     * history storage. The seek is adjusted last so it sees the assigned status. The result of
     * loadVideo is not returned.
     */
    public void loadReplayVideo(
            SuperLiveDetailResponse detailResponse,
            String vid,
            VideoStreamInfo info,
            boolean canCastScreen,
            ShareItem shareItem,
            String posterUrl,
            Map<String, String> reportMap,
            DranoZoPlayBean playBean) {
        VideoInfo videoInfo;
        if (info != null) {
            videoInfo = VideoInfoBuilder.makeVideoInfo(info);
            if (TextUtils.isEmpty(videoInfo.getVid())) {
                videoInfo.setVid(vid);
            }
        } else {
            videoInfo = VideoInfoBuilder.makeVideoInfo(vid);
        }
        videoInfo.setShouldStoreHistory(false);
        if (videoInfo.isVodHighQuality()) {
            videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
        }

        videoInfo.setTitle(getProgramTitle());
        videoInfo.setVideoTitle(getProgramTitle());
        videoInfo.setDecorList(detailResponse.decorList);
        videoInfo.setFullDecorList(detailResponse.fullDecorList);
        videoInfo.setLiveStatus(4);
        videoInfo.setCanCastScreen(canCastScreen);
        videoInfo.setShareItem(shareItem);
        videoInfo.setPosterUrl(posterUrl);
        videoInfo.setPid(this.pid);
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        videoInfo.setIsLiveReview(true);
        videoInfo.setReportMap(reportMap);
        if (detailResponse != null && detailResponse.vipPowerItem != null) {
            videoInfo.setVipUrl(detailResponse.vipPowerItem.definitionVipIconUrl);
            videoInfo.setShowBottomPop(detailResponse.vipPowerItem.isShowBottomToast);
        }
        videoInfo = adjustSeekPosition(videoInfo, playBean);
        loadVideo(videoInfo);
    }

    /**
     * Unregisters from the event bus before releasing the player, so no forwarded callbacks follow
     * the release. Nulling the field turns later calls into no-ops. The back-press proxy is
     * removed using the same instance that was registered.
     */
    public void onVideoBack() {
        LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video back");
        HistoryTriggerImpl.getInstance().onRecordRemoved(hashCode());
        HistoryTriggerImpl.getInstance().onProgressChanged(hashCode());
        if (player != null) {
            player.unregisterPlayerEventBus(this);
            player.release();
            player = null;
        }
        if (fragment.getActivity() instanceof CommonActivity) {
            ((CommonActivity) fragment.getActivity()).unregisterBackPressProxy(backPressProxy);
        }
    }

    /**
     * Mirrors buildLiveVideoInfo with status 5 and a caller-supplied cast flag. It then adjusts
     * the seek and loads at once. The stream id actually in use is written back into
     * liveShiftInfo.streamInfo, which is also the returned object.
     */
    public LiveStreamInfo buildShiftStreamInfo(
            SuperLiveDetailResponse detailResponse,
            LiveShiftInfo liveShiftInfo,
            boolean canCastScreen,
            ShareItem shareItem,
            Map<String, String> mReportParams,
            Map<String, String> reportMap,
            DranoZoPlayBean playBean) {
        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(liveShiftInfo);
        videoInfo.setShouldStoreHistory(false);
        if (!TextUtils.isEmpty(videoInfo.getHighQualitySet())
                && Integer.parseInt(videoInfo.getHighQualitySet()) >= 9) {
            videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
        } else if (!TextUtils.isEmpty(videoInfo.getHdrInfo())) {
            videoInfo.setCurrentDefinition(DefinitionBean.HDR);
        }

        videoInfo.setDecorList(detailResponse.decorList);
        videoInfo.setFullDecorList(detailResponse.fullDecorList);
        videoInfo.setLiveStatus(5);
        videoInfo.setCanCastScreen(canCastScreen);
        videoInfo.setPid(pid);
        videoInfo.setColumnId(programId);
        videoInfo.setShareItem(shareItem);
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        videoInfo.addPlayerReportParamMap(mReportParams);
        videoInfo.setTitle(getProgramTitle());
        videoInfo.setReportMap(reportMap);
        videoInfo.setAudioPosterUrl(detailResponse.posterUrl);
        videoInfo = adjustSeekPosition(videoInfo, playBean);
        if (detailResponse != null && detailResponse.vipPowerItem != null) {
            videoInfo.setVipUrl(detailResponse.vipPowerItem.definitionVipIconUrl);
            videoInfo.setShowBottomPop(detailResponse.vipPowerItem.isShowBottomToast);
        }
        videoInfo = loadVideo(videoInfo);
        LiveStreamInfo liveStreamInfo = liveShiftInfo.streamInfo;
        if (videoInfo != null
                && videoInfo.getStreamId() != null
                && !videoInfo.getStreamId().equals(liveStreamInfo.streamId)) {
            liveStreamInfo.streamId = videoInfo.getStreamId();
        }
        return liveStreamInfo;
    }

    public void resume() {
        if (player == null) {
            return;
        }
        player.resume();
    }

    /**
     * Must run before any video is built, because it supplies the pid copied onto each VideoInfo.
     */
    public void setDetailResponse(SuperLiveDetailResponse detailResponse) {
        this.detailResponse = detailResponse;
        this.pid = detailResponse.livePid;
    }

    public void setActive(boolean active) {
        if (player == null) {
            return;
        }
        player.setActive(active);
    }

    /**
     * Silently drops the event when there is no player or context.
     */
    public void postGlobalEvent(Object object) {
        if (player != null && player.getPlayerContext() != null) {
            player.getPlayerContext()
                    .getGlobalEventBus()
                    .post(object);
        }
    }

    /**
     * Returns the VideoInfo actually in use: the cached one when the same video is being cast, the
     * new one after a load, or null without a player.
     */
    public VideoInfo loadVideo(VideoInfo newVideoInfo) {
        if (player == null) {
            return null;
        }

        // While casting the same video, keep the current one instead of reloading it.
        if (player.getPlayerContext().isCasting()
                && !castDisabled
                && isSameVideo(newVideoInfo, player.getPlayerContext().getVideoInfo())) {
            return player.getPlayerContext().getVideoInfo();
        } else {
            // addReportParams runs before player.loadVideo. On a first load, the context therefore
            // still has no video info and is seeded with the new one for the report helper.
            showLoadingPoster();
            addReportParams(newVideoInfo);
            player.loadVideo(newVideoInfo);
            return newVideoInfo;
        }
    }
}
