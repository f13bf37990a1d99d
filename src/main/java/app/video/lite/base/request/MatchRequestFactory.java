package app.video.lite.base.request;

import com.tencent.videolite.android.datamodel.cctvjce.FloatLayerMatchListRequest;

import java.util.ArrayList;

public class MatchRequestFactory {
    public static final int TAB_TYPE_SPORTS = 9;

    /**
     * The tab ids are sport ids for a sports tab (type 9), match ids for any other tab type.
     */
    public static FloatLayerMatchListRequest createFloatLayerRequest(int type, ArrayList<String> tabIDs, int scene) {
        if (type == TAB_TYPE_SPORTS) {
            return new FloatLayerMatchListRequest(scene, null, tabIDs);
        }
        return new FloatLayerMatchListRequest(scene, tabIDs, null);
    }
}
