/*
 * Decides when to show an app-rating dialog that sends the user to an app market or to a feedback
 * page. init parses a rating config from KvConfig, zeroes the activity counters when the stored
 * day has changed, then subscribes to the event bus and to like, share, lifecycle, favorite, back
 * and picture-in-picture sources. Those sources raise persisted counters and call scheduleShow,
 * which checks thresholds and suppression, sets pendingShow and posts showDialog after a delay.
 * showDialog checks page and app state again before building the dialog. Exposure and clicks are
 * sent through MTAReport.
 */
package app.rating;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.FavoriteObserver;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitVideoSeriesActivity;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickSecondEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.rate.RatingBean;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import java.util.HashMap;
import java.util.Map;

import app.activity.ConsumableBackManager;
import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import app.common.GsonUtil;
import app.config.flags.KvConfig;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.eventbus.index.StringCallback;
import app.eventbus.index.WeakSuccessCallback;
import app.image.loader.ImageLoader;
import app.like.core.LikeCallback;
import app.like.core.LikeServiceFactory;
import app.route2.ActionUtils;
import app.share.dialog.ShareEntryClickListener;
import app.share.model.ShareParams;
import app.share2.ShareManager;
import app.ui.util.OemUtils;
import app.videodetail.holder.BareHolder;
import app.videodetail.holder.FlagHolder;
import app.videodetail.holder.RefreshPlaceholder;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import util.date.DateUtils;
import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RatingManager {

    public static final String TAG = "RatingMgr";

    /**
     * getInstance goes through FACTORY.get(), whose create builds a plain new manager.
     */
    public static final SingletonFactory<RatingManager> FACTORY = new SingletonFactory<RatingManager>() {
        @Override
        public RatingManager create(Object... args) {
            return new RatingManager();
        }
    };

    /**
     * Stays null until the logo download succeeds. A dialog shown earlier is built with a null
     * icon.
     */
    public Drawable logoDrawable;
    /**
     * True only when the config's valid field equals "1". Every threshold check returns false
     * while it is false.
     */
    public boolean valid;
    /**
     * Set in showDialog just before the dialog is built. Cleared by the close button and by the
     * dismiss listener.
     */
    public volatile boolean dialogShowing;
    /**
     * True from a scheduleShow that passes its checks until the posted showDialog runs.
     */
    public volatile boolean pendingShow;
    /**
     * Mirrors the flag carried by FlagHolder events. While it is true, showDialog returns early.
     */
    public volatile boolean cmsAdShowing;
    /**
     * The most recent dialog built. It stays referenced after closing so the picture-in-picture
     * listener can dismiss it.
     */
    public CommonDialog dialog;
    /**
     * Its numeric fields are strings, parsed with Integer.parseInt on every check. A non-numeric
     * value throws NumberFormatException.
     */
    public RatingBean ratingBean;
    public boolean pendingForeground;

    public static RatingManager getInstance() {
        return FACTORY.get();
    }

    /**
     * Compares today's raw counts with the configured ones. For example, with share "3" the third
     * share of the day meets the threshold.
     */
    private boolean hasInteractionThreshold() {
        return valid && ratingBean != null && ((KvConfig.rateShare.getValue() >= Integer.parseInt(ratingBean.getShare()))
                || (KvConfig.rateLike.getValue() >= Integer.parseInt(ratingBean.getLike()))
                || (KvConfig.rateFavorite.getValue() >= Integer.parseInt(ratingBean.getFavorite())));
    }

    /**
     * The counters rise by one per VideoTickSecondEvent while playing, and the config values are
     * multiplied by 60. For example, video "10" needs 600 ticks.
     */
    private boolean hasPlaybackThreshold() {
        return valid && ratingBean != null && ((KvConfig.rateVideo.getValue() >= (Integer.parseInt(ratingBean.getVideo())) * 60)
                || (KvConfig.rateLive.getValue() >= (Integer.parseInt(ratingBean.getLive()) * 60))
                || (KvConfig.rateTv.getValue() >= (Integer.parseInt(ratingBean.getTv()) * 60)));
    }

    /**
     * Joins a tag for each met threshold with '|' in a fixed order: video, live, tv, share, like,
     * favorite. Video and like met gives "video_plt|like_pv", and none met gives "". It needs
     * ratingBean to be set by init.
     */
    public String buildTypeParam() {
        String type = "";
        if (KvConfig.rateVideo.getValue() >= (Integer.parseInt(ratingBean.getVideo()) * 60)) {
            type += "video_plt";
        }
        if (KvConfig.rateLive.getValue() >= (Integer.parseInt(ratingBean.getLive()) * 60)) {
            // The separator is added only when a tag is already present.
            if (type.isEmpty()) {
                type += "live_plt";
            } else {
                type += "|live_plt";
            }
        }
        if (KvConfig.rateTv.getValue() >= (Integer.parseInt(ratingBean.getTv()) * 60)) {
            if (type.isEmpty()) {
                type += "tv_plt";
            } else {
                type += "|tv_plt";
            }
        }
        if (KvConfig.rateShare.getValue() >= Integer.parseInt(ratingBean.getShare())) {
            if (type.isEmpty()) {
                type += "share_pv";
            } else {
                type += "|share_pv";
            }
        }
        if (KvConfig.rateLike.getValue() >= Integer.parseInt(ratingBean.getLike())) {
            if (type.isEmpty()) {
                type += "like_pv";
            } else {
                type += "|like_pv";
            }

        }
        if (KvConfig.rateFavorite.getValue() >= Integer.parseInt(ratingBean.getFavorite())) {
            if (type.isEmpty()) {
                type += "collection_pv";
            } else {
                type += "|collection_pv";
            }

        }
        return type;
    }

    /**
     * Registers every listener each time it runs, so a second call adds them all again.
     */
    public void init() {
        ratingBean = GsonUtil.getGson().fromJson(KvConfig.rateConfig.getValue(), RatingBean.class);
        // TextUtils.equals treats null as unequal, so a missing valid field stops here, before any
        // counter reset or listener setup.
        valid = TextUtils.equals(ratingBean.getValid(), "1");
        if (!valid) {
            return;
        }
        final long storageTimestamp = KvConfig.rateActStorageTimestamp.getValue();
        // This is the only place the daily reset happens. Counters keep growing past midnight
        // until the next init on a new day. For example, a timestamp stored yesterday makes
        // today's first init store the current time and zero all six counters.
        if (!DateUtils.isSameDay(storageTimestamp, System.currentTimeMillis())) {
            KvConfig.rateActStorageTimestamp.writeLong(System.currentTimeMillis());
            KvConfig.rateVideo.writeInteger(0);
            KvConfig.rateLive.writeInteger(0);
            KvConfig.rateTv.writeInteger(0);
            KvConfig.rateShare.writeInteger(0);
            KvConfig.rateLike.writeInteger(0);
            KvConfig.rateFavorite.writeInteger(0);
        }

        // Turns on the four @Subscribe methods below.
        EventBus.getDefault().register(this);
        LikeServiceFactory.getService().addCallback(likeCallback);
        ShareManager.getShareApi().addShareEntryClickListener(shareEntryListener);
        AppLifecycleNotifier.getInstance().registerObserver(lifecycleObserver);
        // The callback is wrapped in WeakSuccessCallback, and the favoriteCallback field holds the
        // strong reference.
        FavoriteObserver.getInstance().registerObserver(new WeakSuccessCallback(favoriteCallback));
        ConsumableBackManager.getInstance().registerObserver(consumeListener);
        // The image loads asynchronously. On failure or cancel, logoDrawable stays as it was.
        ImageLoader.loadUrlDirect(ratingBean.getImage(), new ImageLoader.ResultCallback() {
            @Override
            public void onSuccess(Bitmap bitmap, String s) {
                logoDrawable = new BitmapDrawable(AppContextHolder.getAppContext().getResources(), bitmap);
            }

            @Override
            public void onFail(String s) {
                // 图片下载失败，不处理
            }

            @Override
            public void onCancel(String s) {
                // 取消下载，不处理
            }
        });
        PictureInPictureModeObserver.register(pipListener);
    }

    /**
     * Returns true for good once either dialog button has been pressed. Otherwise it is true only
     * within the configured number of days after the last close. For example, interval "7" gives
     * 7*24*60*60*1000 = 604,800,000 ms, and the long literals keep that product from overflowing
     * int.
     */
    private boolean isSuppressed() {
        final boolean hasRated = KvConfig.rateHasRated.getValue();
        if (hasRated) {
            return true;
        }
        final long lastTimestamp = KvConfig.rateLastTimestamp.getValue();
        // parseInt result times 24L is computed in long from the first multiplication on.
        return System.currentTimeMillis() - lastTimestamp < Integer.parseInt(ratingBean.getInterval()) * 24L * 60L * 60L * 1000L;
    }

    /**
     * Checks the activity currently on top. isVideoPage below checks the activity captured when
     * the show was scheduled. showDialog uses both.
     */
    private boolean isCurrentVideoPage() {
        final Activity topActivity = ActivityMonitor.getTopActivity();
        return topActivity instanceof VideoDetailActivity || topActivity instanceof VideoLiveActivity
                || topActivity instanceof PortraitLiveActivity
                || topActivity instanceof PortraitDetailActivity
                || topActivity instanceof PortraitVideoSeriesActivity;
    }

    private boolean isVideoPage(Activity activity) {
        return activity instanceof VideoDetailActivity || activity instanceof VideoLiveActivity
                || activity instanceof PortraitLiveActivity
                || activity instanceof PortraitDetailActivity
                || activity instanceof PortraitVideoSeriesActivity;
    }

    /**
     * The same gate runs at schedule time. showDialog checks suppression again when the delay
     * ends.
     */
    private boolean shouldSchedule() {
        return valid && !isSuppressed() && (hasPlaybackThreshold() || hasInteractionThreshold());
    }

    public final LikeCallback likeCallback = new LikeCallback() {
        @Override
        public void likeSuccess(int action, String videoId, long clickTime, byte likeStatus) {
            // Counts the like, then tries to schedule. Only a passing shouldSchedule posts a show.
            KvConfig.rateLike.writeInteger(KvConfig.rateLike.getValue() + 1);
            scheduleShow(2500, ActivityMonitor.getTopActivity());
        }
    };

    public final ShareEntryClickListener shareEntryListener = new ShareEntryClickListener() {
        @Override
        public void onShareEntryClick(Activity activity, SimpleShareItemType sharePlatformType, ShareParams shareParams) {
            KvConfig.rateShare.writeInteger(KvConfig.rateShare.getValue() + 1);
            // A copy share does not schedule now. It sets pendingForeground, and the next
            // onAppForeground schedules with a 1000 ms delay. Other platforms schedule after 3000
            // ms.
            if (sharePlatformType == SimpleShareItemType.TYPE_COPY) {
                pendingForeground = true;
            } else {
                scheduleShow(3000, ActivityMonitor.getTopActivity());
            }
        }
    };

    public final AppLifecycleNotifier.AppLifecycleObserver lifecycleObserver = new AppLifecycleNotifier.AppLifecycleObserver() {
        @Override
        public void onAppForeground(Activity activity) {
            if (pendingForeground) {
                // The flag is cleared before scheduling, so one copy share yields at most one
                // scheduled attempt.
                pendingForeground = false;
                scheduleShow(1000, ActivityMonitor.getTopActivity());
            }
        }
    };

    public final StringCallback favoriteCallback = s -> {
        KvConfig.rateFavorite.writeInteger(KvConfig.rateFavorite.getValue() + 1);
        scheduleShow(2500, ActivityMonitor.getTopActivity());
    };

    /**
     * Answers with isDialogShowingOrPending, so it returns true during the delay before showDialog
     * and while the dialog is up.
     */
    public final ConsumableBackManager.ConsumeListener consumeListener = this::isDialogShowingOrPending;

    public boolean isDialogShowingOrPending() {
        return dialogShowing || pendingShow;
    }

    public final PictureInPictureModeObserver.IOnPictureInPictureListener pipListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {

        @Override
        public void pausePipPlay() {

        }

        @Override
        public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
            // The dismiss is posted through HandlerUtils rather than called inline. Dismissing
            // fires the dismiss listener, which clears dialogShowing.
            if (isInPictureInPictureMode && dialog != null) {
                HandlerUtils.post(() -> dialog.dismiss());
            }
        }

        @Override
        public void onUserLeaveHint(Activity activity) {

        }
    };

    public void openMarket(Activity mContext) {
        // "1" is reported before any attempt. A run where both intents fail therefore reports "1"
        // and then "0".
        reportRequest("1");
        try {
            if (OemUtils.isHuawei()) {
                Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
                //设置包名
                intent.setPackage("com.huawei.appmarket");
                //包名传参数
                intent.putExtra("APP_PACKAGENAME", mContext.getPackageName());
                mContext.startActivity(intent);
                return;
            }
        } catch (Exception localException) {
            LogTools.logDebug2(TAG, "isHuaWeiManufacturer but fail");
        }
        try {
            Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
            Intent intent = new Intent(new Intent(Intent.ACTION_VIEW, uri));
            // NEW_TASK is added to the generic market intent only.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            reportRequest("0");
            ToastHelper.showShortToastRes(mContext, R.string.have_non_app_market);
        }
    }

    @Subscribe
    public void onCMSADDialogShowEvent(FlagHolder holder) {
        cmsAdShowing = holder.flag;
    }

    @Subscribe
    public void onFakeLikeEvent(RefreshPlaceholder holder) {
        KvConfig.rateLike.writeInteger(KvConfig.rateLike.getValue() + 1);
        scheduleShow(2500, ActivityMonitor.getTopActivity());
    }

    @Subscribe
    public void onShowRateDialogEvent(BareHolder holder) {
        scheduleShow(1000, ActivityMonitor.getTopActivity());
    }

    @Subscribe
    public void onVideoTickSecondEvent(VideoTickSecondEvent holder) {
        // Ticks outside PLAYING are ignored. TV live is tested before live, so a TV live item
        // counts toward tv only. Ticks never schedule a show.
        if (holder.getPlayerState() == PlayerState.PLAYING) {
            if (holder.getVideoInfo().isTvLive()) {
                KvConfig.rateTv.writeInteger(KvConfig.rateTv.getValue() + 1);
            } else if (holder.getVideoInfo().isLive()) {
                KvConfig.rateLive.writeInteger(KvConfig.rateLive.getValue() + 1);
            } else {
                KvConfig.rateVideo.writeInteger(KvConfig.rateVideo.getValue() + 1);
            }
        }
    }

    /**
     * state is "rating", "feedback" or "close", coming from the three dialog buttons. type repeats
     * the thresholds met, taken from buildTypeParam.
     */
    public void reportDialogClick(String state) {
        Map<String, Object> udfKV = new HashMap<>();
        udfKV.put("eid", "dialog_app_rating");

        Map<String, Object> curPageMap = new HashMap();

        Map<String, Object> refPageMap = new HashMap();
        String lastPageId = ReportCenter.getPrePageId();
        refPageMap.put("pgid", lastPageId);
        curPageMap.put("ref_pg", refPageMap);

        // The page depth is sent as a string.
        String depth = ReportCenter.getPageDepth() + "";
        curPageMap.put("pg_stp", depth);
        udfKV.put("cur_pg", curPageMap);

        udfKV.put("state", state);
        udfKV.put("type", buildTypeParam());

        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("udf_kv", udfKV);
        // Common params go in at the top level, next to udf_kv, after it has been put. A common
        // key with the same name would replace it.
        reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues("clck", reportMap, "");
    }

    // state: "1" 发起跳转应用市场，"0" 无可用的应用市场
    public void reportRequest(String state) {
        Map<String, Object> udfKV = new HashMap<>();
        udfKV.put("eid", "rating_request");
        Map<String, Object> curPageMap = new HashMap();

        Map<String, Object> refPageMap = new HashMap();
        String lastPageId = ReportCenter.getPrePageId();
        refPageMap.put("pgid", lastPageId);
        curPageMap.put("ref_pg", refPageMap);

        String depth = ReportCenter.getPageDepth() + "";
        curPageMap.put("pg_stp", depth);
        udfKV.put("cur_pg", curPageMap);

        udfKV.put("state", state);

        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("udf_kv", udfKV);
        reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues("clck", reportMap, "");
    }

    /**
     * Same structure as reportDialogClick but with event "imp" and no state.
     */
    public void reportDialogExposure() {
        Map<String, Object> udfKV = new HashMap<>();
        udfKV.put("eid", "dialog_app_rating");

        Map<String, Object> curPageMap = new HashMap();

        Map<String, Object> refPageMap = new HashMap();
        String lastPageId = ReportCenter.getPrePageId();
        refPageMap.put("pgid", lastPageId);
        curPageMap.put("ref_pg", refPageMap);

        String depth = ReportCenter.getPageDepth() + "";
        curPageMap.put("pg_stp", depth);
        udfKV.put("cur_pg", curPageMap);

        udfKV.put("type", buildTypeParam());

        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("udf_kv", udfKV);
        reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues("imp", reportMap, "");
    }

    /**
     * Synchronized, so two posted attempts cannot both pass the dialogShowing check. pendingShow
     * is cleared first, so a rejected attempt also ends the pending state. isVideoPage(null) is
     * false, so a null activity reaches its own check and returns.
     */
    public synchronized void showDialog(Activity activity) {
        pendingShow = false;
        if (dialogShowing
                || isCurrentVideoPage()
                || isVideoPage(activity)
                || cmsAdShowing
                || PictureInPictureModeObserver.isInPictureInPictureMode()
                || PlayerScreenStyleObserver.isFullScreen()
                || isSuppressed()
                || activity == null
                || activity.isFinishing()
                || activity.isDestroyed()
                || ServiceRegistry.getInstance(VideoPageHelper.class).isEmpty()
                || NotificationPermissionHelper2.hasActivityTag(activity)) {
            return;
        }

        LogTools.logDebug2(TAG, "true showDialog");
        // Set before building, so any later call returns at the first check.
        dialogShowing = true;

        dialog = new CommonDialog.Builder(activity)
                .setButtonIcon(-4, logoDrawable, null)
                .setSubtitle(ratingBean.getTitle())
                .setMessage(ratingBean.getText())
                .setDimAmount(15f)
                .setNoTitle(true)
                .setMargins(AppUIUtils.dip2px(24.0F), 0, AppUIUtils.dip2px(24.0F), 0)
                .setButton(DialogInterface.BUTTON_POSITIVE, ratingBean.getPositive(), (dialog, which) -> {
                    KvConfig.rateHasRated.writeBoolean(true);
                    reportDialogClick("rating");
                    LogTools.logDebug2(TAG, "Positive click");
                    openMarket(activity);
                })
                .setButton(DialogInterface.BUTTON_NEGATIVE, ratingBean.getNegative(), (dialog, which) -> {
                    // The feedback path also marks the user as rated.
                    KvConfig.rateHasRated.writeBoolean(true);
                    LogTools.logDebug2(TAG, "Negative click");
                    reportDialogClick("feedback");
                    Action action = new Action();
                    action.url = "zalnetia://pelvania.com/FeedBackActivity";
                    ActionUtils.dispatchAction(activity, action);
                })
                .setCancelButton((dialog, which) -> {
                    // The close button does not mark the user as rated. It records the close time,
                    // which starts the interval wait in isSuppressed.
                    reportDialogClick("close");
                    LogTools.logDebug2(TAG, "close click TIMESTAMP: " + System.currentTimeMillis());
                    KvConfig.rateLastTimestamp.writeLong(System.currentTimeMillis());
                    dialogShowing = false;
                })
                .setOnDismissListener(dialog -> dialogShowing = false)
                .show();
        // Exposure is reported only after show has been called.
        reportDialogExposure();
    }

    /**
     * The activity is captured now and used when the delay ends. Each passing call posts its own
     * task. After the first one shows, the later ones return early on dialogShowing.
     */
    public void scheduleShow(long delay, Activity activity) {
        if (shouldSchedule()) {
            pendingShow = true;
            HandlerUtils.postDelayed(() -> showDialog(activity), delay);
        }
    }
}
