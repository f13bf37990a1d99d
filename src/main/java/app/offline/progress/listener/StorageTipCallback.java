/*
 * Receives the available and total storage sizes, in that order, to show as a storage tip.
 */
package app.offline.progress.listener;

public interface StorageTipCallback {
    void updateStorageTip(long availSize, long totalSize);
}
