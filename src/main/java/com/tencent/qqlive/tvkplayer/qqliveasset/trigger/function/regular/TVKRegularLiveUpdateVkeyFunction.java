/*
 * Refreshes the playback key of a regular live stream when the asset player calls
 * startUpdateLiveVkey, by requesting fresh video info and swapping the resulting media asset into
 * the running player. A static matcher accepts the call only for valid live info that supports
 * proxy updates, and only in the prepared, started, paused or complete states. execute converts
 * the millisecond argument to seconds, shifts the live-back-play start time if needed, and issues
 * one asynchronous request whose id is kept in mRequestId. The inner listener acts on a success
 * only when its id still matches, and every finishing path reports completion through the listener
 * given to setOnCompleteListener.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.regular;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKFeatureFactory;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKFeatureParamGroup;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.TVKPlayerParamHelper;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.TVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKOnNetVideoInfoListener;
import com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKQQLiveAssetRequester;
import com.tencent.qqlive.tvkplayer.qqliveasset.requester.TVKQQLiveRequesterFactory;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.ITVKPlayerState;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKFormatIDChooser;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKArgsMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.ITVKStateMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.ITVKOnFunctionCompleteListener;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.TVKBaseAccompanyFunction;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.model.TimestampUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.thumbplayer.api.asset.ITPMediaAsset;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 普通直播播放更新vkey的实现类,触发源TVKQQLiveAssetPlayer.java.
 */
public class TVKRegularLiveUpdateVkeyFunction extends TVKBaseAccompanyFunction {

    public static final String TAG = "TVKRegularLiveUpdateVkeyFunction";
    public static final String API_CALL_PREFIX = "api call: ";
    @NonNull
    public static final List<TVKMethodMatcher> sTriggerMethodMatcherList = new ArrayList<>();
    /**
     * This class adds nothing to this list, so it registers no take-over methods.
     */
    public static final List<TVKMethodMatcher> mTakeOverMethodMatcherList = new ArrayList<>();
    @NonNull
    public final TVKPlayerContext mPlayerContext;
    @NonNull
    public final TVKLogger mLogger;
    @Nullable
    public Object[] mCurrentTriggerArgArray;
    /**
     * This field and mCurrentTriggerArgArray are overwritten on each execute and returned
     * unchanged by the getters below.
     */
    public Method mCurrentTriggerMethod;
    public ITVKOnFunctionCompleteListener mOnFunctionCompleteListener;
    /**
     * A new requester replaces this on every request, so cancel only reaches the most recent one.
     */
    public ITVKQQLiveAssetRequester mAssetRequester;
    public TVKLiveVideoInfo mliveVideoInfo;
    public final OnNetVideoInfoListener mOnNetVideoInfoListener = new OnNetVideoInfoListener();

    /**
     * -1 marks that no request is in flight. It is volatile because the listener callbacks compare
     * against it and may run on the requester's looper thread.
     */
    public volatile int mRequestId = -1;
    @NonNull
    public static final Method sTriggerMethodLiveUpdateVkey;

    static {
        try {
            // Resolving the method reflectively here makes class loading fail if
            // TVKQQLiveAssetPlayer has no public startUpdateLiveVkey(long).
            sTriggerMethodLiveUpdateVkey = TVKQQLiveAssetPlayer.class.getMethod("startUpdateLiveVkey", long.class);
            ITVKArgsMatcher argsMatcher = (TVKPlayerContext context, Object[] args) -> {

                // Both checks read the context at trigger time, so the arguments array is ignored.
                return !TVKPlayerParamHelper.isInvalidLiveInfo(context)
                    && TVKPlayerParamHelper.isSupportProxyUpdateTpVideoInfo(context.getRuntimeParam());
            };
            ITVKStateMatcher state = (ITVKPlayerState state1) ->
                state1.is(ITVKPlayerState.STATE.PREPARED, ITVKPlayerState.STATE.STARTED,
                    ITVKPlayerState.STATE.PAUSED, ITVKPlayerState.STATE.COMPLETE);

            TVKMethodMatcher matcher1 = new TVKMethodMatcher(sTriggerMethodLiveUpdateVkey, argsMatcher, state);
            sTriggerMethodMatcherList.add(matcher1);

        } catch (NoSuchMethodException e) {
            throw new RuntimeException("no such method! please fix me", e);
        }
    }

    public TVKRegularLiveUpdateVkeyFunction(@NonNull TVKPlayerContext playerContext) {
        mPlayerContext = playerContext;
        mLogger = new TagLogger(playerContext.getTVKContext(), TAG);
    }

    @Override
    public int getTargetAssetType() {
        return 0;
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getTriggerMatcherList() throws IllegalStateException {
        return sTriggerMethodMatcherList;
    }

    @Override
    public boolean consumeNotification(@NonNull Method method, Object... args) {
        return false;
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getNotificationMatcherList() {
        return Collections.emptyList();
    }

    @Override
    public Object takeOverMethod(@NonNull Method method, Object... args) {
        return null;
    }

    @Override
    @NonNull
    public List<TVKMethodMatcher> getTakeOverMethodMatcherList() {
        return mTakeOverMethodMatcherList;
    }

    @Override
    public void setOnCompleteListener(ITVKOnFunctionCompleteListener callback) {
        mOnFunctionCompleteListener = callback;
    }

    @Override
    public Object execute(@NonNull TVKPlayerContext playerContext,
        @NonNull Method triggerMethod, Object... triggerArgs) throws Exception {
        this.mCurrentTriggerMethod = triggerMethod;
        this.mCurrentTriggerArgArray = triggerArgs;
        TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) playerContext.getRuntimeParam()
            .getNetVideoInfo();
        if (liveVideoInfo == null) {
            mLogger.error(API_CALL_PREFIX + "liveVideoInfo " + "null");
            // A null net video info still completes the function, so the trigger does not stay
            // pending.
            mOnFunctionCompleteListener.onComplete(this);
            return null;
        }


        if (TVKMethodMatcher.isSameMethod(sTriggerMethodLiveUpdateVkey, triggerMethod)) {
            // Integer division truncates, so an argument of 90500 ms becomes 90 s.
            long liveTimeMillSec = (Long) triggerArgs[0];
            long liveTimeSec = liveTimeMillSec / 1000;
            handleRequestVkey(liveTimeSec);
        }

        return null;
    }

    private void handleRequestVkey(long timeSec) {
        boolean isLiveBackPlay = mPlayerContext.getRuntimeParam().isLiveBackPlay();
        mLogger.debug("[LiveVkey] handleRequestVkey" + timeSec);
        // Only back-play moves the start time forward. For example, a normalized stored start of
        // 1000 s plus 90 s is written back as 1090 s before the request reads the input params.
        if (isLiveBackPlay) {
            long originTime = TimestampUtils.normalizeTimestamp(
                mPlayerContext.getInputParam().getLiveBackPlayTimeSec());
            long time = originTime + timeSec;
            mLogger.debug("[LiveVkey] setLiveBackPlayTimeSec " + time);
            mPlayerContext.getInputParam().setLiveBackPlayTimeSec(time);
        }
        TVKNetVideoInfo netVideoInfo = mPlayerContext.getRuntimeParam().getNetVideoInfo();
        // The definition of the current net video info is preferred. The requested definition from
        // the input params is used only when no net video info exists yet.
        String def = netVideoInfo != null ? netVideoInfo.getCurDefinition().getDefn()
            : mPlayerContext.getInputParam().getDefinition();
        requestNetVideoInfo(def);
    }

    @Override
    public void cancel() {
        cancelAssetRequestIfExist();
    }

    @Override
    public Object[] getCurrentTriggerArgs() {
        return mCurrentTriggerArgArray;
    }

    @Override
    public Method getCurrentTriggerMethod() {
        return mCurrentTriggerMethod;
    }


    private void cancelAssetRequestIfExist() {
        // The request is cancelled only when both a requester and a live id exist. The id is reset
        // in every case, so a late onSuccess for the old id fails the id check.
        if (mAssetRequester != null && mRequestId != -1) {
            mLogger.debug("cancelAssetRequestIfExist, mRequestId:" + mRequestId);
            mAssetRequester.cancelRequest(mRequestId);
        }
        mRequestId = -1;
    }

    /**
     * 请求vkey
     * @param definition definition
     */
    private void requestNetVideoInfo(@NonNull String definition) {
        // The requester is built on the input param looper with the shared listener, so its
        // results arrive through OnNetVideoInfoListener.
        mAssetRequester = TVKQQLiveRequesterFactory.createYSPQQLiveRequester(
            mPlayerContext, mPlayerContext.getInputParam().getLooper(),
            mOnNetVideoInfoListener);
        // This path returns without issuing a request and without calling the complete listener.
        if (mAssetRequester == null) {
            mLogger.warn("createQQLiveRequester return null, return");
            return;
        }
        TVKPlayerInputParam inputParam = this.mPlayerContext.getInputParam();
        // The definition is written into the input params before the request is built, so later
        // reads of the input definition see the requested value.
        inputParam.setDefinition(definition);

        VideoInfoRequest netRequest = new VideoInfoRequest.VideoInfoRequestBuilder(
            inputParam.getContext(), inputParam.getPlayerVideoInfo(), inputParam.getUserInfo())
            .setUserAgent(definition)
            .setRequestType(TVKFormatIDChooser.chooseFormatID(inputParam.getPlayerVideoInfo()))
            .setCookieString(inputParam.getFlowId())
            .build();
        TVKFeatureParamGroup featureParamGroup =
            TVKFeatureFactory.createFeatureParamGroup(inputParam, mPlayerContext.getRuntimeParam());
        // The returned id is stored only after the call returns, so onSuccess matches against the
        // id of this latest request.
        mRequestId = mAssetRequester.requestNetVideoInfo(
            netRequest, mPlayerContext.getFeatureGroup(), featureParamGroup);
        mLogger.debug("requestNetVideoInfo, definition:" + definition + ", mRequestId=" +
            mRequestId);
    }

    public class OnNetVideoInfoListener implements ITVKOnNetVideoInfoListener {

        private OnNetVideoInfoListener() {
        }

        @Override
        public void onSuccess(int requestId, @NonNull ITPMediaAsset tpMediaAsset,
            @NonNull TVKNetVideoInfo netVideoInfo) {
            mLogger.debug("CGI onSuccess, requestId=" + requestId);
            // Results for an id other than the current one are dropped without completing, because
            // they belong to a replaced or cancelled request.
            if (requestId != mRequestId) {
                mLogger.debug("mRequestId != requestId  mRequestId=" + mRequestId);
                return;
            }
            // An invalid asset ends the function without touching the runtime params or the
            // player, so playback keeps its current asset.
            if (!tpMediaAsset.isValid()) {
                mLogger.error("CGI onSuccess, mediaAsset invalid! do not switch definition");
                mOnFunctionCompleteListener.onComplete(TVKRegularLiveUpdateVkeyFunction.this);
                return;
            }
            mLogger.debug("CGI onSuccess" + tpMediaAsset.getClass());

            // save mediaasset to runtimeparam
            mPlayerContext.getRuntimeParam().setTPMediaAsset(tpMediaAsset);
            // update media asset
            mPlayerContext.getPlayer().updateMediaAsset(tpMediaAsset);
            mLogger.debug("updateMediaAsset");

            // callback vinfo back to user
            mPlayerContext.getAssetPlayerListener().onNetVideoInfo(netVideoInfo);
            mOnFunctionCompleteListener.onComplete(TVKRegularLiveUpdateVkeyFunction.this);
        }

        @Override
        public void onFailure(int requestId, @NonNull CgiErrorInfo cgiErrorInfo,
            @Nullable TVKNetVideoInfo netVideoInfo) {
            mLogger.warn("CGI onFailure, requestId=" + requestId);
            // Unlike onSuccess, this callback does not compare request ids, so any failure
            // completes the function.
            mOnFunctionCompleteListener.onComplete(TVKRegularLiveUpdateVkeyFunction.this);
        }
    }
}
