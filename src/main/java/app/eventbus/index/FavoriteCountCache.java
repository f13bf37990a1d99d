/*
 * Keeps favorite counts in memory, keyed by record ids after FavoriteManager normalizes them.
 * updateFavoriteCount stores the count an item reports, and the increment and decrement methods
 * move each distinct id in a list by one. All three writers end in putFavoriteCount, and reads go
 * through getFavoriteCount with a fallback the caller supplies. The map is static and shared by
 * every caller. Each method first checks PatchRedirectCenter under class id 1956; if a redirector
 * exists, the call goes to it and the method's own body is skipped.
 */
package app.eventbus.index;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内收藏数缓存。
 */
public final class FavoriteCountCache {
    public static final FavoriteCountCache INSTANCE;
    /**
     * ConcurrentHashMap rejects null keys and values, so every id passed in must be non-null. An
     * id that is not in the map reads as the caller's fallback, not as zero.
     */
    public static final ConcurrentHashMap<String, Long> favoriteCounts;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1956, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            // Both static finals must be assigned on each path; the redirected path sets both to
            // null.
            INSTANCE = null;
            favoriteCounts = null;
        } else {
            INSTANCE = new FavoriteCountCache();
            favoriteCounts = new ConcurrentHashMap<>();
        }
    }

    public FavoriteCountCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1956, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static synchronized void updateFavoriteCount(
            FavoriteItem favoriteItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1956, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, favoriteItem);
            return;
        }
        // An item that is null, or has a null or empty recordId, is ignored and leaves the cached
        // count untouched.
        if (favoriteItem == null || favoriteItem.recordId == null || favoriteItem.recordId.length() == 0) {
            return;
        }
        // The id is normalized before the write so that it matches the key the increment and
        // decrement methods use for the same record.
        final String cid = FavoriteManager.getInstance().normalizeRecordId(favoriteItem.recordId);
        putFavoriteCount(cid, favoriteItem.favoriteNum);
    }

    public static void incrementFavoriteCounts(
            ArrayList<String> recordIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1956, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, recordIds);
            return;
        }
        // processed dedupes within one call. For ["a", "a", "b"] with a at 2, a becomes 3 (not 4)
        // and b becomes 1 from the 0 default. Raw ids that normalize to the same key also count
        // once. recordIds must be non-null, or the loop throws NullPointerException.
        ArrayList processed = new ArrayList();
        for (final String record : recordIds) {
            final String cid = FavoriteManager.getInstance().normalizeRecordId(record);
            if (!processed.contains(cid)) {
                processed.add(cid);
                putFavoriteCount(cid, getFavoriteCount(cid, 0L) + 1L);
            }
        }
    }

    public static void decrementFavoriteCounts(
            ArrayList<String> recordIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1956, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, recordIds);
            return;
        }
        ArrayList processed = new ArrayList();
        for (final String record : recordIds) {
            final String cid = FavoriteManager.getInstance().normalizeRecordId(record);
            if (!processed.contains(cid)) {
                processed.add(cid);
                // An id not yet in the map becomes -1, because the read falls back to 0; the count
                // has no floor at zero.
                putFavoriteCount(cid, getFavoriteCount(cid, 0L) - 1L);
            }
        }
    }

    public static long getFavoriteCount(
            String normalizedCid, long fallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1956, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, normalizedCid, fallback);
        }
        // The containsKey test returns the fallback for absent ids. The later null check covers
        // get returning null if the public map lost the entry between the two calls.
        if (!favoriteCounts.containsKey(normalizedCid)) {
            return fallback;
        }
        Long count = favoriteCounts.get(normalizedCid);
        return count != null ? count.longValue() : fallback;
    }

    public static void putFavoriteCount(String cid, long favoriteCountInput) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1956, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, cid, favoriteCountInput);
        } else {
            // put replaces any earlier count outright; nothing is merged.
            favoriteCounts.put(cid, favoriteCountInput);
        }
    }
}
