/*
 * Wraps one inner Player, built in the constructor for the multi-live style with a texture-view
 * layer and caching off, and forwards the Player interface to it. Every forwarding method first
 * checks innerPlayer, so after release or recycleToPool calls do nothing or return null, 0 or
 * false. The wrapper also subscribes itself to the inner player's event bus. It passes the stream
 * id of each CloseQuataVanEvent to the StreamCloseListener, if one has been set.
 */
package app.quatavan.player;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.videolite.android.component.player.AESplitPlayerController;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.multiliveplayer.event.CloseQuataVanEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 多路直播播放器
 */
public class QuataVanPlayer implements Player {
    /**
     * Null once release or recycleToPool has run; each method below tests it before use, which is
     * why no call throws after teardown.
     */
    public Player innerPlayer;
    public Fragment hostFragment;
    /**
     * Optional; while it is null, close events still reach onClosePlayer but are dropped.
     */
    public StreamCloseListener closeListener;

    private void createPlayer(ViewGroup container) {
        innerPlayer = PlayerBuilder
                .newBuilder()
                .host(hostFragment)
                .container(container)
                .style(PlayerStyle.MULTI_LIVE_VIDEO)
                .playerLayerType(PlayerLayerType.TEXTURE_VIEW)
                .cache(false)
                .build();
        // The player is active and this object is subscribed from creation, so onClosePlayer can
        // receive CloseQuataVanEvent.
        innerPlayer.setActive(true);
        innerPlayer.registerPlayerEventBus(this);
    }

    public QuataVanPlayer(@NonNull ViewGroup quataVanSingleContainer, Fragment fragment) {
        // Assigned before createPlayer because the builder reads hostFragment through host(...);
        // reversing the two lines would build the player with a null host.
        hostFragment = fragment;
        createPlayer(quataVanSingleContainer);
    }

    public void setCloseListener(StreamCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Acts only when the inner player, its context and its media player API all exist, otherwise
     * the call is silently ignored; when unmuting, playWithMutexStrategy runs on the context
     * before output sound is turned back on.
     */
    public void setMuted(boolean mute) {
        if (innerPlayer != null && innerPlayer.getPlayerContext() != null
                && innerPlayer.getPlayerContext().getMediaPlayerApi() != null) {
            if (!mute) {
                // 保证当前的播放器具有正确的播放策略
                AESplitPlayerController.playWithMutexStrategy(innerPlayer.getPlayerContext());
            }
            innerPlayer.getPlayerContext().getMediaPlayerApi().setOutputMute(mute);
        }
    }

    @Override
    public PlayerContext getPlayerContext() {
        return innerPlayer != null ? innerPlayer.getPlayerContext() : null;
    }

    @Override
    public int getSeqId() {
        return innerPlayer == null ? 0 : innerPlayer.getSeqId();
    }

    @Override
    public boolean isActive() {
        return innerPlayer == null ? false : innerPlayer.isActive();
    }

    @Override
    public boolean isPlayerEnable() {
        // True from construction until release or recycleToPool clears innerPlayer.
        return innerPlayer != null;
    }

    @Override
    public boolean isPlaying() {
        return innerPlayer == null ? false : innerPlayer.isPlaying();
    }

    @Override
    public void loadVideo(String url) {
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        if (innerPlayer == null) {
            return;
        }
        innerPlayer.loadVideo(videoInfo);
    }

    /**
     * Called through the inner player's event bus, where createPlayer registered this object;
     * hands the event's liveStreamId to closeListener.
     */
    @Subscribe
    public void onClosePlayer(CloseQuataVanEvent event) {
        if (closeListener != null) {
            closeListener.onStreamClosed(event.liveStreamId);
        }
    }

    @Override
    public void pause() {
        // The no-argument pause is recorded as a user pause.
        pause(PlayerState.PAUSING_BY_USER);
    }

    @Override
    public void pause(PlayerState playerState) {
        if (innerPlayer == null) {
            return;
        }
        innerPlayer.pause(playerState);
    }

    @Override
    public void recycleToPool() {
        // Unlike release, this neither unregisters from the event bus nor releases the inner
        // player; it only drops the reference, turning later calls into no-ops.
        innerPlayer = null;
    }

    @Override
    public void registerPlayerEventBus(Object subscriber) {
        if (innerPlayer == null) {
            return;
        }
        innerPlayer.registerPlayerEventBus(subscriber);
    }

    @Override
    public void release() {
        if (innerPlayer != null) {
            // Unregistering before release stops onClosePlayer from receiving further events; the
            // null check and reset below make a second release a no-op.
            innerPlayer.unregisterPlayerEventBus(this);
            innerPlayer.release();
            innerPlayer = null;
        }
    }

    @Override
    public void resume() {
        if (innerPlayer == null) {
            return;
        }
        innerPlayer.resume();
    }

    @Override
    public void sendHostEvent(Object object) {
        if (innerPlayer == null) {
            return;
        }
        innerPlayer.sendHostEvent(object);
    }

    @Override
    public void setActive(boolean active) {
        if (innerPlayer == null) {
            return;
        }
        innerPlayer.setActive(active);
    }

    @Override
    public void stop() {
        if (innerPlayer == null) {
            return;
        }
        innerPlayer.stop();
    }

    @Override
    public void unregisterPlayerEventBus(Object subscriber) {
        if (innerPlayer == null) {
            return;
        }
        innerPlayer.unregisterPlayerEventBus(subscriber);
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase newPlayer) {
        if (innerPlayer != null) {
            innerPlayer.updatePlayerVideoView(newPlayer);
        }
    }

    @Override
    public void updateReportParam(String key, String value) {
        if (innerPlayer != null) {
            innerPlayer.updateReportParam(key, value);
        }
    }

    /**
     * Receives the id of the live stream whose close event reached onClosePlayer.
     */
    public interface StreamCloseListener {
        void onStreamClosed(String liveStreamId);
    }

    @Override
    public void loadAudio(String audioFullPath, long vid) {

    }
}
