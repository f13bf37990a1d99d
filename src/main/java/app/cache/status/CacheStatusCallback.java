/*
 * Receives cache status updates: item count as text or as an int, plus remaining storage.
 */
package app.cache.status;

public interface CacheStatusCallback {

    void updateCachedItemNum(String itemNumString);

    void updateCacheItemNum(int itemNum);

    void updateResidueStorage(long residueStorage);
}
