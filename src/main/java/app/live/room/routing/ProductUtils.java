/*
 * Helpers for live-room selling info. They pick the first product, check whether it can be shown,
 * and detect when a product's displayed fields change. They also look up a subtitle for a url from
 * a remote JSON config keyed by host fragments.
 */
package app.live.room.routing;

import android.text.TextUtils;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.LiveSellingInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ProductItemInfo;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import app.config.flags.RemoteConfig;
import app.gesture.TextUtil;

public class ProductUtils {
    public static final String TAG = "ProductUtils";

    public static ProductItemInfo firstProduct(LiveSellingInfo liveSellingInfo) {
        // Only the first product is considered; a null info, a null list or an empty list all
        // yield null.
        if (liveSellingInfo != null && liveSellingInfo.products != null && liveSellingInfo.products.size() >= 1) {
            return liveSellingInfo.products.get(0);
        }
        return null;
    }

    public static Map<String, String> getSellPageConfig() {
        // Parses the remote sell_page_config string into a fresh map of host fragment to subtitle.
        return TextUtil.parseJsonInto(RemoteConfig.getStringOr("sell_page_config", "data", ""), new HashMap());
    }

    public static String getSubTitleForUrl(String str) {
        String host;

        try {
            host = new URI(str).getHost();
            Map<String, String> sellPageConfig = getSellPageConfig();
            LogTools.logInfo2(TAG, "getSubTitle url = " + str + ",map = " + sellPageConfig.toString());
            for (Map.Entry<String, String> entry : sellPageConfig.entrySet()) {
                // The first key found anywhere in the host wins; for example, key "shop" matches
                // host "m.shop.com".
                if (host.contains(entry.getKey())) {
                    return entry.getValue();
                }
            }
            return null;
        } catch (Exception e2) {
            LogTools.logVerbose2(TAG, "getSubTitle exception = " + e2.toString());
            return null;
        }
    }

    public static boolean hasAvailableProduct(LiveSellingInfo liveSellingInfo) {
        return isProductAvailable(firstProduct(liveSellingInfo));
    }

    public static boolean isProductAvailable(ProductItemInfo productItemInfo) {
        // A product counts only with a non-empty id and status 1.
        return productItemInfo != null && !TextUtils.isEmpty(productItemInfo.id) && productItemInfo.status == 1;
    }

    public static boolean isProductChanged(ProductItemInfo productItemInfo, ProductItemInfo productItemInfo2) {
        // An unavailable new product never counts as a change, even if the old one differed.
        if (!isProductAvailable(productItemInfo)) {
            return false;
        }
        if (productItemInfo2 == null) {
            // A valid product replacing no product is a change.
            return true;
        }


        String id = productItemInfo.id;
        String id2 = productItemInfo2.id;
        String icon = productItemInfo.icon;
        String icon2 = productItemInfo2.icon;
        String name = productItemInfo.name;
        String name2 = productItemInfo2.name;
        String price = productItemInfo.price;

        String price2 = productItemInfo2.price;
        String originalPrice = productItemInfo.originalPrice;
        String originalPrice2 = productItemInfo2.originalPrice;
        Action action = productItemInfo.actionUrl;
        // A missing action is compared as an empty url; status is not compared, so a status-only
        // difference is no change.
        String url = action != null ? action.url : "";
        Action action2 = productItemInfo2.actionUrl;
        return (TextUtils.equals(id, id2) && TextUtils.equals(icon, icon2) && TextUtils.equals(name, name2) && TextUtils.equals(price, price2) && TextUtils.equals(originalPrice, originalPrice2) && TextUtils.equals(url, action2 != null ? action2.url : "")) ? false : true;
    }
}
