/*
 * Routes player calls to whichever of up to three stored players (video, DLNA, free-view)
 * curMediaPlayerApi currently points at. setVideoMediaPlayer both stores and selects the video
 * player, while the DLNA and free-view setters only store. The switch methods change the
 * selection, sending onClearSwitched to the old player and onSwitched to the new one. Most methods
 * first ask PatchRedirectCenter for a redirector under their own short index, and when one is
 * returned they pass it the call and skip their own body; the free-view methods have no such
 * check. A group of methods acts only when the current player is a MediaPlayerWrapper and
 * otherwise does nothing or returns null.
 */
package com.tencent.videolite.android.component.player;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.wrapper.MediaPlayerWrapper;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

/**
 * Delegates every call to the currently selected player, either the local video player or the DLNA player.
 * Each method first gives a registered hot-patch redirector the chance to handle the call.
 */
public class MediaPlayerImpl implements MediaPlayerApi {
    /**
     * Target of every forwarding call; null until setVideoMediaPlayer or a switch method assigns
     * it, so a forwarding call made before then dereferences null.
     */
    public MediaPlayerApi curMediaPlayerApi;
    /**
     * Stored by setDlnaMediaPlayer and only becomes current through switchDlnaMediaPlayer.
     */
    public MediaPlayerApi dlnaMediaPlayer;
    /**
     * Stored and selected together by setVideoMediaPlayer, and selected again by
     * switchVideoMediaPlayer.
     */
    public MediaPlayerApi videoMediaPlayer;
    /**
     * Stored by setFreeViewMediaPlayer; only switchFreeVideoMediaPlayer makes it current.
     */
    public MediaPlayerApi freeViewMediaPlayer;

    public MediaPlayerImpl() {
        // The constructor does no setup of its own, so all four player fields start as null; a
        // redirector, if present, only receives this instance.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public MediaPlayerApi getCurMediaPlayerApi() {
        // When a redirector exists its result replaces the field value entirely, cast to
        // MediaPlayerApi.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 6);
        if (iPatchRedirector != null) {
            return (MediaPlayerApi) iPatchRedirector.redirect((short) 6, this);
        }
        return this.curMediaPlayerApi;
    }

    public boolean isDlnaMediaPlayer() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 2);
        if (iPatchRedirector != null) {
            return (Boolean) iPatchRedirector.redirect((short) 2, this);
        }
        // The null check keeps the answer false when neither player is set. With both fields null,
        // the reference comparison alone would be true, but dlnaMediaPlayer != null makes the
        // result false.
        return this.curMediaPlayerApi == this.dlnaMediaPlayer && this.dlnaMediaPlayer != null;
    }

    /**
     * Storing the DLNA player does not select it; curMediaPlayerApi is unchanged until
     * switchDlnaMediaPlayer runs.
     */
    public void setDlnaMediaPlayer(MediaPlayerApi mediaPlayerApi) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, mediaPlayerApi);
        } else {
            this.dlnaMediaPlayer = mediaPlayerApi;
        }
    }

    /**
     * Unlike the DLNA and free-view setters, this one also makes the given player current, so it
     * is the usual way forwarding calls first get a target.
     */
    public void setVideoMediaPlayer(MediaPlayerApi mediaPlayerApi) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, mediaPlayerApi);
            return;
        }
        this.videoMediaPlayer = mediaPlayerApi;
        // Both fields end up holding the same reference, which is what lets isDlnaMediaPlayer and
        // the switch methods tell the players apart by identity.
        this.curMediaPlayerApi = mediaPlayerApi;
    }

    public void switchDlnaMediaPlayer() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        // The old selection is read before it is replaced, so the identity checks below compare
        // against the player being left.
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        // Only leaving the video player sends onClearSwitched. When the current player is the
        // free-view player, or nothing is selected yet, no clear is sent.
        if (mediaPlayerApi != null && mediaPlayerApi == this.videoMediaPlayer) {
            // onClearSwitched forwards through curMediaPlayerApi, so it must run before the
            // reassignment below to reach the old player rather than the new one.
            onClearSwitched();
        }
        // The DLNA player should be stored first, because onSwitched on the next line forwards to
        // the newly current player.
        this.curMediaPlayerApi = this.dlnaMediaPlayer;
        // onSwitched now reaches the DLNA player, since the field has just been reassigned.
        onSwitched();
    }

    public void switchVideoMediaPlayer() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        // Captures the outgoing player so the check below can decide whether it needs a clear
        // before the reassignment.
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        // A clear is sent only when leaving the DLNA or free-view player. For example, calling
        // this while already on the video player skips onClearSwitched but still sends onSwitched
        // to the video player again.
        if (mediaPlayerApi != null && (mediaPlayerApi == this.dlnaMediaPlayer || mediaPlayerApi == this.freeViewMediaPlayer)) {
            onClearSwitched();
        }
        // The new current player is the one stored by setVideoMediaPlayer; if that was never
        // called, onSwitched below dereferences null.
        this.curMediaPlayerApi = this.videoMediaPlayer;
        onSwitched();
    }

    public boolean isFreeViewMediaPlayer() {
        // This check, like the setter and switch below, bypasses the redirector. It mirrors
        // isDlnaMediaPlayer, so it is false when no free-view player is stored.
        return this.curMediaPlayerApi == this.freeViewMediaPlayer && this.freeViewMediaPlayer != null;
    }

    public void setFreeViewMediaPlayer(MediaPlayerApi mediaPlayerApi) {
        // Only stores the player; the selection is unchanged until switchFreeVideoMediaPlayer
        // runs.
        this.freeViewMediaPlayer = mediaPlayerApi;
    }

    public void switchFreeVideoMediaPlayer() {
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        // Any current player other than the free-view one, whether video or DLNA, receives
        // onClearSwitched. When already on free-view, only onSwitched is sent.
        if (mediaPlayerApi != null && mediaPlayerApi != this.freeViewMediaPlayer) {
            onClearSwitched();
        }
        // Reassigned after the clear for the same reason as in the other switch methods: the
        // forwarding hooks follow curMediaPlayerApi.
        this.curMediaPlayerApi = this.freeViewMediaPlayer;
        onSwitched();
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        // getRedirector is queried on every call rather than cached, so a redirector registered
        // later takes over from the next call onward.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, videoInfo);
        } else {
            // Forwards to whichever player is selected at call time, so loading after a switch
            // goes to the new player.
            this.curMediaPlayerApi.loadVideo(videoInfo);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void loadVideo(String source) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, source);
        } else {
            // The string overload follows the same redirector-then-forward pattern with its own
            // index, separate from the VideoInfo overload.
            this.curMediaPlayerApi.loadVideo(source);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void loadAudio(String source, long startPosition) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 10);
        if (iPatchRedirector != null) {
            // With more than one argument, the receiver and arguments are packed into an Object
            // array, and the long is boxed, instead of being passed separately.
            iPatchRedirector.redirect((short) 10, new Object[]{this, source, Long.valueOf(startPosition)});
        } else {
            this.curMediaPlayerApi.loadAudio(source, startPosition);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void startPlay() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this);
        } else {
            // Playback control goes to the current player only; the other stored players receive
            // nothing.
            this.curMediaPlayerApi.startPlay();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void pausePlay(PlayerState playerState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this, playerState);
        } else {
            // The PlayerState argument is passed through unchanged; this class keeps no playback
            // state of its own.
            this.curMediaPlayerApi.pausePlay(playerState);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void seekTo(int position) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this, position);
        } else {
            // The position is handed over as given, with no range check here; any clamping is left
            // to the selected player.
            this.curMediaPlayerApi.seekTo(position);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void seekToAccuratePos(int position) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, position);
        } else {
            this.curMediaPlayerApi.seekToAccuratePos(position);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void seekForLive(long position) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this, position);
        } else {
            // The live seek takes a long position, unlike seekTo and seekToAccuratePos, which take
            // int.
            this.curMediaPlayerApi.seekForLive(position);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void restartPlay() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, this);
        } else {
            this.curMediaPlayerApi.restartPlay();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void stopPlay() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, this);
        } else {
            // Stopping affects only the current player; release further down is the method that
            // reaches the stored players regardless of selection.
            this.curMediaPlayerApi.stopPlay();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void switchDefinition(DefinitionBean definitionBean) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18, this, definitionBean);
        } else {
            this.curMediaPlayerApi.switchDefinition(definitionBean);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void switchDefinitionNotToast(DefinitionBean definitionBean, boolean flag) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 19);
        if (iPatchRedirector != null) {
            // The flag is boxed as a Boolean inside the argument array that goes to the
            // redirector.
            iPatchRedirector.redirect((short) 19, new Object[]{this, definitionBean, Boolean.valueOf(flag)});
        } else {
            this.curMediaPlayerApi.switchDefinitionNotToast(definitionBean, flag);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void switchDefinition(DefinitionBean definitionBean, boolean flag) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 20);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 20, new Object[]{this, definitionBean, Boolean.valueOf(flag)});
        } else {
            this.curMediaPlayerApi.switchDefinition(definitionBean, flag);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void setOutputMute(boolean mute) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 21);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 21, this, mute);
        } else {
            // The mute setting is not remembered here, so after a switch the newly current player
            // keeps whatever mute state it already had.
            this.curMediaPlayerApi.setOutputMute(mute);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public boolean getOutputMute() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 22);
        if (iPatchRedirector != null) {
            // The redirector's Object result is cast and unboxed, so a redirector taking this call
            // must return a non-null Boolean.
            return (Boolean) iPatchRedirector.redirect((short) 22, this);
        }
        // Mute state is read from the current player, so it can change after a switch without
        // setOutputMute being called.
        return this.curMediaPlayerApi.getOutputMute();
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public long getCurrentPosition() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 23);
        if (iPatchRedirector != null) {
            // As with the other getters, the Object result is cast to Long and unboxed into the
            // primitive return type.
            return (Long) iPatchRedirector.redirect((short) 23, this);
        }
        // Position comes from the selected player, so it reflects the DLNA player's position when
        // DLNA is current.
        return this.curMediaPlayerApi.getCurrentPosition();
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public long getDuration() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 24);
        if (iPatchRedirector != null) {
            return (Long) iPatchRedirector.redirect((short) 24, this);
        }
        return this.curMediaPlayerApi.getDuration();
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public int getBufferPercent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 25);
        if (iPatchRedirector != null) {
            return (Integer) iPatchRedirector.redirect((short) 25, this);
        }
        // The buffer value is returned as the current player reports it; no scaling is applied
        // here.
        return this.curMediaPlayerApi.getBufferPercent();
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public boolean isPlaying() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 26);
        if (iPatchRedirector != null) {
            return (Boolean) iPatchRedirector.redirect((short) 26, this);
        }
        // Playing and pausing state are separate queries forwarded to the current player; this
        // class does not derive one from the other.
        return this.curMediaPlayerApi.isPlaying();
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public boolean isPausing() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 27);
        if (iPatchRedirector != null) {
            return (Boolean) iPatchRedirector.redirect((short) 27, this);
        }
        return this.curMediaPlayerApi.isPausing();
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 28);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 28, this);
            return;
        }
        // Release reaches the stored video and DLNA players, each only if set, whichever one is
        // current. curMediaPlayerApi is not cleared, so it still references its player afterward.
        MediaPlayerApi videoPlayer = this.videoMediaPlayer;
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        MediaPlayerApi dlnaPlayer = this.dlnaMediaPlayer;
        if (dlnaPlayer != null) {
            dlnaPlayer.release();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void stopTick() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 29);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 29, this);
        } else {
            // The tick calls, like the other forwarding calls, go only to the player selected at
            // the moment of the call.
            this.curMediaPlayerApi.stopTick();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void startTick() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 30);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 30, this);
        } else {
            this.curMediaPlayerApi.startTick();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void setPlaySpeedRatio(float ratio) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 31);
        if (iPatchRedirector != null) {
            // The float ratio is boxed in the argument array, and the value is forwarded without
            // validation.
            iPatchRedirector.redirect((short) 31, new Object[]{this, Float.valueOf(ratio)});
        } else {
            this.curMediaPlayerApi.setPlaySpeedRatio(ratio);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void setPlaySpeedRatio(float ratio, PlaySpeedRatioScene playSpeedRatioScene) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 32);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 32, new Object[]{this, Float.valueOf(ratio), playSpeedRatioScene});
        } else {
            // The scene overload passes the ratio and scene together to the current player, under
            // its own redirector index.
            this.curMediaPlayerApi.setPlaySpeedRatio(ratio, playSpeedRatioScene);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void setLoopback(boolean loopback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 33);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 33, this, loopback);
        } else {
            this.curMediaPlayerApi.setLoopback(loopback);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void setLoopback(boolean loopback, long startPosition, long endPosition) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 34);
        if (iPatchRedirector != null) {
            // All three primitives are boxed into the array along with the receiver for the
            // redirector.
            iPatchRedirector.redirect((short) 34, new Object[]{this, Boolean.valueOf(loopback), Long.valueOf(startPosition), Long.valueOf(endPosition)});
        } else {
            // The start and end positions are forwarded as given; no ordering between them is
            // enforced here.
            this.curMediaPlayerApi.setLoopback(loopback, startPosition, endPosition);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public PlayerContext getPlayerContext() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 35);
        if (iPatchRedirector != null) {
            return (PlayerContext) iPatchRedirector.redirect((short) 35, this);
        }
        // The context returned is the current player's, so it differs between the video and DLNA
        // players.
        return this.curMediaPlayerApi.getPlayerContext();
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void onSwitched() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 36);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 36, this);
        } else {
            this.curMediaPlayerApi.onSwitched();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void onClearSwitched() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 37);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 37, this);
        } else {
            this.curMediaPlayerApi.onClearSwitched();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void updateReportParam(String key, String value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 38);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 38, this, key, value);
        } else {
            // Report parameters go only to the current player; a player selected later will not
            // have them.
            this.curMediaPlayerApi.updateReportParam(key, value);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public ITVKVideoFxProcessor getVideoFxProcessor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 40);
        if (iPatchRedirector != null) {
            return (ITVKVideoFxProcessor) iPatchRedirector.redirect((short) 40, this);
        }
        // Players that are not a MediaPlayerWrapper get no forwarding here, and null is returned
        // instead.
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            return mediaPlayerApi.getVideoFxProcessor();
        }
        return null;
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void connectPostProcessor(ITVKPostProcessor postProcessor) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 41);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 41, this, postProcessor);
            return;
        }
        // Connecting is silently skipped when the current player is not a MediaPlayerWrapper, such
        // as the DLNA player.
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            mediaPlayerApi.connectPostProcessor(postProcessor);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void disconnectPostProcessor(ITVKPostProcessor postProcessor) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 42);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 42, this, postProcessor);
            return;
        }
        // Disconnect uses the same type test as connect. After a switch it targets the new current
        // player, not the one that was connected.
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            mediaPlayerApi.disconnectPostProcessor(postProcessor);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void onSkipInfoChanged(long skipStart, long skipEnd) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 43);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 43, new Object[]{this, Long.valueOf(skipStart), Long.valueOf(skipEnd)});
            return;
        }
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        // The update is dropped unless the selected player is a MediaPlayerWrapper; the values are
        // not kept for later.
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            ((MediaPlayerWrapper) mediaPlayerApi).onSkipInfoChanged(skipStart, skipEnd);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void setPipStatusForReport(int pipStatus) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 44);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 44, this, pipStatus);
            return;
        }
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        // The picture-in-picture status reaches only a MediaPlayerWrapper; other players never see
        // it.
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            ((MediaPlayerWrapper) mediaPlayerApi).setPipStatusForReport(pipStatus);
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public TVKProperties getTvkProperties() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 45);
        if (iPatchRedirector != null) {
            return (TVKProperties) iPatchRedirector.redirect((short) 45, this);
        }
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        // Callers must handle null, which is returned whenever the selected player is not a
        // MediaPlayerWrapper.
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            return ((MediaPlayerWrapper) mediaPlayerApi).getTvkProperties();
        }
        return null;
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void pauseDownload() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 46);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 46, this);
            return;
        }
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        // Download pausing applies only to a MediaPlayerWrapper; with any other current player the
        // call does nothing.
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            ((MediaPlayerWrapper) mediaPlayerApi).pauseDownload();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void updatePlayerVideoView(ITVKVideoViewBase videoView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 47);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 47, this, videoView);
            return;
        }
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        // The view update is skipped when another kind of player is current, so the view is not
        // applied to the DLNA player.
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            ((MediaPlayerWrapper) mediaPlayerApi).updatePlayerVideoView(videoView);
        }
    }

    /**
     * This is not part of the interface; its branches are ordered the other way round from the
     * rest, but the effect is the same: the redirector takes the call if present, otherwise a
     * MediaPlayerWrapper shows the ad in the given group.
     */
    public void showPauseAd(ViewGroup viewGroup) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 48);
        if (iPatchRedirector == null) {
            MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
            if (mediaPlayerApi instanceof MediaPlayerWrapper) {
                ((MediaPlayerWrapper) mediaPlayerApi).showPauseAd(viewGroup);
            }
        } else {
            iPatchRedirector.redirect((short) 48, this, viewGroup);
        }
    }

    /**
     * It does nothing unless the current player is a MediaPlayerWrapper.
     */
    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void resumeDownload() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 50);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 50, this);
            return;
        }
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            ((MediaPlayerWrapper) mediaPlayerApi).resumeDownload();
        }
    }

    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void onAppBackGroundStateChange(boolean inBackground) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 51);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 51, this, inBackground);
            return;
        }
        // The background state change reaches only a MediaPlayerWrapper; other player types do not
        // receive it.
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            mediaPlayerApi.onAppBackGroundStateChange(inBackground);
        }
    }

    /**
     * This is not an interface override; it uses the same wrapper-only forwarding and its own
     * redirector index.
     */
    public void updateUserInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 49);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 49, this);
            return;
        }
        MediaPlayerApi mediaPlayerApi = this.curMediaPlayerApi;
        if (mediaPlayerApi instanceof MediaPlayerWrapper) {
            ((MediaPlayerWrapper) mediaPlayerApi).updateUserInfo();
        }
    }

    /**
     * Unlike the wrapper-only methods above, this forwards to any current player type, including
     * DLNA.
     */
    @Override // com.tencent.videolite.android.component.player.MediaPlayerApi
    public void verifyLiveInfo(String liveId, String extra) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6578, (short) 39);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 39, this, liveId, extra);
        } else {
            this.curMediaPlayerApi.verifyLiveInfo(liveId, extra);
        }
    }
}
