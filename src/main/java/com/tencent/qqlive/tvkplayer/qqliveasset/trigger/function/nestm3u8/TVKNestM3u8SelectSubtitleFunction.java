/*
 * Takes over the asset player's selectTrack and deselectTrack calls for subtitle entries when a
 * VOD source plays from a master m3u8 whose current definition reports isAvsSeparate, and maps
 * each entry to the underlying player's track by name. The static trigger matchers admit a call
 * only in PREPARED, STARTED or PAUSED state and only when isArgsMatch accepts its index. execute
 * then records the call and dispatches to selectTrack or deselectTrack, which check the runtime
 * track list before asking the player to switch. A select's outcome returns through the taken-over
 * onInfo with type 10 or 11. Its handlers resolve the track name, update the runtime selection,
 * notify the asset player listener and report completion.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.nestm3u8;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.logic.SubtitleTrackChoice;
import com.tencent.qqlive.tvkplayer.qqliveasset.api.ITVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.common.TVKTrackUtils;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.TVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.ITVKPlayerState;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.TVKMethodMatcher;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.ITVKOnFunctionCompleteListener;
import com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.TVKBaseAccompanyFunction;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.thumbplayer.api.common.TPError;
import com.tencent.thumbplayer.api.common.TPOnInfoParam;
import com.tencent.thumbplayer.api.common.TPTrackInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 支持嵌套m3u8时的选中外挂字幕功能
 */
public class TVKNestM3u8SelectSubtitleFunction extends TVKBaseAccompanyFunction {

    public static final String API_CALL = "api call: ";
    public static final String TAG = "TVKNestM3u8SelectSubtitleFunction";
    /**
     * Resolved by reflection in the static block; execute and the matchers compare incoming Method
     * objects against these with TVKMethodMatcher.isSameMethod.
     */
    public static final Method sTriggerMethodSelectTrack;
    public static final Method sTriggerMethodDeselectTrack;
    public static final List<TVKMethodMatcher> sTriggerMethodMatcherList;
    public static final Method sTakeOverMethodOnInfo;
    public static final List<TVKMethodMatcher> sTakeOverMethodMatcherList;


    public final TVKPlayerContext mPlayerContext;
    @NonNull
    public final TVKLogger mLogger;
    /**
     * Must be set through setOnCompleteListener before execute runs, because every completion path
     * calls it without a null check.
     */
    public ITVKOnFunctionCompleteListener mOnFunctionCompleteListener;
    /**
     * Overwritten on each execute call, so it holds the latest trigger, which may already have
     * completed.
     */
    public Method mCurrentTriggerMethod;
    @Nullable
    public Object[] mCurrentTriggerArgArray;


    public TVKNestM3u8SelectSubtitleFunction(@NonNull TVKPlayerContext playerContext) {
        mPlayerContext = playerContext;
        mLogger = new TagLogger(playerContext.getTVKContext(), TAG);
    }

    @Override
    public void cancel() {

    }

    @Override
    public int getTargetAssetType() {
        return 1;
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getTakeOverMethodMatcherList() {
        return sTakeOverMethodMatcherList;
    }

    @NonNull
    @Override
    public List<TVKMethodMatcher> getNotificationMatcherList() {
        return Collections.emptyList();
    }

    /**
     * 返回触发function执行的事件列表
     *
     * @return 触发function执行的事件列表
     */
    @NonNull
    @Override
    public List<TVKMethodMatcher> getTriggerMatcherList() throws IllegalStateException {
        return sTriggerMethodMatcherList;
    }

    @Override
    public Object[] getCurrentTriggerArgs() {
        return mCurrentTriggerArgArray;
    }

    @Override
    public Method getCurrentTriggerMethod() {
        return mCurrentTriggerMethod;
    }

    @Override
    public void setOnCompleteListener(ITVKOnFunctionCompleteListener listener) {
        mOnFunctionCompleteListener = listener;
    }

    /**
     * Looks up the player's own track id for the choice's name among its type 3 tracks. On -1 it
     * only logs and returns, so nothing reports completion from this path. Otherwise it sends 127
     * with the name before asking the player to switch.
     */
    public void selectSubtitle(@NonNull SubtitleTrackChoice context) {
        String trackName = context.getTrackName();
        mLogger.debug("selectSubtitle start, trackName: " + trackName);
        TPTrackInfo[] trackInfos = mPlayerContext.getPlayer().getTrackInfo();
        int playerTrackId = TVKTrackUtils.getTrackIdByName(trackName, 3, trackInfos);
        if (playerTrackId == -1) {
            mLogger.warn("switch subtitle , but player track id -1, failed");
            return;
        }
        notifyOnInfoMessage(127, trackName);
        // The player id is passed both as track id and as opaque value; the onInfo handlers read
        // longParam1 back and resolve it as a track id, so the two must stay equal.
        mPlayerContext.getPlayer().selectTrack(playerTrackId, playerTrackId);
    }

    public void deselectSubtitle(@NonNull SubtitleTrackChoice context) {
        mLogger.debug("deselectSubtitle start, trackName: " + context.getTrackName());
        TPTrackInfo[] trackInfos = mPlayerContext.getPlayer().getTrackInfo();
        int playerTrackIndex = TVKTrackUtils.getTrackIdByName(context.getTrackName(),
                3, trackInfos);
        // The id from getTrackIdByName is used directly as an index into trackInfos, which assumes
        // player ids equal array positions. The -1 test comes first, so -1 is never used as an
        // index.
        if (playerTrackIndex == -1 || !trackInfos[playerTrackIndex].isSelected()) {
            mLogger.warn("deselectSubtitle , but no selected track in player");
            return;
        }
        // An empty string goes with 127 here, where selectSubtitle sends the track name.
        notifyOnInfoMessage(127, "");
        mPlayerContext.getPlayer().deselectTrack(playerTrackIndex, playerTrackIndex);
    }

    @Override
    public Object execute(@NonNull TVKPlayerContext playerContext, @NonNull Method method,
            Object... args) throws Exception {
        // Stored before dispatch, so getCurrentTriggerMethod and getCurrentTriggerArgs reflect
        // this call even if the dispatch throws.
        mCurrentTriggerMethod = method;
        mCurrentTriggerArgArray = args;
        if (TVKMethodMatcher.isSameMethod(sTriggerMethodSelectTrack, method)) {
            int index = (int) args[0];
            selectTrack(index);
        } else if (TVKMethodMatcher.isSameMethod(sTriggerMethodDeselectTrack, method)) {
            int index = (int) args[0];
            deselectTrack(index);
        }
        return null;
    }

    /**
     * Bounds are checked against the runtime TVKTrackInfo list, not the player's TPTrackInfo
     * array. For example, with a list of size 3 and index 3, the listener is completed first and
     * then IllegalArgumentException is thrown, so the caller is released before the exception. An
     * already selected choice also completes at once without a player call.
     */
    private void selectTrack(int index) throws IllegalArgumentException, IllegalStateException {
        List<TVKTrackInfo> trackInfoList = mPlayerContext.getRuntimeParam().getTrackInfoList();
        if (index < 0 || index >= trackInfoList.size()) {
            mOnFunctionCompleteListener.onComplete(this);
            throw new IllegalArgumentException("selectTrack with illegal index=" + index + " trackInfoList.size=" + trackInfoList.size());
        }
        // The cast relies on isArgsMatch having accepted only a SubtitleTrackChoice at this index.
        SubtitleTrackChoice choice = (SubtitleTrackChoice) trackInfoList.get(index);
        mLogger.debug("api call: selectTrack, with index=" + index + " name=" + choice.getTrackName());
        if (choice.isSelected()) {
            mLogger.debug("api call: selectTrack, subtitleTrackName=" + choice.getTrackName() + " is already selected");
            mOnFunctionCompleteListener.onComplete(this);
            return;
        }
        selectSubtitle(choice);
    }

    private void deselectTrack(int index) {
        List<TVKTrackInfo> trackInfoList = mPlayerContext.getRuntimeParam().getTrackInfoList();
        if (index < 0 || index >= trackInfoList.size()) {
            mOnFunctionCompleteListener.onComplete(this);
            throw new IllegalArgumentException("deselectTrack with illegal index=" + index + " trackInfoList.size=" + trackInfoList.size());
        }
        SubtitleTrackChoice choice = (SubtitleTrackChoice) trackInfoList.get(index);
        mLogger.debug("api call: deselectTrack, with index=" + index + " name=" + choice.getTrackName());
        if (!choice.isSelected()) {
            mLogger.debug("api call: deselectTrack, subtitleTrackName=" + choice.getTrackName() + " has been deselected.");
            mOnFunctionCompleteListener.onComplete(this);
            return;
        }
        // The runtime flag is cleared before deselectSubtitle, so it stays cleared even when that
        // method returns early without touching the player.
        choice.setSelected(false);
        deselectSubtitle(choice);
    }

    @Override
    public Object takeOverMethod(@NonNull Method method, Object... args) {
        // Only onInfo is taken over; every call returns null.
        if (TVKMethodMatcher.isSameMethod(sTakeOverMethodOnInfo, method)) {
            int type = (int) args[0];
            TPOnInfoParam data = (TPOnInfoParam) args[1];
            onInfo(type, data);
        }
        return null;
    }

    @Override
    public boolean consumeNotification(@NonNull Method method, Object... args) {
        // Returns false for every call, so no notification is consumed here.
        return false;
    }


    /**
     * Reads the static Method fields, so it must run only after the static block has resolved
     * them.
     */
    public static List<TVKMethodMatcher> buildTriggerMethodMatchers() {
        List<TVKMethodMatcher> matcherList = new ArrayList<>();

        // Both matchers share one argument check and one state set; a call outside PREPARED,
        // STARTED or PAUSED does not trigger this function.
        TVKMethodMatcher selectTrackMatcher = new TVKMethodMatcher(sTriggerMethodSelectTrack,
                (context, args) -> isArgsMatch(context, args),
                state -> state.is(ITVKPlayerState.STATE.PREPARED, ITVKPlayerState.STATE.STARTED,
                        ITVKPlayerState.STATE.PAUSED));
        matcherList.add(selectTrackMatcher);

        TVKMethodMatcher unSelectTrackMatcher = new TVKMethodMatcher(sTriggerMethodDeselectTrack,
                (context, args) -> isArgsMatch(context, args),
                state -> state.is(ITVKPlayerState.STATE.PREPARED, ITVKPlayerState.STATE.STARTED,
                        ITVKPlayerState.STATE.PAUSED));
        matcherList.add(unSelectTrackMatcher);

        return matcherList;
    }

    public static List<TVKMethodMatcher> buildTakeOverMethodMatchers() {
        List<TVKMethodMatcher> matcherList = new ArrayList<>();

        // Matches onInfo only when its first argument is 10 or 11, the two values onInfo routes to
        // the success and failure handlers.
        TVKMethodMatcher onInfoMatcher = new TVKMethodMatcher(sTakeOverMethodOnInfo,
                // 字幕切换成功和失败接管
                (context, args) -> ((int) args[0] == 10) || ((int) args[0] == 11), null);
        matcherList.add(onInfoMatcher);

        return matcherList;
    }

    static {
        // The Method lookups come before the builder calls because the builders capture those
        // fields. A missing method fails class initialization with a RuntimeException.
        try {
            sTriggerMethodSelectTrack = TVKQQLiveAssetPlayer.class.getMethod(
                    "selectTrack",
                    new Class[]{int.class});
            sTriggerMethodDeselectTrack = TVKQQLiveAssetPlayer.class.getMethod(
                    "deselectTrack",
                    new Class[]{int.class});
            sTakeOverMethodOnInfo = TVKQQLiveAssetPlayer.class.getMethod("onInfo",
                    new Class[]{int.class, TPOnInfoParam.class});
            sTriggerMethodMatcherList = buildTriggerMethodMatchers();
            sTakeOverMethodMatcherList = buildTakeOverMethodMatchers();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("no such method! please fix me", e);
        }
    }

    /**
     * longParam1 is truncated to int and looked up as a type 3 id among the player's current
     * tracks. A null name means the event is not for a subtitle track, and it returns without
     * completing. Otherwise objParam is cast to TPError, and the runtime selection is set by name.
     * The listener gets 128 with the error code as arg1 and the name as obj, then completion is
     * reported.
     */
    private void handleSelectTrackFailed(TPOnInfoParam data) {
        long opaque = data.getLongParam1();
        String trackName = TVKTrackUtils.getTrackNameById((int) opaque, 3,
                mPlayerContext.getPlayer().getTrackInfo());
        if (trackName == null) {
            mLogger.warn("onInfo, player select track failed , but not subtitle task");
            return;
        }
        TPError tpError = (TPError) data.getObjParam();
        mLogger.debug("onInfo, player select subtitle track failed , opaque:" + opaque);
        mPlayerContext.getRuntimeParam().setSelectTrackByName(trackName, 3);
        notifyOnInfoMessage(128, tpError.getErrorCode(), 0L,
                trackName);
        mOnFunctionCompleteListener.onComplete(this);
    }

    /**
     * Fills both long arguments with 0.
     */
    private void notifyOnInfoMessage(int what, Object obj) {
        notifyOnInfoMessage(what, 0L, 0L, obj);
    }

    private void notifyOnInfoMessage(int what, long arg1, long arg2, Object obj) {
        ITVKQQLiveAssetPlayer.ITVKQQLiveAssetPlayerListener assetPlayerListener =
                mPlayerContext.getAssetPlayerListener();
        // With no listener the message is only logged and dropped; callers carry on, so completion
        // is still reported after it.
        if (assetPlayerListener == null) {
            mLogger.error("assetPlayerListener is null, can not notify onInfo");
            return;
        }
        assetPlayerListener.onInfo(what, arg1, arg2, obj);
    }

    /**
     * Follows the same name lookup as the failure handler. The 128 message here carries zero for
     * both long arguments, while the failure message carries the error code in arg1.
     */
    private void handleSelectTrackSuccess(TPOnInfoParam data) {
        long opaque = data.getLongParam1();
        String trackName = TVKTrackUtils.getTrackNameById((int) opaque, 3,
                mPlayerContext.getPlayer().getTrackInfo());
        if (trackName == null) {
            mLogger.warn("onInfo, player select track success , but not subtitle task");
            return;
        }
        mLogger.debug("onInfo, player select subtitle track success , opaque:" + opaque);
        mPlayerContext.getRuntimeParam().setSelectTrackByName(trackName, 3);
        notifyOnInfoMessage(128, trackName);
        mOnFunctionCompleteListener.onComplete(this);
    }

    /**
     * Example: with a runtime list of size 2 and index 2, size <= index holds and the result is
     * false. Otherwise the entry must be type 3 and a SubtitleTrackChoice, and the source must be
     * VOD playback of a nested m3u8. Because of &&, the cast to TVKVodVideoInfo is evaluated only
     * after isVodPlay returns true.
     */
    public static boolean isArgsMatch(@NonNull TVKPlayerContext context, Object... args) {
        int index = (int) args[0];
        List<TVKTrackInfo> trackInfoList =
                context.getRuntimeParam().getTrackInfoList();
        if (trackInfoList.size() <= index) {
            return false;
        }
        final TVKTrackInfo trackInfo = trackInfoList.get(index);
        if (trackInfo.getTrackType() != 3) {
            return false;
        }
        if (!(trackInfo instanceof SubtitleTrackChoice)) {
            return false;
        }
        TVKPlayerVideoInfo playerVideoInfo = context.getInputParam().getPlayerVideoInfo();
        TVKNetVideoInfo videoInfo = context.getRuntimeParam().getNetVideoInfo();
        return playerVideoInfo != null && playerVideoInfo.isVodPlay() &&
                isNestM3u8AVSVideoSource((TVKVodVideoInfo) videoInfo);
    }

    /**
     * Needs all four: non-null master m3u8 info, a URL that TextUtils.isEmpty rejects neither as
     * null nor as "", a non-null current definition, and isAvsSeparate true on it.
     */
    public static boolean isNestM3u8AVSVideoSource(@NonNull TVKVodVideoInfo vodInfo) {
        return vodInfo.getMasterM3u8Info() != null
                && !TextUtils.isEmpty(vodInfo.getMasterM3u8Info().getM3u8Url())
                && vodInfo.getCurDefinition() != null
                && vodInfo.getCurDefinition().isAvsSeparate();
    }

    /**
     * Any type other than 10 or 11 is ignored.
     */
    private void onInfo(int type, TPOnInfoParam data) {
        if (type == 10) {
            handleSelectTrackSuccess(data);
        } else if (type == 11) {
            handleSelectTrackFailed(data);
        }
    }
}
