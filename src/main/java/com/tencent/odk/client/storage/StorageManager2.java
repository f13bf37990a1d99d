/*
 * Keeps one process-wide set of three ID stores: preferences, system settings and external file.
 * findValidRecord returns the first record among them that parses and passes IdRecord.isValid.
 */
package com.tencent.odk.client.storage;

import android.content.Context;
import android.util.SparseArray;

public class StorageManager2 {
    public static StorageManager2 instance = null;
    public SparseArray storages = null;

    /**
     * The static synchronized modifier and the inner block lock the same class monitor. The first
     * caller's Context builds the single instance, and contexts from later callers are ignored.
     */
    public static synchronized StorageManager2 getInstance(Context context) {
        StorageManager2 storageManager2;
        synchronized (StorageManager2.class) {
            if (instance == null) {
                instance = new StorageManager2(context);
            }
            storageManager2 = instance;
        }
        return storageManager2;
    }

    public IdRecord findValidRecord(int i) {
        IdRecord readRecord;
        SparseArray sparseArray = this.storages;
        if (sparseArray == null) {
            return null;
        }
        if (sparseArray.size() < 0) {
            return null;
        }
        // SparseArray.get takes a key, not a position. This walk relies on the constructor using
        // keys 0 to 2, which gives the order preferences, settings, file.
        for (int i2 = 0; i2 < this.storages.size(); i2++) {
            BaseStorage baseStorage = (BaseStorage) this.storages.get(i2);
            // A store that is null, empty or holds an invalid record is skipped, so a stale
            // preference value cannot hide a valid one in settings or the file.
            if (!(baseStorage == null || (readRecord = baseStorage.readRecord(i)) == null || !readRecord.isValid())) {
                return readRecord;
            }
        }
        return null;
    }

    public StorageManager2(Context context) {
        // The capacity of 3 matches the three stores put under keys 0, 1 and 2.
        SparseArray sparseArray = new SparseArray(3);
        this.storages = sparseArray;
        sparseArray.put(0, new PreferenceStorage(context));
        this.storages.put(1, new SettingsStorage(context));
        this.storages.put(2, new FileStorage(context));
    }
}
