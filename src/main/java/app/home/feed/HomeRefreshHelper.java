/*
 * Decides when home feeds should refresh after time away, using two remote-configured thresholds
 * in milliseconds held by one shared instance. Per-feed times saved by recordRefreshTime are
 * compared with hotLaunchTime when the app returns to the foreground or the feed switches. Start
 * hooks for orientation switches, detail collapse and fragment invisibility save timestamps. The
 * matching end hooks compare these with switchPageTime. RefreshCallback.onNeedRefresh fires only
 * when the elapsed time strictly exceeds the threshold. Only recordRefreshTime writes the per-feed
 * map.
 */
package app.home.feed;

import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;

import app.config.flags.RemoteConfig;

public class HomeRefreshHelper {
    public static final String TAG = "HomeRefreshHelper";
    /**
     * key为对应的feed id
     */
    public HashMap<String, Long> feedLastRefreshMap;

    /**
     * 应用退后台后的刷新耗时 单位毫秒, 0或-1关闭该功能, 默认30分钟
     */
    public long hotLaunchTime;
    /**
     * 页面切换刷新耗时，单位毫秒, 0或-1关闭该功能, 默认1小时
     */
    public long switchPageTime;

    /**
     * Set by onDetailCollapseStart; zero means no collapse is being timed.
     */
    public long detailCollapseTime;
    /**
     * 横竖屏切换开始时间
     */
    public long switchStartTime;

    /**
     * Set when the fragment goes invisible. It is zeroed on app background so that background time
     * is left to the per-feed foreground check, and zeroed again after onFragmentVisible fires.
     */
    public long invisibleTime;

    public static HomeRefreshHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The static field is created when the holder class is first initialized, normally on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static HomeRefreshHelper instance = new HomeRefreshHelper();
    }

    public interface RefreshCallback {
        void onNeedRefresh();
    }

    public void recordSwitchStart() {
        // Only the first start is kept, so repeated switches before onEnterSwitch are timed from
        // the earliest one.
        if (switchStartTime == 0) {
            switchStartTime = System.currentTimeMillis();
        }
    }

    public void onEnterSwitch(RefreshCallback callback) {
        if (switchPageTime == 0 || switchPageTime == -1) {
            LogTools.v(TAG, "enterSW:  关闭 switchPageTime 功能");
            return;
        }
        if (switchStartTime == 0) {
            LogTools.v(TAG, "enterSW:   还没有发生过横竖屏切换。");
            return;
        }
        if (System.currentTimeMillis() - switchStartTime > switchPageTime) {
            if (callback != null) {
                callback.onNeedRefresh();
                LogTools.v(TAG, "enterSW:  needRefresh");
            }
        }
        // Reset whether or not a refresh fired, so the next switch starts a new measurement.
        switchStartTime = 0;
    }

    public HomeRefreshHelper() {
        feedLastRefreshMap = new HashMap<>();
        loadRefreshConfig();
    }

    public void loadRefreshConfig() {
        // Config values are minutes, defaulting to 30 and 60. Any value other than 0 or -1 is
        // scaled in long arithmetic, e.g. 30 → 30 × 60 × 1000 = 1,800,000 ms.
        hotLaunchTime = RemoteConfig.getInt4("auto_fresh_time_switch", "auto_fresh_time_hot_launch", 30);
        // 0 和 -1 关闭刷新功能.
        if (hotLaunchTime != 0 && hotLaunchTime != -1) {
            // 单位毫秒
            hotLaunchTime = hotLaunchTime * 60 * 1000;
        }
        LogTools.v(TAG, "hotLaunchTime:  " + hotLaunchTime);
        switchPageTime = RemoteConfig.getInt4("auto_fresh_time_switch", "auto_fresh_time_switch_page", 60);
        if (switchPageTime != 0 && switchPageTime != -1) {
            switchPageTime = switchPageTime * 60 * 1000;
        }
        LogTools.v(TAG, "switchPageTime:  " + switchPageTime);
    }

    public void onActivityDestroy() {
        LogTools.v(TAG, "onActivityOnDestroy:  feedLastRefreshMap.clear() ");
        // Until recordRefreshTime runs again, the foreground and feed-switch checks skip every
        // feed.
        feedLastRefreshMap.clear();
    }

    public void onAppBackground() {
        invisibleTime = 0;
        LogTools.v(TAG, "onAppBackGround: ");
    }

    public void onAppForeground(RefreshCallback callback, String feedId) {
        LogTools.v(TAG, "onAppForeground: ");
        if (hotLaunchTime == 0 || hotLaunchTime == -1) {
            LogTools.v(TAG, "onAppForeground:  关闭 hotLaunchTime 功能");
            return;
        }
        Long lastFreshTime = feedLastRefreshMap.get(feedId);
        // A feed never recorded, or cleared, does not trigger a refresh.
        if (lastFreshTime == null) {
            return;
        }
        if (lastFreshTime == 0L) {
            LogTools.v(TAG, "onAppForeground:  上次刷新feeds时间 0 " + feedId);
            return;
        }
        // With 30 minutes, a feed refreshed 31 minutes ago triggers the callback and one refreshed
        // exactly 30 minutes ago does not. The stored time is left unchanged here.
        if (System.currentTimeMillis() - lastFreshTime > hotLaunchTime) {
            if (callback != null) {
                callback.onNeedRefresh();
                LogTools.v(TAG, "onAppForeground:  needRefresh " + feedId);
            }
        }
    }

    public void onDetailCollapseEnd(RefreshCallback callback) {
        if (switchPageTime == 0 || switchPageTime == -1) {
            LogTools.v(TAG, "onDetailCollapseEnd:  关闭 switchPageTime 功能");
            return;
        }
        if (detailCollapseTime == 0) {
            LogTools.v(TAG, "onDetailCollapseEnd:   还没有发生过无缝切换。");
            return;
        }
        if (System.currentTimeMillis() - detailCollapseTime > switchPageTime) {
            if (callback != null) {
                callback.onNeedRefresh();
                // The time is zeroed only when a refresh fires, so an earlier end keeps measuring
                // from the same start.
                detailCollapseTime = 0;
                LogTools.v(TAG, "onDetailCollapseEnd:  needRefresh");
            }
        }
    }

    public void onDetailCollapseStart() {
        detailCollapseTime = System.currentTimeMillis();
    }

    public void onFragmentInvisible() {
        invisibleTime = System.currentTimeMillis();
        LogTools.v(TAG, "onFragmentInVisible: " + invisibleTime);
    }

    public void onFragmentVisible(RefreshCallback callback) {
        LogTools.v(TAG, "onFragmentVisible");
        if (switchPageTime == 0 || switchPageTime == -1) {
            LogTools.v(TAG, "onFragmentVisible:  关闭 hotLaunchTime 功能");
            return;
        }
        if (invisibleTime == 0) {
            LogTools.v(TAG, "onFragmentVisible:   还没有发生过页面不可见 或者退后台了清空了。");
            return;
        }
        if (System.currentTimeMillis() - invisibleTime > switchPageTime) {
            if (callback != null) {
                callback.onNeedRefresh();
                // Cleared only after a refresh, so a short invisible spell keeps the older
                // timestamp for the next check.
                invisibleTime = 0;
                LogTools.v(TAG, "onFragmentVisible:  needRefresh");
            }
        }
    }

    public void clearFeedRefreshTime(String feedId) {
        feedLastRefreshMap.remove(feedId);
    }

    /**
     * Applies the same per-feed rule as onAppForeground when the user moves to another feed.
     */
    public void onHomeFeedSwitch(RefreshCallback callback, String feedId) {
        if (hotLaunchTime == 0 || hotLaunchTime == -1) {
            LogTools.v(TAG, "onHomeFeedSwitch:  关闭 hotLaunchTime 功能");
            return;
        }
        Long lastFreshTime = feedLastRefreshMap.get(feedId);
        if (lastFreshTime == null) {
            return;
        }
        if (lastFreshTime == 0L) {
            LogTools.v(TAG, "onAppForeground:  上次刷新feeds时间 0 " + feedId);
            return;
        }
        if (System.currentTimeMillis() - lastFreshTime > hotLaunchTime) {
            if (callback != null) {
                callback.onNeedRefresh();
                LogTools.v(TAG, "onHomeFeedSwitch:  needRefresh " + feedId);
            }
        }
    }

    public void recordRefreshTime(String feedId) {
        long currentTime = System.currentTimeMillis();
        // A later call for the same feed replaces its time.
        feedLastRefreshMap.put(feedId, currentTime);
        LogTools.v(TAG, "onRefreshSuccess:  上次刷新feeds: " + feedId + " 刷新时间: " + currentTime);
    }
}
