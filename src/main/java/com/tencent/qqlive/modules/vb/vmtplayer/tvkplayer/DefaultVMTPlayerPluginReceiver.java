/*
 * Receives player-plugin events delivered to its @Subscribe methods and forwards each one to the
 * matching handler or method on the attached DefaultVMTPlayerPlugin, such as playerHandler,
 * definitionHandler, functionHandler, videoFxHandler or screenKeepHandler. Most subscribers only
 * unpack fields from the event and pass them on unchanged, so the actual behaviour lives in those
 * handlers. The plugin holds this receiver as its bridge only between attach and detach. While
 * attached, the receiver also watches the player state in VMTPlayerInfo, so the screen-keep
 * handler follows loading, play, pause and completion. It also answers two bridge questions from
 * the current player info: whether to start playback once prepared, and how to merge two
 * skip-start or skip-end values.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import androidx.annotation.CallSuper;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTRequestLoadVideoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTRequestUpdateVideoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.core.IPlayerPluginReceiverBridge;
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
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestRefreshPlayerWithReopenEvent;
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
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnUpdatePlayerScreenStyleEvent;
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
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.event.OnVMTPluginUninstalledEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.audiofx.RequestAddAudioFxEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.audiofx.RequestRemoveAudioFxEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.definition.RequestChangeDefinitionNotToastEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.definition.RequestChangeDefinitionWithAdjustEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.effect.RequestSetBlurPlayEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.effect.RequestSwitchColorBlindnessModeEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.error.RequestErrorEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent.RequestSetAlignmentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent.RequestSetReportParamEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent.RequestStretchModeEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.track.RequestAddTrackEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.track.RequestSelectTrackEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTPlayerInfoUtils;

import org.greenrobot.eventbus.Subscribe;

public class DefaultVMTPlayerPluginReceiver extends VMTBasePluginReceiver<DefaultVMTPlayerPlugin> implements IPlayerPluginReceiverBridge {
    /**
     * Calls the base attach first, then registers this receiver as the plugin's bridge. Last, it
     * starts observing the observable player state on VMTPlayerInfo, so every later state change
     * reaches onPlayerStateWrapperChanged while the receiver is attached.
     */
    @Override
    public void onAttachedToPlayer() {
        super.onAttachedToPlayer();
        mAttachedPlugin.setPluginReceiverBridge(this);
        observe(VMTPlayerInfo.class, VMTPlayerInfo::getObservableState, this::onPlayerStateWrapperChanged);
    }

    /**
     * Runs the base detach, then sets the plugin's bridge to null so the plugin no longer holds
     * this receiver after it leaves the player.
     */
    @Override
    public void onDetachedFromPlayer() {
        super.onDetachedFromPlayer();
        mAttachedPlugin.setPluginReceiverBridge(null);
    }

    /**
     * Pauses the screen-keep handler on a pause notification. Together with onPlayEvent and the
     * LOADING_VIDEO and COMPLETION cases in onPlayerStateChanged, this drives the handler through
     * the whole playback life cycle.
     */
    @Subscribe
    public void onPauseEvent(OnPauseEvent onPauseEvent) {
        mAttachedPlugin.screenKeepHandler.pause();
    }

    /**
     * Restarts the screen-keep handler whenever playback starts, which is the counterpart of the
     * pause above.
     */
    @Subscribe
    public void onPlayEvent(OnPlayEvent onPlayEvent) {
        mAttachedPlugin.screenKeepHandler.start();
    }

    /**
     * Passes the audio effect and the event's operate callback through unchanged, so any reporting
     * of the outcome happens inside audioFxHandler.
     */
    @Subscribe
    public void onRequestAddAudioFxEvent(RequestAddAudioFxEvent requestAddAudioFxEvent) {
        mAttachedPlugin.audioFxHandler.addAudioFx(requestAddAudioFxEvent.getAudioFx(), requestAddAudioFxEvent.getOperateCallback());
    }

    @Subscribe
    public void onRequestAddTrackEvent(RequestAddTrackEvent requestAddTrackEvent) {

    }

    /**
     * Takes no data from the event; the request is only a trigger for
     * functionHandler.bufferMoreData.
     */
    @Subscribe
    public void onRequestBufferMoreDataEvent(RequestBufferMoreDataEvent requestBufferMoreDataEvent) {
        mAttachedPlugin.functionHandler.bufferMoreData();
    }

    /**
     * Reads the public id, width and height fields straight from the event, so the capture size
     * comes from the sender and is not checked here.
     */
    @Subscribe
    public void onRequestCaptureImageEvent(RequestCaptureImageEvent requestCaptureImageEvent) {
        mAttachedPlugin.captureImageHandler.captureImageInTime(requestCaptureImageEvent.id, requestCaptureImageEvent.width, requestCaptureImageEvent.height);
    }

    /**
     * Plain definition switch. The variants below differ only in which definitionHandler method
     * they call: switchDefinitionNotToast, switchDefinitionWithAdjust (which also takes the adjust
     * value) and switchDefinitionWithReopen.
     */
    @Subscribe
    public void onRequestChangeDefinitionEvent(RequestChangeDefinitionEvent requestChangeDefinitionEvent) {
        mAttachedPlugin.definitionHandler.switchDefinition(requestChangeDefinitionEvent.getDefinition());
    }

    /**
     * Same input as the plain switch, but routed to switchDefinitionNotToast.
     */
    @Subscribe
    public void onRequestChangeDefinitionNotToastEvent(RequestChangeDefinitionNotToastEvent requestChangeDefinitionNotToastEvent) {
        mAttachedPlugin.definitionHandler.switchDefinitionNotToast(requestChangeDefinitionNotToastEvent.getDefinition());
    }

    /**
     * Forwards both the target definition and the event's adjust value to a single handler call.
     */
    @Subscribe
    public void onRequestChangeDefinitionWithAdjustEvent(RequestChangeDefinitionWithAdjustEvent requestChangeDefinitionWithAdjustEvent) {
        mAttachedPlugin.definitionHandler.switchDefinitionWithAdjust(requestChangeDefinitionWithAdjustEvent.getDefinition(), requestChangeDefinitionWithAdjustEvent.getAdjust());
    }

    /**
     * Passes the event's preload flag to playerHandler. canPlayWhenPrepared separately reads
     * isPreload from the player info when deciding on auto-play.
     */
    @Subscribe
    public void onRequestChangePreloadStateEvent(RequestChangePreloadStateEvent requestChangePreloadStateEvent) {
        mAttachedPlugin.playerHandler.setPreload(requestChangePreloadStateEvent.isPreload());
    }

    /**
     * The parameter is named requestChangePreloadStateEvent but carries a real-time info change;
     * its key and value are forwarded as a pair to functionHandler.
     */
    @Subscribe
    public void onRequestChangeRealTimeInfo(RequestChangeTVKPlayerRealTimeInfoEvent requestChangePreloadStateEvent) {
        mAttachedPlugin.functionHandler.notifyRealTimeInfoChange(requestChangePreloadStateEvent.getInfoKey(), requestChangePreloadStateEvent.getInfoValue());
    }

    /**
     * Logs the request with the receiver's context, then applies the new skip-start and skip-end
     * milliseconds with true as the last argument. The load path passes false to
     * calculateSkipStartAndEnd instead.
     */
    @Subscribe
    public void onRequestChangeSkipStartAndEndEvent(RequestChangeSkipStartAndEndEvent requestChangeSkipStartAndEndEvent) {
        VMTPlayerLogger.i("DefaultVMTPlayerPlugin", "onRequestChangeSkipStartAndEndEvent", getContext());
        mAttachedPlugin.updateSkipStartAndEnd(requestChangeSkipStartAndEndEvent.getSkipStartMs(), requestChangeSkipStartAndEndEvent.getSkipEndMs(), true);
    }

    /**
     * Passing null to updatePlayerVideoView is how the video view gets cleared; no other view is
     * set in its place.
     */
    @Subscribe
    public void onRequestCleanPlayerVideoViewEvent(RequestCleanPlayerVideoViewEvent requestCleanPlayerVideoViewEvent) {
        mAttachedPlugin.updatePlayerVideoView(null);
    }

    /**
     * Seamless definition change goes through the reopen variant of the definition handler, not
     * through playerHandler.
     */
    @Subscribe
    public void onRequestDefinitionChangeSeamlessReopenEvent(RequestDefinitionChangeSeamlessReopenEvent requestDefinitionChangeSeamlessReopenEvent) {
        mAttachedPlugin.definitionHandler.switchDefinitionWithReopen(requestDefinitionChangeSeamlessReopenEvent.getDefinition());
    }

    /**
     * Forwards both the enable flag and the delay duration, so turning the delay on or off uses
     * the same call.
     */
    @Subscribe
    public void onRequestDelayErrorEvent(RequestDelayErrorEvent requestDelayErrorEvent) {
        mAttachedPlugin.errorHandler.requestDelayError(requestDelayErrorEvent.isEnable(), requestDelayErrorEvent.getDelayDuration());
    }

    @Subscribe
    public void onRequestDeselectTrackEvent(RequestDeselectTrackEvent requestDeselectTrackEvent) {

    }

    /**
     * Passes the error info from the event to errorHandler.handleErrorInfo.
     */
    @Subscribe
    public void onRequestErrorEvent(RequestErrorEvent requestErrorEvent) {
        mAttachedPlugin.errorHandler.handleErrorInfo(requestErrorEvent.getErrorInfo());
    }

    @Subscribe
    @CallSuper
    public void onRequestLoadVideoEvent(VMTRequestLoadVideoEvent requestLoadVideoEvent) {
        mAttachedPlugin.updateAdRequestParam();
        mAttachedPlugin.calculateSkipStartAndEnd(requestLoadVideoEvent.getVideoInfo(), false);
        mAttachedPlugin.playerHandler.open(
                requestLoadVideoEvent.getVideoInfo(),
                getContext().getPlayerInfo().getFinalSkipStartMs(),
                getContext().getPlayerInfo().getFinalSkipEndMs());
    }

    /**
     * Pausing a download pauses the player with false and then sets download state 1. The resume
     * handler below sets state 2 but calls no play method, so playback is not resumed by it.
     */
    @Subscribe
    public void onRequestPauseDownloadEvent(RequestPauseDownloadEvent requestPauseDownloadEvent) {
        mAttachedPlugin.playerHandler.pause(false);
        mAttachedPlugin.functionHandler.setDownloadState(1); //TVK设置下载状态
    }

    /**
     * Hands the whole pause event to playerHandler instead of unpacking it, so any fields the
     * event carries are interpreted there.
     */
    @Subscribe
    public void onRequestPauseEvent(RequestPauseEvent requestPauseEvent) {
        mAttachedPlugin.playerHandler.requestPauseEvent(requestPauseEvent);
    }

    /**
     * Like the pause request, the whole play event object goes to playerHandler.
     */
    @Subscribe
    public void onRequestPlayEvent(RequestPlayEvent requestPlayEvent) {
        mAttachedPlugin.playerHandler.requestPlayEvent(requestPlayEvent);
    }

    /**
     * Refresh without reopen; refreshPlayerWithReopen below is the variant that reopens.
     */
    @Subscribe
    public void onRequestRefreshPlayerEvent(RequestRefreshPlayerEvent requestRefreshPlayerEvent) {
        mAttachedPlugin.playerHandler.refreshPlayer();
    }

    /**
     * Refresh variant that goes through a reopen in playerHandler.
     */
    @Subscribe
    public void onRequestRefreshPlayerWithReopenEvent(RequestRefreshPlayerWithReopenEvent requestRefreshPlayerWithReopenEvent) {
        mAttachedPlugin.playerHandler.refreshPlayerWithReopen();
    }

    /**
     * Release is delegated to playerHandler.requestRelease.
     */
    @Subscribe
    public void onRequestReleaseEvent(RequestReleasePlayerEvent requestReleasePlayerEvent) {
        mAttachedPlugin.playerHandler.requestRelease();
    }

    /**
     * Counterpart of the store and resume surface-texture requests further down, all handled by
     * playerHandler.
     */
    @Subscribe
    public void onRequestReleaseSurfaceTexture(RequestReleaseSurfaceTextureEvent requestReleaseSurfaceTextureEvent) {
        mAttachedPlugin.playerHandler.releaseSurfaceTexture();
    }

    /**
     * Mirrors the add request: the effect and the operate callback are forwarded as they are.
     */
    @Subscribe
    public void onRequestRemoveAudioFxEvent(RequestRemoveAudioFxEvent requestRemoveAudioFxEvent) {
        mAttachedPlugin.audioFxHandler.removeAudioFx(requestRemoveAudioFxEvent.getAudioFx(), requestRemoveAudioFxEvent.getOperateCallback());
    }

    /**
     * A reopen request is served by the definition handler's reopenWithSwitchDefinition, not by
     * playerHandler.
     */
    @Subscribe
    public void onRequestReopenPlayerEvent(RequestReopenPlayerEvent requestReopenPlayerEvent) {
        mAttachedPlugin.definitionHandler.reopenWithSwitchDefinition();
    }

    /**
     * Sets download state 2 only; unlike the pause request it leaves the player's play state
     * untouched.
     */
    @Subscribe
    public void onRequestResumeDownloadEvent(RequestResumeDownloadEvent requestResumeDownloadEvent) {
        mAttachedPlugin.functionHandler.setDownloadState(2); //TVK设置下载状态
    }

    /**
     * Writes the handler's boolean result back onto the event with setSuccess, so whoever posted
     * the event reads the outcome from the same event object.
     */
    @Subscribe
    public void onRequestResumeSurfaceTextureEvent(RequestResumeSurfaceTextureEvent requestResumeSurfaceTextureEvent) {
        requestResumeSurfaceTextureEvent.setSuccess(mAttachedPlugin.playerHandler.resumeSurfaceTexture());
    }

    /**
     * Takes no data from the event; the plugin saves the play report itself.
     */
    @Subscribe
    public void onRequestSavePlayReportEvent(RequestSavePlayReportEvent requestSavePlayReportEvent) {
        mAttachedPlugin.savePlayReport();
    }

    /**
     * The method is named for a scale type, but it handles a stretch-mode event and sets that mode
     * on stretchModeHandler.
     */
    @Subscribe
    public void onRequestScaleTypeEvent(RequestStretchModeEvent requestStretchModeEvent) {
        mAttachedPlugin.stretchModeHandler.setStretchMode(requestStretchModeEvent.getStretchMode());
    }

    /**
     * Forwards the position, the seek type and the auto-play flag from the event in that order.
     */
    @Subscribe
    public void onRequestSeekEvent(RequestSeekEvent requestSeekEvent) {
        mAttachedPlugin.seekHandler.seekTo(requestSeekEvent.getPosition(), requestSeekEvent.getType(), requestSeekEvent.isAutoPlay());
    }

    @Subscribe
    public void onRequestSelectTrackEvent(RequestSelectTrackEvent requestSelectTrackEvent) {

    }

    /**
     * Passes the active flag straight to the plugin's setActive.
     */
    @Subscribe
    public void onRequestSetActiveEvent(RequestSetActiveEvent requestSetActiveEvent) {
        mAttachedPlugin.setActive(requestSetActiveEvent.isActive());
    }

    @Subscribe
    public void onRequestSetAdRealtimeStrategyEvent(RequestSetAdRealtimeStrategyEvent adRealtimeStrategy) {

    }

    /**
     * Forwards the alignment value from the event to functionHandler.
     */
    @Subscribe
    public void onRequestSetAlignmentEvent(RequestSetAlignmentEvent requestSetAlignmentEvent) {
        mAttachedPlugin.functionHandler.setAlignment(requestSetAlignmentEvent.getAlignment());
    }

    /**
     * Forwards the gain ratio as given; no range check is done here.
     */
    @Subscribe
    public void onRequestSetAudioGainRatioEvent(RequestSetAudioGainRatioEvent requestSetAudioGainRatioEvent) {
        mAttachedPlugin.volumeHandler.setAudioGainRatio(requestSetAudioGainRatioEvent.getAudioGainRatio());
    }

    /**
     * Forwards the blur-play parameters object from the event.
     */
    @Subscribe
    public void onRequestSetBlurPlayEvent(RequestSetBlurPlayEvent requestSetBlurPlayEvent) {
        mAttachedPlugin.videoFxHandler.setBlurPlayParams(requestSetBlurPlayEvent.getBlurPlayParams());
    }

    /**
     * Generic form of the download-state request. The pause and resume handlers above pass the
     * fixed states 1 and 2 through the same setDownloadState call.
     */
    @Subscribe
    public void onRequestSetDownloadStateEvent(RequestSetDownloadStateEvent requestSetDownloadStateEvent) {
        mAttachedPlugin.functionHandler.setDownloadState(requestSetDownloadStateEvent.getDownloadState()); //TVK设置下载状态
    }

    /**
     * Forwards the logo scene value to functionHandler.
     */
    @Subscribe
    public void onRequestSetLogoSceneEvent(RequestSetLogoSceneEvent requestSetLogoSceneEvent) {
        mAttachedPlugin.functionHandler.setLogoScene(requestSetLogoSceneEvent.getLogoScene());
    }

    /**
     * Forwards the loopback type together with its start and end positions; the range is passed
     * through without checks.
     */
    @Subscribe
    public void onRequestSetLoopbackEvent(RequestSetLoopbackEvent requestSetLoopbackEvent) {
        mAttachedPlugin.playerHandler.setLoopback(requestSetLoopbackEvent.getLoopbackType(), requestSetLoopbackEvent.getStartPosition(), requestSetLoopbackEvent.getEndPosition());
    }

    /**
     * Forwards the next video's vid and whether it should start now to the interactive plugin.
     */
    @Subscribe
    public void onRequestSetNextPlayerVideoInfoEvent(RequestSetNextPlayerVideoInfoEvent requestSetNextPlayerVideoInfoEvent) {
        mAttachedPlugin.interactivePlugin.setNextInteractPlayerVideoInfo(requestSetNextPlayerVideoInfoEvent.getVid(), requestSetNextPlayerVideoInfoEvent.isStartNow());
    }

    /**
     * Turns the original-colour effect on or off from the event's open flag.
     */
    @Subscribe
    public void onRequestSetOriginalColorEffectEvent(RequestSetOriginalColorEffectEvent requestSetOriginalColorEffectEvent) {
        mAttachedPlugin.videoFxHandler.setColorOriginalEffectState(requestSetOriginalColorEffectEvent.isOpen());
    }

    /**
     * Forwards the output-mute value to volumeHandler.
     */
    @Subscribe
    public void onRequestSetOutputMuteEvent(RequestSetOutputMuteEvent requestSetOutputMuteEvent) {
        mAttachedPlugin.volumeHandler.setOutputMute(requestSetOutputMuteEvent.getOutputMute());
    }

    /**
     * Forwards the speed ratio unchanged to functionHandler.
     */
    @Subscribe
    public void onRequestSetPlaySpeedRatioEvent(RequestSetPlaySpeedRatioEvent requestSetPlaySpeedRatioEvent) {
        mAttachedPlugin.functionHandler.setPlaySpeedRatio(requestSetPlaySpeedRatioEvent.getPlaySpeedRatio());
    }

    /**
     * Enables or disables interactive video mode from the event's flag.
     */
    @Subscribe
    public void onRequestSetPlayerInteractiveVideoModeEvent(RequestSetPlayerInteractiveVideoModeEvent requestSetPlayerInteractiveVideoModeEvent) {
        mAttachedPlugin.interactivePlugin.setPlayerInteractiveVideoMode(requestSetPlayerInteractiveVideoModeEvent.isEnabled());
    }

    /**
     * Shows or hides the player logo according to isOpenLogo.
     */
    @Subscribe
    public void onRequestSetPlayerLogoEvent(RequestSetPlayerLogoEvent requestSetPlayerLogoEvent) {
        mAttachedPlugin.functionHandler.setPlayerLogo(requestSetPlayerLogoEvent.isOpenLogo());
    }

    /**
     * One event updates both report parameter sets: first the general one, then the VR one.
     */
    @Subscribe
    public void onRequestSetReportParamEvent(RequestSetReportParamEvent requestSetReportParamEvent) {
        mAttachedPlugin.reportHandler.updateReportParam(requestSetReportParamEvent.getReportParam());
        mAttachedPlugin.reportHandler.updateVRReportParam(requestSetReportParamEvent.getVRReportParam());
    }

    @Subscribe
    public void onRequestSetSkipAdResultEvent(RequestSetSkipAdResultEvent requestSetSkipAdResultEvent) {

    }

    /**
     * Applies the colour from the event as the TVK view background.
     */
    @Subscribe
    public void onRequestSetTvkBgEvent(RequestSetTvkBgEvent requestSetTvkBgEvent) {
        mAttachedPlugin.setTvkViewBg(requestSetTvkBgEvent.getColor());
    }

    /**
     * Reads the public layoutParams field and applies it to the plugin.
     */
    @Subscribe
    public void onRequestSetTvkLayoutParamsEvent(RequestSetTvkLayoutParamsEvent requestSetTvkLayoutParamsEvent) {
        mAttachedPlugin.setLayoutParams(requestSetTvkLayoutParamsEvent.layoutParams);
    }

    /**
     * True only when the player info says auto-play and the player is not in preload. For example,
     * auto-play on with preload on gives false, and auto-play on with preload off gives true.
     */
    @Override
    public boolean canPlayWhenPrepared() {
        VMTPlayerInfo playerInfo = getContext().getPlayerInfo();
        return VMTPlayerInfoUtils.isAutoPlay(playerInfo) && !playerInfo.isPreload();
    }

    /**
     * Stop is delegated to playerHandler.stop.
     */
    @Subscribe
    public void onRequestStopEvent(RequestStopEvent requestStopEvent) {
        mAttachedPlugin.playerHandler.stop();
    }

    /**
     * Like the resume request, the boolean from storeSurfaceTexture is written back onto the
     * event.
     */
    @Subscribe
    public void onRequestStoreSurfaceTextureEvent(RequestStoreSurfaceTextureEvent requestStoreSurfaceTextureEvent) {
        requestStoreSurfaceTextureEvent.setSuccess(mAttachedPlugin.playerHandler.storeSurfaceTexture());
    }

    /**
     * Passes isAudioPlaying to switchToAudio, so a single event handles switching both to and from
     * audio.
     */
    @Subscribe
    public void onRequestSwitchAudioVideoPlayerEvent(RequestSwitchAudioVideoPlayerEvent requestSwitchAudioVideoPlayerEvent) {
        mAttachedPlugin.playerHandler.switchToAudio(requestSwitchAudioVideoPlayerEvent.isAudioPlaying());
    }

    /**
     * Forwards the colour-blindness mode from the event to videoFxHandler.
     */
    @Subscribe
    public void onRequestSwitchColorBlindnessModeEvent(RequestSwitchColorBlindnessModeEvent requestSwitchColorBlindnessModeEvent) {
        mAttachedPlugin.videoFxHandler.switchColorBlindMode(requestSwitchColorBlindnessModeEvent.getMode());
    }

    /**
     * Starts the animation carried by the event on the TVK view.
     */
    @Subscribe
    public void onRequestTvkStartAnimationEvent(RequestTvkStartAnimationEvent requestTvkStartAnimationEvent) {
        mAttachedPlugin.startTvkViewAnimation(requestTvkStartAnimationEvent.getAnimation());
    }

    /**
     * Takes no data from the event; functionHandler refreshes the user info itself.
     */
    @Subscribe
    public void onRequestUpdateUserInfoEvent(RequestUpdateUserInfoEvent requestUpdateUserInfoEvent) {
        mAttachedPlugin.functionHandler.updateUserInfo();
    }

    @Subscribe
    @CallSuper
    public void onRequestUpdateVideoEvent(VMTRequestUpdateVideoEvent requestUpdateVideoEvent) {
        mAttachedPlugin.updateVideoInfo(requestUpdateVideoEvent.getVideoInfo());
    }

    /**
     * Passes the surface-view choice to the plugin.
     */
    @Subscribe
    public void onRequestUseSurfaceViewEvent(RequestUseSurfaceViewEvent requestUseSurfaceViewEvent) {
        mAttachedPlugin.setUseSurfaceView(requestUseSurfaceViewEvent.isUseSurfaceView());
    }

    /**
     * Reads the public isVRDualVision field from the event.
     */
    @Subscribe
    public void onRequestVRDualVisionEvent(RequestVRDualVisionEvent requestVRDualVisionEvent) {
        mAttachedPlugin.videoFxHandler.setVrDualVision(requestVRDualVisionEvent.isVRDualVision);
    }

    /**
     * Reads the public isVRMode field from the event.
     */
    @Subscribe
    public void onRequestVRModeEvent(RequestVRModeEvent requestVRModeEvent) {
        mAttachedPlugin.videoFxHandler.setVRMode(requestVRModeEvent.isVRMode);
    }

    /**
     * Forwards both rotation angles, angleX then angleY, from the event's public fields.
     */
    @Subscribe
    public void onRequestVRRotateEvent(RequestVRRotateEvent requestVRRotateEvent) {
        mAttachedPlugin.videoFxHandler.doVRVisionRotate(requestVRRotateEvent.angleX, requestVRRotateEvent.angleY);
    }

    /**
     * A positive value from the video wins. Otherwise the other value is used, clamped to at least
     * 0. For example, (0, 5000) gives 5000, (-1, -200) gives 0, and (3000, 5000) gives 3000.
     */
    @Override
    public long getFinalSkipEndMs(long videoSkipEndMs, long vmtSkipEndMs) {
        return videoSkipEndMs <= 0 ? Math.max(vmtSkipEndMs, 0) : videoSkipEndMs;
    }

    /**
     * Same rule as for the end value: a positive video value is kept, and otherwise the other
     * value is used, floored at 0. For example, (0, 1200) gives 1200 and (800, 1200) gives 800.
     */
    @Override
    public long getFinalSkipStartMs(long videoSkipStartMs, long vmtSkipStartMs) {
        return videoSkipStartMs <= 0 ? Math.max(vmtSkipStartMs, 0) : videoSkipStartMs;
    }

    /**
     * Starts the heartbeat; the stop request below is its only counterpart here.
     */
    @Subscribe
    public void onStartHeartBeatEvent(RequestStartHeartbeatEvent requestStartHeartbeatEvent) {
        mAttachedPlugin.heartbeatHandler.startHeartbeat();
    }

    /**
     * Stops the heartbeat started by the start request.
     */
    @Subscribe
    public void onStopHeartBeatEvent(RequestStopHeartbeatEvent requestStopHeartbeatEvent) {
        mAttachedPlugin.heartbeatHandler.stopHeartbeat();
    }

    /**
     * Forwards the new screen style from the event to the plugin.
     */
    @Subscribe
    public void onUpdatePlayerScreenStyleEvent(OnUpdatePlayerScreenStyleEvent onUpdatePlayerScreenStyleEvent) {
        mAttachedPlugin.setPlayerScreenStyle(onUpdatePlayerScreenStyleEvent.getPlayerScreenStyle());
    }

    @Subscribe
    public void onVMTPluginUninstalledEvent(OnVMTPluginUninstalledEvent onVMTPluginUninstalledEvent) {

    }

    /**
     * Registered as the observer in onAttachedToPlayer. It ignores the old value and reacts only
     * to the new state.
     */
    public void onPlayerStateWrapperChanged(VMTValueWrapper<VMTPlayerState> oldWrapper, VMTValueWrapper<VMTPlayerState> newWrapper) {
        onPlayerStateChanged(newWrapper);
    }

    /**
     * A null wrapper is ignored. LOADING_VIDEO opens the screen-keep handler and COMPLETION
     * reports the end of the video to it. Every other state is left alone here, because play and
     * pause reach the handler through the OnPlayEvent and OnPauseEvent subscribers.
     */
    public void onPlayerStateChanged(VMTValueWrapper<VMTPlayerState> wrapper) {
        if (wrapper == null) {
            return;
        }
        switch (wrapper.get()) {
            case LOADING_VIDEO:
                mAttachedPlugin.screenKeepHandler.open();
                break;
            case COMPLETION:
                mAttachedPlugin.screenKeepHandler.videoComplete();
                break;
            default:
                break;
        }
    }
}
