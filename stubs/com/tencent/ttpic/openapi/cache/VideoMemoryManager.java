// Stand-in for VideoMemoryManager of the camera effects SDK, which is not served: the process-wide cache of decoded
// sticker frames, by sticker id and frame index; forceLoadFromSdCard tells handlers to read frames from disk when the
// cache misses.
package com.tencent.ttpic.openapi.cache;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoMemoryManager {
    private static final VideoMemoryManager INSTANCE = new VideoMemoryManager();

    private final Map<String, Map<Integer, Bitmap>> frames = new ConcurrentHashMap<>();
    private volatile boolean forceLoadFromSdCard;

    public static VideoMemoryManager getInstance() {
        return INSTANCE;
    }

    public void putImage(String id, int frameIndex, Bitmap bitmap) {
        Map<Integer, Bitmap> byIndex = frames.get(id);
        if (byIndex == null) {
            byIndex = new ConcurrentHashMap<>();
            frames.put(id, byIndex);
        }
        byIndex.put(frameIndex, bitmap);
    }

    /** The cached frame, or null when this sticker's frame is not in memory. */
    public Bitmap loadImage(String id, int frameIndex) {
        Map<Integer, Bitmap> byIndex = id == null ? null : frames.get(id);
        return byIndex == null ? null : byIndex.get(frameIndex);
    }

    /** Forgets the cached frames of one sticker. */
    public void reset(String id) {
        if (id != null) {
            frames.remove(id);
        }
    }

    public void setForceLoadFromSdCard(boolean force) {
        forceLoadFromSdCard = force;
    }

    public boolean isForceLoadFromSdCard() {
        return forceLoadFromSdCard;
    }
}
