/*
 * Handles definition switching for a TVK-backed player plugin. Player info codes are turned into
 * seamless and adaptive switch events through mTVKFunctionMap, and each net video info rebuilds
 * the definition list on mPlayerInfo. The public switch methods all lead into one private
 * switchDefinition, which records the wanted definition and request parameters and builds a
 * TVKPlayerVideoInfo. It then asks mOperator for a seamless or reopen switch, retries with a
 * reopen if an exception is thrown, and restores the earlier play speed.
 * reopenWithSwitchDefinition either switches with a reopen or opens the video again, depending on
 * load state. State is shared through mPlayerInfo (wanted and current definition, state, extra
 * info) and the isSupportSeamlessDefinitionChange flag.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.definition;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestSetPlaySpeedRatioEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestVRModeEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition.OnSeamlessAdaptiveSwitchDefnEndEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition.OnSeamlessAdaptiveSwitchDefnFailedEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition.OnSeamlessAdaptiveSwitchDefnSuccessEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition.OnSeamlessSwitchDefinitionEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition.OnSeamlessSwitchDefinitionFailEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition.OnSeamlessSwitchDefinitionSuccessEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTExtraPlayerInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.definition.OnRequestChangeDefinitionEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.definition.OnSwitchHDRDefEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.TVKPlayerVideoInfoUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.TVKUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTPlayerInfoUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTVideoInfoUtils;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

import java.util.HashMap;
import java.util.List;

public class VMTDefinitionHandler extends VMTBasePlayerPluginHandler<IVMTDefinitionOperator> {

    public static final String TAG = "DefinitionManager";
    /**
     * Holds the last seamless-support value reported under code 46 and keeps it between reports.
     */
    public boolean isSupportSeamlessDefinitionChange;
    /**
     * Maps TVK onInfo codes to handlers; it is filled once in the constructor and read only by
     * onInfo.
     */
    public HashMap<Integer, Function<Object, Boolean>> mTVKFunctionMap = new HashMap<>();

    public VMTDefinitionHandler() {
        initFunctionMap();
    }

    private void initFunctionMap() {
        // PLAYER_INFO_SEAMLESS_SWITCH_DEFN_DONE
        mTVKFunctionMap.put(43, extra -> {
            // A finished seamless switch sends the success event and then clears the wanted
            // definition that switchDefinition set.
            debug(TAG, "onInfo PLAYER_INFO_SEAMLESS_SWITCH_DEFN_DONE");
            sendEvent(new OnSeamlessSwitchDefinitionSuccessEvent());
            mPlayerInfo.setWantedDefinition(null);
            return true;
        });
        // PLAYER_INFO_SEAMLESS_SWITCH_DEFN_FAIL
        mTVKFunctionMap.put(44, extra -> {
            // A failed seamless switch sends its event but leaves the wanted definition in place.
            debug(TAG, "onInfo PLAYER_INFO_SEAMLESS_SWITCH_DEFN_FAIL");
            sendEvent(new OnSeamlessSwitchDefinitionFailEvent());
            return true;
        });
        // PLAYER_INFO_SWITCH_DEFN_TYPE
        mTVKFunctionMap.put(46, extra -> {
            debug(TAG, "onInfo PLAYER_INFO_SWITCH_DEFN_TYPE extra:" + extra);
            // An extra of 1 turns the flag on and any other integer turns it off; a non-Integer
            // extra keeps the old value, and the event is still sent with it.
            if (extra instanceof Integer) {
                int seamlessType = (int) extra;
                isSupportSeamlessDefinitionChange = seamlessType == 1;
            }
            OnSeamlessSwitchDefinitionEvent event = new OnSeamlessSwitchDefinitionEvent(
                    isSupportSeamlessDefinitionChange);
            sendEvent(event);
            return true;
        });
        // PLAYER_INFO_ADAPTIVE_SWITCH_DEFINITION_START
        mTVKFunctionMap.put(66, extra -> {
            // The adaptive start is only logged, though it is still reported as handled.
            debug(TAG, "onInfo: PLAYER_INFO_ADAPTIVE_SWITCH_DEFINITION_START");
            return true;
        });
        // PLAYER_INFO_ADAPTIVE_SWITCH_DEFINITION_END
        mTVKFunctionMap.put(67, extra -> {
            debug(TAG, "onInfo: PLAYER_INFO_ADAPTIVE_SWITCH_DEFINITION_END");
            sendEvent(new OnSeamlessAdaptiveSwitchDefnEndEvent());
            return true;
        });
        // PLAYER_INFO_ADAPTIVE_SWITCH_DEFINITION_FAILED
        mTVKFunctionMap.put(68, extra -> {
            debug(TAG, "onInfo: PLAYER_INFO_ADAPTIVE_SWITCH_DEFINITION_FAILED");
            sendEvent(new OnSeamlessAdaptiveSwitchDefnFailedEvent());
            return true;
        });
        // PLAYER_INFO_ADAPTIVE_SWITCH_DEFINITION_SUCCESS
        mTVKFunctionMap.put(83, extra -> {
            debug(TAG, "onInfo: PLAYER_INFO_ADAPTIVE_SWITCH_DEFINITION_SUCCESS");
            sendEvent(new OnSeamlessAdaptiveSwitchDefnSuccessEvent());
            return true;
        });
    }


    @Override
    public boolean onInfo(int what, Object extra) {
        // Codes with no handler return false, and every handler here returns true.
        if (mTVKFunctionMap.containsKey(what)) {
            return mTVKFunctionMap.get(what).apply(extra);
        }
        return false;
    }

    @Override
    public void onNetVideoInfo(TVKNetVideoInfo netVideoInfo) {
        // Each net video info rebuilds the supported list and the current definition, and then the
        // list is logged.
        DefinitionUtils.parseDefinition(netVideoInfo, mPlayerInfo);
        printDefinitionList();
    }

    private boolean isEndState() {
        // These four states count as terminal, and switchDefinition then skips the player call.
        VMTPlayerState state = mPlayerInfo.getState();
        return state == VMTPlayerState.ERROR || state == VMTPlayerState.COMPLETION
                || state == VMTPlayerState.STOPPED || state == VMTPlayerState.PERMISSION_TIME_OUT;
    }


    private void printDefinitionList() {
        List<VMTDefinition> definitionList = mPlayerInfo.getDefinitionList();
        if (definitionList != null) {
            for (VMTDefinition definition : definitionList) {
                debug(TAG, "printDefinitionList " + (definition == null ? "null" : definition.getFn()));
            }
        }
    }

    public void reopenWithSwitchDefinition() {
        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        // Missing video info or a local file stops the reopen with only a log entry.
        if (videoInfo == null) {
            error(TAG, "reopenWithSwitchDefinition videoinfo is null");
            return;
        }
        if (VMTVideoInfoUtils.isLocal(videoInfo)) {
            error(TAG, "reopenWithSwitchDefinition playing local file");
            return;
        }
        // The current definition overrides the one in the video info, and AUTO is used when both
        // are absent.
        VMTDefinition info = mPlayerInfo.getDefinition().get();
        if (info != null) {
            videoInfo.definition = info;
        }
        if (videoInfo.definition == null) {
            videoInfo.definition = VMTDefinition.AUTO;
            error(TAG, "reopenWithSwitchDefinition videoInfo.definition is null, use AUTO instead!");
        }
        // A loaded video player gets a rebuilt request and a reopen switch; otherwise the video
        // opens again from the current position, with HLS ad time excluded, and with the final
        // skip-end value.
        if (isVideoLoaded() && VMTPlayerInfoUtils.isVideoPlayer(mPlayerInfo)) {
            TVKPlayerVideoInfo playerVideoInfo = TVKPlayerVideoInfoUtils.createTVKPlayerVideoInfo(videoInfo);
            mPlayerInfo.setPlayerVideoInfo(playerVideoInfo);
            switchDefinitionInternal(((VMTDefinition)videoInfo.definition).getFn(), playerVideoInfo, true);
        } else {
            long currentPosition = VMTPlayerInfoUtils.getCurrentPositionWithoutHLSAd(mPlayerInfo);
            debug(TAG, "reopenWithSwitchDefinition with open()");
            getMediaControl().open(videoInfo, currentPosition, mPlayerInfo.getFinalSkipEndMs());
        }
    }


    private void switchDefinitionInternal(@NonNull String defn, TVKPlayerVideoInfo info, boolean isWithReopen) {
        // User info is fetched again on each switch and stored on mPlayerInfo before the operator
        // call.
        TVKUserInfo userInfo = TVKUtils.getUserInfo();
        mPlayerInfo.setUserInfo(userInfo);
        try {
            if (isWithReopen) {
                // The reopen path marks LOADING_VIDEO with the current timestamp before the
                // operator call.
                updatePlayerState(VMTPlayerState.LOADING_VIDEO, System.currentTimeMillis());
                debug(TAG, "switchDefinitionInternal with switchDefinitionWithReopen()");
                mOperator.switchDefinitionWithReopen(userInfo, info, defn);
            } else {
                debug(TAG, "switchDefinition with switchDefinition()");
                mOperator.switchDefinition(userInfo, info, defn);
            }
        } catch (Exception e) {
            // Exceptions from either operator call are logged and not rethrown, so callers do not
            // see a failure.
            error(TAG, "switchDefinitionInternal caught Exception", e);
        }
    }

    private void switchDefinitionWithReopen(
            TVKUserInfo userInfo,
            TVKPlayerVideoInfo tVKPlayerVideoInfo,
            String defn,
            VMTDefinition definition
    ) {
        // The HDR event is sent before the reopen call, and an exception is logged with its
        // message only.
        sendEvent(new OnSwitchHDRDefEvent(definition));
        try {
            mOperator.switchDefinitionWithReopen(userInfo, tVKPlayerVideoInfo, defn);
        } catch (Exception e) {
            error(TAG, "switchDefinitionWithReopen exception:" + e.getMessage());
        }
    }

    public void switchDefinitionWithReopen(VMTDefinition definition) {
    }

    /**
     * Both adjust and toast are enabled.
     */
    public void switchDefinition(VMTDefinition definition) {
        debug(TAG,"switchDefinition videoInfo.definition:"
                + definition + " mPlayerInfo.getDefinition():" + mPlayerInfo.getDefinition().get());

        switchDefinition(definition, true, true);
    }

    /**
     * Both adjust and toast are disabled.
     */
    public void switchDefinitionNotToast(VMTDefinition definition) {
        switchDefinition(definition, false, false);
    }

    /**
     * Toast is always on, and the caller chooses adjust.
     */
    public void switchDefinitionWithAdjust(VMTDefinition definition, boolean adjust) {
        switchDefinition(definition, adjust, true);
    }

    private void switchDefinition(VMTDefinition definition, boolean adjust, boolean isShowToast) {
        debug(TAG,"switchDefinition adjust:" + adjust + " isShowToast:" + isShowToast);
        // A null definition is logged with a stack trace and returns before any state changes.
        if (definition == null) {
            error(TAG,"switchDefinition videoInfo.definition is null", new Throwable());
            return;
        }
        // The toast flag is stored in extra info before the request event is sent.
        mPlayerInfo.addExtraInfo(VMTExtraPlayerInfo.ExtraInfoKey.SHOW_TOAST, isShowToast);
        sendEvent(new OnRequestChangeDefinitionEvent(definition));
        mPlayerInfo.setWantedDefinition(definition);
        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        // Without current video info, the request event and wanted definition stay in place but no
        // switch is attempted.
        if (videoInfo == null) {
            debug(TAG,"switchDefinition videoInfo isEmpty");
            return;
        }
        videoInfo.definition = definition;
        // The source parameter is always "2"; adjust true maps to "0" and false to "1".
        videoInfo.extraRequestParamsMap.put("defnsrc", String.valueOf(2));
        if (adjust) {
            videoInfo.extraRequestParamsMap.put("adjust", "0");
        } else {
            videoInfo.extraRequestParamsMap.put("adjust", "1");
        }
        // 创建播放器请求信息
        TVKPlayerVideoInfo tvkPlayerVideoInfo = TVKPlayerVideoInfoUtils.createTVKPlayerVideoInfo(videoInfo);
        TVKUserInfo userInfo = TVKUtils.getUserInfo();
        String fn = definition.getFn();
        // 记录当前的倍速
        float preSpeed = mPlayerInfo.getPlaySpeedRatio().get();
        // In an end state the wanted definition becomes current with no player call and no VR
        // event; in either branch the speed read above is sent again afterward.
        if (isEndState()) {
            // 播放已结束，直接将目标清晰度设为当前清晰度
            mPlayerInfo.setDefinition(mPlayerInfo.getWantedDefinition());
        } else {
            boolean success = false;
            try {
                // HDR and audio-vivid variants go through the reopen helper, which sends
                // OnSwitchHDRDefEvent, while the others try a seamless switch.
                if (definition.isHDRAudioVivid() || definition.isHDRFakeAudioVivid() || definition.isHDR() || definition.isAudioVivid()) {
                    // 先抛event上层构造出新的扩展字段，再调用open
                    switchDefinitionWithReopen(userInfo, tvkPlayerVideoInfo, fn, definition);
                    mOperator.switchDefinitionWithReopen(userInfo, tvkPlayerVideoInfo, fn);
                } else {
                    mOperator.switchDefinition(userInfo, tvkPlayerVideoInfo, fn);
                }
                // Success is set only when no exception leaves the try block.
                success = true;
            } catch (Exception e) {
                error(TAG,"switchDefinition error, definition:" + fn
                        + "current state : " + mPlayerInfo.getState());

            }
            // Any exception leads to one reopen retry, and a failure of that retry is only logged.
            if (!success) {
                // 切换失败时改用重新open的方式
                try {
                    mOperator.switchDefinitionWithReopen(userInfo, tvkPlayerVideoInfo, fn);
                } catch (Exception e) {
                    error(TAG,"switchDefinition error, definition:" + fn
                            + "current state : " + mPlayerInfo.getState());
                }
            }
            // The VR mode event is sent after the attempts whatever their outcome.
            sendEvent(new RequestVRModeEvent(VMTPlayerInfoUtils.isVR(mPlayerInfo)));
        }
        // 恢复切换前的倍速
        sendEvent(new RequestSetPlaySpeedRatioEvent(preSpeed));
    }

    private boolean isVideoLoaded() {
        VMTPlayerState state = mPlayerInfo.getState();
        // A null state counts as not loaded.
        return state != null && state.isVideoLoaded();
    }
}
