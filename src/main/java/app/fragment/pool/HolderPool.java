/*
 * Hands out player slots for fragments from a lazily created shared pool of at most four.
 * acquireHolder builds a new LiveSlot around a QuataVanPlayer on a fresh FrameLayout while the
 * list holds fewer than four; once the pool is full it returns one of the slots already held, so
 * two callers can end up with the same slot. releaseHolder drops a slot from the list, which makes
 * room for the next acquireHolder call to build a new one. Every method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands it the call and skips its
 * own body.
 */
package app.fragment.pool;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

import app.quatavan.player.QuataVanPlayer;
import app.quatavan.slot.LiveSlot;

public class HolderPool {
    public static final int MAX_HOLDERS = 4;
    /**
     * Volatile so that the double-checked creation in getInstance gives other threads a fully
     * built pool.
     */
    public static volatile HolderPool INSTANCE;

    public List<LiveSlot> holders;

    public HolderPool() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4563, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        holders = new ArrayList<>();
    }

    public static HolderPool getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4563, (short) 2);
        if (redirector != null) {
            return (HolderPool) redirector.redirect((short) 2);
        }
        if (INSTANCE == null) {
            synchronized (HolderPool.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HolderPool();
                }
            }
        }
        return INSTANCE;
    }

    public LiveSlot acquireHolder(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4563, (short) 3);
        if (redirector != null) {
            return (LiveSlot) redirector.redirect((short) 3, this, fragment);
        }
        // Returns null when createHolder gets no fragment or context. A slot returned from a full
        // pool also stays in the list.
        return holders.size() < MAX_HOLDERS
                ? createHolder(fragment)
                : findHighestPriority();
    }

    public void releaseHolder(LiveSlot holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4563, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder);
            return;
        }
        // Matches by equals and removes only the first occurrence. A slot that is not in the list
        // leaves the list unchanged.
        holders.remove(holder);
    }

    private LiveSlot createHolder(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4563, (short) 5);
        if (redirector != null) {
            return (LiveSlot) redirector.redirect((short) 5, this, fragment);
        }
        // Without a Context no FrameLayout can be built, so nothing is added to the list and the
        // caller gets null.
        if (fragment == null || fragment.getContext() == null) {
            return null;
        }
        FrameLayout viewGroup = new FrameLayout(fragment.getContext());
        QuataVanPlayer player = new QuataVanPlayer(viewGroup, fragment);
        LiveSlot holder = new LiveSlot(player);
        holders.add(holder);
        return holder;

    }

    // Pool is full: reuse the holder with the largest index, the later one on ties
    private LiveSlot findHighestPriority() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4563, (short) 6);
        if (redirector != null) {
            return (LiveSlot) redirector.redirect((short) 6, this);
        }
        if (holders.size() <= 0) {
            return null;
        }
        int highIndex = 0;
        int high = 0;
        // Example: indices 2, 5, 5, 1 give position 2, because >= lets the later 5 win. Null
        // entries are skipped. If no index is at least 0, highIndex stays 0 and the entry at
        // position 0 is returned.
        for (int i = 0; i < holders.size(); i++) {
            LiveSlot holder = holders.get(i);
            if (holder == null) {
                continue;
            }

            int holderIndex = holder.getIndex();
            if (holderIndex >= high) {
                highIndex = i;
                high = holderIndex;
            }
        }
        return holders.get(highIndex);
    }
}
