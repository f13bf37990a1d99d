package lite.common.module.core.business.videodetail.portrait;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;

/**
 * Holds a portrait feed page fetched ahead of the feed page. The page is handed out once.
 */
public class PortraitCacheManager {
    private static final PortraitCacheManager INSTANCE = new PortraitCacheManager();

    public FeedListResponse cachedResponse;

    public static PortraitCacheManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public synchronized FeedListResponse getCachedResponse() {
        FeedListResponse response = cachedResponse;
        cachedResponse = null;
        return response;
    }
}
