// Stand-in for GamePlaySDK of the camera effects SDK's game-play module, which is not served: the process-wide instance
// holding the frame images loaded for game-play items, by frame path.
package com.tencent.ttpic.gameplaysdk;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GamePlaySDK {
    private static final GamePlaySDK INSTANCE = new GamePlaySDK();

    private final Map<String, Bitmap> itemImages = new ConcurrentHashMap<>();

    public static GamePlaySDK getInstance() {
        return INSTANCE;
    }

    public void putItemImage(String path, Bitmap bitmap) {
        itemImages.put(path, bitmap);
    }

    public Bitmap getItemImage(String path) {
        return itemImages.get(path);
    }

    /** Drops every loaded item image. */
    public void clearItemImage() {
        itemImages.clear();
    }
}
