/*
 * Tracks each LivePlayer in a list: usedPlayers from acquire until recycle, pendingRecycle while a
 * scroll is under way, and idlePlayers once the player is put back. acquire reuses the most
 * recently idled player before building a new one. The prepare methods only set flags ahead of a
 * loadVideo call, while promoteToActive and demoteToWarming also start or pause the player.
 * release releases the players in all three lists and empties them.
 */
package app.video.lite.base.business.detail.live.player;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates, hands out and takes back the live players of one portrait feed. New players are built
 * in the off-screen container. A recycled player is stopped and kept for reuse, up to
 * MAX_IDLE_COUNT; beyond that it is released. Recycling asked for while the list scrolls waits
 * until the scroll stops.
 */
public class PlayerPool {
    /**
     * With 2 idle players already kept, a third one put back is released instead.
     */
    public static final int MAX_IDLE_COUNT = 2;

    public Fragment fragment;
    public ViewGroup scrollContainer;
    public List<LivePlayer> idlePlayers = new ArrayList<>();
    public List<LivePlayer> usedPlayers = new ArrayList<>();
    public List<LivePlayer> pendingRecycle = new ArrayList<>();
    public boolean scrolling;

    public PlayerPool(@NonNull Fragment fragment, @NonNull ViewGroup scrollContainer) {
        this.fragment = fragment;
        this.scrollContainer = scrollContainer;
    }

    @NonNull
    public LivePlayer acquire() {
        LivePlayer player;
        if (!idlePlayers.isEmpty()) {
            // Taken from the end of the list, so the most recently idled player is reused first.
            player = idlePlayers.remove(idlePlayers.size() - 1);
        } else {
            // Built inside scrollContainer, so its view exists off-screen until attachContainer
            // moves it.
            player = new LivePlayer(fragment, scrollContainer);
        }
        usedPlayers.add(player);
        return player;
    }

    /**
     * Sets flags only; the next loadVideo reads paused to decide whether to start playback.
     */
    public void prepareActive(@NonNull LivePlayer player) {
        player.warming = false;
        player.paused = false;
    }

    public void prepareWarming(@NonNull LivePlayer player) {
        player.warming = true;
        player.paused = true;
    }

    public void setWarming(@NonNull LivePlayer player, boolean warming) {
        player.warming = warming;
    }

    public void promoteToActive(@NonNull LivePlayer player) {
        player.warming = false;
        player.setPaused(false);
    }

    public void demoteToWarming(@NonNull LivePlayer player) {
        player.warming = true;
        player.setPaused(true);
    }

    public void recycle(@NonNull LivePlayer player) {
        // The player is stopped at once even during a scroll; only its return to the idle list
        // waits.
        usedPlayers.remove(player);
        player.stop();
        if (scrolling) {
            // The contains check queues a player recycled twice during one scroll only once.
            if (!pendingRecycle.contains(player)) {
                pendingRecycle.add(player);
            }
            return;
        }
        putBack(player);
    }

    public void recycleAll() {
        // Iterates over a copy because recycle removes from usedPlayers; changing the list while
        // iterating it would throw ConcurrentModificationException.
        List<LivePlayer> players = new ArrayList<>(usedPlayers);
        for (LivePlayer player : players) {
            recycle(player);
        }
    }

    public void onScrollStart() {
        scrolling = true;
    }

    public void onScrollStop() {
        scrolling = false;
        // The queue is copied and cleared before putBack runs, so it is empty afterwards.
        List<LivePlayer> players = new ArrayList<>(pendingRecycle);
        pendingRecycle.clear();
        for (LivePlayer player : players) {
            putBack(player);
        }
    }

    public void release() {
        for (LivePlayer player : usedPlayers) {
            player.release();
        }
        for (LivePlayer player : idlePlayers) {
            player.release();
        }
        for (LivePlayer player : pendingRecycle) {
            player.release();
        }
        usedPlayers.clear();
        idlePlayers.clear();
        pendingRecycle.clear();
    }

    private void putBack(@NonNull LivePlayer player) {
        if (idlePlayers.size() >= MAX_IDLE_COUNT) {
            player.release();
            return;
        }
        // Idle players are reset to paused, so a loadVideo after acquire does not start playback
        // unless prepareActive is called first.
        player.paused = true;
        player.warming = false;
        if (player.getPlayerContext() != null && player.getPlayerContext().getPlayerContainerView() != null) {
            ViewGroup playerView = player.getPlayerContext().getPlayerContainerView();
            ViewParent parent = playerView.getParent();
            // Moves the view from its list item back to scrollContainer, so the item can be reused
            // without keeping the player's view.
            if (parent instanceof ViewGroup && parent != scrollContainer) {
                ((ViewGroup) parent).removeView(playerView);
                scrollContainer.addView(playerView);
            }
        }
        idlePlayers.add(player);
    }
}
