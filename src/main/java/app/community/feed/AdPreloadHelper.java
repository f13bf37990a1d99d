/*
 * Starts ad preloading for feed models that carry ad ids. preloadModelAds checks which kind of
 * model it was given and unwraps its origin data. It then either hands the data's board list to
 * preloadLoopBoardAds or preloads a single brand ad id directly. preloadLoopBoardAds sends each
 * board's non-empty external ad id to the shared ZDPreloadCacheManager instance, and
 * prefetchModelAds follows the same path.
 */
package app.community.feed;

import android.text.TextUtils;

import com.dalvofen.ads.ZDPreloadCacheManager;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.model.BrandAdItemModel;
import com.tencent.videolite.android.business.framework.model.CommunityLoopBoardModel;
import com.tencent.videolite.android.business.framework.model.LoopBoardModel;
import com.tencent.videolite.android.business.framework.model.PerspectiveLoopBoardItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.LoopBannerModel;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;
import com.tencent.videolite.android.datamodel.cctvjce.ONABrandAdItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityLoopBoardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONALoopBannerListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONALoopBoardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPerspectiveLoopBoardItem;

import java.util.ArrayList;

public class AdPreloadHelper {

    public static final String TAG = "PreAdHelper";

    /**
     * 预加载广告
     */
    public static void preloadModelAds(Object originModel) {
        // Four of the five model kinds carry a board list and share preloadLoopBoardAds. Any other
        // object, including null, matches no instanceof test and does nothing. Each cast assumes
        // mOriginData holds the matching data type, otherwise a ClassCastException is thrown.
        if (originModel instanceof LoopBoardModel) {
            ONALoopBoardItem originData = (ONALoopBoardItem) ((LoopBoardModel) originModel).mOriginData;
            if (originData != null) {
                preloadLoopBoardAds(originData.boardList);
            }
        } else if (originModel instanceof PerspectiveLoopBoardItemModel) {
            ONAPerspectiveLoopBoardItem originData = (ONAPerspectiveLoopBoardItem) ((PerspectiveLoopBoardItemModel) originModel).mOriginData;
            if (originData != null) {
                preloadLoopBoardAds(originData.boardList);
            }
        } else if (originModel instanceof LoopBannerModel) {
            ONALoopBannerListItem originData = (ONALoopBannerListItem) ((LoopBannerModel) originModel).mOriginData;
            if (originData != null) {
                preloadLoopBoardAds(originData.boardList);
            }
        } else if (originModel instanceof BrandAdItemModel) {
            ONABrandAdItem originData = (ONABrandAdItem) ((BrandAdItemModel) originModel).mOriginData;
            // A brand ad is preloaded only when its adId is neither null nor empty, since
            // TextUtils.isEmpty returns true for both.
            if (originData != null && !TextUtils.isEmpty(originData.adId)) {
                ZDPreloadCacheManager.getInstance().preloadAdWithId(((ONABrandAdItem) ((BrandAdItemModel) originModel).mOriginData).adId);
            }
        } else if (originModel instanceof CommunityLoopBoardModel) {
            ONACommunityLoopBoardItem originData = (ONACommunityLoopBoardItem) ((CommunityLoopBoardModel) originModel).mOriginData;
            if (originData != null) {
                preloadLoopBoardAds(originData.boardList);
            }
        }
    }

    /**
     * 预取广告
     */
    public static void prefetchModelAds(Object originModel) {
        // Delegates unchanged, so prefetching and preloading issue exactly the same preload calls.
        preloadModelAds(originModel);
    }

    public static void preloadLoopBoardAds(ArrayList<LoopBoard> boardList) {
        // An empty board list returns before the cache manager is touched.
        if (Utils.isEmpty(boardList)) {
            return;
        }
        for (LoopBoard board : boardList) {
            // A board without an external ad id is skipped rather than ending the loop. One
            // preload call is made per remaining board, so an id that appears twice is requested
            // twice.
            if (TextUtils.isEmpty(board.externalAdId)) {
                continue;
            }
            ZDPreloadCacheManager.getInstance().preloadAdWithId(board.externalAdId);
        }
    }
}
