/*
 * Adapts an ITVKMediaPlayer to IVMTTVKWrapper by delegation, holding the player passed to the
 * constructor and calling it on whatever thread calls the wrapper. Six methods have empty bodies,
 * three return fixed values (isPlayingAD, isADRunning, getCurrentBitrate), and captureImageInTime
 * turns exceptions into -1. Every other method calls the same-named method on that player with
 * unchanged arguments and returns its result. Nothing in this class posts work to another thread,
 * so the AsyncInvoke tags on the interface only take effect when calls are routed through
 * VMTAsyncInvocationHandler.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.tvkwrapper;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKPlayerEventListener;
import com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.richmedia.sync.ITVKRichMediaSynchronizer;

public class VMTAsyncTVKMediaWrapper implements IVMTTVKWrapper {

    /**
     * Delegate for every forwarding method, never replaced and not checked for null; a null player
     * makes forwarded calls fail with NullPointerException, except captureImageInTime, which
     * returns -1.
     */
    public final ITVKMediaPlayer mMediaPlayer;

    public VMTAsyncTVKMediaWrapper(ITVKMediaPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /**
     * The third argument is handed through as the player's third parameter without parsing, and
     * the start and end positions are not checked here, so any range check is left to the player.
     */
    @Override
    public void openMediaPlayerByUrl(Context context, String url, String playLoginfo, long startPositionMs, long endPositionMs) {
        mMediaPlayer.openMediaPlayerByUrl(context, url, playLoginfo, startPositionMs ,endPositionMs);
    }

    /**
     * Same pass-through as the URL overload, but the media is described by the user and video info
     * objects instead of a URL.
     */
    @Override
    public void openMediaPlayer(Context context, TVKUserInfo tvkUserInfo, TVKPlayerVideoInfo tvkPlayerVideoInfo, String playLoginfo, long startPositionMs, long endPositionMs) {
        mMediaPlayer.openMediaPlayer(context, tvkUserInfo, tvkPlayerVideoInfo, playLoginfo, startPositionMs, endPositionMs);
    }

    /**
     * Playback controls run synchronously on the calling thread when this class is called
     * directly; queuing only happens when calls go through VMTAsyncInvocationHandler.
     */
    @Override
    public void stop() {
        mMediaPlayer.stop();
    }

    @Override
    public void pause() {
        mMediaPlayer.pause();
    }

    @Override
    public void start() {
        mMediaPlayer.start();
    }

    /**
     * The position is not clamped to getDuration or checked for negative values here, so whatever
     * the caller passes reaches the player.
     */
    @Override
    public void seekTo(int msec) {
        mMediaPlayer.seekTo(msec);
    }

    @Override
    public void seekToAccuratePos(int accuratePos) {
        mMediaPlayer.seekToAccuratePos(accuratePos);
    }

    @Override
    public void seekToAccuratePosFast(int accuratePos) {
        mMediaPlayer.seekToAccuratePosFast(accuratePos);
    }

    /**
     * After release the wrapper keeps its reference to the player, and later calls are still
     * forwarded to it.
     */
    @Override
    public void release() {
        mMediaPlayer.release();
    }

    @Override
    public void updateUserInfo(TVKUserInfo tvkUserInfo) {
        mMediaPlayer.updateUserInfo(tvkUserInfo);
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String playUrl, String playLoginfo, long startPositionMs,long endPositionMs, TVKUserInfo tvkUserInfo, TVKPlayerVideoInfo tvkPlayerVideoInfo) {
        mMediaPlayer.openMediaPlayerByUrl(context, playUrl, playLoginfo, startPositionMs, endPositionMs, tvkUserInfo, tvkPlayerVideoInfo);
    }

    @Override
    public void setLoopback(boolean isLoopback) {
        mMediaPlayer.setLoopback(isLoopback);
    }

    /**
     * The one-argument overload leaves the loop range to the player, while this one passes
     * explicit start and end positions.
     */
    @Override
    public void setLoopback(boolean isLoopback, long startMillSecondPos, long endMillSecondPos) {
        mMediaPlayer.setLoopback(isLoopback, startMillSecondPos, endMillSecondPos);
    }

    /**
     * The three definition-switch variants forward the definition string unchanged, without
     * validating it here.
     */
    @Override
    public void switchDefinition(String definition) {
        mMediaPlayer.switchDefinition(definition);
    }

    @Override
    public void switchDefinition(TVKUserInfo tvkUserInfo, TVKPlayerVideoInfo tvkPlayerVideoInfo, String definition) {
        mMediaPlayer.switchDefinition(tvkUserInfo, tvkPlayerVideoInfo, definition);
    }

    @Override
    public void switchDefinitionWithReopen(TVKUserInfo tvkUserInfo, TVKPlayerVideoInfo tvkPlayerVideoInfo, String definition) {
        mMediaPlayer.switchDefinitionWithReopen(tvkUserInfo, tvkPlayerVideoInfo, definition);
    }

    @Override
    public void verifyLiveInfo(TVKUserInfo tvkUserInfo, TVKPlayerVideoInfo tvkPlayerVideoInfo) {
        mMediaPlayer.verifyLiveInfo(tvkUserInfo, tvkPlayerVideoInfo);
    }

    @Override
    public void setPlaySpeedRatio(float speedRatio) {
        mMediaPlayer.setPlaySpeedRatio(speedRatio);
    }

    @Override
    public void setVideoScaleParam(float scale) {
        mMediaPlayer.setVideoScaleParam(scale);
    }

    /**
     * Listener setters register directly on the wrapped player and the wrapper stores none of
     * them, so callbacks arrive on whatever thread the player uses and a null listener is passed
     * through as is.
     */
    @Override
    public void setOnVideoPreparingListener(ITVKMediaPlayer.OnVideoPreparingListener listener) {
        mMediaPlayer.setOnVideoPreparingListener(listener);
    }

    @Override
    public void setOnVideoPreparedListener(ITVKMediaPlayer.OnVideoPreparedListener listener) {
        mMediaPlayer.setOnVideoPreparedListener(listener);
    }

    @Override
    public void setOnCompletionListener(ITVKMediaPlayer.OnCompletionListener listener) {
        mMediaPlayer.setOnCompletionListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(ITVKMediaPlayer.OnVideoSizeChangedListener listener) {
        mMediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setOnVideoOutputFrameListener(ITVKMediaPlayer.OnVideoOutputFrameListener listener) {
        mMediaPlayer.setOnVideoOutputFrameListener(listener);
    }

    @Override
    public void setOnInfoListener(ITVKMediaPlayer.OnInfoListener listener) {
        mMediaPlayer.setOnInfoListener(listener);
    }

    @Override
    public void setOnErrorListener(ITVKMediaPlayer.OnErrorListener listener) {
        mMediaPlayer.setOnErrorListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(ITVKMediaPlayer.OnSeekCompleteListener listener) {
        mMediaPlayer.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnPreAdListener(ITVKMediaPlayer.OnPreAdListener listener) {
        mMediaPlayer.setOnPreAdListener(listener);
    }

    @Override
    public void setOnMidAdListener(ITVKMediaPlayer.OnMidAdListener listener) {
        mMediaPlayer.setOnMidAdListener(listener);
    }

    @Override
    public void setOnScrollAdListener(ITVKMediaPlayer.OnScrollAdListener listener) {
        mMediaPlayer.setOnScrollAdListener(listener);
    }

    @Override
    public void setOnPostRollAdListener(ITVKMediaPlayer.OnPostRollAdListener listener) {
        mMediaPlayer.setOnPostRollAdListener(listener);
    }

    @Override
    public void setOnAdClickedListener(ITVKMediaPlayer.OnAdClickedListener listener) {
        mMediaPlayer.setOnAdClickedListener(listener);
    }

    @Override
    public void setOnNetVideoInfoListener(ITVKMediaPlayer.OnNetVideoInfoListener listener) {
        mMediaPlayer.setOnNetVideoInfoListener(listener);
    }

    @Override
    public void setOnPermissionTimeoutListener(ITVKMediaPlayer.OnPermissionTimeoutListener listener) {
        mMediaPlayer.setOnPermissionTimeoutListener(listener);
    }

    @Override
    public void setOnGetUserInfoListener(ITVKMediaPlayer.OnGetUserInfoListener listener) {
        mMediaPlayer.setOnGetUserInfoListener(listener);
    }

    @Override
    public void setOnAudioPcmDataListener(ITVKMediaPlayer.OnAudioPcmDataListener listener) {
        mMediaPlayer.setOnAudioPcmDataListener(listener);
    }

    @Override
    public void setOnLogoPositionListener(ITVKMediaPlayer.OnLogoPositionListener listener) {
        mMediaPlayer.setOnLogoPositionListener(listener);
    }

    @Override
    public void setOnCaptureImageListener(ITVKMediaPlayer.OnCaptureImageListener listener) {
        mMediaPlayer.setOnCaptureImageListener(listener);
    }

    @Override
    public void setOnAdCustomCommandListener(ITVKMediaPlayer.OnAdCustomCommandListener listener) {
        mMediaPlayer.setOnAdCustomCommandListener(listener);
    }

    @Override
    public void setOnLoopbackChangedListener(ITVKMediaPlayer.OnLoopBackChangedListener listener) {
        mMediaPlayer.setOnLoopbackChangedListener(listener);
    }

    /**
     * The listener is discarded rather than handed to the player, so it never receives anchor-ad
     * callbacks from it.
     */
    @Override
    public void setOnAnchorAdListener(ITVKMediaPlayer.OnAnchorAdListener listener) {
        //未提供实现
    }

    @Override
    public void onClickPause() {
        mMediaPlayer.onClickPause();
    }

    @Override
    public boolean isLoopBack() {
        return mMediaPlayer.isLoopBack();
    }

    @Override
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getAdCurrentPosition() {
        return mMediaPlayer.getAdCurrentPosition();
    }

    /**
     * Returns false regardless of player state, without asking the wrapped player.
     */
    @Override
    public boolean isPlayingAD() {
        return false;
    }

    @Override
    public void setNextPlayerVideoInfo(TVKPlayerVideoInfo tvkPlayerVideoInfo) {
        mMediaPlayer.setNextPlayerVideoInfo(tvkPlayerVideoInfo);
    }

    @Override
    public void setNextLoopVideoInfo(TVKPlayerVideoInfo tvkPlayerVideoInfo, String playLoginfo) {
        mMediaPlayer.setNextLoopVideoInfo(tvkPlayerVideoInfo, playLoginfo);
    }

    @Override
    public int getVideoWidth() {
        return mMediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    /**
     * Fixed false like isPlayingAD; the player is not consulted.
     */
    @Override
    public boolean isADRunning() {
        return false;
    }

    @Override
    public boolean isPausing() {
        return mMediaPlayer.isPausing();
    }

    @Override
    public int getBufferPercent() {
        return mMediaPlayer.getBufferPercent();
    }

    @Override
    public void selectTrack(int trackIndex) {
        mMediaPlayer.selectTrack(trackIndex);
    }

    @Override
    public void deselectTrack(int trackIndex) {
        mMediaPlayer.deselectTrack(trackIndex);
    }

    /**
     * Only the int-index forms of selectTrack and deselectTrack reach the player; this
     * TVKTrackInfo form does nothing and never throws the declared IllegalArgumentException.
     */
    @Override
    public void selectTrack(TVKTrackInfo tvkTrackInfo) throws IllegalArgumentException {
        //未提供实现
    }

    /**
     * Ignored in the same way as the TVKTrackInfo form of selectTrack above.
     */
    @Override
    public void deselectTrack(TVKTrackInfo tvkTrackInfo) throws IllegalArgumentException {
        //未提供实现
    }

    @Override
    public int getSelectedTrack(int iTrackType) {
        return mMediaPlayer.getSelectedTrack(iTrackType);
    }

    @Override
    public TVKTrackInfo[] getTrackInfo() {
        return mMediaPlayer.getTrackInfo();
    }

    @Override
    public void addTrack(int trackType, String trackPath, String mimeType) {
        mMediaPlayer.addTrack(trackType, trackPath, mimeType);
    }

    @Override
    public void addTrack(int trackType, String trackDest, TVKPlayerVideoInfo videoInfo) {
        mMediaPlayer.addTrack(trackType, trackDest, videoInfo);
    }

    /**
     * Does nothing, so tracks added through either addTrack overload cannot be removed through
     * this wrapper; the declared exception is never thrown.
     */
    @Override
    public void removeTrack(TVKTrackInfo tvkTrackInfo) throws IllegalArgumentException {
        //未提供实现
    }

    @Override
    public TVKNetVideoInfo getCurNetVideoInfo() {
        return mMediaPlayer.getCurNetVideoInfo();
    }

    /**
     * Always 0; the wrapped player is not asked, so callers get no bitrate through this wrapper.
     */
    @Override
    public int getCurrentBitrate() {
        return 0;
    }

    @Override
    public int getDownloadSpeed(int cdnType) {
        return mMediaPlayer.getDownloadSpeed(cdnType);
    }

    /**
     * Any Exception from the player, runtime ones included, is swallowed with nothing logged and
     * turned into -1, so callers must treat -1 as failure; Errors are not caught.
     */
    @Override
    public int captureImageInTime(int startPositionMs, int endPositionMs) {
        try {
            return mMediaPlayer.captureImageInTime(startPositionMs, endPositionMs);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void refreshPlayer() {
        mMediaPlayer.refreshPlayer();
    }

    /**
     * Returns the view the player currently holds; the wrapper caches no view, so after
     * updatePlayerVideoView this reflects whatever the player kept.
     */
    @Override
    public ITVKVideoViewBase getVideoView() {
        return mMediaPlayer.getVideoView();
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase videoView) {
        mMediaPlayer.updatePlayerVideoView(videoView);
    }

    @Override
    public void updateVrReportParam(TVKProperties reportParam) {
        mMediaPlayer.updateVrReportParam(reportParam);
    }

    @Override
    public void setXYaxis(int xyaxis) {
        mMediaPlayer.setXYaxis(xyaxis);
    }

    @Override
    public void updateReportParam(TVKProperties reportParam) {
        mMediaPlayer.updateReportParam(reportParam);
    }

    /**
     * The picture-in-picture state is dropped here and never forwarded to the player.
     */
    @Override
    public void setPipStatusForReport(int pipState) {
        //未提供实现
    }

    @Override
    public boolean isNeedPlayPostRollAd() {
        return mMediaPlayer.isNeedPlayPostRollAd();
    }

    @Override
    public void onSkipAdResult(boolean result) {
        mMediaPlayer.onSkipAdResult(result);
    }

    @Override
    public String getStreamDumpInfo() {
        return mMediaPlayer.getStreamDumpInfo();
    }

    @Override
    public String getHlsTagInfo(String identityTag) {
        return mMediaPlayer.getHlsTagInfo(identityTag);
    }

    @Override
    public void saveReport() {
        mMediaPlayer.saveReport();
    }

    @Override
    public boolean isAdMidPagePresent() {
        return mMediaPlayer.isAdMidPagePresent();
    }

    /**
     * isAdMidPagePresent above reads the player, but this removal does nothing, so the player's
     * state is unchanged and isAdMidPagePresent can keep returning true afterwards.
     */
    @Override
    public void removeAdMidPagePresent() {
        //未提供实现
    }

    @Override
    public boolean isContinuePlaying() {
        return mMediaPlayer.isContinuePlaying();
    }

    /**
     * Adding and removing act on the player's own listener set; the wrapper tracks nothing, so
     * duplicate or unknown listeners are handled however the player handles them.
     */
    @Override
    public void addReportEventListener(ITVKReportEventListener itvkReportEventListener) {
        mMediaPlayer.addReportEventListener(itvkReportEventListener);
    }

    @Override
    public void removeReportEventListener(ITVKReportEventListener iTvkReportEventListener) {
        mMediaPlayer.removeReportEventListener(iTvkReportEventListener);
    }

    @Override
    public void setAudioGainRatio(float gain) {
        mMediaPlayer.setAudioGainRatio(gain);
    }

    /**
     * pauseDownload and resumeDownload forward directly, and the wrapper keeps no paused flag, so
     * pairing them is up to the caller.
     */
    @Override
    public void pauseDownload() {
        mMediaPlayer.pauseDownload();
    }

    @Override
    public void resumeDownload() {
        mMediaPlayer.resumeDownload();
    }

    @Override
    public ITVKAudioFxProcessor getAudioFxProcessor() {
        return mMediaPlayer.getAudioFxProcessor();
    }

    @Override
    public ITVKVideoFxProcessor getVideoFxProcessor() {
        return mMediaPlayer.getVideoFxProcessor();
    }

    /**
     * Post-processors are connected on the player itself; the wrapper keeps no list of connected
     * processors.
     */
    @Override
    public void connectPostProcessor(ITVKPostProcessor postProcessor) {
        mMediaPlayer.connectPostProcessor(postProcessor);
    }

    @Override
    public void disconnectPostProcessor(ITVKPostProcessor postProcessor) {
        mMediaPlayer.disconnectPostProcessor(postProcessor);
    }

    @Override
    public int getVideoRotation() {
        return mMediaPlayer.getVideoRotation();
    }

    /**
     * Key and touch events go straight to the player and its boolean result is returned unchanged;
     * the wrapper never consumes an event itself.
     */
    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        return mMediaPlayer.onKeyEvent(keyEvent);
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent motionEvent) {
        return mMediaPlayer.onTouchEvent(view, motionEvent);
    }

    @Override
    public void onClickPause(ViewGroup viewGroup) {
        mMediaPlayer.onClickPause(viewGroup);
    }

    @Override
    public boolean getOutputMute() {
        return mMediaPlayer.getOutputMute();
    }

    /**
     * Returns the player's own result here, whereas a proxy built on VMTAsyncInvocationHandler
     * answers true without waiting for the change.
     */
    @Override
    public boolean setOutputMute(boolean outputMute) {
        return mMediaPlayer.setOutputMute(outputMute);
    }

    /**
     * The info object is passed untyped, and nothing here checks that it matches infoType, so
     * pairing them correctly is the caller's job.
     */
    @Override
    public void onRealTimeInfoChange(int infoType, Object info) {
        mMediaPlayer.onRealTimeInfoChange(infoType, info);
    }

    /**
     * The descriptor itself is forwarded; the wrapper neither duplicates nor closes it.
     */
    @Override
    public void openMediaPlayerByPfd(Context context, ParcelFileDescriptor pfd, long startPositionMs, long endPositionMs) {
        mMediaPlayer.openMediaPlayerByPfd(context, pfd, startPositionMs, endPositionMs);
    }

    @Override
    public void addPlayerEventListener(ITVKPlayerEventListener listener) {
        mMediaPlayer.addPlayerEventListener(listener);
    }

    @Override
    public void removePlayerEventListener(ITVKPlayerEventListener listener) {
        mMediaPlayer.removePlayerEventListener(listener);
    }

    @Override
    public long getPlayedTime() {
        return mMediaPlayer.getPlayedTime();
    }

    /**
     * The UTC time is forwarded as a long and is not converted to a playback position here, unlike
     * the int offset that seekTo takes.
     */
    @Override
    public void seekForLive(long utcTimeMs) {
        mMediaPlayer.seekForLive(utcTimeMs);
    }

    @Override
    public void seekForStepForward(int time) {
        mMediaPlayer.seekForStepForward(time);
    }

    /**
     * May return null, as the Nullable annotation marks, so callers must check the result before
     * use.
     */
    @Override
    public @Nullable
    ITVKRichMediaSynchronizer getRichMediaSynchronizer() {
        return mMediaPlayer.getRichMediaSynchronizer();
    }
}
