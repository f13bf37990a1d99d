/*
 * Wraps a Player built by PlayerBuilder inside a given container and adds a small playback API
 * reported through a PlaybackListener. The constructor stores the context, then builds the inner
 * player and registers this wrapper on its event bus. The @Subscribe handlers turn the prepared
 * state into onPrepared with the duration, and each tick into onTickEvent with the current
 * position. Most interface methods forward to the inner player and return quietly, or return 0 or
 * false, while it is null. Each method first defers to a redirector from PatchRedirectCenter when
 * one exists.
 */
package player.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.multiliveplayer.event.CloseQuataVanEvent;

import org.greenrobot.eventbus.Subscribe;

public class PlayerWrapper implements Player {
    /**
     * Optional callback. Both event handlers check it for null, so it may be set at any time or
     * cleared.
     */
    public PlaybackListener listener;
    /**
     * The inner player that calls forward to. It is set once by createPlayer and cleared by
     * releasePlayer or recycleToPool, after which the forwarding methods do nothing.
     */
    public Player player;
    /**
     * Must be assigned before createPlayer runs, because the builder uses it as the host.
     */
    public Context context;

    /**
     * 创建播放器
     *
     * @param videoViewParent 播放器的父布局
     */
    private void createPlayer(@NonNull ViewGroup videoViewParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, videoViewParent);
            return;
        }
        // Configures a texture-view layer, cut-video style and no caching for the new player.
        player = PlayerBuilder.newBuilder().host(context).container(videoViewParent)
                .style(PlayerStyle.CUT_VIDEO)
                .playerLayerType(PlayerLayerType.TEXTURE_VIEW)
                .cache(false)
                .build();
        // Registering this wrapper is what lets the @Subscribe handlers below receive prepared and
        // tick events from this player.
        player.setActive(true);
        player.registerPlayerEventBus(this);
    }

    /**
     * 释放player
     */
    public void releasePlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // getPlayerContext returns null when player is null. This one check therefore also covers
        // an already released wrapper and makes repeat calls no-ops.
        if (getPlayerContext() == null) {
            return;
        }
        // Unsubscribes first, so no prepared or tick event reaches the listener while the player
        // is being torn down.
        player.unregisterPlayerEventBus(this);//取消订阅事件
        // Releases the context for this wrapper, then the media player and the video view, each
        // only when it is non-null.
        getPlayerContext().release(this);
        if (getPlayerContext().getMediaPlayerApi() != null) {
            getPlayerContext().getMediaPlayerApi().release();
        }
        if (getPlayerContext().getVideoView() != null) {
            getPlayerContext().getVideoView().destroy();
        }
        // Dropping the reference turns later forwarding calls into no-ops. createPlayer is private
        // and called only from the constructor, so a new player needs a new wrapper.
        player = null;
    }

    /**
     * 加载video的相关信息
     *
     * @param videoInfo 视频相关信息
     */
    public void applyVideoInfo(@NonNull VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, videoInfo);
            return;
        }
        // Unlike loadVideo(VideoInfo), this stores the info on the context and loads it straight
        // through the media player API. With no context, nothing happens.
        if (player != null && player.getPlayerContext() != null) {
            player.getPlayerContext().setVideoInfo(videoInfo);
            if (player.getPlayerContext().getMediaPlayerApi() != null) {
                player.getPlayerContext().getMediaPlayerApi().loadVideo(videoInfo);
            }
        }

    }

    public void setListener(PlaybackListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, listener);
            return;
        }
        this.listener = listener;
    }

    /**
     * @Description : 开始播放
     */
    public void startPlayback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Starts playback only when the player, context and media API all exist; otherwise the
        // call is ignored.
        if (player != null &&
                player.getPlayerContext() != null &&
                player.getPlayerContext().getMediaPlayerApi() != null) {
            player.getPlayerContext().getMediaPlayerApi().startPlay();
        }
    }

    @Override
    public PlayerContext getPlayerContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 20);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 20, this);
        }
        return player != null ? player.getPlayerContext() : null;
    }

    @Override
    public int getSeqId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, this);
        }
        // With no player, the sequence id reads as 0.
        if (player == null) {
            return 0;
        }
        return player.getSeqId();
    }

    @Override
    public boolean isActive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, this);
        }
        if (player == null) {
            return false;
        }

        return player.isActive();
    }

    @Override
    public boolean isPlayerEnable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        // True exactly while an inner player is held. releasePlayer and recycleToPool make it
        // false; release does not.
        return player != null;
    }

    @Override
    public boolean isPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, videoInfo);
            return;
        }
        // Passes the info to the player's own loadVideo, but only while a context exists.
        if (player != null && player.getPlayerContext() != null) {
            player.loadVideo(videoInfo);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, event);
            return;
        }
        // Only the prepared state is reported, and every other state is ignored. The duration is
        // read from the media player API at that moment.
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED) {
            if (listener != null && player != null && player.getPlayerContext() != null) {
                listener.onPrepared(player.getPlayerContext().getMediaPlayerApi().getDuration());
            }
        }
    }

    /**
     * 播放控制条
     */
    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, event);
            return;
        }
        // Each tick reports the media player's current position, when a listener is set.
        if (event != null && player != null && player.getPlayerContext() != null) {
            if (listener != null) {
                listener.onTickEvent(player.getPlayerContext().getMediaPlayerApi().getCurrentPosition());
            }
        }
    }

    @Override
    public void pause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // A plain pause is recorded as a user pause, routed through pause(PlayerState).
        pause(PlayerState.PAUSING_BY_USER);
    }

    @Override
    public void recycleToPool() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Only clears the reference. Unlike releasePlayer, it neither unsubscribes this wrapper
        // nor releases the player.
        this.player = null;
    }

    @Override
    public void registerPlayerEventBus(Object subscriber) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, subscriber);
            return;
        }
        if (player == null) {
            return;
        }
        // Lets other subscribers join the inner player's event bus; ignored when no player is
        // held.
        player.registerPlayerEventBus(subscriber);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        if (player == null) {
            return;
        }
        // Unsubscribes and releases the player but keeps the reference, so isPlayerEnable still
        // returns true afterwards.
        player.unregisterPlayerEventBus(this);
        player.release();
    }

    @Override
    public void resume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (player == null) {
            return;
        }
        player.resume();
    }

    @Override
    public void sendHostEvent(Object event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, event);
            return;
        }
        if (player == null) {
            return;
        }
        // Forwards a host event to the inner player; the event is dropped when there is no player.
        player.sendHostEvent(event);
    }

    @Override
    public void setActive(boolean active) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, active);
            return;
        }
        if (player == null) {
            return;
        }
        // createPlayer already activates the player; this lets callers toggle it later.
        player.setActive(active);
    }

    @Override
    public void stop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        if (player == null) {
            return;
        }
        player.stop();
    }

    @Override
    public void unregisterPlayerEventBus(Object subscriber) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, subscriber);
            return;
        }
        if (player == null) {
            return;
        }
        // Removes a subscriber added through registerPlayerEventBus; a no-op without a player.
        this.player.unregisterPlayerEventBus(subscriber);
    }

    @Override
    public void updateReportParam(String videoInfoExtraInfo, String cid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, videoInfoExtraInfo, cid);
            return;
        }
        if (player == null) {
            return;
        }
        // Report parameters pass through unchanged to the inner player.
        player.updateReportParam(videoInfoExtraInfo, cid);
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase tvkVideoViewBase) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, tvkVideoViewBase);
        }
    }

    @Subscribe
    public void onClosePlayer(CloseQuataVanEvent closeQuataVanEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, closeQuataVanEvent);
        }
    }

    @Override
    public void pause(PlayerState playerState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, playerState);
            return;
        }
        if (player == null) {
            return;
        }
        // The given state is passed through unchanged, so callers choose the pause reason.
        player.pause(playerState);
    }

    @Override
    public void loadVideo(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, url);
            return;
        }
        if (player == null) {
            return;
        }
        // URL loads turn on loopback on the context after loading, which the VideoInfo loads do
        // not. This step is skipped if the context is null.
        player.loadVideo(url);
        if (player.getPlayerContext() != null) {
            player.getPlayerContext().setLoopback(true);
        }
    }

    @Override
    public void loadAudio(String url, long seqNo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, new Object[]{this, url, seqNo});
        }
    }

    /**
     * The context is stored before createPlayer because the builder reads it. The player exists
     * once the constructor returns, unless a redirector handled construction.
     */
    public PlayerWrapper(@NonNull ViewGroup videoHolder, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8548, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoHolder, context);
            return;
        }
        this.context = context;
        createPlayer(videoHolder);
    }

    /**
     * Callbacks fed by the event handlers: onPrepared when the player reaches the prepared state
     * and onTickEvent on each tick. Both values are read from the media player API.
     */
    public interface PlaybackListener {
        void onPrepared(long duration);

        void onTickEvent(long position);
    }
}
