/*
 * Takes over the player's selectTrack(int) call for built-in audio tracks of online videos and
 * carries out the switch as a task of the audio-track switch dispatcher. execute stores the
 * trigger and runs selectTrack. selectTrack either switches inside the current player or first
 * requests fresh net video info and then hands the returned media asset to the player. Results
 * come back through the taken-over onInfo callback (what 10 or 3 for success, 11 for failure) and
 * through the inner OnNetVideoInfoListener. Each of these looks up its dispatcher task by task id,
 * drives it forward and, once the task finishes, reports to the completion listener.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.regular;

import android.text.TextUtils;
import android.util.SparseLongArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.logic.AudioTrackChoice;
import com.tencent.qqlive.tvkplayer.qqliveasset.api.ITVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.common.TVKTrackUtils;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKFeatureFactory;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKFeatureParamGroup;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.TVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKOnNetVideoInfoListener;
import com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKQQLiveAssetRequester;
import com.tencent.qqlive.tvkplayer.qqliveasset.requester.TVKQQLiveRequesterFactory;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.ITVKPlayerState;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.track.external.TVKAudioTrackInfoExternal;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.ITVKOnFunctionCompleteListener;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.TVKBaseAccompanyFunction;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.ErrorCodes;
import com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.thumbplayer.api.asset.ITPMediaAsset;
import com.tencent.thumbplayer.api.common.TPOnInfoParam;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TVKRegularSelectAudioTrackFunction extends TVKBaseAccompanyFunction {
    public static final String                           TAG                          = TVKRegularSelectAudioTrackFunction.class.getSimpleName();
    public static final String                           API_CALL                     = "api call: ";
    /**
     * Resolved by reflection in the static block and used to match the trigger call by identity.
     */
    public static final Method                           sTriggerMethodSelectTrack;
    public static final Method                           sTakeOverMethodOnInfo;
    public static final List<TVKMethodMatcher>           sTriggerMethodMatcherList;
    /**
     * Taken from the player context at construction; every switch step is driven through it by
     * task id.
     */
    public final        ITVKSwitchDispatcher             mSelectAudioTrackDispatcher;
    /**
     * Links an asynchronous request id to the dispatcher task it serves. Entries are added in
     * requestNetVideoInfo and read by the listener; SparseLongArray.get returns 0 for a key it
     * does not hold.
     */
    public final        SparseLongArray                  mRequestIdToTaskIdMap        = new SparseLongArray();
    /**
     * Filled in the constructor, not statically, because its predicate reads this instance's
     * dispatcher.
     */
    public final        List<TVKMethodMatcher>           mTakeOverMethodMatcherList   = new ArrayList<>();
    public final        OnNetVideoInfoListener           mOnNetVideoInfoListener      = new OnNetVideoInfoListener();
    @NonNull
    public final        TVKLogger                        mLogger;
    public final        TVKPlayerContext                 mPlayerContext;
    /**
     * Holds -1 when no request is outstanding; it is volatile so a read sees the id most recently
     * written from another thread.
     */
    public volatile     int                              mRequestId                   = -1;
    @Nullable
    public              Object[]                         mCurrentTriggerArgArray;
    public              Method                           mCurrentTriggerMethod;
    /**
     * Called without a null check on many paths, so it must be set through setOnCompleteListener
     * before execute runs.
     */
    public              ITVKOnFunctionCompleteListener   mOnFunctionCompleteListener;
    /**
     * Replaced by a newly created requester on each CGI request; cancelAssetRequestIfExist uses it
     * to cancel the request still pending.
     */
    public              ITVKQQLiveAssetRequester         mAssetRequester;

    /**
     * Builds the single selectTrack(int) matcher. The argument predicate accepts only an index
     * inside the runtime track list that points at a track of type 2, is not an external audio
     * track, and belongs to a video of play type 1 or 2. The state predicate further limits this
     * to PREPARED, STARTED or PAUSED.
     */
    public static List<TVKMethodMatcher> buildTriggerMethodMatchers() {
        List<TVKMethodMatcher> methodMatcherList = new ArrayList<>();
        // selectTrack is taken only for internal audio tracks of online videos
        methodMatcherList.add(new TVKMethodMatcher(sTriggerMethodSelectTrack,
                (playerContext, args) -> {
                    // The reflective argument arrives boxed; this cast unboxes it.
                    int audioTrackIndex = (int) args[0];
                    List<TVKTrackInfo> trackInfoList = playerContext.getRuntimeParam().getTrackInfoList();
                    // With three tracks, index 3 gives 3 <= 3 and is rejected here, before get can
                    // go out of bounds.
                    if (trackInfoList.size() <= audioTrackIndex) {
                        return false;
                    }

                    TVKTrackInfo trackInfo = trackInfoList.get(audioTrackIndex);
                    if (trackInfo.getTrackType() != 2) {
                        return false;
                    }

                    // not external audio track
                    if (trackInfo instanceof TVKAudioTrackInfoExternal) {
                        return false;
                    }

                    TVKPlayerVideoInfo playerVideoInfo = playerContext.getInputParam().getPlayerVideoInfo();
                    boolean isOnlineVideo = playerVideoInfo.getPlayType() == 1
                            || playerVideoInfo.getPlayType() == 2;
                    if (!isOnlineVideo) {
                        return false;
                    }
                    return true;
                },
                (playerState) -> playerState.is(ITVKPlayerState.STATE.PREPARED, ITVKPlayerState.STATE.STARTED,
                        ITVKPlayerState.STATE.PAUSED)));
        return methodMatcherList;
    }

    static {
        try {
            sTriggerMethodSelectTrack = TVKQQLiveAssetPlayer.class.getMethod("selectTrack", int.class);
            sTakeOverMethodOnInfo = TVKQQLiveAssetPlayer.class.getMethod("onInfo", int.class, TPOnInfoParam.class);
            // Must come after the assignment of sTriggerMethodSelectTrack, because the builder
            // reads that field.
            sTriggerMethodMatcherList = buildTriggerMethodMatchers();
        } catch (NoSuchMethodException e) {
            // A missing method makes class initialization fail, so no instance can be created
            // without both handles.
            throw new RuntimeException("no such method! please fix me", e);
        }
    }


    public TVKRegularSelectAudioTrackFunction(@NonNull TVKPlayerContext playerContext) {
        mPlayerContext = playerContext;
        mLogger = new TagLogger(playerContext.getTVKContext(), TAG);
        mSelectAudioTrackDispatcher = playerContext.getAudioTrackSwitchDispatcher();

        // Takes over the player's onInfo only for what 10, 11 or 3, and only when the task id in
        // longParam1 belongs to a dispatcher task of type 1. Every other onInfo goes its normal
        // way.
        mTakeOverMethodMatcherList.add(new TVKMethodMatcher(sTakeOverMethodOnInfo,
                (context, args) -> {
                    int what = (int) args[0];
                    if (what != 10
                            && what != 11
                            && what != 3) {
                        return false;
                    }
                    // The instanceof test also rejects null, so the explicit null check adds
                    // nothing beyond clarity.
                    if (args[1] == null || !(args[1] instanceof TPOnInfoParam)) {
                        return false;
                    }
                    // longParam1 carries the task id that was passed to selectTrack or
                    // selectTrackWithAsset.
                    long taskId = ((TPOnInfoParam) args[1]).getLongParam1();
                    ITVKSwitchDispatcher.Ret ret = mSelectAudioTrackDispatcher.queryTaskByTaskId(
                            taskId);
                    // A query result with retCode 2 is never taken over, whatever its type.
                    if (ret.retCode == 2) {
                        return false;
                    }

                    return ret.type == 1;
                }, null));
    }

    /**
     * Clears the selected flag on every type 2 entry in the runtime track list so that the later
     * setSelectTrackByName marks exactly one track.
     */
    private void resetAllAudioTrackInfoSelectedState() {
        for (TVKTrackInfo trackInfo : mPlayerContext.getRuntimeParam().getTrackInfoList()) {
            if (trackInfo.getTrackType() == 2) {
                trackInfo.setSelected(false);
            }
        }
    }

    /**
     * Switch path taken after a successful CGI request. It sends info 525, gives the new asset to
     * the player with track type 2 and the task id, and only afterwards stores the asset in the
     * runtime params. Completion is then left to the onInfo callback for that task.
     */
    private void selectAudioTrackBySwitchUrl(@NonNull ITPMediaAsset tpMediaAsset,
                                             String audioTrackName,
                                             long taskID) {
        try {
            notifyOnInfoMessage(525, audioTrackName);
            mLogger.debug("CGI onSuccess, player.selectAudioTrack, tpMediaAssetMediaSource, taskID=" + taskID
                                  + ", tpMediaAsset=" + tpMediaAsset);
            mPlayerContext.getPlayer().selectTrackWithAsset(tpMediaAsset, 2, taskID);
            // Not reached if selectTrackWithAsset throws, so the stored asset changes only when
            // the player accepted the new one.
            mPlayerContext.getRuntimeParam().setTPMediaAsset(tpMediaAsset);
        } catch (IllegalStateException | IllegalArgumentException | UnsupportedOperationException e) {
            // These three exception types are turned into player error 111013 through the shared
            // operator; other exceptions pass through.
            mLogger.logException(e);
            mPlayerContext.getPlayerSharedOperator().processPlayerError(ErrorCodes.ErrorModule.PLAYER_MODULE,
                    111013, "selectAudioTrack, has a Exception");
        }
    }

    /**
     * Switch path for the original track or for tracks that already have a play URL. It looks up
     * the player-side track id by name with type 1.
     */
    private void selectAudioTrackByPlayer(String audioTrackName, long taskID) {
        // select the track inside the current player
        int trackId = TVKTrackUtils.getTrackIdByName(audioTrackName, 1,
                mPlayerContext.getPlayer().getTrackInfo());
        // When no track id is found, the dispatcher task is marked failed and the function
        // completes at once, with no onInfo sent.
        if (trackId == -1) {
            mLogger.warn("selectAudioTrackByPlayer, but track id -1, failed .");
            mSelectAudioTrackDispatcher.driveTaskWhenPlayerFailed(taskID);
            mOnFunctionCompleteListener.onComplete(this);
            return;
        }

        // Order matters: 524, then the selected flags are cleared, then 525, then the player call;
        // the result arrives later in onInfo under this task id.
        notifyOnInfoMessage(524, audioTrackName);
        resetAllAudioTrackInfoSelectedState();
        notifyOnInfoMessage(525, audioTrackName);
        mPlayerContext.getPlayer().selectTrack(trackId, taskID);
    }

    /**
     * A track that already carries a non-empty play URL needs no CGI request; a null track counts
     * as having none.
     */
    private boolean isAudioTrackWithUrl(TVKNetVideoInfo.AudioTrackInfo trackInfo) {
        return trackInfo != null && !TextUtils.isEmpty(trackInfo.getAudioPlayUrl());
    }

    /**
     * Cancels the pending CGI request and clears the dispatcher, which drops queued switch tasks
     * along with it.
     */
    @Override
    public void cancel() {
        cancelAssetRequestIfExist();
        mSelectAudioTrackDispatcher.clear();
    }

    private void cancelAssetRequestIfExist() {
        // Setting -1 afterwards makes a second call do nothing until a new request id is stored.
        if (mAssetRequester != null && mRequestId != -1) {
            mLogger.debug("cancelAssetRequestIfExist, mRequestId:" + mRequestId);
            mAssetRequester.cancelRequest(mRequestId);
            mRequestId = -1;
        }
    }

    /**
     * Cancels any earlier request first, so at most one CGI request is outstanding. It then
     * creates a requester bound to the input looper and to this function's listener. A null
     * requester ends the function with error 111002.
     */
    private void requestNetVideoInfo(long taskId) {
        cancelAssetRequestIfExist();

        mAssetRequester = TVKQQLiveRequesterFactory.createYSPQQLiveRequester(mPlayerContext,
                mPlayerContext.getInputParam().getLooper(),
                mOnNetVideoInfoListener);
        if (mAssetRequester == null) {
            notifyOnErrorMsg(ErrorCodes.ErrorModule.PLAYER_MODULE,
                    111002);
            mLogger.warn("createQQLiveRequester return null, return");
            mOnFunctionCompleteListener.onComplete(this);
            return;
        }

        TVKPlayerInputParam playerInputParam = mPlayerContext.getInputParam();
        TVKPlayerRuntimeParam playerRuntimeParam = mPlayerContext.getRuntimeParam();
        // Built from the input params (context, video info, user info, flow id) and the definition
        // of the current net video info. That info must therefore be present, or getCurDefinition
        // is called on null.
        VideoInfoRequest videoInfoRequest = new VideoInfoRequest.VideoInfoRequestBuilder(playerInputParam.getContext(),
                playerInputParam.getPlayerVideoInfo(),
                playerInputParam.getUserInfo())
                .setUserAgent(playerRuntimeParam.getNetVideoInfo().getCurDefinition().getDefn())
                .setCookieString(playerInputParam.getFlowId()).build();

        TVKFeatureParamGroup featureParamGroup = TVKFeatureFactory.createFeatureParamGroup(playerInputParam,
                playerRuntimeParam);
        mRequestId = mAssetRequester.requestNetVideoInfo(videoInfoRequest, mPlayerContext.getFeatureGroup(),
                featureParamGroup);
        // Recorded after the request is sent; the listener uses it to map the callback's request
        // id back to the dispatcher task.
        mRequestIdToTaskIdMap.put(mRequestId, taskId);
    }

    // api
    private void selectTrack(int audioTrackIndex) throws IllegalArgumentException, IllegalStateException {

        List<TVKTrackInfo> trackInfoList = mPlayerContext.getRuntimeParam().getTrackInfoList();

        if (audioTrackIndex < 0 || audioTrackIndex >= trackInfoList.size()) {
            mOnFunctionCompleteListener.onComplete(this);
            throw new IllegalArgumentException("selectTrack with illegal index=" + audioTrackIndex
                                                       + " trackInfoList.size=" + trackInfoList.size());
        }

        // The cast relies on every entry in the runtime track list being an AudioTrackChoice.
        AudioTrackChoice audioTrackInfo = (AudioTrackChoice) trackInfoList.get(audioTrackIndex);
        mLogger.debug(API_CALL + "selectTrack, with index=" + audioTrackIndex
                              + " name=" + audioTrackInfo.getTrackName());

        if (audioTrackInfo.isSelected()) {
            mLogger.debug(API_CALL + "selectTrack, audioTrackName=" + audioTrackInfo.getTrackName()
                                  + " is already selected");
            mOnFunctionCompleteListener.onComplete(this);
            return;
        }

        if (!TVKMediaPlayerConfig.PlayerConfig.is_support_mutli_audiotrack.getValue()) {
            notifyOnErrorMsg(ErrorCodes.ErrorModule.PLAYER_MODULE,
                    111006);
            mOnFunctionCompleteListener.onComplete(this);
            return;
        }

        ITVKSwitchDispatcher.SwitchInfo switchInfo = new ITVKSwitchDispatcher.SwitchInfo.Builder()
                .audioTrack(audioTrackInfo.getTrackName())
                .build();

        // Registers the switch under the track name. With a non-zero retCode the method returns
        // without notifying or completing.
        ITVKSwitchDispatcher.Ret ret = mSelectAudioTrackDispatcher.addTask(switchInfo);
        if (ret.retCode != 0) {
            return;
        }

        // The app sees "" for the original track, for example, while the internal name is used
        // everywhere else.
        notifyOnInfoMessage(524,
                toAppSideAudioTrackName(audioTrackInfo.getTrackName()));

        TVKNetVideoInfo.AudioTrackInfo trackInfo = audioTrackInfo.audioTrack;
        // Records the chosen track in the input params before either path runs, so a CGI request
        // built next already carries it.
        mPlayerContext.getInputParam().setCurAudioTrack(trackInfo.getAudioTrack());

        // For example, the original track or a track with a URL is switched in the current player;
        // any other track must first fetch its asset through CGI.
        if (isOriginalAudioTrack(audioTrackInfo.getTrackName()) || isAudioTrackWithUrl(trackInfo)) {
            mLogger.debug(API_CALL + "selectTrack, audioTrack is original or has a url, no need to CGI");
            // directly select with player
            selectAudioTrackByPlayer(audioTrackInfo.getTrackName(), ret.taskId);
        } else {
            notifyOnInfoMessage(524, audioTrackInfo.getTrackName());
            mLogger.debug(API_CALL + "selectTrack, audioTrack, send CGI request, sourceType="
                                  + audioTrackInfo.index + " audioTrackUrl="
                                  + (trackInfo == null ? "trackInfo=null" : trackInfo.getAudioPlayUrl()));

            // no audio track url yet, request it by CGI
            requestNetVideoInfo(ret.taskId);
        }
    }

    /**
     * Reports an error to the asset player listener with the last playback position cast to int;
     * with no listener it only logs.
     */
    private void notifyOnErrorMsg(int errorType, int errorCode) {
        ITVKQQLiveAssetPlayer.ITVKQQLiveAssetPlayerListener listener = mPlayerContext.getAssetPlayerListener();
        if (listener == null) {
            mLogger.error("assetPlayerListener is null, can not notify onError");
            return;
        }

        listener.onError(errorType, errorCode,
                (int) mPlayerContext.getRuntimeParam().getLastPositionMs(), "", null);
    }

    /**
     * Both long arguments are always 0; only what and extra carry data.
     */
    private void notifyOnInfoMessage(int what, Object extra) {
        ITVKQQLiveAssetPlayer.ITVKQQLiveAssetPlayerListener listener = mPlayerContext.getAssetPlayerListener();
        if (listener == null) {
            mLogger.error("assetPlayerListener is null, can not notify onInfo");
            return;
        }

        listener.onInfo(what, 0L, 0L, extra);
    }

    /**
     * what 10 and 3 both count as success and 11 as failure; the takeover matcher passes no other
     * values.
     */
    private void onInfo(int what, TPOnInfoParam tpOnInfoParam) {
        if (10 == what || 3 == what) {
            handleSelectTrackSuccess(tpOnInfoParam);
        } else if (11 == what) {
            handleSelectTrackFailed(tpOnInfoParam);
        }
    }

    /**
     * Moves the task to success. A non-zero retCode returns without completing, which leaves the
     * function open. Otherwise the named track is marked selected with type 2, info 126 is sent,
     * and the function completes.
     */
    private void handleSelectTrackSuccess(TPOnInfoParam tpOnInfoParam) {
        long taskID = tpOnInfoParam.getLongParam1();
        ITVKSwitchDispatcher.Ret ret = mSelectAudioTrackDispatcher.driveTaskWhenPlayerSuccess(taskID);
        if (ret.retCode != 0) {
            mLogger.warn("onInfo, driveTaskWhenPlayerSuccess, retCode=" + ret.retCode);
            return;
        }

        mPlayerContext.getRuntimeParam().setSelectTrackByName(ret.info.getAudioTrack(), 2);
        notifyOnInfoMessage(126, ret.info.getAudioTrack());
        dealAvsSeparateDolbyAudioTrack();
        mLogger.debug("onInfo, select audio track success");
        mOnFunctionCompleteListener.onComplete(this);
    }

    /**
     * Mirror of the success handler: it marks the task failed and then reports player error 111013
     * instead of marking any track selected.
     */
    private void handleSelectTrackFailed(TPOnInfoParam tpOnInfoParam) {
        long taskID = tpOnInfoParam.getLongParam1();
        ITVKSwitchDispatcher.Ret ret = mSelectAudioTrackDispatcher.driveTaskWhenPlayerFailed(taskID);
        if (ret.retCode != 0) {
            mLogger.warn("onInfo, driveTaskWhenPlayerFailed, retCode=" + ret.retCode);
            return;
        }

        dealAvsSeparateDolbyAudioTrack();
        notifyOnErrorMsg(ErrorCodes.ErrorModule.PLAYER_MODULE, 111013);
        mLogger.debug("onInfo, select audio track failed cause player error");
        mOnFunctionCompleteListener.onComplete(this);
    }

    /**
     * Clears the Dolby switching flag only while it is set and the current net video track is "db"
     * in any letter case. A null current track reads as "" and never matches.
     */
    private void dealAvsSeparateDolbyAudioTrack() {
        TVKNetVideoInfo netVideoInfo = mPlayerContext.getRuntimeParam().getNetVideoInfo();
        String curAudioTrack = netVideoInfo.getCurAudioTrack() == null ? "" : netVideoInfo.getCurAudioTrack().getAudioTrack();
        if (mPlayerContext.getRuntimeParam().isAvsSeparateDolbyAudioTrackSwitching()
                && "db".equalsIgnoreCase(curAudioTrack)) {
            mLogger.debug("onInfo, dealAvsSeparateDolbyAudioTrack, setAvsSeparateDolbyAudioTrackSwitching false");
            mPlayerContext.getRuntimeParam().setAvsSeparateDolbyAudioTrackSwitching(false);
        }
    }

    /**
     * True only when a master m3u8 with a non-empty URL exists and the current definition is not
     * null and is AVS separate.
     */
    public static boolean isNestM3u8AVSVideoSource(@NonNull TVKVodVideoInfo currentVideoInfo) {
        return currentVideoInfo.getMasterM3u8Info() != null
                && !TextUtils.isEmpty(currentVideoInfo.getMasterM3u8Info().getM3u8Url())
                && currentVideoInfo.getCurDefinition() != null
                && currentVideoInfo.getCurDefinition().isAvsSeparate();
    }

    /**
     * Maps the internal original-track name to "" and returns every other name unchanged.
     */
    public static String toAppSideAudioTrackName(String audioTrackName) {
        return isOriginalAudioTrack(audioTrackName) ? "" : audioTrackName;
    }

    /**
     * Calling equals on the constant makes a null name return false instead of throwing.
     */
    public static boolean isOriginalAudioTrack(String audioTrackName) {
        return "tvk_original_audio_track_name".equals(audioTrackName);
    }

    /**
     * Returns an empty list, so this function watches no notifications.
     */
    @NonNull
    @Override
    public List<TVKMethodMatcher> getNotificationMatcherList() {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getTakeOverMethodMatcherList() {
        return mTakeOverMethodMatcherList;
    }

    @Override
    public void setOnCompleteListener(ITVKOnFunctionCompleteListener onCompleteListener) {
        mOnFunctionCompleteListener = onCompleteListener;
    }

    /**
     * Runs only for asset type 2.
     */
    @Override
    public int getTargetAssetType() {
        return 2;
    }

    /**
     * Stores the trigger method and arguments so they can be read back later, then runs
     * selectTrack. Its exceptions pass to the caller and the result is always null.
     */
    @Override
    public Object execute(@NonNull TVKPlayerContext playerContext, @NonNull Method method, Object... args) throws Exception {
        mCurrentTriggerMethod = method;
        mCurrentTriggerArgArray = args;
        int audioTrackIndex = (int) args[0];
        selectTrack(audioTrackIndex);
        return null;
    }

    /**
     * Only onInfo is acted on; any other method is ignored. Both cases return null.
     */
    @Override
    public Object takeOverMethod(@NonNull Method method, Object... args) {
        if (TVKMethodMatcher.isSameMethod(sTakeOverMethodOnInfo, method)) {
            int what = (int) args[0];
            onInfo(what, (TPOnInfoParam) args[1]);
        }
        return null;
    }

    /**
     * Always false, so every notification stays with its normal receiver.
     */
    @Override
    public boolean consumeNotification(@NonNull Method method, Object... args) {
        return false;
    }

    @Override
    public Object[] getCurrentTriggerArgs() {
        return mCurrentTriggerArgArray;
    }

    @Override
    public Method getCurrentTriggerMethod() {
        return mCurrentTriggerMethod;
    }

    /**
     * The same static list is shared by all instances.
     */
    @NonNull
    @Override
    public List<TVKMethodMatcher> getTriggerMatcherList() throws IllegalStateException {
        return sTriggerMethodMatcherList;
    }

    /**
     * Receives CGI results for this function; its private constructor means the only instance is
     * the mOnNetVideoInfoListener field.
     */
    public class OnNetVideoInfoListener implements ITVKOnNetVideoInfoListener {
        private OnNetVideoInfoListener() {
        }

        @Override
        public void onSuccess(int requestId, @NonNull ITPMediaAsset asset, @NonNull TVKNetVideoInfo netVideoInfo) {
            mLogger.debug("CGI onSuccess, requestId=" + requestId);
            long taskId = mRequestIdToTaskIdMap.get(requestId);
            ITVKSwitchDispatcher.Ret ret =
                    mSelectAudioTrackDispatcher.driveTaskWhenCGISuccess(taskId);

            if (ret.retCode != 0) {
                mLogger.warn("CGI onSuccess, driveTaskWhenCGISuccess, retCode=" + ret.retCode);
                return;
            }

            String audioTrackName = ret.info.getAudioTrack();
            mLogger.debug("CGI onSuccess, selectAudioTrack, name=" + audioTrackName + " taskID="
                                  + ret.taskId);

            selectAudioTrackBySwitchUrl(asset, audioTrackName, ret.taskId);
        }

        @Override
        public void onFailure(int requestId, @NonNull CgiErrorInfo errorInfo, @Nullable TVKNetVideoInfo netVideoInfo) {
            mLogger.warn("CGI onFailure, requestId=" + requestId);
            long taskID = mRequestIdToTaskIdMap.get(requestId);
            ITVKSwitchDispatcher.Ret ret =
                    mSelectAudioTrackDispatcher.driveTaskWhenCGIFailed(taskID);
            if (ret.retCode != 0) {
                mLogger.debug("CGI onFailure, driveTaskWhenCGIFailed, retCode=" + ret.retCode);
                return;
            }

            notifyOnErrorMsg(errorInfo.getErrModule(), errorInfo.getErrCode());
            mOnFunctionCompleteListener.onComplete(TVKRegularSelectAudioTrackFunction.this);
        }
    }

}
