/*
 * Turns each loop board, in order, into a banner item appended to the given BannerItemList. A
 * board becomes an image item or an ad item.
 */
package app.banner.model;

import android.text.TextUtils;

import com.dalvofen.ads.ad.AdView;
import com.tencent.videolite.android.business.banner.item.business.AdItem;
import com.tencent.videolite.android.business.banner.item.business.ImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class BannerItemBuilder {
    public static void addBoardItems(@NotNull BannerItemList bannerItemList, ArrayList<LoopBoard> boards, HashMap<Integer, AdView> adViews) {
        for (LoopBoard board : boards) {
            // TextUtils.isEmpty treats both null and "" as empty, so only boards with a non-empty
            // externalAdId become ad items.
            if (TextUtils.isEmpty(board.externalAdId)) {
                bannerItemList.addItem(new ImageItem(board));
            } else {
                AdItem adItem = new AdItem(board);
                // Every ad item gets the same adViews map, not a copy.
                adItem.setAdViews(adViews);
                bannerItemList.addItem(adItem);
            }
        }
    }
}
