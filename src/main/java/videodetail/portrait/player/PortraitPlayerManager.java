/*
 * Keeps, per Fragment, up to four PortraitPlayerMgr objects in slots 0 to 3, plus per-fragment
 * flags for casting and for being suspended. getOrCreatePlayer maps a caller's player index onto a
 * slot with index modulo MAX_PLAYERS and reuses the player already in that slot, so indices that
 * differ by four share one player. quitCasting, resetSpeed and releaseFragment find a fragment's
 * players by scanning the map with equals. After releaseFragment, getPlayers returns null until
 * getOrCreatePlayer builds new players.
 */
package videodetail.portrait.player;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.portrait.player.PortraitPlayerMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PortraitPlayerManager {

    /**
     * The outer key is the owning fragment and the inner key is the slot from index % MAX_PLAYERS.
     * Entries are added only by getOrCreatePlayer and removed only by releaseFragment.
     */
    public Map<Fragment, Map<Integer, PortraitPlayerMgr>> playersByFragment;
    /**
     * getOrCreatePlayer seeds false the first time it builds a player for a fragment, and
     * setCasting can refuse to clear a true value.
     */
    public Map<Fragment, Boolean> castingFlags;
    /**
     * Written only by setSuspended; a fragment that was never set reads as not suspended.
     */
    public Map<Fragment, Boolean> suspendedFlags;

    /**
     * Sentinel from findAvailableIndex meaning the computed slot holds no player yet.
     */
    public static final int NO_PLAYER = -1;
    /**
     * Slot count; player indices wrap around it, so index 6 lands in slot 2.
     */
    public static final int MAX_PLAYERS = 4;

    public static volatile PortraitPlayerManager instance;

    public PortraitPlayerManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        playersByFragment = new HashMap<>();
        castingFlags = new HashMap<>();
        suspendedFlags = new HashMap<>();
    }

    public static PortraitPlayerManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 2);
        if (redirector != null) {
            return (PortraitPlayerManager) redirector.redirect((short) 2);
        }

        // Same double-checked locking as PlayerSpeedCache; the locked second check keeps racing
        // callers from creating two managers.
        if (instance == null) {
            synchronized (PortraitPlayerManager.class) {
                if (instance == null) {
                    instance = new PortraitPlayerManager();
                }
            }
        }
        return instance;
    }

    public PortraitPlayerMgr getOrCreatePlayer(Fragment fragment, int playerIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 5);
        if (redirector != null) {
            return (PortraitPlayerMgr) redirector.redirect((short) 5, this, fragment, playerIndex);
        }
        // Without a fragment there is no key and no context for the root view, so nothing is
        // built.
        if (fragment == null)
            return null;
        Map<Integer, PortraitPlayerMgr> players = playersByFragment.get(fragment);
        final int index = findAvailableIndex(players, playerIndex);
        PortraitPlayerMgr playerMgr = null;
        // The slot is empty, so this builds a root view with the player root id, wraps it in a new
        // PortraitPlayerMgr bound to the fragment, and stores it in the slot.
        if (index == NO_PLAYER) {
            RelativeLayout playerRootView = new PlayerRootView(fragment.getContext());
            playerRootView.setId(R.id.qqlive_player_root_view);
            playerMgr = new PortraitPlayerMgr(playerRootView, fragment);
            if (players == null) {
                players = new HashMap<>();
            }
            // Stored under the wrapped slot, not the raw index, so a later call with playerIndex 5
            // finds the player created for playerIndex 1.
            players.put(playerIndex % MAX_PLAYERS, playerMgr);
            // Needed when the slot map was just created; for an existing map this puts the same
            // map back.
            playersByFragment.put(fragment, players);
            // Only the first player of a fragment seeds the flag, so a casting flag set earlier is
            // not reset when more players are added.
            if(!castingFlags.containsKey(fragment)){
                castingFlags.put(fragment, false);
            }
        } else {
            playerMgr = players.get(index);
        }
        return playerMgr;
    }

    public List<PortraitPlayerMgr> getPlayers(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 9);
        if (redirector != null) {
            return (List<PortraitPlayerMgr>) redirector.redirect((short) 9, this, fragment);
        }
        // Returns a new list of the fragment's players in HashMap order, or null when the fragment
        // has no entry. Changing the list does not change the stored slots.
        for (Map.Entry<Fragment, Map<Integer, PortraitPlayerMgr>> entry : playersByFragment.entrySet()) {
            Fragment entryKey = entry.getKey();
            if (entryKey != null && entryKey.equals(fragment)) {
                Map<Integer, PortraitPlayerMgr> players = entry.getValue();
                return new ArrayList<>(players.values());
            }
        }
        return null;
    }

    public boolean isCastingFlagged(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this, fragment);
        }
        // The containsKey guard avoids unboxing a missing value; a fragment with no entry reads as
        // not casting.
        return castingFlags.containsKey(fragment) && castingFlags.get(fragment);
    }

    public boolean isSuspended(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, fragment);
        }
        // A missing or null entry reads as false.
        return suspendedFlags != null && suspendedFlags.get(fragment) != null ? suspendedFlags.get(fragment) : false;
    }

    public void quitCasting(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, fragment);
            return;
        }
        // Posts QuitCastVideoEvent(false) to each of the fragment's players whose context reports
        // casting. The casting flag is left as it is; setCasting updates it separately.
        for (Map.Entry<Fragment, Map<Integer, PortraitPlayerMgr>> entry : playersByFragment.entrySet()) {
            Fragment entryKey = entry.getKey();
            if (entryKey != null && entryKey.equals(fragment)) {
                Map<Integer, PortraitPlayerMgr> players = entry.getValue();
                for (PortraitPlayerMgr player : players.values()) {
                    if (player != null && player.getPlayerContext() != null
                            && player.getPlayerContext().getGlobalEventBus() != null
                            && player.getPlayerContext().isCasting()) {
                        player.getPlayerContext().getGlobalEventBus().post(new QuitCastVideoEvent(false));
                    }
                }
            }
        }
    }

    public void releaseFragment(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, fragment);
            return;
        }
        // The flags are cleared first, so they go even when the fragment has no players.
        removeCastingFlag(fragment);
        removeSuspendedFlag(fragment);
        Iterator<Map.Entry<Fragment, Map<Integer, PortraitPlayerMgr>>> iterator = playersByFragment.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Fragment, Map<Integer, PortraitPlayerMgr>> entry = iterator.next();
            Fragment entryKey = entry.getKey();
            if (entryKey != null && entryKey.equals(fragment)) {
                Map<Integer, PortraitPlayerMgr> players = entry.getValue();
                for (PortraitPlayerMgr player : players.values()) {
                    // Each player is released before the fragment's entry is dropped. Removing
                    // through the iterator avoids a concurrent modification error while the map is
                    // being walked.
                    player.release();
                }
                iterator.remove();
            }
        }
    }

    public void resetSpeed(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, fragment);
            return;
        }
        // Puts each of the fragment's players back to speed ratio 1.0 when its ratio differs.
        for (Map.Entry<Fragment, Map<Integer, PortraitPlayerMgr>> entry : playersByFragment.entrySet()) {
            Fragment entryKey = entry.getKey();
            if (entryKey != null && entryKey.equals(fragment)) {
                Map<Integer, PortraitPlayerMgr> players = entry.getValue();
                for (PortraitPlayerMgr player : players.values()) {
                    if (player != null && player.getPlayerContext() != null
                            && player.getPlayerContext().getMediaPlayerApi() != null
                            && player.getPlayerContext().getPlayerInfo() != null
                            && player.getPlayerContext().getPlayerInfo().getSpeedPlayRatio() != 1.0f) {
                        player.getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(1.0f);
                    } else {
                        // This return leaves the whole method, so players visited after the first
                        // one that is already at 1.0, or that lacks a player context, keep their
                        // speed.
                        return;
                    }
                }
            }
        }
    }

    public void setSuspended(Fragment fragment, boolean bool) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, fragment, Boolean.valueOf(bool)});
            return;
        }
        if (fragment != null && suspendedFlags != null) {
            suspendedFlags.put(fragment, bool);
        }
    }

    public void setCasting(Fragment fragment, boolean isTrue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, new Object[]{this, fragment, Boolean.valueOf(isTrue)});
            return;
        }
        // Setting casting to true always succeeds. Clearing it is written only when isNotCasting
        // finds no player of the fragment still casting, so the flag stays true while any of its
        // players casts.
        if (isTrue) {
            castingFlags.put(fragment, true);
        } else if (isNotCasting(fragment)) {
            castingFlags.put(fragment, false);
        }
    }

    private int findAvailableIndex(Map<Integer, PortraitPlayerMgr> players, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this, players, index);
        }
        // Example: index 6 gives slot 2, which is returned only if slot 2 already holds a player;
        // otherwise NO_PLAYER tells the caller to build one.
        int position = index % MAX_PLAYERS;
        if (hasPlayer(players, position)) {
            return position;
        }
        return NO_PLAYER;
    }

    private boolean isNotCasting(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, fragment);
        }
        // Answers true when the fragment has no players at all, and false as soon as one player's
        // context reports casting.
        for (Map.Entry<Fragment, Map<Integer, PortraitPlayerMgr>> entry : playersByFragment.entrySet()) {
            Fragment entryKey = entry.getKey();
            if (entryKey != null && entryKey.equals(fragment)) {
                Map<Integer, PortraitPlayerMgr> players = entry.getValue();
                for (PortraitPlayerMgr player : players.values()) {
                    if (player != null && player.getPlayerContext() != null && player.getPlayerContext().isCasting()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private boolean hasPlayer(Map<Integer, PortraitPlayerMgr> players, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, players, index);
        }
        // The range check keeps lookups inside the four slots; a null map means the fragment has
        // no players yet.
        return index >= 0 && index < MAX_PLAYERS && players != null && players.get(index) != null;
    }

    private void removeCastingFlag(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, fragment);
            return;
        }
        // Removes through the iterator so an entry can be dropped while the map is walked.
        Iterator<Map.Entry<Fragment, Boolean>> iterator = castingFlags.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Fragment, Boolean> entry = iterator.next();
            Fragment entryKey = entry.getKey();
            if (entryKey != null && entryKey.equals(fragment)) {
                iterator.remove();
            }
        }
    }

    private void removeSuspendedFlag(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5672, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, fragment);
            return;
        }
        // A null map or null fragment leaves the flags unchanged.
        if (suspendedFlags != null && fragment != null) {
            Iterator<Map.Entry<Fragment, Boolean>> iterator = suspendedFlags.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Fragment, Boolean> entry = iterator.next();
                Fragment entryKey = entry.getKey();
                if (entryKey != null && entryKey.equals(fragment)) {
                    iterator.remove();
                }
            }
        }
    }
}
