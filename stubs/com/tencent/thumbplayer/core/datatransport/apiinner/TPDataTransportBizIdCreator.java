// Stand-in for TPDataTransportBizIdCreator of the player core SDK, which is not served: keeps the storage folder registered for each business id.
package com.tencent.thumbplayer.core.datatransport.apiinner;

public class TPDataTransportBizIdCreator {
    private static final TPDataTransportBizIdCreator sInstance = new TPDataTransportBizIdCreator();
    private final java.util.Map<java.lang.Integer, java.lang.String> mPaths = new java.util.concurrent.ConcurrentHashMap<>();

    public static TPDataTransportBizIdCreator getInstance() { return sInstance; }

    public int getDefaultBizId() { return 0; }

    public void registerBizId(int bizId, java.lang.String path) {
        if (path != null) {
            mPaths.put(bizId, path);
        }
    }

    public java.lang.String getPath(int bizId) { return mPaths.get(bizId); }
}
