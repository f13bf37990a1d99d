// Stand-in for the RAFT standard storage interface (not served): a key-value store, made by a factory per storage id.
package com.tencent.raft.standard.storage;

public interface IRStorage {

    String getString(String key, String defaultValue);

    interface IRStorageFactory {

        IRStorage createIRStorage(String storageId);
    }
}
