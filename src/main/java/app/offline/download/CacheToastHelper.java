/*
 * Decides whether a download may cache over a mobile network and shows a toast the first time for
 * each network kind. The two flags are static, so they last for the process.
 */
package app.offline.download;

import android.content.Context;

import com.tencent.videolite.android.component.player.common.mobilecard.MobileCardMgr;
import com.tencent.videolite.android.offline.ToastManager;

import app.config.flags.KvConfig;
import app.net.util.NetworkUtil;

public class CacheToastHelper {
    public static boolean hasShownFreeToast = false;
    public static boolean hasShownNetToast = false;

    public static boolean checkCacheAllowed(Context context) {
        Object cacheSwitcher = KvConfig.isDownload.getValue();
        // The cast unboxes the stored value; a null value would throw here.
        boolean isCacheEnabled = (Boolean) cacheSwitcher;
        if (isCacheEnabled && NetworkUtil.isMobileNetworkType(context)) {
            boolean isFreeNetwork = MobileCardMgr.getInstance().isFreeValid();
            if (isFreeNetwork) {
                // After the first free-traffic toast, later calls on a free network return false.
                // Only the first call per kind returns true.
                if (hasShownFreeToast) {
                    return false;
                }
                ToastManager.showShortToast(context, "您正在使用免流缓存中");
                hasShownFreeToast = true;
            } else {
                if (hasShownNetToast) {
                    return false;
                }
                ToastManager.showShortToast(context, "正在运营商网络下缓存视频");
                hasShownNetToast = true;
            }
            return true;
        }
        // Returns false when caching is off or the network is not mobile.
        return false;
    }
}
