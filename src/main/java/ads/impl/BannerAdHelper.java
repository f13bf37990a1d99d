/*
 * Decides when a pro banner ad may appear and shows it after a delay. A caller checks canShow and
 * then calls showBanner. showBanner cancels any queued show, closes the current ad, stores the ad
 * data and container, and posts showTask after the configured delay. showTask runs a chain of
 * guards: app in foreground, home activity on top, no share or permission screen, float slot free,
 * no priority dialog, page helper not empty, not sliding, and container at least half visible. It
 * then places the ad above the LoopBoardView container and records the show time and per-id count
 * that canShow reads. The showPending flag is shared with BannerAdCallback.
 */
package ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.ad.BannerProBean;
import com.dalvofen.ads.banner.BannerAdData;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.framework.dialog.CommonPriorityDialog;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.eventbus.index.SingletonFactory;
import app.common.GsonUtil;
import app.config.flags.KvConfig;
import app.dlna.FloatViewControl;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import model.Zoomer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * banner广告 控制类
 */
public class BannerAdHelper {
    /**
     * getInstance returns whatever factory.get() supplies. create builds a new helper, whose
     * constructor registers it with EventBus.
     */
    public static final SingletonFactory<BannerAdHelper> factory = new SingletonFactory<BannerAdHelper>() {
        @Override
        public BannerAdHelper create(Object... data) {
            return new BannerAdHelper();
        }
    };

    public static final String TAG = "BannerADProHelper";
    public Handler handler;
    /**
     * Set to true when a show is scheduled or attempted. It is cleared by hideBanner, by a failed
     * showProAd, or by BannerAdCallback on dismiss.
     */
    public volatile boolean showPending = false;
    public BannerProBean config;
    public BannerAdData bannerAdData;
    public FrameLayout adContainer;
    public String currentAdId;
    /**
     * Number of recorded shows per ad id, written by showTask. canShow checks both the sum and the
     * per-id value, and the shown code never clears the map.
     */
    public HashMap<String, Integer> showCounts;
    /**
     * Static, so the timestamp is shared by every instance. Starting at 0 lets the first interval
     * check pass.
     */
    public static long lastShownTime = 0;

    /**
     * Activity in which the ad was last shown, used later by onLeaveStopProADEvent to close it.
     */
    public Activity activity;

    public static BannerAdHelper getInstance() {
        return factory.get();
    }

    public BannerAdHelper() {
        // A no-argument Handler binds to the Looper of the constructing thread, so the helper must
        // be built on a Looper thread, and showTask then runs on that thread.
        handler = new Handler();
        showCounts = new HashMap<>();
        try {
            // Parses the banner config from a JSON key-value setting, and any parse exception
            // falls back to a built-in BannerProBean. A null JSON string makes Gson return null,
            // and canShow then always returns false.
            config = GsonUtil.getGson().fromJson((String) KvConfig.bannerProConfig.getValue(), BannerProBean.class);
        } catch (Exception e) {
            config = new BannerProBean(3000, 10000, 3, 5);
        }
        // Registration lets onLeaveStopProADEvent receive Zoomer events.
        EventBus.getDefault().register(this);
    }

    /**
     * Applies three limits in order: time since the last show, total shows across all ids, then
     * shows of this id. For example, with an interval of 10000 ms and a last show 4000 ms ago,
     * 4000 < 10000 and the method returns false.
     */
    public boolean canShow(String currzentAdId) {
        if (null != config && null != showCounts) {
            // x秒内展示过
            if (System.currentTimeMillis() - lastShownTime < config.getIntervalMs()) {
                LogTools.logVerbose2(TAG, "x 秒内展示过 不展示 x值为：" + config.getIntervalMs());
                return false;
            }

            // n次就不展示
            int sum = 0;
            // For example, counts {a:2, b:1} sum to 3, so a total limit of 3 blocks every id.
            for (Map.Entry<String, Integer> entry : showCounts.entrySet()) {
                sum += entry.getValue();
            }
            if (sum >= config.getBannerAdTotalNumber()) {
                LogTools.logVerbose2(TAG, "当前周期已经n次 不展示");
                return false;
            }

            // An id that has never been shown has no entry, so it passes this check.
            Integer count = showCounts.get(currzentAdId);
            if (null != count && count >= config.getBannerAdNumber()) {
                LogTools.logVerbose2(TAG, "当前周期已经展示过这个ID:  "
                        + config.getBannerAdNumber() + " 次" + currzentAdId + " 不展示");
                return false;
            }
            LogTools.logVerbose2(TAG, "当前ID: " + currzentAdId + " 可以展示");
            return true;
        }
        return false;
    }

    public void hideBanner() {
        // Removes any queued showTask so an earlier request cannot fire after the hide.
        handler.removeCallbacks(showTask);
        showPending = false;

        // The current ad is closed only when the home activity is on top; otherwise bannerAdData
        // is left open.
        if (!isHomeActivityTop()) {
            return;
        }
        if (bannerAdData != null) {
            bannerAdData.closeProAd(ActivityMonitor.getLastActivity());
        }
    }

    public boolean isShowPending() {
        return showPending;
    }

    /***
     * 关闭当前banner后，延迟展示新的banner广告
     * @param adID
     * @param bannerAdData
     * @param adContainer
     */
    public void showBanner(String adID, BannerAdData bannerAdData, FrameLayout adContainer) {
        // Hiding first keeps at most one showTask queued and closes the previous ad before its
        // data is replaced.
        hideBanner();
        this.bannerAdData = bannerAdData;
        currentAdId = adID;
        this.adContainer = adContainer;
        showPending = true;

        // The show waits for the delay taken from the config.
        handler.postDelayed(showTask, config.getDelayMs());
    }

    public Runnable showTask = new Runnable() {
        @Override
        public void run() {
            // Set at the start of the task, so the early returns below leave it true.
            showPending = true;
            // Each guard below returns before the show time and count are recorded, so canShow's
            // counters change only when every guard passes.
            if (bannerAdData != null && currentAdId != null) {
                if (!AppLifecycleNotifier.getInstance().isForeground()) {
                    LogTools.logVerbose2(TAG, "APP不在前台 return");
                    return;
                }

                // topIsHome  如果是首页
                if (!isHomeActivityTop()) {
                    LogTools.logVerbose2(TAG, "!topIsHome 不展示");
                    return;
                }

                Activity topActivity = ActivityMonitor.getLastActivity();
                if (ShareUtils.isActivityRegistered(ActivityMonitor.getLastActivity())) {
                    LogTools.logVerbose2(TAG, "正在分享 不展示");
                    return;
                }

                if (NotificationPermissionHelper2.hasActivityTag(topActivity)) {
                    LogTools.logVerbose2(TAG, "正在展示权限申请 不展示");
                    return;
                }

                FloatViewControl floatViewControl = ServiceRegistry.getInstance(FloatViewControl.class);
                // If canShowFloat returns false, another floating view holds the screen.
                if (!floatViewControl.canShowFloat()) {
                    LogTools.logVerbose2(TAG, "有别的冲突正在展示 不展示");
                    return;
                }

                // dialog展示中
                if (!CommonPriorityDialog.showingDialogList.isEmpty()) {
                    LogTools.logVerbose2(TAG, "有别的CommonDialog正在展示 不展示");
                    return;
                }

                // 开屏展示中
                VideoPageHelper helper = ServiceRegistry.getInstance(VideoPageHelper.class);
                // The page helper being empty is treated as a splash screen still showing.
                if (helper.isEmpty()) {
                    LogTools.logVerbose2(TAG, "开屏展示中 不展示");
                    return;
                }

                // 正在滑动中
                if (slideState != 0) {
                    LogTools.logVerbose2(TAG, "滑动中 不展示");
                    return;
                }

                // 广告容器的可视比例
                float per = computeVisibleRatio(adContainer, ActivityMonitor.getLastActivity().getWindowManager());
                // The container reference is dropped once it has been measured, so each new show
                // needs a fresh container passed through showBanner.
                adContainer = null;
                // The ad is shown only when at least half of the container's area lies inside the
                // visible region.
                if (per < 0.5f) {
                    LogTools.logVerbose2(TAG, "可视比例小于0.5 不展示 per: " + per);
                    return;
                }

                LogTools.logVerbose2(TAG, "开始展示");

                // Remembers the activity so a later Zoomer event closes the ad in the same
                // activity.
                activity = ActivityMonitor.getLastActivity();

                // 以LoopBoardView广告容器的位置展示
                View lastView = ServiceRegistry.getInstance(VideoPageHelper.class).getPageView();
                // The ad is positioned and shown only when the page view is a LoopBoardView;
                // otherwise showProAd is not called.
                if (lastView instanceof LoopBoardView) {
                    ViewGroup adProContainer = ((LoopBoardView) lastView).getADProContainer();
                    int[] loc = new int[2];
                    adProContainer.getLocationOnScreen(loc);
                    int y = loc[1]; // y坐标

                    if (null != bannerAdData) {
                        // The ad's top is set 48 dp above the container's top. For example, a
                        // container at y=900 px at density 3 gives 900 − 144 = 756.
                        boolean isShow = bannerAdData.showProAd(activity, y
                                - AppUIUtils.dip2px(48.0F), new BannerAdCallback(BannerAdHelper.this));
                        if (!isShow) {
                            showPending = false;
                        }
                    }
                }

                // Recorded once all guards pass, whether or not showProAd was called or returned
                // true.
                lastShownTime = System.currentTimeMillis();
                Integer count = showCounts.get(currentAdId);
                if (count != null) {
                    showCounts.put(currentAdId, count + 1);
                } else {
                    showCounts.put(currentAdId, 1);
                }
            }
        }
    };

    /**
     * Static and shared; any value other than 0 makes showTask skip the show.
     */
    public static volatile int slideState;


    /**
     * 计算视图在屏幕可见区域（去掉顶部98dp）内的可视比例
     *
     * @param targetView 要检测的视图（如广告容器）
     * @param wm 用于获取屏幕尺寸
     * @return 可视比例（0.0~1.0）
     */
    public static float computeVisibleRatio(View targetView, WindowManager wm) {
        // A null view or WindowManager counts as not visible.
        if (targetView == null || wm == null) {
            return 0f;
        }

        // 获取视图在屏幕上的绝对位置
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        int viewWidth = targetView.getWidth();
        int viewHeight = targetView.getHeight();

        // 计算视图的面积
        int viewArea = viewWidth * viewHeight;

        Rect viewRect = new Rect(viewX, viewY, viewX + viewWidth, viewY + viewHeight);

        // The top 98 dp of the screen are excluded from the visible region.
        int black = AppUIUtils.dip2px(98.0F);

        // 获取屏幕尺寸
        DisplayMetrics button = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(button);
        int screenWidth = button.widthPixels;
        int screenHeight = button.heightPixels;
        Rect screenRect = new Rect(0, black, screenWidth, screenHeight); // 屏幕可见区域

        // 计算可见面积
        Rect visibleRect = new Rect();
        // setIntersect returns false when the two rects do not overlap, including a view of zero
        // width or height, so a zero area never reaches the division.
        if (!visibleRect.setIntersect(viewRect, screenRect)) {
            return 0f; // 没有交集
        }
        // For example, a 1080×400 view at y=100 on a 1080-wide screen at density 3 has a band edge
        // of 294, so the visible height is 500 − 294 = 206 and the ratio is 206/400 = 0.515.
        int visibleArea = visibleRect.width() * visibleRect.height();

        // 计算可视比例
        float visibleRatio = (float) visibleArea / viewArea;

        return visibleRatio;
    }


    /**
     * Compares only the simple class name, so a class named HomeActivity in any package matches. A
     * null last activity gives false.
     */
    public static boolean isHomeActivityTop() {
        Activity currentActivity = ActivityMonitor.getLastActivity();

        // 检查当前Activity是否是HomeActivity
        if (currentActivity == null) return false;
        return "HomeActivity".equals(currentActivity.getClass().getSimpleName());
    }

    /**
     * Closes the shown ad in the stored activity unless that activity is finishing. It neither
     * cancels a queued showTask nor clears showPending.
     */
    @Subscribe
    public void onLeaveStopProADEvent(Zoomer event) {
        if (bannerAdData != null && activity != null && !activity.isFinishing()) {
            bannerAdData.closeProAd(activity);
        }
    }
}
