/*
 * Static clear helper for an IRStorage; its body is empty, so the storage is left unchanged.
 */
package app.garlaria.storage;

import com.tencent.raft.standard.storage.IRStorage;

public final class StorageDefaults {

    public static void clear(IRStorage storage) {
       
    }
}
