/*
 * Wraps one Player built for the portrait feed and controls when it starts. loadVideo or
 * setPaused(false) activates the player, and startIfReady then checks every PLAY_CHECK_DELAY_MS
 * until the player is prepared, at which point it starts playback. The prepared flag is set from
 * the player event bus in onUpdatePlayerStateEvent and cleared on a new load, on stop, and once
 * the player is playing or stopped. After release the player field is null, and every method that
 * touches the player returns without acting.
 */
package app.video.lite.base.business.detail.live.player;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.Subscribe;

/**
 * One live player of the portrait feed. Its view moves between the list items through
 * attachContainer. A paused player loads its stream but does not start it.
 */
public class LivePlayer {
    /**
     * Gap between readiness checks: at 20 ms the check runs about 50 times a second until the
     * player is prepared.
     */
    public static final int PLAY_CHECK_DELAY_MS = 20;

    public Player player;
    public boolean paused;
    public boolean warming;
    public boolean prepared;

    /**
     * Posted through HandlerUtils; it is removed before each repost and in pause, stop and
     * release, so at most one check is pending.
     */
    public Runnable playCheckRunnable = new Runnable() {
        @Override
        public void run() {
            startIfReady();
        }
    };

    public LivePlayer(@NonNull Fragment host, @NonNull ViewGroup container) {
        player = PlayerBuilder.newBuilder().host(host).container(container)
                .style(PlayerStyle.PORTRAIT_FEED_LIVE_VIDEO)
                .playerLayerType(PlayerLayerType.SURFACE_VIEW)
                .playerScreenStyle(PlayerScreenStyle.PORTRAIT_LW)
                .cache(false).build();
        // Built inactive, so a new player does not play before a video is loaded and it is
        // unpaused.
        player.setActive(false);
        // Registers this object, so onUpdatePlayerStateEvent receives the player's state changes.
        player.registerPlayerEventBus(this);
    }

    @Nullable
    public PlayerContext getPlayerContext() {
        return player == null ? null : player.getPlayerContext();
    }

    public void attachContainer(@NonNull ViewGroup container) {
        PlayerContext playerContext = getPlayerContext();
        if (playerContext == null || playerContext.getPlayerContainerView() == null) {
            return;
        }
        ViewGroup playerView = playerContext.getPlayerContainerView();
        // Already in the target, so do nothing; otherwise removeAllViews below would detach the
        // player's own view.
        if (playerView.getParent() == container) {
            return;
        }
        // An Android view can have only one parent, so it must leave its old item before addView.
        ViewParent parent = playerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(playerView);
        }
        // Clears whatever else the list item's container held, so only the player view remains.
        container.removeAllViews();
        container.addView(playerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loadVideo(@NonNull VideoInfo videoInfo) {
        if (player == null) {
            return;
        }
        // Reset, so startIfReady waits for the VIDEO_PREPARED event of this video and not the
        // previous one.
        prepared = false;
        player.loadVideo(videoInfo);
        // A paused (warming) player loads its stream but is kept inactive, so it does not start.
        if (paused) {
            player.setActive(false);
        } else {
            scheduleStartPlay();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (paused) {
            pause();
        } else {
            scheduleStartPlay();
        }
    }

    public void pause() {
        HandlerUtils.removeCallbacks(playCheckRunnable);
        if (player != null) {
            player.setActive(false);
            player.pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    public void onHostPause() {
        pause();
    }

    public void onSelected() {
        setPaused(false);
    }

    public void onReleased() {
        // Setting paused as well makes any later startIfReady return early, whereas onHostPause
        // leaves the flag as it was.
        paused = true;
        pause();
    }

    public void stop() {
        HandlerUtils.removeCallbacks(playCheckRunnable);
        prepared = false;
        if (player != null) {
            player.setActive(false);
            player.stop();
        }
    }

    public void release() {
        HandlerUtils.removeCallbacks(playCheckRunnable);
        if (player != null) {
            player.setActive(false);
            player.unregisterPlayerEventBus(this);
            player.release();
            player = null;
        }
    }

    private void scheduleStartPlay() {
        if (player == null) {
            return;
        }
        // The player must be active before playback starts.
        player.setActive(true);
        startIfReady();
    }

    private void startIfReady() {
        PlayerContext playerContext = getPlayerContext();
        // Paused is checked on every run, so a check posted before a pause cannot start playback.
        if (paused || playerContext == null || playerContext.getPlayerInfo() == null
                || playerContext.getMediaPlayerApi() == null) {
            return;
        }
        PlayerState state = playerContext.getPlayerInfo().getState();
        // Example: after loadVideo, prepared is false and a check is reposted every 20 ms; once
        // VIDEO_PREPARED sets prepared, the next check calls startPlay, provided the state is past
        // preparing and is not a no-network error.
        if (prepared && PlayerState.isAfterPreparingState(state) && !PlayerState.isNoNetError(state)) {
            HandlerUtils.removeCallbacks(playCheckRunnable);
            playerContext.getMediaPlayerApi().startPlay();
        } else {
            HandlerUtils.removeCallbacks(playCheckRunnable);
            HandlerUtils.postDelayed(playCheckRunnable, PLAY_CHECK_DELAY_MS);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState state = event.getPlayerState();
        if (state == PlayerState.VIDEO_PREPARED) {
            prepared = true;
        } else if (PlayerState.isPlayingState(state) || state == PlayerState.STOP_PLAY) {
            prepared = false;
        }
    }
}
