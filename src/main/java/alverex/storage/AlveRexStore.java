/*
 * Process-wide owner of the four id storages: preferences, Settings.System, sdcard and private
 * sdcard. A write sends one id string to every storage whose write needs are met. A read parses
 * each available storage and keeps the best valid id of the type asked for. loadAlveRex builds the
 * shared OmgIdCache from the type 0 and type 1 ids, and only the preferences storage keeps the
 * last check time. A failure in one storage is logged and skipped, so the others still count.
 */
package alverex.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import alverex.sdk.core.util.CommonUtils;
import alverex.sdk.core.util.Log2;
import telemetry.env.OmgId;
import telemetry.env.OmgIdCache;

/**
 * Keeps the ids in every storage at once; reading takes the valid id of the highest rank, the newer one on a tie.
 */
public class AlveRexStore {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built store.
     */
    private static volatile AlveRexStore instance;

    public final PreferenceStorage preferences;
    public final StorageBase[] storages;

    private AlveRexStore(Context context) {
        preferences = new PreferenceStorage(context);
        // This order is the loop order of reads, writes and readAll. On equal rank and timestamp
        // the earlier storage's id is kept, because only a strictly greater value replaces it.
        storages = new StorageBase[]{preferences, new SettingsStorage(context), new SdcardStorage(context),
                new PrivateSdcardStorage(context)};
    }

    public static AlveRexStore getInstance(Context context) {
        if (instance == null) {
            synchronized (AlveRexStore.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton does not hold the caller's
                    // context.
                    instance = new AlveRexStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public PreferenceStorage getPreferences() {
        return preferences;
    }

    public OmgId getAlveRex(int type) {
        OmgId best = null;
        for (StorageBase storage : storages) {
            try {
                if (!storage.isAvailable()) {
                    continue;
                }
                // normalize turns a null read into "" and trims blanks before parsing.
                OmgId id = OmgId.parse(CommonUtils.normalize(storage.readValue(type)));
                // Example: ids of rank 2 at time 100 and rank 2 at time 200 give the time 200 one,
                // while a rank 3 id at time 50 beats both. Invalid ids and ids of another type are
                // skipped.
                if (id.isValid() && id.getType() == type && (best == null || id.getRank() > best.getRank()
                        || (id.getRank() == best.getRank() && id.getTimestamp() > best.getTimestamp()))) {
                    best = id;
                }
            } catch (Throwable e) {
                // Catching Throwable keeps a failure of any kind in one storage from stopping the
                // reads of the rest.
                Log2.error("read " + storage.getTypeName(type) + " from storage " + storage.getStorageType(), e);
            }
        }
        // Null when no storage holds a valid id of this type.
        return best;
    }

    public void saveAlveRex(OmgId id) {
        // Null or invalid ids are never written, so the storages keep their older values.
        if (id == null || !id.isValid()) {
            return;
        }
        String value = id.toString();
        for (StorageBase storage : storages) {
            try {
                // Storages whose write needs are not met are skipped.
                if (storage.needsPermission()) {
                    storage.writeValue(value);
                }
            } catch (Throwable e) {
                Log2.error("write " + storage.getTypeName(id.getType()) + " to storage " + storage.getStorageType(), e);
            }
        }
    }

    /** Puts the stored ids into OmgIdCache when a normal id is found; isForce replaces a cache already there. */
    public void loadAlveRex(Context context, boolean isForce) {
        // Without isForce an existing cache is kept; when it is replaced, it is replaced as a
        // whole.
        if (OmgIdCache.instance != null && !isForce) {
            return;
        }
        OmgId current = getAlveRex(0);
        if (current == null) {
            // With no type 0 id the cache stays as it was; the previous id may still be null.
            return;
        }
        OmgIdCache cache = new OmgIdCache();
        cache.current = current;
        cache.previous = getAlveRex(1);
        // The cache is published only after both of its fields are set.
        OmgIdCache.instance = cache;
    }

    public void setLastCheckTime(long time) {
        preferences.writeLastTime(String.valueOf(time));
    }

    /** The last successful check time, 0 when none was kept. */
    public long getLastCheckTime() {
        String time = preferences.readLastTime();
        try {
            // Both empty and non-numeric text read as 0.
            return TextUtils.isEmpty(time) ? 0L : Long.parseLong(time);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The raw ALVEREX text each storage holds, by storage type. */
    public static SparseArray<String> readSlots(Context context) {
        return readAll(context, 0);
    }

    /** The raw BIZID text each storage holds, by storage type. */
    public static SparseArray<String> readExtSlots(Context context) {
        return readAll(context, 1);
    }

    private static SparseArray<String> readAll(Context context, int type) {
        // Each storage type maps to its raw, unparsed text, or to null when the storage is
        // unavailable or its read throws, so every storage appears in the result.
        SparseArray<String> slots = new SparseArray<>();
        for (StorageBase storage : getInstance(context).storages) {
            try {
                slots.put(storage.getStorageType(), storage.isAvailable() ? storage.readValue(type) : null);
            } catch (Throwable e) {
                slots.put(storage.getStorageType(), null);
            }
        }
        return slots;
    }
}
