/*
 * Builds a greenrobot EventBus subscriber index for DefaultVMTPlayerPluginReceiver and passes it
 * to VMTEventBusIndex when this class is initialized. Each entry pairs a handler method name with
 * the event class that method receives. Most entries are Request* commands such as play, pause,
 * seek, tracks, surfaces, VR and ads. A few are notifications: OnPlayEvent, OnPauseEvent and
 * OnVMTPluginUninstalledEvent. Nothing here is annotation-driven, so the strings and classes below
 * must be kept in step with the receiver's methods by hand.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTRequestLoadVideoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTRequestUpdateVideoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.ad.RequestSetAdRealtimeStrategyEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.ad.RequestSetSkipAdResultEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.audio.RequestSwitchAudioVideoPlayerEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestCaptureImageEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestChangePreloadStateEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestChangeSkipStartAndEndEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestCleanPlayerVideoViewEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestPauseDownloadEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestPauseEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestPlayEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestRefreshPlayerEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestReleasePlayerEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestReleaseSurfaceTextureEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestReopenPlayerEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestResumeDownloadEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestResumeSurfaceTextureEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestSavePlayReportEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestSetActiveEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestSetLoopbackEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestSetPlaySpeedRatioEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestStopEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestStoreSurfaceTextureEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestUseSurfaceViewEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestVRDualVisionEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestVRModeEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestVRRotateEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnPauseEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnPlayEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition.RequestChangeDefinitionEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition.RequestDefinitionChangeSeamlessReopenEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.effect.RequestSetOriginalColorEffectEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.RequestDelayErrorEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestBufferMoreDataEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestChangeTVKPlayerRealTimeInfoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetDownloadStateEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetLogoSceneEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetPlayerLogoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetTvkBgEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetTvkLayoutParamsEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestTvkStartAnimationEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestUpdateUserInfoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.heartbeat.RequestStartHeartbeatEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.heartbeat.RequestStopHeartbeatEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.interactive.RequestSetNextPlayerVideoInfoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.interactive.RequestSetPlayerInteractiveVideoModeEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.seek.RequestSeekEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.track.RequestDeselectTrackEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.volume.RequestSetAudioGainRatioEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.volume.RequestSetOutputMuteEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.event.OnVMTPluginUninstalledEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTEventBusIndex;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.audiofx.RequestAddAudioFxEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.audiofx.RequestRemoveAudioFxEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.audiotrack.RequestAudioTrackChangeEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.effect.RequestSetBlurPlayEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.effect.RequestSwitchColorBlindnessModeEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.error.RequestErrorEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent.RequestSetAlignmentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent.RequestSetReportParamEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent.RequestStretchModeEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.track.RequestAddTrackEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.track.RequestSelectTrackEvent;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Holds no state. Its only job is the registration done in init(), and the static block runs it as
 * soon as the class is first used.
 */
public class PlayerEventBusIndex {

    static {
        // Any first use of the class runs this registration, including a first outside call to
        // init(). That call triggers class initialization, which runs init() once, and then the
        // call's own body runs init() again, so putIndex receives two separately built indexes
        // with the same contents. What happens to the second one is up to putIndex.
        init();
    }

    /**
     * 将 DefaultVMTPlayerPluginReceiver 的订阅方法索引注册到 VMTEventBusIndex
     */
    public static void init() {
        // The true argument is EventBus's shouldCheckSuperclass flag. Each two-argument
        // SubscriberMethodInfo uses the library defaults: POSTING thread mode, priority 0 and not
        // sticky. A subscriber's own annotation does not override these when the index is used.
        // When the receiver is registered, EventBus looks up each method by its exact name and
        // parameter type on DefaultVMTPlayerPluginReceiver, and it throws if one is missing.
        // Renaming a handler, or changing its parameter type, without editing its string here
        // therefore breaks registration. The strings do not always mirror the event names:
        // RequestStretchModeEvent goes to onRequestScaleTypeEvent, and RequestReleasePlayerEvent
        // goes to onRequestReleaseEvent.
        VMTEventBusIndex.putIndex(new SimpleSubscriberInfo(DefaultVMTPlayerPluginReceiver.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRequestChangeSkipStartAndEndEvent", RequestChangeSkipStartAndEndEvent.class),
                new SubscriberMethodInfo("onRequestLoadVideoEvent", VMTRequestLoadVideoEvent.class),
                new SubscriberMethodInfo("onRequestUpdateVideoEvent", VMTRequestUpdateVideoEvent.class),
                new SubscriberMethodInfo("onRequestRefreshPlayerEvent", RequestRefreshPlayerEvent.class),
                new SubscriberMethodInfo("onRequestPlayEvent", RequestPlayEvent.class),
                new SubscriberMethodInfo("onRequestPauseEvent", RequestPauseEvent.class),
                new SubscriberMethodInfo("onRequestStopEvent", RequestStopEvent.class),
                new SubscriberMethodInfo("onRequestReleaseEvent", RequestReleasePlayerEvent.class),
                new SubscriberMethodInfo("onRequestSeekEvent", RequestSeekEvent.class),
                new SubscriberMethodInfo("onRequestChangeDefinitionEvent", RequestChangeDefinitionEvent.class),
                new SubscriberMethodInfo("onRequestDefinitionChangeSeamlessReopenEvent", RequestDefinitionChangeSeamlessReopenEvent.class),
                new SubscriberMethodInfo("onRequestSetOriginalColorEffectEvent", RequestSetOriginalColorEffectEvent.class),
                new SubscriberMethodInfo("onRequestSwitchColorBlindnessModeEvent", RequestSwitchColorBlindnessModeEvent.class),
                new SubscriberMethodInfo("onRequestScaleTypeEvent", RequestStretchModeEvent.class),
                new SubscriberMethodInfo("onRequestSetPlayerInteractiveVideoModeEvent", RequestSetPlayerInteractiveVideoModeEvent.class),
                new SubscriberMethodInfo("onRequestSetNextPlayerVideoInfoEvent", RequestSetNextPlayerVideoInfoEvent.class),
                new SubscriberMethodInfo("onRequestSetAudioGainRatioEvent", RequestSetAudioGainRatioEvent.class),
                new SubscriberMethodInfo("onRequestUseSurfaceViewEvent", RequestUseSurfaceViewEvent.class),
                new SubscriberMethodInfo("onRequestCleanPlayerVideoViewEvent", RequestCleanPlayerVideoViewEvent.class),
                new SubscriberMethodInfo("onRequestSetOutputMuteEvent", RequestSetOutputMuteEvent.class),
                new SubscriberMethodInfo("onRequestSetLoopbackEvent", RequestSetLoopbackEvent.class),
                new SubscriberMethodInfo("onRequestSetLogoSceneEvent", RequestSetLogoSceneEvent.class),
                new SubscriberMethodInfo("onRequestSetAlignmentEvent", RequestSetAlignmentEvent.class),
                new SubscriberMethodInfo("onRequestSetPlayerLogoEvent", RequestSetPlayerLogoEvent.class),
                new SubscriberMethodInfo("onRequestSwitchAudioVideoPlayerEvent", RequestSwitchAudioVideoPlayerEvent.class),
                new SubscriberMethodInfo("onRequestReopenPlayerEvent", RequestReopenPlayerEvent.class),
                new SubscriberMethodInfo("onRequestDelayErrorEvent", RequestDelayErrorEvent.class),
                new SubscriberMethodInfo("onRequestDeselectTrackEvent", RequestDeselectTrackEvent.class),
                new SubscriberMethodInfo("onRequestSelectTrackEvent", RequestSelectTrackEvent.class),
                new SubscriberMethodInfo("onRequestAudioTrackChangeEvent", RequestAudioTrackChangeEvent.class),
                new SubscriberMethodInfo("onRequestAddTrackEvent", RequestAddTrackEvent.class),
                new SubscriberMethodInfo("onRequestSetReportParamEvent", RequestSetReportParamEvent.class),
                new SubscriberMethodInfo("onRequestSetBlurPlayEvent", RequestSetBlurPlayEvent.class),
                new SubscriberMethodInfo("onRequestSetDownloadStateEvent", RequestSetDownloadStateEvent.class),
                new SubscriberMethodInfo("onRequestSetPlaySpeedRatioEvent", RequestSetPlaySpeedRatioEvent.class),
                new SubscriberMethodInfo("onRequestBufferMoreDataEvent", RequestBufferMoreDataEvent.class),
                new SubscriberMethodInfo("onRequestUpdateUserInfoEvent", RequestUpdateUserInfoEvent.class),
                new SubscriberMethodInfo("onRequestTvkStartAnimationEvent", RequestTvkStartAnimationEvent.class),
                new SubscriberMethodInfo("onRequestSetTvkBgEvent", RequestSetTvkBgEvent.class),
                new SubscriberMethodInfo("onRequestSetTvkLayoutParamsEvent", RequestSetTvkLayoutParamsEvent.class),
                new SubscriberMethodInfo("onRequestSetSkipAdResultEvent", RequestSetSkipAdResultEvent.class),
                new SubscriberMethodInfo("onRequestSetAdRealtimeStrategyEvent", RequestSetAdRealtimeStrategyEvent.class),
                new SubscriberMethodInfo("onRequestPauseDownloadEvent", RequestPauseDownloadEvent.class),
                new SubscriberMethodInfo("onRequestResumeDownloadEvent", RequestResumeDownloadEvent.class),
                new SubscriberMethodInfo("onStartHeartBeatEvent", RequestStartHeartbeatEvent.class),
                new SubscriberMethodInfo("onStopHeartBeatEvent", RequestStopHeartbeatEvent.class),
                new SubscriberMethodInfo("onRequestChangePreloadStateEvent", RequestChangePreloadStateEvent.class),
                new SubscriberMethodInfo("onRequestReleaseSurfaceTexture", RequestReleaseSurfaceTextureEvent.class),
                new SubscriberMethodInfo("onRequestStoreSurfaceTextureEvent", RequestStoreSurfaceTextureEvent.class),
                new SubscriberMethodInfo("onRequestResumeSurfaceTextureEvent", RequestResumeSurfaceTextureEvent.class),
                new SubscriberMethodInfo("onRequestChangeRealTimeInfo", RequestChangeTVKPlayerRealTimeInfoEvent.class),
                new SubscriberMethodInfo("onRequestErrorEvent", RequestErrorEvent.class),
                new SubscriberMethodInfo("onVMTPluginUninstalledEvent", OnVMTPluginUninstalledEvent.class),
                new SubscriberMethodInfo("onRequestCaptureImageEvent", RequestCaptureImageEvent.class),
                new SubscriberMethodInfo("onRequestAddAudioFxEvent", RequestAddAudioFxEvent.class),
                new SubscriberMethodInfo("onRequestRemoveAudioFxEvent", RequestRemoveAudioFxEvent.class),
                new SubscriberMethodInfo("onRequestVRModeEvent", RequestVRModeEvent.class),
                new SubscriberMethodInfo("onRequestVRDualVisionEvent", RequestVRDualVisionEvent.class),
                new SubscriberMethodInfo("onRequestVRRotateEvent", RequestVRRotateEvent.class),
                new SubscriberMethodInfo("onRequestSavePlayReportEvent", RequestSavePlayReportEvent.class),
                new SubscriberMethodInfo("onPlayEvent", OnPlayEvent.class),
                new SubscriberMethodInfo("onPauseEvent", OnPauseEvent.class),
                new SubscriberMethodInfo("onRequestSetActiveEvent", RequestSetActiveEvent.class),
        }));
    }
}
