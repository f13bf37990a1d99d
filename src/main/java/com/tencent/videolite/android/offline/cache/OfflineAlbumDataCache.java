/*
 * Keeps an in-memory map of album records, keyed by album id, in front of an AlbumDao store, and
 * serves the AlbumRepository calls from it. Writes change the map at once and then queue the
 * matching insert, update, delete or delete-all on the IO thread through ThreadDispatcher, so
 * callers never wait for the store. Reads check the map first and fill it synchronously when it is
 * empty. On a miss they read the store directly and queue a reload. Construction starts an
 * asynchronous load of the whole store into the map. Every method first asks PatchRedirectCenter
 * for a redirector, and when one is returned the call goes to it and the method's own body is
 * skipped.
 */
package com.tencent.videolite.android.offline.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.threading.ThreadDispatcher;
import offline.album.AlbumRecord;
import offline.album.AlbumRepository;
import offline.album.db.AlbumDao;
import offline.album.db.AlbumDaoImpl;

public class OfflineAlbumDataCache implements AlbumRepository {
    public static final String LOG_TAG = "OfflineModule[AlbumDataCache]";

    /**
     * Concurrent map because callers write it on their own threads while loadCache rewrites it on
     * the task thread.
     */
    public ConcurrentHashMap<String, AlbumRecord> albumDataMap;
    /**
     * Used from the IO thread by the write tasks, from the task thread by the background load, and
     * from the caller's thread by findAlbum.
     */
    public AlbumDao dataStore;

    public OfflineAlbumDataCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both fields must be set before scheduleLoadCache, because the queued task reads the
        // store and fills the map.
        albumDataMap = new ConcurrentHashMap<>();
        dataStore = new AlbumDaoImpl();

        scheduleLoadCache();
    }

    private void scheduleClearStore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // clear has already emptied the map by the time this runs, so for a while the store still
        // holds records the map no longer has.
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9407, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, OfflineAlbumDataCache.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9407, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                dataStore.deleteAll();
            }
        });
    }

    private void scheduleLoadCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // The load goes to the task thread, not the IO thread that the write helpers use.
        ThreadDispatcher.getInstance().runOnTaskThread(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9408, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, OfflineAlbumDataCache.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9408, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                loadCache();
            }
        });
    }

    private void loadCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // A null result from the store leaves the map as it is, so a failed read does not wipe
        // cached entries.
        Map<String, AlbumRecord> data = dataStore.getAll();
        if (data == null) {
            return;
        }

        // Replaces the contents instead of merging them, so entries missing from the store are
        // dropped: a map holding {a, b} and a store holding {b, c} end as {b, c}.
        albumDataMap.clear();
        albumDataMap.putAll(data);
    }

    private void scheduleAddAlbum(final AlbumRecord albumData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, albumData);
            return;
        }
        // The task holds the caller's record object itself, so changes made to it before the task
        // runs reach the store.
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9402, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, OfflineAlbumDataCache.this, albumData);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9402, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                dataStore.insert(albumData);
            }
        });
    }

    private void scheduleUpdateAlbum(final AlbumRecord albumData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, albumData);
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9404, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, OfflineAlbumDataCache.this, albumData);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9404, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                dataStore.update(albumData);
            }
        });
    }

    private void scheduleSaveAll(final List<AlbumRecord> albumDataList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, albumDataList);
            return;
        }
        // Called even with an empty list, since saveAll schedules both batches on every non-empty
        // call.
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9403, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, OfflineAlbumDataCache.this, albumDataList);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9403, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                dataStore.insertAll(albumDataList);
            }
        });
    }

    private void scheduleUpdateAll(final List<AlbumRecord> albumDataList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, albumDataList);
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9405, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, OfflineAlbumDataCache.this, albumDataList);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9405, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                dataStore.updateAll(albumDataList);
            }
        });
    }

    private void scheduleRemoveAlbum(final String albumId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, albumId);
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9406, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, OfflineAlbumDataCache.this, albumId);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9406, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                dataStore.deleteById(albumId);
            }
        });
    }

    @Override
    public void saveAll(List<AlbumRecord> albumDataList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, albumDataList);
            return;
        }
        // A null or empty list returns before the map or store is touched.
        if (albumDataList == null || albumDataList.isEmpty()) {
            return;
        }

        List<AlbumRecord> addList = new ArrayList<>();
        List<AlbumRecord> updateList = new ArrayList<>();
        // Each record is routed by whether its id is already in the map: with "a" cached and input
        // [a, b], a goes to updateList and b to addList. A repeated id in one call goes first to
        // addList and then to updateList, because the first pass puts it in the map.
        for (AlbumRecord albumData : albumDataList) {
            LogTools.logVerbose2(LOG_TAG, "putAlbumData(List) albumId ： " + albumData.getAlbumId() + " extData ： " + albumData.getExtData());
            if (albumDataMap.containsKey(albumData.albumId)) {
                albumDataMap.put(albumData.getAlbumId(), albumData);
                updateList.add(albumData);
            } else {
                albumDataMap.put(albumData.getAlbumId(), albumData);
                addList.add(albumData);
            }
        }

        // Inserts and updates go out as two separate IO tasks. The map already holds every record
        // before either task is queued.
        scheduleSaveAll(addList);
        scheduleUpdateAll(updateList);
    }

    @Override
    public AlbumRecord findAlbum(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 2);
        if (redirector != null) {
            return (AlbumRecord) redirector.redirect((short) 2, this, key);
        }
        LogTools.logVerbose2(LOG_TAG, "getAlbumData albumId ： " + key);
        try {
            // An empty map is filled synchronously on the caller's thread here, so the first
            // lookup can block on a store read.
            if (albumDataMap.isEmpty()) {
                loadCache();
            }
            // A null key makes ConcurrentHashMap throw NullPointerException. The catch below turns
            // that into a null result.
            AlbumRecord albumData = albumDataMap.get(key);
            if (albumData != null) {
                return albumData;
            }

            // Not in memory: read from the store directly, then refresh the in-memory cache in the background
            AlbumRecord dataStoreAlbumData = dataStore.findById(key);
            // The reload is queued after every miss, even when the store also returns null.
            scheduleLoadCache();
            return dataStoreAlbumData;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void save(AlbumRecord albumData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, albumData);
            return;
        }
        // A null record is ignored without logging.
        if (albumData == null) {
            return;
        }

        LogTools.logVerbose2(LOG_TAG, "putAlbumData albumId ： " + albumData.getAlbumId() + " extData ： " + albumData.getExtData());
        // Insert or update is chosen from the map alone, not from the store. A record that is in
        // the store but not yet loaded into the map is sent to scheduleAddAlbum.
        if (albumDataMap.containsKey(albumData.getAlbumId())) {
            albumDataMap.put(albumData.getAlbumId(), albumData);
            scheduleUpdateAlbum(albumData);
        } else {
            albumDataMap.put(albumData.getAlbumId(), albumData);
            scheduleAddAlbum(albumData);
        }
    }

    @Override
    public void clear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        LogTools.logVerbose2(LOG_TAG, "clearAllCache");
        // The map is empty as soon as this returns. The store is emptied later on the IO thread.
        albumDataMap.clear();
        scheduleClearStore();
    }

    @Override
    public boolean remove(String albumId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9409, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, albumId);
        }
        LogTools.logVerbose2(LOG_TAG, "removeAlbumData albumId ： " + albumId);

        // The result reflects only the map. An id that is missing from the map returns false, and
        // nothing is deleted from the store even if the store holds it. A null id makes
        // ConcurrentHashMap throw, and that exception is not caught here.
        AlbumRecord removedAlbum = albumDataMap.remove(albumId);
        if (removedAlbum == null) {
            return false;
        } else {
            scheduleRemoveAlbum(albumId);
        }
        return true;
    }
}
