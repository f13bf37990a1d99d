/*
 * Runs the app's main screen. A five-slot bottom tab bar, driven by a RecyclerView and a
 * SimpleAdapter over HomeTabModel objects, switches between tab fragments cached in
 * mFragmentArray, and those fragments are added, shown and hidden inside one container. onCreate
 * parses the launch intent, builds the tab models and fragments, and starts or skips the splash.
 * When the splash ends, onGoHomeEvent attaches the floating balls and cast shortcuts and schedules
 * deferred requests. Every tab change goes through switchTabWithChangeIcon and then
 * doShowCommonFragment, which keep mLastTabIndex and mLastFragmentRef current. Many methods first
 * ask PatchRedirectCenter for a redirector and, when one is returned, hand it the call and skip
 * their own body.
 */
package com.tencent.videolite.android.ui;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.HomeTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleResponse;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.SplashView;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.home.HomeActivityPresenter;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;
import com.tencent.videolite.android.ui.view.FloatingBallsLayout;
import com.tencent.videolite.android.ui.view.LotteryTipView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.activity.util.AppLifecycleNotifier;
import login.callback.LoginCallback;
import n.z.h0.a.lottery.view.LotteryView;
import app.splash.SplashManager;
import app.welsaren.WelsaRenOperatePresenter;
import android.content.Intent;
import android.text.TextUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetHomeTabWelfareEntryActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetHomeTabWelfareEntryActionResponse;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.ui.fragment.LiveMoreTabFragment;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.ui.huawei.AgreementActivity;
import com.tencent.videolite.android.ui.huawei.AgreementChangedActivity;
import java.util.ArrayList;
import java.util.Map;
import app.eventbus.index.FavoriteManager;
import app.account.AccountManager;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.ai.digest.markdown.RedDotManager;
import app.config.flags.AppContextHolder;
import app.cloudconfig.CloudConfig;
import app.snapshot.SnapshotPictureHelper;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.home.cache.LaunchTimeReporter;
import app.home.cache.RedDotHelper;
import app.net.util.NetworkUtil;
import app.ui.util.NumberParser;
import app.threading.ThreadDispatcher;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;
import com.tencent.videolite.android.datamodel.model.GpaiDraftModel;
import com.tencent.videolite.android.ui.fragment.CircleTabFragment;
import com.tencent.videolite.android.ui.fragment.PersonalCenterFragment;
import java.util.HashMap;
import ads.impl.BannerAdHelper;
import app.videodetail.holder.BareHolder;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.JoinedCircleCardRedDotHelper;
import app.ai.digest.markdown.ViewThemeSwitcher;
import app.impression.report.ImpressionHelper;
import app.home.cache.ClipboardUtils;
import app.common.GsonUtil;
import app.ui.util.TimeUtils;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.config.channel.ChannelConfig;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;
import com.tencent.videolite.android.data.model.HomeTabConfigBean;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import app.activity.util.ActivityMonitor;
import app.split.SplitScreenHelper;
import app.ai.digest.markdown.PageReporter2;
import app.ui.util.DeviceUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import report.OneClickShortCutEvent;
import app.hometab.config.HomeTabConfigHelper;
import app.dlna.DlnaController;
import app.dlna.FloatViewControl;
import app.dlna.ServiceRegistry;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.mgr.AdDataCenter;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleRequest;
import com.tencent.videolite.android.util.ChannelAdUtil;
import app.home.feed.GrayStateHolder;
import app.channel.report.ChannelReporter;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.upgrade.callback.UpgradeStatusProvider;
import app.upgrade.callback.UpgradeStateListener;
import app.upgrade.core.UpgradeRequestBuilder;
import app.home.cache.FullScreenHelper;
import n.z.h0.a.v2.report.ReportCenter;
import model.Tween;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.datamodel.cctvjce.DevReportRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DevReportResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigListRequest;
import app.personalcenter.PersonalCenterState;
import app.dlna.PlaybackCallback;
import app.ai.digest.markdown.TimeUtil;
import model.Zoomer;
import app.image.request.ImageRequestBuilder2;
import android.content.res.Configuration;
import androidx.annotation.Nullable;
import com.tencent.qqlive.module.cloud.CastDeviceTypeEvent;
import com.tencent.qqlive.utils.MultiWindowObserver;
import com.tencent.rfix.lib.RFix;
import com.tencent.rfix.loader.entity.RFixLoadResult;
import com.tencent.rfix.loader.utils.RFixConstants;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayNotificationHelper;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayService;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.event.BindCellPhoneSuccessEvent;
import lib.video.lite.core.infra.ui.util.AppLifecycleState;
import projection.ui.TouchEventHolder;
import app.shared.lib.core.permission.ShortcutPermission;
import report.ReportAnchor;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import app.ai.digest.markdown.PlayerFlags;
import app.circle.popup.CreditTipPopup;
import app.config.flags.RemoteConfig;
import app.config.flags.SplashFlags;
import app.credit.CreditManager;
import app.dlna.VideoPageHelper;
import app.home.cache.AutoplayReporter;
import app.home.cache.LaunchState;
import app.home.delay.DelayedInitHelper;
import app.feed.model2.SpacerModel;
import app.feed.model2.FooterModel2;
import app.home.shown.HomeShownHelper;
import app.hometab.stub.HomeTabStub;
import app.launch.LaunchTaskManager;
import report.ReportBase;
import app.peldanix.QapmHelper;
import app.splash.ImageSplashManager;
import app.welsaren.WelsaRenOperatePresenter;
import app.ui.util.SignatureChecker;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.qqlive.utils.Utils;
import app.welsaren.BoolHolder;
import app.welsaren.Placeholder;
import report.OneClickShortCutEvent;
import report.OneClickCastSettingChangeEvent;
import report.OneClickCastReporter;
import permission.PermissionManager;
import app.zalrezo.model.DetailHolder;
import n.z.h0.a.upgrade2.UpgradeManager.Toggle;
import app.config.flags.AppContextHolder;
import android.app.Activity;
import android.os.Looper;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.EnterPipCloseDialogEvent;

/**
 * 主页面,管理所有fragment的切换
 */
public class HomeActivity extends CommonActivity implements
        LotteryView,
        MsgCenterLooperServer.LoadFinishListener,
        HomeActivityContract.HomeActivityView {

    public static final String TAG = "HomeActivity";

    /**
     * Bottom margin in dp for the floating balls when the one-click cast shortcut is hidden.
     * initFloatingBallsLayout passes the same figure as a literal, and BOTTOM_MARGIN_148 is the
     * figure used while the shortcut is visible.
     */
    public static final float BOTTOM_MARGIN_100 = 100;

    public static final float BOTTOM_MARGIN_148 = 148;

    /**
     * These are the state codes handleState accepts, and curState keeps the last one applied. Code
     * 100 hides the circle red dot and also blocks later 101 requests until 102 or 103 replaces
     * it.
     */
    public static final int CIRCLE_TAB_BUBBLE_SHOW = 100;

    public static final int CIRCLE_TAB_BUBBLE_REMOVE = 102;

    public static final int CIRCLE_TAB_RED_SHOW = 101;

    public static final int CIRCLE_TAB_RED_HIDE = 103;

    // 开屏
    public SplashView splashView;

    /**
     * Splash host used when isSplashNewMode is true; splashView is used otherwise.
     * isSplashShowing, onGoHomeEvent and the splashOn* helpers choose between the two by that
     * flag.
     */
    public FrameLayout splashContainerView;

    /**
     * Created in initFloatingBallsLayout once the splash is gone and null before that.
     * castVideoShortCutView and mLotteryTipView are both taken from it, so they are also null
     * until then.
     */
    public FloatingBallsLayout mFloatingBallsLayout;

    public CastVideoShortCutView castVideoShortCutView;

    /**
     * Holds the instance returned by OneClickCastVideoShortCutView.getInstance(), which
     * initOneClickCastShortcutView moves into this activity's content view. onDestroy detaches it
     * and sets the field to null.
     */
    public OneClickCastVideoShortCutView oneClickCastVideoShortCutView;

    // 抽奖
    public LotteryTipView mLotteryTipView;

    // 底部tab 数据源
    public List<HomeTabModel> mHomeTabModelList;
    /**
     * These models fill the bottom tab slots and loadTabData rebuilds them on each call.
     * getHomeTabModel maps the RedDotManager tab constants onto four of them, and
     * circleTabConfigModel is changed only through handleState.
     */
    public HomeTabModel mPersonalModel;
    public HomeTabModel homeTabConfigModel;
    public HomeTabModel tvTabConfigModel;
    public HomeTabModel liveTabConfigModel;
    public HomeTabModel circleTabConfigModel;
    public SimpleAdapter mHomeTabAdapter;
    /**
     * Read by doShowCommonFragment when the circle tab opens while isShowBubble is set. When it or
     * circleView is null, the bubble report is skipped.
     */
    public AppBottomTabBubbleResponse appBottomTabBubbleResponse;

    /**
     * While true, switchTabHandleRedDot lets the first selection of the home tab keep its red dot
     * and then clears this flag. onHomeTabLoadedEvent sets it back to true after rebuilding the
     * tab bar.
     */
    public boolean isHomeTabFirst = true;
    // 缓存HOME_TAB的fragment
    public BaseTabFragment[] mFragmentArray;
    /**
     * doShowCommonFragment fills this from getSupportFragmentManager() the first time it finds it
     * null.
     */
    public FragmentManager mFragmentManager;

    // 记录退出 APP 的时间
    public long keyCodeBackLastDownTime = 2000;
    public static final int BACK_TIME_DURATION = 2000;
    // APP 的屏幕高度
    public int mScreenHeightDp;
    // APP 的屏幕宽度
    public int mScreenWidthDp;

    /**
     * The bottom tab bar. handleGray and changeTabTheme recolor it, onConfigurationChanged
     * stretches it to the screen width, and onClickHomeActivityEvent treats it as five cells of
     * equal width.
     */
    public RecyclerView homeTabRecyclerView;
    // 首页的遮罩
    public ImageView homeMainMask;

    // 首页当前Tab
    public int mLastTabIndex;
    /**
     * A weak reference does not keep the fragment alive, so get() can return null once the
     * fragment has been collected. Check for null before each use.
     * Weak, so the activity does not keep the last tab fragment alive.
     * This is held weakly, so the tab fragment can be collected. onResume rebuilds it when get()
     * returns null.
     */
    public WeakReference<BaseTabFragment> mLastFragmentRef;
    /**
     * Gets the same gray or identity theme as the tab bar in changeTabTheme.
     */
    public TextView tvHomeTabRefresh;

    /**
     * onRequestPermissionsResult compares the request code with the literal 5, which has the same
     * value as this constant.
     */
    public final static int PERMISSION_CODE = 5;
    /**
     * Becomes true only after the push-token upload gets an errCode of 0. onResume retries the
     * upload while it is false and count is below 3.
     */
    public boolean mUploadStatue;

    /**
     * 动画移动距离，默认是48dp
     */
    public static float MOVE_DISTANCE;
    /**
     * playFloatingBallsMoveAnim passes the literal 500 to setDuration, which is the same value.
     */
    public final static long MOVE_ANIM_DURATION = 500;

    public boolean isCurActivityFullScreen;
    /**
     * Main-looper handler for the delayed work of the first onResume. onDestroy removes all of its
     * callbacks, so none of those runnables can run after the activity is destroyed.
     */
    public Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Sets the length of mFragmentArray. The static block sets it to 5, and it has to be larger
     * than every HomeActivityConstants TAB_*_INDEX used here, because doShowCommonFragment and the
     * fragment getters index the array directly.
     */
    public static int TAB_FRAGMENT_COUNT;

    /**
     * While true, switchTabWithChangeIcon refuses to change tabs and postEnterFullScreen does
     * nothing. updateInSmoothPage sets it, and onNewIntent clears it before switching to a scheme
     * tab.
     */
    public boolean inSmoothPage = false;
    // 标识首次会话
    public boolean firstResume = true;

    /**
     * One hour in milliseconds. checkActionFromClipboard uses the literal 3600000L, which is the
     * same age limit.
     */
    public final static long WELFARE_SURVIVAL = 1 * 60 * 60 * 1000L;

    /**
     * getMapFromClipboardOfWelfare sets this to whether its parsed map is non-null. The delayed
     * task in updateClipboard reads the clipboard again only while it is true.
     */
    public boolean isFirstReadClipboard = true;// 是否是第一次获取剪切板

    public boolean bigThan15 = false;

    public final static long REPORT_DELAY = 1 * 1000L;

    /**
     * Set when the notification-permission dialog appears. onResume dismisses it when
     * NotificationPermissionHelper2.isPushGuideSuppressed() returns true.
     */
    public CommonDialog notifactionDialog;
    /**
     * When true, entering the circle tab reports the bubble (unless isClick is set) and passes
     * circlePageNum to CircleTabFragment.setPage.
     */
    public boolean isShowBubble = false; // 是否显示气泡
    /**
     * The page the circle tab opens on next time. getCircleRefresh sets it to 0 for a default
     * bubble and to 1 for a live or updated circle, and doShowCommonFragment resets it to 0 after
     * handing it over.
     */
    public int circlePageNum = 0;
    /**
     * While false, entering the circle tab with a bubble sends a "tips_icon" click report from
     * doShowCommonFragment.
     */
    public boolean isClick = false;
    /**
     * loadTabData sets this to 0 when it builds the built-in tab set and to 1 when it uses
     * server-configured tab beans.
     */
    public int type = 0;
    /**
     * The last handleState code applied. A stored 100 makes later 101 calls return without doing
     * anything.
     */
    public int curState;
    /**
     * Target tab requested by an intent or a scheme. TAB_INIT_INDEX means none was requested.
     * parseIntent sets it from "switch_tab", initSchemeSwitchTabIndex falls back to
     * KvConfig.initialTabIndex, and onNewIntent switches to it when it differs from the current
     * tab.
     */
    public int mSchemeSwitchTabIndex = HomeActivityConstants.TAB_INIT_INDEX;
    /**
     * Taken from the "next_action" extra on every parseIntent call and null when that extra is
     * absent. doNextAction opens it after the permission result.
     */
    public String mNextActionUrl;
    /**
     * The view that carries the circle bubble report. doShowCommonFragment skips the report while
     * it is null.
     */
    public View circleView = null;

    /**
     * Kept so that onDestroy can dismiss the risk-warning dialog and drop the reference.
     */
    public CommonDialog showIllegalDeviceDialog;
    /**
     * dealFragmentData sets this to true for the TV and live tabs, and showLotteryTipView records
     * the last value it received.
     */
    public boolean isCanShowLotteryTipView = false;

    /**
     * Number of failed push-token uploads, counting both network failures and non-zero errCode
     * responses. onResume stops retrying once it reaches 3.
     */
    public int count = 0;

    /**
     * Set when onCreate hands off to an agreement screen and finishes early. Because views and
     * registrations were never set up, onPause, onStop, onResume and onDestroy then only call
     * their super methods.
     */
    public boolean destroyByPrivacyPolicy = false;
    /**
     * Set on the first manual tab tap. After that, onHomeTabLoadedEvent no longer rebuilds the tab
     * bar or jumps to the initial tab.
     */
    public boolean userHadClickedTab = false;// 用户是否手动点击了tab
    /**
     * Sent as the "count" parameter in the circle bubble report.
     */
    public int num;//圈子tab的动态个数


    // 开屏是否消失
    public boolean splashViewTrulyDismiss = false;

    /**
     * The gray state most recently applied by changeTabTheme. An event carrying the same state is
     * ignored, so the theme is not applied twice.
     */
    public GrayStateEnum grayStateEnum = GrayStateEnum.NORMAL;

    /**
     * Also makes isSmoothPage return true, next to inSmoothPage.
     */
    public boolean isPortraitFullScreen = false;

    /**
     * Posted 1 s after the one-click cast shortcut is attached and removed in onPause. Leaving the
     * page within that second therefore sends no impression.
     */
    public Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // onDestroy sets the view to null, so a late run stops here.
            if (oneClickCastVideoShortCutView == null) {
                return;
            }
            OneClickCastReporter.reportEvent("oneclick_cast_entrance", "imp", oneClickCastVideoShortCutView.isExpanded(), "", OneClickCastUtils.castState, OneClickCastUtils.getCastStatusMessage(), OneClickCastUtils.getSavedPid());
        }
    };

    // 首页不在前台时移除渠道广告
    public Runnable channelAdRunnable = () -> {
        // Posted 300 ms after onPause and removed in onResume. A quick pause and resume keeps the
        // channel ad; otherwise the ad is cancelled only when another activity is on top when this
        // runs.
        if (ActivityMonitor.getTopActivity() != HomeActivity.this) {
            ChannelAdUtil.getInstance().cancelAd();
            LogTools.logVerbose2("ChannelAdUtil", "channelAdRunnable  removeRunnableAndDismiss");
        }
    };

    // 是否为新架构模式，开屏容器
    public boolean isSplashNewMode;

    /**
     * Decides in initSplash whether the splash ad is skipped. parseIntent and checkSplashOverTime
     * set it before findView calls initSplash.
     */
    public boolean needHideADSplash = false;//是否需要隐藏ad win

    public static long nextTime;
    /**
     * Created at the end of initFloatingBallsLayout, so it is null until the splash is gone, and
     * each use checks for null.
     */
    public WelsaRenOperatePresenter mWelsaRenViewHelper;
    /**
     * onConfigurationChanged recomputes the tab bar sizing only while this is false.
     */
    public boolean isFullScreen = false;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener mPlayerScreenStyleListener = new PlayerStateObserver(this);

    /**
     * When picture-in-picture starts, this hides the lottery tip and posts
     * EnterPipCloseDialogEvent(true) so that other listeners can close their dialogs.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
        @Override
        public void onPipModeChanged(final boolean isInPictureModeState, Activity pipActivity) {
            if (isInPictureModeState) {
                dismissLotteryTips();
                org.greenrobot.eventbus.EventBus.getDefault().post(new EnterPipCloseDialogEvent(true));
            }
        }

        @Override
        public void onUserLeaveHint(Activity pipActivity) {

        }

        @Override
        public void pausePipPlay() {

        }
    };

    /**
     * Registered in onCreate and removed in onDestroy with unregisterBackPressProxy.
     */
    public CommonActivity.BackPressListener backPressProxy = new HomeActivity$5(this);

    /**
     * Login and logout act only when errorType is 0. A login restarts message-center polling with
     * the arguments 100 and false. A logout clears PersonalCenterState and every RedDotManager
     * count before calling updateRedCount, so the personal tab repaints from the cleared values,
     * and then stops polling.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int errorType, String errorMsg) {
            super.onLogin(type, errorType, errorMsg);
            if (errorType == 0) {
                MsgCenterLooperServer.getInstance().start(100, false);
            }
        }

        @Override
        public void onLogout(LoginType type, int errorType) {
            super.onLogout(type, errorType);
            if (errorType == 0) {
                PersonalCenterState.lastTimestamp = 0L;
                RedDotManager.getInstance().clearAll();
                RedDotManager.getInstance().resetTabCount();
                RedDotManager.getInstance().resetSubCount();
                updateRedCount();
                MsgCenterLooperServer.getInstance().stop();
            }
        }
    };

    /**
     * Registered with AppLifecycleNotifier in onCreate and unregistered in onDestroy.
     */
    public AppLifecycleNotifier.AppLifecycleObserver appLifeCycleObserver = new AppStateObserver(this);

    // 开屏广告的 SplashManager
    public SplashManager splashManager;
    /**
     * Built with this activity as its view. onGoHomeEvent asks it to load the red-dot
     * configuration.
     */
    public HomeActivityPresenter presenter = new HomeActivityPresenter(this);

    /**
     * Passed to SplashManager in new splash mode. When the splash is skipped, initSplash calls
     * onReady itself.
     */
    public SplashManager.SplashCallback callBack = new SplashManager.SplashCallback() {
        @Override
        public void onReady() {
            LogTools.logVerbose2("SPEED_UP_TIME", "onSplashVisible");
        }
    };

    // 热修复补丁存在时由补丁接管静态初始化
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 213);
        if (redirector != null) {
            redirector.redirect((short) 213);
        } else {
            // MOVE_DISTANCE is 48 dp converted to pixels when the class loads. The five fragment
            // slots match the five tab models that loadTabData builds.
            MOVE_DISTANCE = AppUIUtils.dip2px(48f);
            TAB_FRAGMENT_COUNT = 5;
            nextTime = 30 * 1000L;
        }
    }

    /**
     * Loads red-dot data on an IO thread, from loadLocalMap when the network is ready and from
     * loadFromCache otherwise, and then runs updateRedCount. updateRedCount posts its UI work with
     * runOnUiThread, so calling it from this thread is allowed. The favorites refresh, the
     * message-center start and the account sync follow in the same task.
     */
    private void asyncInit() {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(10);
                if (NetworkUtil.isNetworkReady()) {
                    RedDotManager.getInstance().loadLocalMap();
                } else {
                    RedDotManager.getInstance().loadFromCache();
                }
                // Red-dot data is loaded before updateRedCount and the later start-up calls in this
                // same background task.
                updateRedCount();
                FavoriteManager.getInstance().refreshIfLoggedIn();
                MsgCenterLooperServer.getInstance().start(0, true);
                AccountManager.getInstance().syncAccountInfo();
            }
        });
    }

    /**
     * The stored value has to be an ArrayList<String>, because it is cast before being passed to
     * SnapshotPictureHelper.
     */
    private void checkSnapshotPicture() {
        ArrayList<String> value = (ArrayList<String>) KvConfig.snapshotPictureList.getValue();
        SnapshotPictureHelper.checkPictures(value);
    }

    /**
     * Skips the splash ad when it was shown more recently than the cloud limit allows. For
     * example, with a limit of 600000 ms and a last show 120000 ms ago, 120000 < 600000 sets
     * needHideADSplash and records "1". A limit of 0 or less, or a last time of -1, records "0"
     * and leaves the flag unchanged.
     */
    private void checkSplashOverTime() {
        long tmpLimitTime = (Long) PolicyStorage.splashOvertime.getValue();
        long lastShowSplashTime = (Long) PolicyStorage.splashLastShowTime.getValue();
        if (tmpLimitTime > 0 && lastShowSplashTime != -1
                && System.currentTimeMillis() - lastShowSplashTime < tmpLimitTime) {
            needHideADSplash = true;
            LaunchTimeReporter.getInstance().putUdfValue("in_splash_overtime", "1");
        } else {
            LaunchTimeReporter.getInstance().putUdfValue("in_splash_overtime", "0");
        }
    }

    /**
     * Opens the login page at most once per cloud version, and only for logged-out users. The
     * version is saved before dispatching. For example, with cloud version 3 and stored version 2,
     * the stored value becomes 3 and the page opens; the next launch sees 3 equal 3 and skips it.
     * A cloud value of -1 turns this off.
     */
    private void callBigLoginPage() {
        if (CloudConfig.BIG_LOGIN_PAGE_VERSION.get() != -1
                && CloudConfig.BIG_LOGIN_PAGE_VERSION.get().longValue() != ((Long) KvConfig.bigLoginPageOpenVersion
                .getValue()).longValue() && !LoginServer.getInstance().isLoggedIn()) {
            KvConfig.bigLoginPageOpenVersion.setValue(CloudConfig.BIG_LOGIN_PAGE_VERSION.get());
            Action action = new Action();
            action.url = ActionUtils.createBaseUrlBuilder("LoginActivity").getUrl();
            ActionUtils.dispatchAction(this, action);
        }
    }

    /**
     * The IO-thread work runs only when AppContextHolder reports checking as enabled or forced.
     */
    private void check15() {
        if (AppContextHolder.isCheckEnabled() || AppContextHolder.isCheckForced()) {
            ThreadDispatcher.getInstance().runOnIoThread(new HomeActivity$2(this));
        }
    }

    /**
     * Returns true only when a non-empty id equals the stored one. A new non-empty id replaces the
     * stored id and resets welfareDialogShowCount to 0, so the new welfare id starts over with the
     * needShowWelfareEntry limit. An empty or null id returns false and leaves storage unchanged.
     */
    final boolean checkSameWelfareId(String welfareId) {
        if (!TextUtils.isEmpty(welfareId)) {
            if (welfareId.equals((String) KvConfig.welfareId.getValue())) {
                return true;
            } else {
                KvConfig.welfareId.setValue(welfareId);
                KvConfig.welfareDialogShowCount.setValue(0);
            }
        }
        return false;
    }

    /**
     * Decides between a clipboard-driven welfare action and the normal welfare entry. Only a
     * non-empty task id that is fresh and differs from the saved welfareTaskId leads to
     * doActionFromClipboard; every other path calls showWelfareEntry. For example, task_id "42"
     * copied ten minutes ago with 41 stored saves 42 and sends the request, and a second read then
     * finds 42 and shows the entry.
     */
    private void checkActionFromClipboard() {
        Map<String, String> welfareMap = getMapFromClipboardOfWelfare();
        if (welfareMap != null) {
            String taskId = welfareMap.get("task_id");
            String modId = welfareMap.get("mod_id");
            String timestamp = welfareMap.get("timestamp");
            if (!TextUtils.isEmpty(taskId)) {
                long longTaskId = NumberParser.parseLongOrDefault(taskId, 0L);
                long longModId = NumberParser.parseLongOrDefault(modId, 0L);
                // A missing or unparseable timestamp becomes 0. The elapsed time is then the full
                // current epoch time, so such entries always count as older than an hour.
                long startTimestamp = NumberParser.parseLongOrDefault(timestamp, 0L);
                // clipboard entries older than one hour are ignored
                if (System.currentTimeMillis() - startTimestamp > 3600000L) {
                    showWelfareEntry();
                    return;
                }
                // The task id is saved before the request goes out. A failed request therefore
                // does not cause the same task to be retried on a later read.
                long lastTaskId = (Long) KvConfig.welfareTaskId.getValue();
                if (longTaskId == lastTaskId) {
                    showWelfareEntry();
                } else {
                    KvConfig.welfareTaskId.setValue(longTaskId);
                    doActionFromClipboard(longTaskId, longModId);
                }
            } else {
                showWelfareEntry();
            }
        } else {
            showWelfareEntry();
        }
    }

    /**
     * Asks the server for the action behind a clipboard task. A non-empty actionUrl is dispatched
     * as an Action. A null response, an empty URL or a network failure falls back to
     * showWelfareEntry, so the user still gets the regular entry.
     */
    private void doActionFromClipboard(long taskId, long modId) {
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(new GetHomeTabWelfareEntryActionRequest(taskId, modId))
                .applyDefaults()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int code, RequestData requestData,
                                          ResponseData responseData) {
                        LogTools.logVerbose2("HomeActivity", "get welfare action from clipboard successfully");
                        GetHomeTabWelfareEntryActionResponse response =
                                (GetHomeTabWelfareEntryActionResponse) responseData.getResult();
                        if (response == null || TextUtils.isEmpty(response.actionUrl)) {
                            LogTools.logVerbose2("HomeActivity", "get welfare null action");
                            showWelfareEntry();
                        } else {
                            Action action = new Action(response.actionUrl, "", "", "");
                            ActionUtils.dispatchAction(HomeActivity.this, action);
                        }
                    }

                    @Override
                    public void onFailure(int code, RequestData requestData,
                                          ResponseData responseData, Throwable throwable) {
                        LogTools.logVerbose2("HomeActivity", "get welfare action from clipboard failure");
                        showWelfareEntry();
                    }
                }).send();
    }

    /**
     * Sets the model's isShowRedDotActive to whether RedDotManager has a dot for this key.
     * redDotInfo is refreshed only when a dot exists, so after a clear it keeps the old info while
     * the flag turns off. It returns quietly for keys getHomeTabModel does not map, and before the
     * tab models exist. It shares this activity's monitor with checkTabRedDot and checkTab.
     */
    private synchronized void checkTabIsShowRedDot(int tabIndex) {
        boolean hasDotForTab = RedDotManager.getInstance().hasDotForTab(tabIndex);
        HomeTabModel model = getHomeTabModel(tabIndex);
        if (model == null) {
            return;
        }
        if (hasDotForTab) {
            model.redDotInfo = RedDotManager.getInstance().getDotInfoByTab(tabIndex);
        }
        model.isShowRedDotActive = hasDotForTab;
    }


    /**
     * Covers the four tabs that getHomeTabModel maps. The circle tab's dot is driven separately
     * through handleState.
     */
    private synchronized void checkTabRedDot() {
        checkTabIsShowRedDot(RedDotManager.TAB_MY);
        checkTabIsShowRedDot(RedDotManager.TAB_SECOND);
        checkTabIsShowRedDot(RedDotManager.TAB_THIRD);
        checkTabIsShowRedDot(RedDotManager.TAB_FOURTH);
    }

    /**
     * Updates the model flags on the calling thread and posts only the adapter refresh to the UI
     * thread, so it can be called from a background thread.
     */
    private synchronized void checkTab() {
        checkTabRedDot();
        runOnUiThread(() -> {
            if (mHomeTabAdapter != null) {
                mHomeTabAdapter.notifyChanged(mHomeTabAdapter.getDataBuilder());
            }
        });
    }

    /**
     * Converts a tab index into a red-dot key with RedDotHelper.getTabKey, where -1 means the tab
     * has no key. With a key, it calls RedDotHelper.showRedDot, then handleMainRedDot, then
     * re-reads the model flag, and all three receive the key rather than the tab index.
     */
    private void clearTabRedDot(int tabIndex) {
        int redDotIndex = RedDotHelper.getTabKey(tabIndex);
        if (redDotIndex != -1) {
            RedDotHelper.showRedDot(redDotIndex);
            handleMainRedDot(redDotIndex);
            checkTabIsShowRedDot(redDotIndex);
        }
    }

    /**
     * Decides whether the lottery tip shows for the tab just selected. The personal and circle
     * tabs hide it. The home tab shows it for its current channel unless that channel is a
     * happening channel or a hide-float-ball channel. The TV and live tabs show it only for a
     * channel whose viewType is 0. If a slot holds an unexpected fragment type, nothing changes.
     */
    final void dealFragmentData(int index) {
        if (index == HomeActivityConstants.TAB_PERSONAL_INDEX) {
            dismissLotteryTips();
            LogTools.logVerbose2("FloatingBallsLayout", "TAB_PERSONAL_INDEX 不显示积分气泡");
        } else if (index == HomeActivityConstants.TAB_HOME_INDEX) {
            if (mFragmentArray[index] instanceof HomeTabFragment) {
                HomeTabFragment fragment = (HomeTabFragment) mFragmentArray[index];
                if (fragment.mCurrentChannelItem != null && !ChannelItemListWrapper
                        .isHappeningChannel(fragment.mCurrentChannelItem.id)) {
                    if (!ChannelItemListWrapper
                            .needHideFloatBallChannel(fragment.mCurrentChannelItem)) {
                        showLotteryTip(fragment.mCurrentChannelItem.id);
                        LogTools.logVerbose2("FloatingBallsLayout", "TAB_HOME_INDEX  viewType == 0  普通频道 显示积分气泡");
                    } else {
                        dismissLotteryTips();
                        LogTools.logVerbose2("FloatingBallsLayout", "TAB_HOME_INDEX  viewType !=0  不显示积分气泡");
                    }
                } else {
                    dismissLotteryTips();
                    LogTools.logVerbose2("FloatingBallsLayout", " TAB_HOME_INDEX 首页的时事频道不显示积分气泡");
                }
            }
        } else if (index == HomeActivityConstants.TAB_TV_INDEX) {
            // Set before the fragment checks, so it stays true even when the tip ends up hidden.
            isCanShowLotteryTipView = true;
            if (mFragmentArray[index] instanceof TVTabFragment) {
                TVTabFragment tvTabFragment = ((TVTabFragment) mFragmentArray[index]);
                if (tvTabFragment.mCurrentIndicatorModel != null) {
                    Object originData = tvTabFragment.mCurrentIndicatorModel.mOriginData;
                    if (originData != null) {
                        // The indicator's mOriginData has to be a ChannelItem here because it is
                        // cast directly.
                        ChannelItem tabItem = (ChannelItem) originData;
                        if (tabItem.viewType == 0) {
                            showLotteryTip(tabItem.id);
                            LogTools.logVerbose2("FloatingBallsLayout", "TAB_TV_INDEX  viewType == 0  普通频道 显示积分气泡");
                            return;
                        }
                    }
                }
                dismissLotteryTips();
                LogTools.logVerbose2("FloatingBallsLayout", "TAB_TV_INDEX  viewType != 0  不显示积分气泡");
            }
        } else if (index == HomeActivityConstants.TAB_LIVE_INDEX) {
            isCanShowLotteryTipView = true;
            if (mFragmentArray[index] instanceof LiveMoreTabFragment) {
                LiveMoreTabFragment liveMoreTabFragment = (LiveMoreTabFragment) mFragmentArray[index];
                ChannelItem tabItem = liveMoreTabFragment.mCurrentChannelItem;
                if (tabItem != null && tabItem.viewType == 0) {
                    showLotteryTip(tabItem.id);
                    LogTools.logVerbose2("FloatingBallsLayout", "TAB_LIVE_INDEX  viewType == 0  普通频道 显示积分气泡");
                } else {
                    dismissLotteryTips();
                    LogTools.logVerbose2("FloatingBallsLayout", "TAB_LIVE_INDEX  viewType != 0  不显示积分气泡");
                }
            }
        } else if (index == HomeActivityConstants.TAB_CIRCLE_INDEX) {
            dismissLotteryTips();
            LogTools.logVerbose2("TAB_CIRCLE_INDEX", "TAB_LIVE_INDEX 不显示积分气泡");
        }
    }

    /**
     * Returns true after starting an agreement activity, and passes any "next_action" extra on as
     * "schemaUrl" so the target is not lost. The original policy is checked before the changed
     * policy, so at most one screen starts. The caller finishes this activity when the result is
     * true.
     */
    private boolean dealPrivacyPolicy() {
        Intent intent = getIntent();
        String schemaUrl = "";
        if (intent.hasExtra("next_action")) {
            schemaUrl = intent.getStringExtra("next_action");
        }
        if (!(Boolean) PolicyStorage.agreePolicy.getValue()) {
            Intent i = new Intent(this, AgreementActivity.class);
            if (!TextUtils.isEmpty(schemaUrl)) {
                i.putExtra("schemaUrl", schemaUrl);
            }
            startActivity(i);
            return true;
        }
        if (!(Boolean) PolicyStorage.agreeChangedPolicy.getValue()) {
            Intent i = new Intent(this, AgreementChangedActivity.class);
            if (!TextUtils.isEmpty(schemaUrl)) {
                i.putExtra("schemaUrl", schemaUrl);
            }
            startActivity(i);
            return true;
        }
        return false;
    }

    /**
     * Does nothing while the activity is finishing, and nothing before the floating balls have
     * supplied mLotteryTipView.
     */
    final void dismissLotteryTips() {
        if (isFinishing()) {
            return;
        }
        if (mLotteryTipView != null) {
            mLotteryTipView.hide();
        }
    }

    /**
     * Opens mNextActionUrl through ActionUtils.openUrl. A null or empty URL does nothing.
     */
    private void doNextAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 42);
        if (redirector != null) {
            redirector.redirect((short) 42, (Object) this);
            return;
        }
        LogTools.logDebug2("wxy", "\u8df3\u5165\u9996\u9875\u5f97\u5230\uff0c\u5f00\u59cb\u5904\u7406\u8df3\u8f6cmNextActionUrl=" + this.mNextActionUrl);
        if (!TextUtils.isEmpty(this.mNextActionUrl)) {
            ActionUtils.openUrl(this, this.mNextActionUrl);
        }
    }

    /**
     * Hides the previous tab fragment and shows, or adds on first use, the one in
     * mFragmentArray[tabIndex] with a single transaction. It then handles circle bubbles, applies
     * the gray theme and updates mLastTabIndex and mLastFragmentRef. It returns false when
     * finishing, when the slot is empty, or when the transaction throws IllegalStateException, and
     * in those cases the index and reference keep their old values. The cast shortcut and the
     * operate helper are told the tab index in every case.
     */
    private boolean doShowCommonFragment(int tabIndex) {
        boolean shown;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 103);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 103, (Object) this, tabIndex)).booleanValue();
        }
        try {
            if (isFinishing()) {
                return false;
            }
            // tabIndex has to be inside mFragmentArray and the array has to exist; only
            // IllegalStateException is caught below.
            BaseTabFragment baseTabFragment = this.mFragmentArray[tabIndex];
            if (baseTabFragment == null) {
                return false;
            }
            if (this.mFragmentManager == null) {
                this.mFragmentManager = getSupportFragmentManager();
            }
            FragmentTransaction beginTransaction = this.mFragmentManager.beginTransaction();
            BaseTabFragment lastFragment;
            WeakReference<BaseTabFragment> weakReference = this.mLastFragmentRef;
            // Hiding a fragment only changes its visibility, so the previous fragment is also
            // given a false visible hint and an explicit onPause to stop its work. A reference
            // that has been collected is treated as having no previous fragment.
            if (weakReference != null) {
                lastFragment = weakReference.get();
                if (lastFragment != null) {
                    lastFragment.setTriggeredByViewPagerSelect(true);
                    lastFragment.setUserVisibleHint(false);
                    lastFragment.onPause();
                    beginTransaction.hide(lastFragment);
                }
            } else {
                lastFragment = null;
            }
            // The tag joins the class name and the slot. For example, HomeTabFragment in slot 2
            // gets "HomeTabFragment2", which lets findFragmentByTag tell a first show from a later
            // one.
            String simpleName = baseTabFragment.getClass().getSimpleName();
            StringBuilder sb = new StringBuilder();
            sb.append(simpleName);
            sb.append(tabIndex);
            String tag = sb.toString();
            // The activity's intent extras, or an empty Bundle, become the fragment's arguments,
            // with two flags added that tell the fragment whether this is its first attach.
            Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
            if (extras == null) {
                extras = new Bundle();
            }
            if (this.mFragmentManager.findFragmentByTag(tag) == null) {
                extras.putBoolean("key_is_fragment_first_replace", true);
                extras.putBoolean("key_is_tab_select", true);
                // Arguments are set only on the add path, before the fragment is attached. Shown
                // fragments keep their earlier arguments.
                baseTabFragment.setArguments(extras);
                beginTransaction.add(R.id.home_main_layout, baseTabFragment, tag);
                shown = true;
            } else {
                shown = true;
                extras.putBoolean("key_is_fragment_first_replace", false);
                extras.putBoolean("key_is_tab_select", true);
                baseTabFragment.isSwitch(this.mLastTabIndex != tabIndex);
                baseTabFragment.setUserVisibleHint(true);
                // onResume is skipped only when both the new and the previous fragment are
                // PersonalCenterFragment, that is, when the personal tab is selected again.
                if (!(baseTabFragment instanceof PersonalCenterFragment) || !(lastFragment instanceof PersonalCenterFragment)) {
                    baseTabFragment.onResume();
                }
                beginTransaction.show(baseTabFragment);
            }
            // commitAllowingStateLoss lets a switch go ahead even after the state has been saved.
            // executePendingTransactions applies the add or show at once, so the circle and theme
            // code below works on an attached fragment.
            beginTransaction.commitAllowingStateLoss();
            this.mFragmentManager.executePendingTransactions();
            // Entering the circle tab while its bubble is shown: report the tip, hide it and open the pending page
            if (baseTabFragment instanceof CircleTabFragment && this.isShowBubble) {
                if (!this.isClick) {
                    View view = this.circleView;
                    if (view != null && this.appBottomTabBubbleResponse != null) {
                        report(view, this.appBottomTabBubbleResponse.circleId, this.circlePageNum, "tips_icon", true);
                    }
                }
                showCircleRefresh(null, false, 8);
                ((CircleTabFragment) baseTabFragment).setPage(this.circlePageNum);
                this.circlePageNum = 0;
            }
            handleGray(baseTabFragment);
            // Selecting the current tab again triggers an active refresh. A real switch posts
            // BareHolder, hides the banner ad and passes the previous tab's search hot word on to
            // the new tab.
            if (this.mLastTabIndex == tabIndex) {
                baseTabFragment.onActiveRefresh();
            } else {
                EventBus.getDefault().post(new BareHolder());
                BannerAdHelper.getInstance().hideBanner();
                if (lastFragment != null) {
                    baseTabFragment.refreshHotWords(lastFragment.getCurrentSearchHotWord());
                } else {
                    baseTabFragment.refreshHotWords(null);
                }
            }
            // mLastTabIndex is written only after the transaction succeeds. The callers compare
            // against it, and the weak reference lets onResume notice a collected fragment and
            // rebuild it.
            this.mLastTabIndex = tabIndex;
            this.mLastFragmentRef = new WeakReference<>(baseTabFragment);
            if (baseTabFragment instanceof TVTabFragment) {
                ((TVTabFragment) baseTabFragment).selectFromTab();
            }
        } catch (IllegalStateException e) {
            // A failed transaction is logged and reported as not shown. The caller then skips its
            // selection update.
            LogTools.logVerbose2("HomeActivity", "showCommonFragment " + e.toString());
            shown = false;
        }
        CastVideoShortCutView castVideoShortCutView = this.castVideoShortCutView;
        if (castVideoShortCutView != null) {
            castVideoShortCutView.setCastMode(this.mLastTabIndex);
        }
        WelsaRenOperatePresenter welsaRenOperatePresenter = this.mWelsaRenViewHelper;
        if (welsaRenOperatePresenter != null) {
            welsaRenOperatePresenter.setCurrentTab(this.mLastTabIndex);
        }
        return shown;
    }

    /**
     * Returns the fragment the manager lists last, or null when it holds none.
     */
    final Fragment findCanSee() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 90);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 90, (Object) this);
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() <= 0) {
            return null;
        }
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Returns the TV slot's fragment when the array exists and the slot holds a TVTabFragment, and
     * null otherwise, so callers can apply their own defaults.
     */
    private TVTabFragment geTvTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 11);
        if (redirector != null) {
            return (TVTabFragment) redirector.redirect((short) 11, (Object) this);
        }
        if (this.mFragmentArray == null) {
            return null;
        }
        BaseTabFragment baseTabFragment = this.mFragmentArray[HomeActivityConstants.TAB_TV_INDEX];
        if (baseTabFragment instanceof TVTabFragment) {
            return (TVTabFragment) baseTabFragment;
        }
        return null;
    }

    /**
     * Decides whether the circle bubble appears. A null response does nothing. A default bubble is
     * skipped when circleIsShowDefault is stored as true, and otherwise shows at once with page 0.
     * For a non-default bubble, the helper reports asynchronously whether the circle has updated.
     * A live circle or an updated one whose refresh time is older than timeSpanHour sets page 1
     * and refreshes slot 0 with isShow false.
     */
    final void getCircleRefresh(final AppBottomTabBubbleResponse appBottomTabBubbleResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 58);
        if (redirector != null) {
            redirector.redirect((short) 58, this, appBottomTabBubbleResponse);
        } else if (appBottomTabBubbleResponse != null) {
            if (!appBottomTabBubbleResponse.isDefault || !((Boolean) KvConfig.circleIsShowDefault.get()).booleanValue()) {
                if (appBottomTabBubbleResponse.isDefault) {
                    this.circlePageNum = 0;
                    showCircleRefresh(appBottomTabBubbleResponse, true, 0);
                    return;
                }
                JoinedCircleCardRedDotHelper.getInstance().shouldShowRedDot(appBottomTabBubbleResponse.circleId, appBottomTabBubbleResponse.circleLastUpdateTime, new JoinedCircleCardRedDotHelper.ValueCallback2() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15361, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, HomeActivity.this, appBottomTabBubbleResponse);
                        }
                    }

                    @Override
                    public void onValGet(boolean shouldShow) {
                        IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(15361, (short) 2);
                        if (innerRedirector != null) {
                            innerRedirector.redirect((short) 2, (Object) this, shouldShow);
                        } else if ((shouldShow || appBottomTabBubbleResponse.isHasLive) && TimeUtils.isOlderThanHoursSafe((Long) KvConfig.circleRefreshTime.get(), appBottomTabBubbleResponse.timeSpanHour)) {
                            // Runs in the helper's callback, so the page and slot change land
                            // later than the request.
                            HomeActivity.this.circlePageNum = 1;
                            HomeActivity.this.showCircleRefresh(appBottomTabBubbleResponse, false, 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same pattern as the TV getter: null until mFragmentArray exists or when the home slot holds
     * another type.
     */
    private HomeTabFragment getHomeTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 10);
        if (redirector != null) {
            return (HomeTabFragment) redirector.redirect((short) 10, (Object) this);
        }
        if (this.mFragmentArray == null) {
            return null;
        }
        BaseTabFragment baseTabFragment = this.mFragmentArray[HomeActivityConstants.TAB_HOME_INDEX];
        if (baseTabFragment instanceof HomeTabFragment) {
            return (HomeTabFragment) baseTabFragment;
        }
        return null;
    }

    /**
     * Maps RedDotManager tab keys onto tab models; any other key returns null. The models come
     * from loadTabData, so before findView each result is null.
     */
    private HomeTabModel getHomeTabModel(int tabType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 116);
        if (redirector != null) {
            return (HomeTabModel) redirector.redirect((short) 116, (Object) this, tabType);
        }
        if (tabType == RedDotManager.TAB_MY) {
            return this.mPersonalModel;
        }
        if (tabType == RedDotManager.TAB_SECOND) {
            return this.homeTabConfigModel;
        }
        if (tabType == RedDotManager.TAB_THIRD) {
            return this.tvTabConfigModel;
        }
        if (tabType == RedDotManager.TAB_FOURTH) {
            return this.liveTabConfigModel;
        }
        return null;
    }

    /**
     * Null when the array is missing or the live slot holds another type; the progress and loop
     * getters then use their defaults.
     */
    private LiveMoreTabFragment getLiveMoreTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 12);
        if (redirector != null) {
            return (LiveMoreTabFragment) redirector.redirect((short) 12, (Object) this);
        }
        if (this.mFragmentArray == null) {
            return null;
        }
        BaseTabFragment baseTabFragment = this.mFragmentArray[HomeActivityConstants.TAB_LIVE_INDEX];
        if (baseTabFragment instanceof LiveMoreTabFragment) {
            return (LiveMoreTabFragment) baseTabFragment;
        }
        return null;
    }

    /**
     * Reads the clipboard text into key/value pairs. JSON text is followed through
     * launch_rec_request, content and extra_key, and the first and last characters of extra_key
     * are removed, so "[abc]" becomes "abc"; a value of two characters or fewer is ignored. Other
     * non-empty text is parsed directly. Empty text gives an empty, non-null map.
     */
    private Map<String, String> getMapFromClipboardOfWelfare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 109);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 109, (Object) this);
        }
        Map<String, String> hashMap = new HashMap<>();
        String clipboardText = ClipboardUtils.getClipboardText(getBaseContext());
        if (GsonUtil.isJsonObject(clipboardText)) {
            String launchRequest = GsonUtil.getValueByKey(clipboardText, "launch_rec_request");
            if (GsonUtil.isJsonObject(launchRequest)) {
                String content = GsonUtil.getValueByKey(launchRequest, "content");
                if (GsonUtil.isJsonObject(content)) {
                    String extraKey = GsonUtil.getValueByKey(content, "extra_key");
                    if (!TextUtils.isEmpty(extraKey) && extraKey.length() > 2) {
                        hashMap = ImpressionHelper.parseReportParams(extraKey.substring(1, extraKey.length() - 1));
                    }
                }
            }
        } else if (!TextUtils.isEmpty(clipboardText)) {
            hashMap = ImpressionHelper.parseReportParams(clipboardText);
        }
        // Only a null result from parseReportParams turns this off. Empty or non-matching text
        // still leaves later clipboard reads enabled.
        this.isFirstReadClipboard = hashMap != null;
        return hashMap;
    }

    /**
     * Reads the gray state for the home, TV and live fragments. Any other fragment type passes
     * null to isFrameworkGray. The tab bar is switched to the gray or the identity theme to match.
     */
    private void handleGray(BaseTabFragment baseTabFragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 126);
        if (redirector != null) {
            redirector.redirect((short) 126, (Object) this, (Object) baseTabFragment);
            return;
        }
        GrayStateEnum grayStateEnum = null;
        if (baseTabFragment instanceof HomeTabFragment) {
            grayStateEnum = GrayManager.getInstance().getGrayState("TAB_HOME");
        } else if (baseTabFragment instanceof TVTabFragment) {
            grayStateEnum = GrayManager.getInstance().getGrayState("TAB_TV");
        } else if (baseTabFragment instanceof LiveMoreTabFragment) {
            grayStateEnum = GrayManager.getInstance().getGrayState("TAB_LIVE");
        }
        if (GrayStateEnum.isFrameworkGray(grayStateEnum)) {
            ViewThemeSwitcher.applyGrayTheme(this.homeTabRecyclerView);
        } else {
            ViewThemeSwitcher.applyIdentityTheme(this.homeTabRecyclerView);
        }
    }

    /**
     * For TAB_SECOND only, sets the personal model's noticeCount to 0 and refreshes the tab
     * adapter. mPersonalModel and mHomeTabAdapter have to exist at that point.
     */
    private void handleMainRedDot(int tabType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 113);
        if (redirector != null) {
            redirector.redirect((short) 113, this, tabType);
        } else if (tabType == RedDotManager.TAB_SECOND) {
            HomeTabModel homeTabModel = this.mPersonalModel;
            homeTabModel.noticeCount = 0L;
            this.mHomeTabAdapter.notifyChanged(this.mHomeTabAdapter.getDataBuilder());
        }
    }

    /**
     * Returns true once a scheme tab has been stored. After initSchemeSwitchTabIndex this holds
     * unless KvConfig.initialTabIndex itself equals TAB_INIT_INDEX.
     */
    final boolean hasInitSchemeSwitchTabIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 30);
        return redirector != null ? ((Boolean) redirector.redirect((short) 30, (Object) this)).booleanValue() : this.mSchemeSwitchTabIndex != HomeActivityConstants.TAB_INIT_INDEX;
    }

    /**
     * True only while the portrait detail fragment is present and its lastPosition is 2. onResume
     * then leaves the tab fragment's visible hint as it is.
     */
    private boolean hasPortraitFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 51);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 51, (Object) this)).booleanValue();
        }
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT");
        return (findFragmentByTag instanceof PortraitDetailFragment) && ((PortraitDetailFragment) findFragmentByTag).lastPosition == 2;
    }

    /**
     * Sets the circle tab count to 0 and refreshes the adapter. circleTabConfigModel and
     * mHomeTabAdapter have to exist, so this needs loadTabData to have run.
     */
    private void hideCircleRedDot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 121);
        if (redirector != null) {
            redirector.redirect((short) 121, (Object) this);
            return;
        }
        this.circleTabConfigModel.noticeCount = 0L;
        this.circleTabConfigModel.isPoint = 2;
        this.mHomeTabAdapter.notifyChanged(this.mHomeTabAdapter.getDataBuilder());
    }

    /**
     * Adds the floating balls layer to the content view and takes the cast shortcut and the
     * lottery tip from it. The lottery tip starts on a fixed channel id, and the method ends by
     * creating the operate-view helper. oneClickCastVideoShortCutView has to be set first because
     * its visibility picks the margin; onGoHomeEvent ensures this by attaching it first.
     */
    private void initFloatingBallsLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, (Object) this);
            return;
        }
        this.mFloatingBallsLayout = new FloatingBallsLayout(this);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        this.mFloatingBallsLayout.setBringToFrontListener(new FloatingBallsLayout.BringToFrontListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15602, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, HomeActivity.this, viewGroup);
                }
            }

            @Override
            public void onBringToFront() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(15602, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, (Object) this);
                    return;
                }
                // The child at childCount - 1 is drawn last, so it is the top child in the content
                // FrameLayout.
                int childCount = viewGroup.getChildCount();
                OneClickCastVideoShortCutView oneClickCastVideoShortCutView = HomeActivity.this.oneClickCastVideoShortCutView;
                ViewGroup group = viewGroup;
                int lastIndex = childCount - 1;
                // Keep the cast shortcut on top unless it or the floating balls already are
                if (oneClickCastVideoShortCutView != null && HomeActivity.this.oneClickCastVideoShortCutView.getVisibility() == 0 && HomeActivity.this.oneClickCastVideoShortCutView != group.getChildAt(lastIndex)) {
                    if (HomeActivity.this.mFloatingBallsLayout != viewGroup.getChildAt(lastIndex)) {
                        HomeActivity.this.oneClickCastVideoShortCutView.bringToFront();
                        LogTools.logInfo2("HomeActivity", "oneClickCastVideoShortCutView.bringToFront()");
                    }
                }
                // Lifts the operate view only when the helper reports it obscured and the floating
                // balls are not already on top.
                if (HomeActivity.this.mWelsaRenViewHelper != null && HomeActivity.this.mWelsaRenViewHelper.isOperateViewObscured() && HomeActivity.this.mFloatingBallsLayout != viewGroup.getChildAt(childCount - 1)) {
                    HomeActivity.this.mWelsaRenViewHelper.bringViewToFront();
                    LogTools.logInfo2("HomeActivity", "mWelsaRenViewHelper.bringToFront()");
                }
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 8388693;
        // Visibility 0 on the shortcut gives the balls 148 dp of bottom margin and anything else
        // gives 100 dp, matching BOTTOM_MARGIN_148 and BOTTOM_MARGIN_100. Both values are fixed
        // here, and onWelsaRenStateChange changes the margin later.
        if (this.oneClickCastVideoShortCutView.getVisibility() == 0) {
            layoutParams.bottomMargin = AppUIUtils.dip2px(148.0f);
        } else {
            layoutParams.bottomMargin = AppUIUtils.dip2px(100.0f);
        }
        viewGroup.addView(this.mFloatingBallsLayout, layoutParams);
        this.castVideoShortCutView = this.mFloatingBallsLayout.getCastVideoShortCutView();
        this.mLotteryTipView = this.mFloatingBallsLayout.getLotteryTipView();
        this.mLotteryTipView.setChannelId("510104");
        this.mLotteryTipView.fetchConfigs(new HomeActivity$14(this));
        // Runs last, so mWelsaRenViewHelper exists only after the floating balls do. The
        // bring-to-front listener null-checks it for that reason.
        initWelsaRenOperateView();
    }

    /**
     * Creates one fragment per slot; none is attached to the manager here, because
     * doShowCommonFragment adds each one the first time it is shown. All four content tabs report
     * lottery-tip changes back to this activity, and the personal fragment gets no such listener.
     */
    private void initFragments() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 85);
        if (redirector != null) {
            redirector.redirect((short) 85, (Object) this);
            return;
        }
        this.mFragmentArray = new BaseTabFragment[TAB_FRAGMENT_COUNT];
        HomeTabFragment homeTabFragment = new HomeTabFragment();
        homeTabFragment.setLotteryTipViewListener(this);
        BaseTabFragment[] baseTabFragmentArr = this.mFragmentArray;
        int homeIndex = HomeActivityConstants.TAB_HOME_INDEX;
        baseTabFragmentArr[homeIndex] = homeTabFragment;
        TVTabFragment tVTabFragment = new TVTabFragment();
        tVTabFragment.setLotteryTipViewListener(this);
        this.mFragmentArray[HomeActivityConstants.TAB_TV_INDEX] = tVTabFragment;
        LiveMoreTabFragment liveMoreTabFragment = new LiveMoreTabFragment();
        liveMoreTabFragment.setLotteryTipViewListener(this);
        this.mFragmentArray[HomeActivityConstants.TAB_LIVE_INDEX] = liveMoreTabFragment;
        CircleTabFragment circleTabFragment = new CircleTabFragment();
        circleTabFragment.setLotteryTipViewListener(this);
        this.mFragmentArray[HomeActivityConstants.TAB_CIRCLE_INDEX] = circleTabFragment;
        this.mFragmentArray[HomeActivityConstants.TAB_PERSONAL_INDEX] = new PersonalCenterFragment();
    }

    /**
     * Offers to retry a saved upload draft, but only for a logged-in user whose draft has a video
     * path. The dialog is posted to the main handler, and the cache is cleared right away. The
     * draft is therefore offered once even if the dialog is dismissed, while the captured
     * draftModel keeps its data for the buttons.
     */
    private void initGpaiDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, (Object) this);
            return;
        }
        final GpaiDraftModel draftModel = KvConfig.gpaiDraftCache.get();
        if (!LoginServer.getInstance().isLoggedIn() || draftModel == null || TextUtils.isEmpty(draftModel.getVideoFilePath())) {
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15673, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, HomeActivity.this, draftModel);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(15673, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, (Object) this);
                } else {
                    showGpaiFailDialog(draftModel);
                }
            }
        });
        KvConfig.gpaiDraftCache.set(null);
    }

    /**
     * In split-screen mode the orientation is checked against this activity's window through
     * PlayerScreenObserver. Otherwise the player's global style answers.
     */
    final boolean isLandscapeLW() {
        if (SplitScreenHelper.isInSplitMode(this)) {
            return PlayerScreenObserver.isLandscapeLW(this);
        }
        return PlayerScreenStyleObserver.isLandscape();
    }

    /**
     * The same split rule as isLandscapeLW. postEnterFullScreen and onHideOneClickShortCutEvent
     * use it to leave the status bar and the cast view alone.
     */
    private boolean isPortraitLW() {
        if (SplitScreenHelper.isInSplitMode(this)) {
            return PlayerScreenObserver.isPortraitLW(this);
        }
        return PlayerScreenStyleObserver.isPortrait();
    }

    /**
     * 判断AE是否在分屏中以及点击位于当前的activity
     */
    final boolean notInAESplit(Context context, HomeActivity activity) {
        // When split-screen is supported, this is true only if the given context is the activity
        // passed in; otherwise it is always true.
        if (SplitScreenHelper.isSplitSupported(context)) {
            return context == activity;
        }
        return true;
    }

    /**
     * Builds the tab models and adapter, then sets the click listener. onHomeTabLoadedEvent calls
     * this again, and each call replaces the listener on the current adapter.
     */
    private void initHomeTab() {
        loadTabData();
        mHomeTabAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
                // Only HOME_TAB items react to taps; other view types are ignored.
                if (holder.getItemViewType() != ItemViewTypes.HOME_TAB) {
                    return;
                }

                userHadClickedTab = true;

                // The tapped index is saved even when switchTabWithChangeIcon then refuses the
                // switch, for example while inSmoothPage is set.
                KvConfig.feedTabIndex.put(position);

                switchTabWithChangeIcon(position);
                // The theme event follows the switch. changeTabTheme receives it on the main
                // thread and skips it when the gray state is unchanged.
                postChangeTabViewThemeEvent(position);
                reportTabClick(position);
                homeTabRecyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }

            // Positions 0 to 4 each report their own element name, and other positions report
            // nothing.
            private void reportTabClick(int position) {
                if (position == 0) {
                    PageReporter2.reportClick("home_tab", "");
                } else if (position == 1) {
                    PageReporter2.reportClick("tv_tab", "");
                } else if (position == 2) {
                    PageReporter2.reportClick("live_tab", "");
                } else if (position == 3) {
                    PageReporter2.reportClick("circle_bottom_tab", "");
                } else if (position == 4) {
                    PageReporter2.reportClick("my_tab", "");
                }
            }
        });
    }

    /**
     * Builds the five tab models in the fixed order home, TV, live, circle, personal. Server beans
     * are used only when there are exactly five; otherwise built-in icons and strings are used.
     * With beans, each known tag replaces its model and an empty name falls back to the string
     * resource. A duplicate tag keeps the last bean, and a missing tag leaves that field with its
     * earlier value, which is null on the first call, added to the list.
     */
    private void loadTabData() {
        mHomeTabModelList = new ArrayList<>();
        final ArrayList<HomeTabConfigBean> tabBeans = HomeTabConfigHelper.getInstance().getTabBeans();
        if (tabBeans == null || tabBeans.size() != 5) {
            type = 0;
            homeTabConfigModel = new HomeTabModel(0, R.drawable.tab_home_normal, R.drawable.tab_home_selected,
                    getString(R.string.tab_home), true, false);
            tvTabConfigModel = new HomeTabModel(0, R.drawable.tab_tv_normal, R.drawable.tab_tv_selected,
                    getString(R.string.tab_tv), false, false);
            liveTabConfigModel = new HomeTabModel(0, R.drawable.tab_live_normal, R.drawable.tab_live_selected,
                    getString(R.string.tab_live), false, false);
            circleTabConfigModel = new HomeTabModel(0, R.drawable.tab_circle_normal, R.drawable.tab_circle_selected,
                    getString(R.string.tab_circle), false, false);
            // The personal tab's red dot starts from the persisted homeRedDotShow flag, which
            // switchTabWithChangeIcon clears when that tab is opened.
            mPersonalModel = new HomeTabModel(0, R.drawable.tab_personal_normal, R.drawable.tab_personal_selected, getString(R.string.tab_personal_center),
                    false, KvConfig.homeRedDotShow.get());
            mHomeTabModelList.add(homeTabConfigModel);
            mHomeTabModelList.add(tvTabConfigModel);
            mHomeTabModelList.add(liveTabConfigModel);
            mHomeTabModelList.add(circleTabConfigModel);
            mHomeTabModelList.add(mPersonalModel);

            // Runs after all five models are in the list, so each model gets a count of 5.
            initTabCount();

            // 更新数据
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            homeTabRecyclerView.setLayoutManager(linearLayoutManager);

            // The existing adapter is reused with new data on later calls, and a new one is
            // created only the first time.
            if (mHomeTabAdapter != null) {
                mHomeTabAdapter.notifyChanged(new SectionedItemList().appendContentModels(mHomeTabModelList));
            } else {
                mHomeTabAdapter = new SimpleAdapter(homeTabRecyclerView, new SectionedItemList().appendContentModels(mHomeTabModelList));
            }

            homeTabRecyclerView.setAdapter(mHomeTabAdapter);
        } else {
            type = 1;
            for (int i = 0; i < tabBeans.size(); i++) {
                String tag = tabBeans.get(i).tag;
                if ("home".equals(tag)) {
                    homeTabConfigModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_home), true,
                            false, tabBeans.get(i).type);
                } else if ("tv".equals(tag)) {
                    tvTabConfigModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_tv), true,
                            false, tabBeans.get(i).type);
                } else if ("live".equals(tag)) {
                    liveTabConfigModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_live), true,
                            false, tabBeans.get(i).type);
                } else if ("community".equals(tag)) {
                    circleTabConfigModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_circle),
                            true, false, tabBeans.get(i).type);
                } else if ("personal".equals(tag)) {
                    mPersonalModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_personal_center),
                            false, KvConfig.homeRedDotShow.get(), tabBeans.get(i).type);
                }
            }

            mHomeTabModelList.add(homeTabConfigModel);
            mHomeTabModelList.add(tvTabConfigModel);
            mHomeTabModelList.add(liveTabConfigModel);
            mHomeTabModelList.add(circleTabConfigModel);
            mHomeTabModelList.add(mPersonalModel);
            initTabCount();
            // 更新数据
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            homeTabRecyclerView.setLayoutManager(linearLayoutManager);
            homeTabRecyclerView.setHasFixedSize(true);

            if (mHomeTabAdapter != null) {
                mHomeTabAdapter.notifyChanged(new SectionedItemList().appendContentModels(mHomeTabModelList));
            } else {
                mHomeTabAdapter = new SimpleAdapter(homeTabRecyclerView, new SectionedItemList().appendContentModels(mHomeTabModelList));
            }

            homeTabRecyclerView.setAdapter(mHomeTabAdapter);
        }
        // With no item animator, the notifyItemChanged calls made during tab switches redraw
        // without a change animation.
        homeTabRecyclerView.setItemAnimator(null);
    }

    /**
     * Gives each non-null tab model the current list size. A model that is null is skipped.
     */
    private void initTabCount() {
        if (mHomeTabModelList == null) {
            return;
        }

        if (homeTabConfigModel != null) {
            homeTabConfigModel.tabCount = mHomeTabModelList.size();
        }
        if (tvTabConfigModel != null) {
            tvTabConfigModel.tabCount = mHomeTabModelList.size();
        }
        if (liveTabConfigModel != null) {
            liveTabConfigModel.tabCount = mHomeTabModelList.size();
        }
        if (circleTabConfigModel != null) {
            circleTabConfigModel.tabCount = mHomeTabModelList.size();
        }
        if (mPersonalModel != null) {
            mPersonalModel.tabCount = mHomeTabModelList.size();
        }
    }

    /**
     * Any exception from getRFixLoadResult is swallowed, so onCreate continues.
     */
    private void logRFixInfo() {
        try {
            getRFixLoadResult();
        } catch (Exception e) {
        }
    }

    /**
     * Keeps a tab requested through "switch_tab"; otherwise falls back to
     * KvConfig.initialTabIndex.
     */
    private void initSchemeSwitchTabIndex() {
        if (!hasInitSchemeSwitchTabIndex()) {
            mSchemeSwitchTabIndex = KvConfig.initialTabIndex;
        }
    }


    /**
     * onCreate sets scratchFlagFive right before calling this, so at launch only scratchFlagFour
     * decides. The check runs again on each screenshot-config placeholder event.
     */
    private void needUpdateUpdateRegister() {
        if (KvConfig.scratchFlagFour && KvConfig.scratchFlagFive) {
            updateRegister();
        }
    }

    /**
     * Opens a channel-specific APK download URL in whatever app handles ACTION_VIEW. Nothing
     * starts when no activity resolves the intent, and any exception is only logged.
     */
    final void jumpDownload() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri url = Uri.parse("https://dl.example/channel_apks/app_" + ChannelConfig.getInstance().getChannelId() + ".apk");
            intent.setData(url);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            LogTools.logVerboseException("HomeActivity", e);
        }
    }

    /**
     * Four cases, by mode and by needHideADSplash. The old mode shows splashView and requests its
     * ad; the new mode builds a SplashManager and calls show2. In both modes the mask stays up
     * until the splash reports back. A skipped splash hides both and calls onGoHomeEvent(null)
     * directly, so the overlays are set up inside findView, before the first tab is shown.
     */
    private void initSplash() {
        if (!isSplashNewMode) {
            if (!needHideADSplash) {
                UIHelper.setViewVisibility(homeMainMask, View.VISIBLE);
                UIHelper.setViewVisibility(splashView, View.VISIBLE);
                splashView.requestSplashAd();
            } else {
                UIHelper.setViewVisibility(homeMainMask, View.GONE);
                UIHelper.setViewVisibility(splashView, View.GONE);
                onGoHomeEvent(null);
            }
        } else {
            if (!needHideADSplash) {
                splashManager = new SplashManager(this, splashContainerView, callBack);
                UIHelper.setViewVisibility(homeMainMask, View.VISIBLE);
                UIHelper.setViewVisibility(splashContainerView, View.VISIBLE);
                splashManager.show2();
            } else {
                UIHelper.setViewVisibility(homeMainMask, View.GONE);
                UIHelper.setViewVisibility(splashContainerView, View.GONE);
                onGoHomeEvent(null);
                // onReady is called directly here because no SplashManager exists to call it.
                callBack.onReady();
            }
        }
    }

    /**
     * Shows the risk warning only when DeviceUtils flags the device, and showIllegalDeviceDialog
     * also checks its own one-time flag.
     */
    private void initIllegalDeviceDialog() {
        if (DeviceUtils.isRiskyDevice(this)) {
            showIllegalDeviceDialog();
        }
    }

    /**
     * attachView runs before onPlayStarted, and both run before onWelsaRenStateChange reads
     * getOperateHeight.
     */
    private void initWelsaRenOperateView() {
        mWelsaRenViewHelper = new WelsaRenOperatePresenter(this);
        mWelsaRenViewHelper.attachView();
        mWelsaRenViewHelper.onPlayStarted();
    }

    /**
     * Attaches the shared one-click cast view at the bottom center, 48 dp up. If floating cast is
     * allowed, it schedules the impression report, hides the float view and the small cast
     * shortcut, and, unless called from onResume with fromSchemeOrPush true, initialises DLNA and
     * resets the view's data. Otherwise it hides the one-click view. The shortcut icon is
     * refreshed either way.
     */
    private void initOneClickCastShortcutView(boolean fromSchemeOrPush) {
        oneClickCastVideoShortCutView = OneClickCastVideoShortCutView.getInstance();
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        layoutParams.bottomMargin = AppUIUtils.dip2px(48);
        // A view can have only one parent, so the shared instance is first removed from any
        // earlier parent; addView would throw otherwise.
        if (oneClickCastVideoShortCutView.getParent() != null) {
            ((ViewGroup) oneClickCastVideoShortCutView.getParent()).removeView(oneClickCastVideoShortCutView);
        }
        contentView.addView(oneClickCastVideoShortCutView, layoutParams);

        OneClickCastUtils.castDialogShown = true;
        if (OneClickCastUtils.canShowFloatingCast()) {
            HandlerUtils.postDelayed(reportRunnable, 1000);
            if (!fromSchemeOrPush) {
                ServiceRegistry.getInstance(DlnaController.class).initialize(getApplicationContext());
                oneClickCastVideoShortCutView.setData(false);
            }
            ServiceRegistry.getInstance(FloatViewControl.class).hideFloatView();
            UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
        } else {
            if(oneClickCastVideoShortCutView != null)
            oneClickCastVideoShortCutView.setVisibility(View.GONE);
        }

        OneClickCastUtils.refreshShortcutIcon(getApplicationContext());
    }

    /**
     * True when today's formatted date differs from the stored show date and the stored count is
     * at most maxShowTimes. With maxShowTimes 3, shows are allowed while the count is 0 to 3,
     * which is up to four shows and at most one per date. showWelfareEntryDialog records the date
     * and the count, and checkSameWelfareId resets the count for a new welfare id.
     */
    final boolean needShowWelfareEntry(int maxShowTimes) {
        // 判定当前时间是否合法, 是否仅需要展示一次显然就是对比是否等于同一个值
        String onceInDay = TimeUtil.formatDate(System
                .currentTimeMillis());
        String formRecord = KvConfig.welfareDialogShowTime.get();
        return !TextUtils.isEmpty(onceInDay) && !onceInDay.equals(formRecord) &&
                KvConfig.welfareDialogShowCount.get() <= maxShowTimes;
    }

    /**
     * In split-screen mode the check compares the given context with this activity; otherwise this
     * activity has to be the top one in ActivityMonitor.
     */
    private boolean isCurrentActivityActiveWhenEnterFullScreen(Context c) {
        if (SplitScreenHelper.isSplitSupported(c)) {
            return c == this;
        }
        return ActivityMonitor.getTopActivity() == this;
    }

    /**
     * False when no tab has been shown or the referenced fragment has been collected.
     */
    private boolean isTVTabFragment() {
        return mLastFragmentRef != null && mLastFragmentRef.get() instanceof TVTabFragment;
    }

    /**
     * True only while the portrait detail fragment is present with onPageSelectPosition 2.
     * postEnterFullScreen then leaves the status bar unchanged.
     */
    private boolean isCPHomeFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT");
        if (fragment instanceof PortraitDetailFragment) {
            PortraitDetailFragment fragment1 = (PortraitDetailFragment) fragment;
            return fragment1.onPageSelectPosition == 2;
        }
        return false;
    }

    /**
     * While the operate view shows, the floating balls sit above it and the one-click cast view is
     * hidden. When it hides, the balls go back to 100 dp and the one-click view is asked to
     * return. For example, an operate height of 300 px at density 3 gives a bottom margin of 300 +
     * 36 = 336 px.
     */
    private void onWelsaRenStateChange(boolean isShow) {
        int rightMargin = AppUIUtils.dip2px(100);
        int bottomMargin = rightMargin;
        if (isShow) {
            bottomMargin = mWelsaRenViewHelper.getOperateHeight() + AppUIUtils.dip2px(12);
        }
        UIHelper.setMargins(mFloatingBallsLayout, -100, -100, -100, bottomMargin);
        if (isShow) {
            if (oneClickCastVideoShortCutView != null) {
                oneClickCastVideoShortCutView.setVisibility(View.GONE);
            }
        } else {
            // Sends a hide-request event through onShowOneClickShortCutEvent, which still checks
            // the device name and screen style before changing anything.
            onShowOneClickShortCutEvent(new OneClickShortCutEvent(false));
        }
    }

    /**
     * Reads launch extras into the splash, tab and next-action fields. A non-null intent, which
     * comes from onNewIntent, starts with needHideADSplash true. A "from" value then overwrites
     * the flag, so "push_x" keeps it true and "other" sets it false. "switch_tab" and "channel"
     * force it true. Any exception stops the parsing, and fields set before it keep their values.
     */
    private void parseIntent(Intent intent) {
        Intent intentCur = this.getIntent();
        if (intent != null) {
            needHideADSplash = true;
        } else {
            intent = intentCur;
        }
        try {
            if (intent.hasExtra("from")) {
                String fromName = intent.getStringExtra("from");
                needHideADSplash = fromName.startsWith("push_") || fromName.startsWith("third_");
            }
            if (intent.hasExtra("switch_tab")) {
                needHideADSplash = true;
                final String tab = intent.getStringExtra("switch_tab");
                // Unknown "switch_tab" values open the home tab. "tv" also reads "isShortCutJump",
                // which Boolean.parseBoolean treats as true only for "true" in any letter case.
                switch (tab) {
                    case "tv":
                        mSchemeSwitchTabIndex = HomeActivityConstants.TAB_TV_INDEX;
                        OneClickCastUtils.shortcutPrompted = Boolean.parseBoolean(intent.getStringExtra("isShortCutJump"));
                        LogTools.logDebug2("HomeActivity", "parseIntent: " + "快捷方式投屏 " + OneClickCastUtils.shortcutPrompted);
                        break;
                    case "live":
                        mSchemeSwitchTabIndex = HomeActivityConstants.TAB_LIVE_INDEX;
                        break;
                    case "community":
                        mSchemeSwitchTabIndex = HomeActivityConstants.TAB_CIRCLE_INDEX;
                        break;
                    case "personal":
                        mSchemeSwitchTabIndex = HomeActivityConstants.TAB_PERSONAL_INDEX;
                        break;
                    default:
                        mSchemeSwitchTabIndex = HomeActivityConstants.TAB_HOME_INDEX;
                        break;
                }
            }
            if (intent.hasExtra("from_back_play_service")) {
                AdDataCenter.IS_FROM_PLAY_SERVICE = true;
            }
            if (intent.hasExtra("channel")) {
                needHideADSplash = true;
            }
            // Overwritten on each call, so a new intent without "next_action" clears an older URL.
            mNextActionUrl = intent.getStringExtra("next_action");
            LogTools.logDebug2("cjz", "跳入首页得到 mNextActionUrl=" + mNextActionUrl);

            if (intent.hasExtra("showNotFoundScheme")) {
                ToastHelper.showShortToast(this, getString(org.cybergarage.R.string.scheme_not_found_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Moves the floating balls by translationY only when they start or end at rest. For example,
     * from 0 with -d it animates to -d, and from -d with +d it returns to 0. From -d with another
     * -d the target would be -2d, so nothing happens, and repeated hide or show events cannot
     * stack the offset.
     */
    private void playFloatingBallsMoveAnim(float translationY) {
        float originTranslationY = mFloatingBallsLayout.getTranslationY();
        float destinationTranslation = originTranslationY + translationY;
        // only animate when moving away from or back to the resting position
        if (originTranslationY != 0 && destinationTranslation != 0) {
            return;
        }
        // Both ends are given explicitly, so the animation starts from the current offset.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFloatingBallsLayout, "translationY", originTranslationY, destinationTranslation);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Lets the portrait detail fragment run pipBack before its back stack entry, and everything
     * above it, is popped.
     */
    private void popPortraitCenterFragment(FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT");
            if (fragment != null && fragment instanceof PortraitDetailFragment) {
                PortraitDetailFragment portraitDetailFragment = (PortraitDetailFragment) fragment;
                portraitDetailFragment.pipBack();
            }
            fragmentManager.popBackStackImmediate("PORTRAIT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Pops the float detail fragments. Popping inclusively by name also removes every entry added
     * after that name. With a portrait detail present, FLOAT_DETAIL_FIRST_FRAGMENT is popped only
     * when FLOAT_DETAIL_FRAGMENT is absent. Without one, each of the two is popped when found. A
     * null manager does nothing.
     */
    final void popStack(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") != null
                || fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") == null
                    && fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * Positions above 2 post the NORMAL state. Positions 0, 1 and 2 post the stored gray state of
     * the home, TV or live tab. A negative position posts nothing.
     */
    private void postChangeTabViewThemeEvent(int position) {
        if (position > 2) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new GrayStateHolder(GrayStateEnum.NORMAL));
        } else {
            if (position == 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new GrayStateHolder(GrayManager.getInstance().getGrayState("TAB_HOME")));
            } else if (position == 1) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new GrayStateHolder(GrayManager.getInstance().getGrayState("TAB_TV")));
            } else if (position == 2) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new GrayStateHolder(GrayManager.getInstance().getGrayState("TAB_LIVE")));
            }
        }
    }


    /**
     * Picks status bar mode 1 when the current tab's header is in view, and mode 2 otherwise. Home
     * needs progress other than 1 and no follow channel. Live needs progress other than 1 and a
     * loop view first. TV needs progress other than 1 and the channel check to be false. Any other
     * tab gives 2. The whole call is skipped during smooth pages, portrait detail, split-screen
     * orientation modes, or when this activity is not the active one.
     */
    final void postEnterFullScreen(Context context) {
        if (inSmoothPage) {//正在平滑滚动时不设置沉浸式状态栏
            return;
        }
        if (!isCurrentActivityActiveWhenEnterFullScreen(context) || isCPHomeFragment() || isPortraitLW() || isLandscapeLW()) {
            return;
        }
        boolean isScrollEventConcerned = mLastTabIndex == HomeActivityConstants.TAB_HOME_INDEX ? (getHomeTabCurrentProgress() != 1 && !isFollowChannel()) :
                (mLastTabIndex == HomeActivityConstants.TAB_LIVE_INDEX) ? (getLiveTabCurrentProgress() != 1 && getLiveTabIsFirstViewIsLoop()) :
                        (mLastTabIndex == HomeActivityConstants.TAB_TV_INDEX) && (getTvTabCurrentProgress() != 1 && !getTvTabSelectedIsCCTVOrWeiShi());
        // For example, the home tab at progress 0 that is not a follow channel gives mode 1, and
        // the same tab at progress 1 gives mode 2.
        int mode = isScrollEventConcerned ? 1 : 2;
        FullScreenHelper.getInstance().setTransparentStatusBarAsync(this, mode);
    }


    private void releaseTvZalreZoIfNeed() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new Tween());
    }

    /**
     * The element id and parameters are attached to the view before the event is sent, so the
     * reporting provider can read them from the view. isClick chooses "clck"; otherwise "imp" is
     * sent.
     */
    final void report(View view, String circlePageId, int nextPageId, String elementId, boolean isClick) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", num);
        params.put("circle_id", circlePageId);
        params.put("next_page", nextPageId);

        ReportCenter.getReportProvider().setElementId(view, elementId);
        ReportCenter.getReportProvider().setElementParams(view, params);
        if (isClick) {
            ReportCenter.getReportProvider().reportEvent("clck", view, params);
        } else {
            ReportCenter.getReportProvider().reportEvent("imp", view, params);
        }
    }

    /**
     * Reports the launch channel 1 s later through the decor view, and skips it if the activity is
     * by then finishing or destroyed. Any exception while posting is ignored.
     */
    private void reportChannelInfo() {
        try {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && !isDestroyed()) {
                        ChannelReporter.reportLaunchChannel();
                    }
                }
            }, 1000);
        } catch (Exception exception) {

        }
    }

    /**
     * Sends the user settings as "1" or "0" flags in one impression event, merged with the
     * reporter's common parameters.
     */
    private void reportUserSetting() {
        Map<String, String> prop = new HashMap<>();
        prop.put("eid", "user_settings");
        Map<String, Object> datas = new HashMap<>();
        // prop is added before it is filled; datas holds the same map object, so the values put
        // below are still sent.
        datas.put("udf_kv", prop);

        prop.put("non_wifi_auto_play", KvConfig.operatorAutoPlayStatus.get() ? "1" : "0");
        prop.put("backgroud_live_play", KvConfig.isBackgroundPlay.get() ? "1" : "0");
        prop.put("skip_intro", KvConfig.skipVideo.get() ? "1" : "0");
        prop.put("auto_pip", KvConfig.autoEnterPip.get() ? "1" : "0");
        prop.put("non_wifi_cache", KvConfig.isDownload.get() ? "1" : "0");
        // The cast switch reports "1" only when the stored switch is on, OneClickCastUtils also
        // reports it on, and a device name exists.
        prop.put("oneclick_cast_switch", (!KvConfig.oneClickCastSwitch.get() || !OneClickCastUtils.isOneClickCastSwitchOn() || TextUtils.isEmpty(OneClickCastUtils.getDeviceName())) ? "0" : "1");
        datas.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", datas, "");
    }

    /**
     * Shows the risk warning at most once: the stored flag is cleared right after show(), so later
     * launches skip it.
     */
    private void showIllegalDeviceDialog() {
        if (!KvConfig.needShowIllegalDialog.get()) {
            return;
        }
        LogTools.logInfo2("HomeActivity", "showIllegalDeviceDialog, isRooted = " + DeviceUtils.isRooted() +
                ",isXposed= " + DeviceUtils.hasXposedBridge() + ",isEmulator = " + DeviceUtils.isEmulatorDevice(this) +
                ",isEmulator2 = " + DeviceUtils.isEmulatorByProps());
        showIllegalDeviceDialog = new CommonDialog.Builder(this)
                .setContentText("异常提醒")
                .setMessage("您当前设备环境存在异常风险\n建议登录正常设备使用")
                .setContentGravity(Gravity.CENTER)
                .setButton(DialogInterface.BUTTON_NEGATIVE, "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

        // Cleared after the dialog is shown; the device checks logged above do not change whether
        // it shows.
        KvConfig.needShowIllegalDialog.set(Boolean.FALSE);
    }

    /**
     * Both cast views stay visible only when the argument is true and the current tab is the TV
     * tab.
     */
    private boolean shouldBothCastViewVisible(boolean fullScreen) {
        return fullScreen && isTVTabFragment();
    }

    /**
     * Asks for notification permission only while the stored flag is set. Any button clears the
     * flag, so the request is not repeated. When the dialog shows, it is stored for onResume and
     * the channel ad is cancelled so the two do not overlap.
     */
    private void requestNotificationPermission() {
        if (!KvConfig.notificationPermissionDialogOpen.get()) {
            return;
        }
        NotificationPermissionHelper2.showNotificationPermissionDialog(this, new NotificationPermissionHelper2.NotificationDialogListener() {
            @Override
            public void onClick(int which) {
                KvConfig.notificationPermissionDialogOpen.set(Boolean.FALSE);
            }

            @Override
            public void showNotificationDialog(CommonDialog dialog) {
                notifactionDialog = dialog;
                ChannelAdUtil.getInstance().cancelAd();
                LogTools.logDebug2("ChannelAdUtil", "通知权限弹窗显示 removeRunnableAndDismiss");
            }
        });
    }

    /**
     * Starts an upgrade check tagged with SourceType.HOME.
     */
    private void requestUpgradeData() {
        new UpgradeRequestBuilder()
                .setSourceType(SourceType.HOME)
                .setCallback(new UpgradeStateListener() {
                    @Override
                    public void onUpgradeStateChanged(UpgradeStatusProvider updateResult) {
                    }
                })
                .execute();
    }

    /**
     * Offers two ways back to a failed upload. The negative button opens the drafts page on its
     * local tab, and the positive button reopens the upload page filled from the draft. A tap
     * outside the dialog or the back key cancels it.
     */
    private void showGpaiFailDialog(GpaiDraftModel draftModel) {
        new CommonDialog.Builder(HomeActivity.this)
                .setContentText(getString(R.string.gpai_upload_dialog_title))
                .setCanceledOnTouchOutside(true)
                .setMessage(getString(R.string.gpai_upload_dialog_fail_message))
                .setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.gpai_upload_dialog_fail_negative), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Action action = new Action();
                        action.url = ActionUtils.createBaseUrlBuilder("DraftsActivity")
                                .addParam("draft_tab_flag", "tab_local")
                                .build();
                        ActionUtils.dispatchAction(HomeActivity.this, action);
                    }
                })
                .setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.gpai_upload_dialog_fail_positive), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (draftModel != null) {
                            Action action = new Action();
                            action.url = ActionUtils.createBaseUrlBuilder("VideoUploadActivity")
                                    .addParam("video_path", draftModel.getVideoFilePath())
                                    .addParam("cover_path", draftModel.getVideoCoverImagePath())
                                    .addParam("title", draftModel.getTitle())
                                    .addParam("topic", draftModel.getTopicJson())
                                    .build();
                            ActionUtils.dispatchAction(HomeActivity.this, action);
                        }
                    }
                })
                .setCancelableFlag(true)
                .show();
    }

    private void requestCircleTabBubble() {
        AppBottomTabBubbleRequest appBottomTabBubbleRequest = new AppBottomTabBubbleRequest();
        // The request goes out with an empty data key.
        appBottomTabBubbleRequest.datakey = "";
        // The response is handled by HomeActivity$24, which hands a non-null bubble to
        // getCircleRefresh.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequestData(appBottomTabBubbleRequest)
                .build()
                .setCallback(new HomeActivity$24(this))
                .send();

    }

    /**
     * Shows the circle count when RedDotManager has any. Otherwise it calls handleState(103),
     * which hides the dot and sets curState to 103; when the caller was handleState(101) or (102),
     * that caller then overwrites curState with its own code.
     */
    private void showCircleRedDot() {
        if (RedDotManager.getInstance().getTotalCount() > 0) {
            circleTabConfigModel.noticeCount = RedDotManager.getInstance().getTotalCount();
            circleTabConfigModel.isPoint = 2;
            mHomeTabAdapter.notifyChanged(mHomeTabAdapter.getDataBuilder());
        } else {
            handleState(103);
        }
    }

    /**
     * Requests the activity entrance configuration. This is also the fallback every clipboard path
     * reaches when there is no new task.
     */
    private void showWelfareEntry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 107);
        if (redirector != null) {
            redirector.redirect((short) 107, (Object) this);
            return;
        }

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequestData(new GetActivityEntranceConfigListRequest())
                .build()
                .setCallback(new HomeActivity$35(this))
                .send();
    }

    /**
     * Shows a full-width bottom dialog with the welfare image. A tap on the image cancels the
     * dialog and dispatches the action. A tap on the container or the close button only cancels
     * it. Impression and click events go against mLotteryTipView's content view and are skipped
     * when that view is null. After show(), the date and the show count are saved for
     * needShowWelfareEntry.
     */
    final void showWelfareEntryDialog(String imgUrl, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 108);
        if (redirector != null) {
            redirector.redirect((short) 108, (Object) this, (Object) imgUrl, (Object) action);
            return;
        }


        ViewGroup welfareView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_welfare_entry, null);

        // ReportDialog is the dialog class used here with the fade-in and fade-out style.
        Dialog welfareDialog = new ReportDialog(this, R.style.CustomDialogStyleWithFadeInFadeOut);

        Window window = welfareDialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //添加布局，充满屏幕
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog宽度充满全屏
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;

        // The layout params asked for match the parent in both directions and sit at the bottom.
        welfareDialog.addContentView(welfareView, lp);


        View.OnClickListener onClickListener = new View.OnClickListener() {
            {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15571, (short) 1);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this, (Object) welfareDialog);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15571, (short) 2);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 2, (Object) this, (Object) v);
                    return;
                }

                if (welfareDialog != null) {
                    welfareDialog.cancel();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        };

        SimpleDraweeView welfareEntryIv = welfareView.findViewById(R.id.home_welfare_picture);
        // The image height keeps a 375:190 ratio of the screen width. For example, a width of 1080
        // px gives 1080 * 190 / 375 = 547 px after integer division.
        UIHelper.setLayoutSize(welfareEntryIv, -100, UIHelper.getContextScreenWidth(this) * 190 / 375);
        welfareView.findViewById(R.id.home_welfare_container).setOnClickListener(onClickListener);
        welfareView.findViewById(R.id.home_welfare_picture_close).setOnClickListener(onClickListener);
        // The placeholder drawable shows until the image at imgUrl loads.
        ImageRequestBuilder2.create().loadString(welfareEntryIv, imgUrl).setPlaceholder(com.example.evvivo.R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).execute();
        if (mLotteryTipView != null) {
            ReportCenter.getReportProvider().setElementId(mLotteryTipView.getContentView(), "banner_vip");
            ReportCenter.getReportProvider().reportEvent("imp", mLotteryTipView.getContentView(), new HashMap<>());
        }
        welfareEntryIv.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15376, (short) 1);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this, (Object) welfareDialog, (Object) action);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15376, (short) 2);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 2, (Object) this, (Object) v);
                    return;
                }

                if (welfareDialog != null) {
                    welfareDialog.cancel();
                }
                // The dialog is cancelled first and the action is dispatched next.
                ActionUtils.dispatchAction(HomeActivity.this, action);
                if (mLotteryTipView != null) {
                    ReportCenter.getReportProvider().setElementId(mLotteryTipView.getContentView(), "banner_vip");
                    ReportCenter.getReportProvider().reportEvent("clck", mLotteryTipView.getContentView(), new HashMap<>());
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        welfareDialog.show();

        // The stored date string is what needShowWelfareEntry compares against, so a second show
        // on the same date is refused.
        String dateText = TimeUtil.formatDate(System.currentTimeMillis());
        KvConfig.welfareDialogShowTime.put(dateText);

        // The count grows by one per show. checkSameWelfareId resets it to 0 when a new welfare id
        // arrives.
        int count = (int) KvConfig.welfareDialogShowCount.get();
        count += 1;

        KvConfig.welfareDialogShowCount.put(count);
    }

    /**
     * 首页闪屏
     */
    private void splashInit() {
        // Makes the splash visible again. onNewIntent calls it when the first-guide flag is set.
        // The old mode reinitialises splashView, and the new mode restarts splashManager, which
        // exists only when initSplash did not skip the splash.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, (Object) this);
            return;
        }

        if (!isSplashNewMode) {
            UIHelper.setViewVisibility(splashView, View.VISIBLE);
            if (splashView != null) {
                splashView.initViews(this);
            }
        } else {
            UIHelper.setViewVisibility(splashContainerView, View.VISIBLE);
            if (splashManager != null) {
                splashManager.startSplash();
            }
        }
    }

    /**
     * Releases both splash hosts whichever mode is active, since each call is null-checked.
     */
    private void splashOnDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 74);
        if (redirector != null) {
            redirector.redirect((short) 74, (Object) this);
            return;
        }

        if (splashView != null) {
            splashView.cleanupOnDestroy();
        }
        if (splashManager != null) {
            splashManager.destroy();
        }
    }

    /**
     * This and the splashOnRestart, splashOnResume and splashOnStop helpers forward one lifecycle
     * step to whichever splash host matches isSplashNewMode, and skip it when that host is null.
     */
    private void splashOnPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 66);
        if (redirector != null) {
            redirector.redirect((short) 66, (Object) this);
            return;
        }

        if (!isSplashNewMode) {
            if (splashView != null) {
                splashView.pauseSplash();
            }
        } else {
            if (splashManager != null) {
                splashManager.onPause();
            }
        }
    }

    /**
     * Called from onRestart, so a splash left in the background can pick up again.
     */
    private void splashOnRestart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 47);
        if (redirector != null) {
            redirector.redirect((short) 47, (Object) this);
            return;
        }

        if (!isSplashNewMode) {
            if (splashView != null) {
                splashView.resumeFromBackground();
            }
        } else {
            if (splashManager != null) {
                splashManager.onRestart();
            }
        }
    }

    /**
     * Called from onResume before super.onResume, and the existing comment there asks for that
     * order.
     */
    private void splashOnResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 50);
        if (redirector != null) {
            redirector.redirect((short) 50, (Object) this);
            return;
        }

        if (!isSplashNewMode) {
            if (splashView != null) {
                splashView.resumeSplash();
            }
        } else {
            if (splashManager != null) {
                splashManager.onResume();
            }
        }
    }

    /**
     * Called from onStop after super.onStop, and skipped when the privacy flow finished this
     * activity.
     */
    private void splashOnStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 68);
        if (redirector != null) {
            redirector.redirect((short) 68, (Object) this);
            return;
        }

        if (!isSplashNewMode) {
            if (splashView != null) {
                splashView.pauseForBackground();
            }
        } else {
            if (splashManager != null) {
                splashManager.onStop();
            }
        }
    }

    /**
     * 切换tab页
     *
     * @return 切换成功则返回true,切换失败返回false,tab页并没有切换
     */
    private boolean switchTab(final int mLastTabIndex) {
        // The parameter is the target tab index, not the field of the same name. The result is the
        // one from doShowCommonFragment.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 102);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 102, (Object) this, (Object) mLastTabIndex);
        }


        return doShowCommonFragment(mLastTabIndex);
    }

    /**
     * 切换到scheme指定的Tab，并把Intent参数传给当前Fragment
     */
    private void switchTabFragment() {
        // Switches to the scheme tab and saves it as the last feed tab. It then gives the current
        // fragment a true visible hint and this activity's intent extras. If the switch was
        // refused, the current fragment is the one shown before.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 77);
        if (redirector != null) {
            redirector.redirect((short) 77, (Object) this);
            return;
        }

        switchTabWithChangeIcon(mSchemeSwitchTabIndex);
        // 记录切换后的Tab下标
        KvConfig.feedTabIndex.put(mSchemeSwitchTabIndex);
        BaseTabFragment fragment = (null != mLastFragmentRef) ? mLastFragmentRef.get() : null;
        if (null != fragment) {
            fragment.setUserVisibleHint(true);
            fragment.onNewArguments(getIntent().getExtras());
        }
    }

    /**
     * 切换首页的时候需要处理红点问题
     */
    private void switchTabHandleRedDot(int mLastTabIndex) {
        // The first selection of the home tab keeps its red dot, and every later selection clears
        // the selected tab's dot. onHomeTabLoadedEvent sets isHomeTabFirst again after rebuilding
        // the bar.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 97);
        if (redirector != null) {
            redirector.redirect((short) 97, (Object) this, (Object) mLastTabIndex);
            return;
        }

        if (mLastTabIndex == HomeActivityConstants.TAB_HOME_INDEX && isHomeTabFirst) {
            isHomeTabFirst = false;
        } else {
            clearTabRedDot(mLastTabIndex);
        }
    }

    /**
     * 增加切换首页Tab后的业务逻辑
     *
     * @param mLastTabIndex tab下标
     */
    final void switchTabWithChangeIcon(final int mLastTabIndex) {
        // The single entry point for tab changes. It returns early during smooth pages, on an
        // empty or short model list, or when the fragment switch fails. On success it updates the
        // lottery tip, selection flags, the personal red dot, the item redraws and the status bar,
        // and leaving home also cancels the channel ad.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 96);
        if (redirector != null) {
            redirector.redirect((short) 96, (Object) this, (Object) mLastTabIndex);
            return;
        }

        // 处于沉浸式页面时不切换tab
        if(inSmoothPage) {
            LogTools.logInfo2("HomeActivity", "switchTabWithChangeIcon inSmoothPage = " + inSmoothPage + ",isPORTRAIT_LW() = " + PlayerScreenStyleObserver.isPortraitLw());
            return;
        }

        int target = mLastTabIndex;
        // 首页初始化
        if (target == HomeActivityConstants.TAB_INIT_INDEX) {
            // TAB_INIT_INDEX stands for "no tab chosen yet" and is resolved to the home tab.
            target = HomeActivityConstants.TAB_HOME_INDEX;
        }
        // 点击我的tab，弹出抽奖tips后消失
        if (target == HomeActivityConstants.TAB_PERSONAL_INDEX) {
            // Runs before the index checks below, so the tip is hidden even if the switch then
            // stops.
            dismissLotteryTips();
        }
        // 处理tab红点
        switchTabHandleRedDot(target);

        // The red dot above has already been handled, even when the method stops here.
        if (mHomeTabModelList == null || mHomeTabModelList.size() == 0) {
            return;
        }
        if (target >= mHomeTabModelList.size()) {
            return;
        }
        // Read before switchTab, because doShowCommonFragment overwrites mLastTabIndex. For
        // example, going from tab 0 to tab 3 redraws items 0 and 3.
        final int oldTabIndex = this.mLastTabIndex;
        if (!switchTab(target)) {
            return;
        }

        dealFragmentData(target);
        //处理首页导航tab切换
        for (HomeTabModel model : mHomeTabModelList) {
            model.isSelected = false;
        }
        // Exactly one model ends up selected, the one at target.
        HomeTabModel select = mHomeTabModelList.get(target);
        select.isSelected = true;
        // Opening a tab that still has the startup red dot clears it for good; homeRedDotShow is
        // saved as false, so loadTabData builds that tab without it next time.
        if (select.hasRedDot) {
            select.hasRedDot = false;
            KvConfig.homeRedDotShow.put(false);
        }
        mHomeTabAdapter.notifyItemChanged(oldTabIndex);
        mHomeTabAdapter.notifyItemChanged(target);

        // 处理全屏逻辑
        updateFullScreenUI(target);

        // Every tab except home cancels the channel ad and posts a Zoomer event.
        if (target != HomeActivityConstants.TAB_HOME_INDEX) {
            // 离开首页时移除频道广告
            ChannelAdUtil.getInstance().cancelAd();
            LogTools.logVerbose2("ChannelAdUtil", "switchTabWithChangeIcon 底部切换不是首页 removeRunnableAndDismiss");
            org.greenrobot.eventbus.EventBus.getDefault().post(new Zoomer());

            // Only the new-mode splash container is hidden here, and only while a splash is
            // showing and the target differs from KvConfig.initialTabIndex.
            if (isSplashShowing() && target != KvConfig.initialTabIndex) {
                UIHelper.setViewVisibility(splashContainerView, View.GONE);
            }
        }
    }

    /**
     * 粘贴板读取的方法
     */
    private void updateClipboard() {
        // Reads the clipboard 1 s later, and only while isFirstReadClipboard is still true.
        // Callers are the first onResume on API levels up to P and a granted storage permission.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, (Object) this);
            return;
        }

        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(16183, (short) 1);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(16183, (short) 2);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 2, (Object) this);
                    return;
                }

                if (HomeActivity.this.isFirstReadClipboard) {
                    HomeActivity.this.checkActionFromClipboard();
                }
            }
        }, 1000);
    }

    /**
     * 更新状态栏模式
     */
    private void updateFullScreenUI(int tabIndex) {
        // Icons use mode 1 on the home tab at progress other than 1 without a follow channel, or
        // on the live tab at progress other than 1. Otherwise mode 2. The progress values are
        // truncated to int first, so 0.99 counts as 0 and still gives mode 1.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 98);
        if (redirector != null) {
            redirector.redirect((short) 98, (Object) this, (Object) tabIndex);
            return;
        }

        boolean isBlackStatusBarIcon = tabIndex == HomeActivityConstants.TAB_HOME_INDEX
                && getHomeTabCurrentProgress() != 1
                && !isFollowChannel();
        isBlackStatusBarIcon = isBlackStatusBarIcon
                || (tabIndex == HomeActivityConstants.TAB_LIVE_INDEX && getLiveTabCurrentProgress() != 1);

        FullScreenHelper.getInstance().setStatusBarIconModeAsync(this, isBlackStatusBarIcon ? 1 : 2);
    }

    /**
     * 更新fragment拦截事件
     */
    final void updateInterceptTouchEvent() {
        // Forwards to the home tab fragment; nothing happens when that slot has not been created.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this);
            return;
        }

        HomeTabFragment fragment = getHomeTabFragment();
        if (fragment != null) {
            fragment.updateInterceptTouchEvent();
        }
    }

    /**
     * 刷新消息中心相关的红点和页面
     */
    private void updateMsgCenter() {
        // Runs on the UI thread because onLoadFinish may arrive from another thread. It refreshes
        // the personal red dot, logging any exception. It asks the existing personal and circle
        // fragments to reload, and requests the circle dot through handleState(101), which is
        // blocked while curState is 100. Both fragment lookups read existing slots and never
        // create fragments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 119);
        if (redirector != null) {
            redirector.redirect((short) 119, (Object) this);
            return;
        }

        runOnUiThread(() -> {
            IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15572, (short) 147);
            if (ipRedirector != null) {
                ipRedirector.redirect((short) 147, (Object) this);
                return;
            }

            try {
                checkTabIsShowRedDot(RedDotManager.TAB_MY);
            } catch (Exception e) {
                LogTools.logVerbose2("HomeActivity", e.getMessage());
            }

            if (mPersonalModel != null) {
                BaseTabFragment fragment = mFragmentArray[HomeActivityConstants.TAB_PERSONAL_INDEX]; //这里不要再new
                if (fragment instanceof PersonalCenterFragment) {
                    PersonalCenterFragment personalCenterFragment = (PersonalCenterFragment) fragment;
                    personalCenterFragment.onLoadFinish();
                }
            }

            if (circleTabConfigModel != null) {
                handleState(101);
                BaseTabFragment fragment = mFragmentArray[HomeActivityConstants.TAB_CIRCLE_INDEX];
                if (fragment instanceof CircleTabFragment) { //仅获取当前圈子，但不创建
                    CircleTabFragment circleTabFragment = (CircleTabFragment) fragment;
                    circleTabFragment.onLoadFinish();
                }
            }
        });
    }

    private void updateRedCount() {
        // Copies PersonalCenterState onto the personal tab model and redraws the bar on the UI
        // thread, so asyncInit can call this from its IO thread. mHomeTabAdapter has to exist
        // whenever mPersonalModel does.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 61);
        if (redirector != null) {
            redirector.redirect((short) 61, (Object) this);
            return;
        }

        runOnUiThread(new Runnable() {
            {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(16059, (short) 1);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(16059, (short) 2);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 2, (Object) this);
                    return;
                }

                if (mPersonalModel != null) {
                    mPersonalModel.noticeCount = PersonalCenterState.lastTimestamp;
                    mPersonalModel.isPoint = PersonalCenterState.clickCount;
                    mHomeTabAdapter.notifyChanged(mHomeTabAdapter.getDataBuilder());
                    BaseTabFragment fragment = mFragmentArray[HomeActivityConstants.TAB_PERSONAL_INDEX];
                    if (fragment instanceof PersonalCenterFragment) {
                        PersonalCenterFragment personalCenterFragment = (PersonalCenterFragment) fragment;
                    }
                }
            }
        });

    }

    private void updateUserVisibleHint() {
        // The current tab fragment, if still alive, is told it is visible. It is cast to
        // CommonFragment only for the call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 54);
        if (redirector != null) {
            redirector.redirect((short) 54, (Object) this);
            return;
        }

        if (null != mLastFragmentRef) {
            CommonFragment fragment = (CommonFragment) mLastFragmentRef.get();
            if (null != fragment) {
                fragment.setUserVisibleHint(true);
            }
        }
    }


    /**
     * 上传推送token
     */
    private void uploadXgToken() {
        // Uploads the push token taken from PlaybackCallback.getCurrentUrl(). An empty token sets
        // the status false without raising count, so onResume tries again on each resume. A null
        // response changes neither field. For example, two failures leave count at 2 and one more
        // leaves it at 3, after which onResume stops retrying.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 62);
        if (redirector != null) {
            redirector.redirect((short) 62, (Object) this);
            return;
        }

        String xgToken = ServiceRegistry.getInstance(PlaybackCallback.class).getCurrentUrl();
        if (TextUtils.isEmpty(xgToken)) {
            mUploadStatue = false;
            return;
        }

        DevReportRequest request = new DevReportRequest();
        request.xgToken = xgToken;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequestData(request)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15549, (short) 1);
                        if (ipRedirector != null) {
                            ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, RequestData requestData, ResponseData error, Throwable errorCode) {
                        IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15549, (short) 3);
                        if (ipRedirector != null) {
                            ipRedirector.redirect((short) 3, (Object) this, httpCode, requestData, error, errorCode);
                            return;
                        }

                        // A network failure resets the status and increments count.
                        errorCode.printStackTrace();
                        mUploadStatue = false;
                        count++;
                    }

                    @Override
                    public void onSuccess(int httpCode, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15549, (short) 2);
                        if (ipRedirector != null) {
                            ipRedirector.redirect((short) 2, (Object) this, httpCode, (Object) requestData, (Object) responseData);
                            return;
                        }

                        final DevReportResponse response = (DevReportResponse) responseData.getResult();
                        if (response == null) {
                            return;
                        }
                        // A non-zero errCode is counted like a network failure: the status is
                        // reset and count is incremented.
                        if (response.errCode != 0) {
                            mUploadStatue = false;
                            count++;
                            return;
                        }
                        mUploadStatue = true;
                    }
                })
                .send();

    }

    /**
     * Reports a smooth page while either inSmoothPage or isPortraitFullScreen is set.
     */
    @Override
    public boolean isSmoothPage() {
        return inSmoothPage || isPortraitFullScreen;
    }

    // region home tab position define
    public int getHomeTabCurrentProgress() {
        // The fragment's progress is truncated to int, so only a value of at least 1 reads as 1. A
        // missing fragment gives 0, which postEnterFullScreen and updateFullScreenUI treat as
        // "header in view".
        HomeTabFragment homeTabFragment = getHomeTabFragment();
        if (homeTabFragment != null) {
            return (int) homeTabFragment.getCurrentProgress();
        } else {
            return 0;
        }
    }

    /**
     * Same truncation and default of 0 as the home tab version.
     */
    public int getLiveTabCurrentProgress() {
        LiveMoreTabFragment liveMoreTabFragment = getLiveMoreTabFragment();
        if (liveMoreTabFragment != null) {
            return (int) liveMoreTabFragment.getCurrentProgress();
        } else {
            return 0;
        }
    }

    /**
     * Same truncation and default of 0 as the home tab version.
     */
    public int getTvTabCurrentProgress() {
        TVTabFragment tvTabFragment = geTvTabFragment();
        if (tvTabFragment != null) {
            return (int) tvTabFragment.getCurrentProgress();
        } else {
            return 0;
        }
    }

    /**
     * Returns true when the TV fragment is missing, which keeps postEnterFullScreen on mode 2 for
     * the TV tab.
     */
    public boolean getTvTabSelectedIsCCTVOrWeiShi() {
        TVTabFragment tvTabFragment = geTvTabFragment();
        if (tvTabFragment != null) {
            return tvTabFragment.getPositionIsCCTVOrWeiShi();
        } else {
            return true;
        }
    }

    /**
     * Returns true when the live fragment is missing, so only progress decides the live tab's
     * status bar mode.
     */
    public boolean getLiveTabIsFirstViewIsLoop() {
        LiveMoreTabFragment liveMoreTabFragment = getLiveMoreTabFragment();
        if (liveMoreTabFragment != null) {
            return liveMoreTabFragment.isFirstViewIsLoop();
        } else {
            return true;
        }
    }

    /**
     * Returns false when the home fragment is missing, so the home tab is not treated as a follow
     * channel.
     */
    public boolean isFollowChannel() {
        HomeTabFragment homeTabFragment = getHomeTabFragment();
        if (homeTabFragment != null) {
            return homeTabFragment.isFollowChannelOrSnapChannel();
        } else {
            return false;
        }
    }

    /**
     * True only when the current tab is the TV fragment and it holds a true visible hint.
     */
    public boolean isTvFeedFragmentUserVisible() {
        if (mLastFragmentRef != null) {
            CommonFragment baseLazyFragment = mLastFragmentRef.get();
            if (baseLazyFragment != null) {
                if (baseLazyFragment instanceof TVTabFragment) {
                    return baseLazyFragment.getUserVisibleHint();
                }
            }
        }
        return false;
    }

    /**
     * Returns a loop board only while the home tab is current; any other tab gives null.
     */
    public LoopBoardView getShowingLoopBoard() {
        if (mLastFragmentRef != null && mLastFragmentRef.get() instanceof HomeTabFragment) {
            return ((HomeTabFragment) mLastFragmentRef.get()).getShowingLoopBoard();
        }
        return null;
    }

    /**
     * 是否显示开屏中
     */
    public boolean isSplashShowing() {
        // Checks whichever splash host matches isSplashNewMode, and a null host counts as not
        // showing.
        if (!isSplashNewMode) {
            return splashView != null && splashView.getVisibility() == View.VISIBLE;
        } else {
            return splashContainerView != null && splashContainerView.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * 是否关闭了开屏
     */
    @Override
    public boolean hadSplashViewShown() {
        // Becomes true in onGoHomeEvent, which runs after the splash ends or when it is skipped.
        return splashViewTrulyDismiss;
    }

    /**
     * 检测主框架红点
     */
    @Override
    public void checkRedDotAfterRequest() {
        // Refreshes all four mapped tab flags first, then posts the clearing of the current tab's
        // dot to the main handler, so the current tab does not keep a dot it is already showing.
        checkTab();
        HandlerUtils.post(() -> clearTabRedDot(mLastTabIndex));
    }

    /**
     * Applies a circle-dot state code. 100 and 103 hide the dot; 101 and 102 show it. 101 is
     * refused while the stored state is 100, and 102 is not. For example, 100 then 101 keeps the
     * dot hidden, while 100 then 102 shows it and stores 102. Unknown codes do nothing.
     */
    public void handleState(int state) {
        switch (state) {
            case 100:
                hideCircleRedDot();
                curState = 100;
                break;
            case 101:
                // a pending 100 state keeps the red dot hidden
                if (curState == 100) {
                    return;
                }
                showCircleRedDot();
                curState = 101;
                break;
            case 102:
                showCircleRedDot();
                curState = 102;
                break;
            case 103:
                hideCircleRedDot();
                curState = 103;
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the tab bar, mask and splash hosts, then runs four steps whose order matters. The
     * tab models exist before the fragments are created, and checkSplashOverTime runs before
     * initSplash reads needHideADSplash. The mask's background follows the first-guide flag.
     */
    public void findView() {
        homeTabRecyclerView = (RecyclerView) findViewById(R.id.home_tab_recycler_view);
        tvHomeTabRefresh = findViewById(R.id.home_tab_refresh);
        homeMainMask = findViewById(R.id.home_main_mask);
        // The empty click listener makes the mask consume taps, so views under it do not react
        // while it covers the screen.
        homeMainMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (PolicyStorage.firstGuide.getValue()) {
            homeMainMask.setImageResource(org.cybergarage.R.drawable.main_white_bg);
        } else {
            homeMainMask.setImageResource(org.cybergarage.R.drawable.main_bitmap_splash_bg);
        }
        splashContainerView = findViewById(R.id.splash_container_in_home);
        splashView = findViewById(R.id.splash_in_home);
        // Has to run before initSplash, because a skipped splash calls onGoHomeEvent straight away
        // and that code works on the tab bar.
        initHomeTab();
        initFragments();
        checkSplashOverTime();
        initSplash();
    }

    /**
     * Records that the home page has finished, after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        AppLifecycleState.setHomeFinished(true);
    }

    /**
     * Refreshes the operate helper and hides the lottery tip in multi-window or
     * picture-in-picture. It re-measures the tab bar only in portrait, outside full screen, when
     * the dp size changed. Hot words refresh only in portrait. The tab bar always takes the new
     * full width, and any open cast dialog is dismissed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.refresh();
        }

        if (MultiWindowObserver.isInMultiWindowMode(HomeActivity.this) || PipControllerUtils.isInPip(HomeActivity.this)) {
            dismissLotteryTips();
        }

        if (!isFullScreen && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && (mScreenHeightDp != newConfig.screenHeightDp || mScreenWidthDp != newConfig.screenWidthDp)) {
            mScreenHeightDp = newConfig.screenHeightDp;
            mScreenWidthDp = newConfig.screenWidthDp;
            if (mHomeTabAdapter != null) {
                mHomeTabAdapter.notifyDataSetChanged();
            }
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            HotWordHelper.resumeRefresh();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            HotWordHelper.pauseRefresh();
        }

        if (homeTabRecyclerView != null) {
            // The new width in dp is converted to pixels; the tab bar's height argument is left to
            // UIHelper.
            int maxWidth = UIHelper.dpToPx(this, newConfig.screenWidthDp);
            LogTools.logInfo2("HomeActivity", "onConfigurationChanged\uff1a" + maxWidth);
            UIHelper.setLayoutSize(homeTabRecyclerView, maxWidth, -100);
            if (homeTabRecyclerView.getAdapter() != null) {
                homeTabRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        OneClickCastUtils.dismissDialog();
    }

    /**
     * Builds a text line describing the RFix load result: one for a successful load, which takes
     * the first 8 characters of the version, one when no patch is installed, and one with the
     * result code otherwise.
     */
    public String getRFixLoadResult() {
        RFixLoadResult loadResult = RFix.getInstance().getLoadResult();
        RFixConstants.LoadResult result = loadResult.result;
        if (result == RFixConstants.LoadResult.LOAD_RESULT_SUCCESS) {
            return String.format("\u8865\u4e01\u52a0\u8f7d\u6210\u529f: \u914d\u7f6eID=%s \u7c7b\u578b=%s \u7248\u672c=%s", String.valueOf(loadResult.patchInfo.configId), loadResult.patchInfo.patchType, loadResult.patchInfo.version.substring(0, 8));
        }
        if (result.isNoPatch()) {
            return "\u6ca1\u6709\u5b89\u88c5\u8865\u4e01";
        }
        return String.format("\u8865\u4e01\u52a0\u8f7d\u5931\u8d25: \u9519\u8bef\u7801=%s", loadResult.result);
    }

    /**
     * The TV tab supplies its own share item; any other tab uses the default from the base class.
     */
    @Override
    public ShareItem getShareItem() {
        if (isTVTabFragment()) {
            TVTabFragment tvTabFragment = (TVTabFragment) mLastFragmentRef.get();
            return tvTabFragment.getShareItem();
        }
        return super.getShareItem();
    }

    /**
     * Hides the small cast shortcut; UIHelper.setViewVisibility receives the field even before the
     * floating balls exist.
     */
    public void hideCastVideoShortCutView() {
        UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
    }


    /**
     * Receives the events posted by postChangeTabViewThemeEvent on the main thread. It themes the
     * tab bar and the refresh label together, and skips null states and repeats of the state
     * already applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabTheme(GrayStateHolder grayStateHolder) {
        if (grayStateHolder.getGrayState() == null || grayStateEnum == grayStateHolder.getGrayState()) {
            return;
        }
        if (GrayStateEnum.isFrameworkGray(grayStateHolder.getGrayState())) {
            ViewThemeSwitcher.applyGrayTheme(homeTabRecyclerView);
            ViewThemeSwitcher.applyGrayTheme(tvHomeTabRefresh);
        } else {
            ViewThemeSwitcher.applyIdentityTheme(homeTabRecyclerView);
            ViewThemeSwitcher.applyIdentityTheme(tvHomeTabRefresh);
        }
        grayStateEnum = grayStateHolder.getGrayState();
    }

    /**
     * Works only while the one-click cast view is attached. A cloud TV device hides it. A DLNA
     * device, or no device, shows the float view when floating cast is allowed.
     */
    @Subscribe
    public void onCastDeviceTypeEvent(CastDeviceTypeEvent event) {
        if (oneClickCastVideoShortCutView == null || oneClickCastVideoShortCutView.getParent() == null) {
            return;
        }
        if (CastDeviceTypeEvent.isCloudTvDevice(event)) {
            if (oneClickCastVideoShortCutView.getVisibility() == View.VISIBLE) {
                oneClickCastVideoShortCutView.setVisibility(View.GONE);
            }

        }
        if (CastDeviceTypeEvent.isDlnaDevice(event) || CastDeviceTypeEvent.isNoneDevice(event)) {
            if (OneClickCastUtils.canShowFloatingCast()) {
                ServiceRegistry.getInstance(FloatViewControl.class).showFloatView();
            }
        }
    }

    /**
     * Re-reads account info after the user binds a phone number.
     */
    @Subscribe
    public void onBindCellPhoneSuccessEvent(BindCellPhoneSuccessEvent event) {
        AccountManager.getInstance().syncAccountInfo();
    }

    /**
     * Turns a raw touch into a tab tap by dividing the screen into five equal cells. For example,
     * on a 1080 px screen each cell is 216 px, so x = 500 gives 500 / 216 = 2 and slot 2 is
     * clicked. A cell whose view holder is not laid out is ignored.
     */
    @Subscribe
    public void onClickHomeActivityEvent(TouchEventHolder holder) {
        float x = holder.event.getRawX();
        int maxWidth = UIHelper.getContextScreenWidth(this);
        int totalCount = 5;
        int width = maxWidth / totalCount;
        int position = (int) x / width;
        RecyclerView.ViewHolder viewHolder = homeTabRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            View itemView = viewHolder.itemView;
            itemView.performClick();
        }
    }

    /**
     * Controls the background-play notification for events from flags 1 or 3. A player context
     * with the show flag starts the notification through BackstagePlayService, but only while this
     * activity is on top. Any other event from those flags stops the service and cancels the
     * notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backstagePlay(final BackstagePlayNotificationEvent event) {

        if (event == null) {
            return;
        }
        if (event.mFromFlag == 1
                || event.mFromFlag == 3) {
            if (event.mPlayerContext != null && event.mIsShowNotify) {
                // When another activity is on top, this returns without starting or cancelling
                // anything.
                if (ActivityMonitor.getTopActivity() != HomeActivity.this) {
                    return;
                }

                Intent intent = new Intent(HomeActivity.this, BackstagePlayService.class);
                intent.setAction("intent_start_service_action");
                BackstagePlayNotificationHelper.getInstance().registerBackstagePlayReceiver();
                BackstagePlayNotificationHelper.getInstance().setIntentData(event);
                BackstagePlayNotificationHelper.getInstance()
                        .showNotification(intent, event.mIsPlay);
            } else {
                Intent intent = new Intent(HomeActivity.this, BackstagePlayService.class);
                intent.setAction("intent_stop_service_action");
                BackstagePlayNotificationHelper.getInstance().cancelNotification(intent);
            }
        }
    }

    /**
     * Request 12121 either reports through a ReportAnchor event or, when a cast was pending, just
     * clears that flag. Request 12112 re-checks the shortcut permission: -1 opens a dialog that
     * leads to settings, and any state other than 2 shows the add-shortcut dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12121) {
            if (!OneClickCastUtils.castPending) {
                ReportAnchor eventAnchor = new ReportAnchor();
                EventBus.getDefault().post(eventAnchor);
            } else {
                OneClickCastUtils.castPending = false;
            }
            return;
        }
        if (requestCode == 12112) {
            int showingShortcutPermissionState = ShortcutPermission.check(this);
            //系统权限未实现或者无权限态，弹窗引导设置
            if (showingShortcutPermissionState == -1) {
                OneClickCastUtils.showSettingsDialog(this, "\u6743\u9650\u7533\u8bf7", "\u9700\u8981\u5141\u8bb8\u592e\u89c6\u9891\u4f7f\u7528\u201c\u521b\u5efa\u684c\u9762\u5feb\u6377\u65b9\u5f0f\u201d\u6743\u9650\uff0c\u4ee5\u4fbf\u5411\u684c\u9762\u6dfb\u52a0\u5feb\u6377\u65b9\u5f0f\u3002");
                return;
            }
            //设置完成回来后，调确权显示确权弹窗
            if (showingShortcutPermissionState != 2) {
                OneClickCastUtils.showAddShortcutDialog(this);
            }
        }
    }

    /**
     * Sets up the activity in a fixed order. It leaves picture-in-picture and checks the privacy
     * policy, which may finish the activity early. It starts background loading and sets the
     * layout. It registers for events before parseIntent and findView build the tabs and splash,
     * then switches to the first tab and registers the observers that onDestroy removes.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // An installed hot-fix patch takes over the method body when present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, savedInstanceState);
            return;
        }
        // Picture-in-picture is left before super.onCreate, so the home page starts full size.
        if (PipControllerUtils.isInPip(this)) {
            PipControllerUtils.exitPip();
        }
        super.onCreate(savedInstanceState);
        SplitScreenHelper.setCurrentActivity(this);
        // A failed signature check only shows a toast; start-up continues.
        if (RemoteConfig.getInt("check_sign_valid", "enable", 0) == 1 && !new SignatureChecker(this).isSignatureValid()) {
            LogTools.logVerbose2("HomeActivity", "check sign fail");
            ToastHelper.showShortToast(this, "当前包签名不一致，请前往应用商店下载使用");
        }
        HomeActivityConstants.homeActivityTaskId = getTaskId();

        KvConfig.showVipFreeAd.set(false);
        KvConfig.vipUserPlayVipVideo.set(false);
        KvConfig.vipUserPlayVipDefinition.set(false);
        // The policy check runs only for the "ImUrFather" extra or while the policy dialog flag is
        // set. When it sends the user to an agreement screen, the activity finishes without an
        // animation and skips everything below, and destroyByPrivacyPolicy makes the later
        // lifecycle calls do nothing.
        if (getIntent().hasExtra("ImUrFather")
            || (Boolean) PolicyStorage.showingPolicyDialog.get()) {
            boolean deal = dealPrivacyPolicy();
            LogTools.dispatchVerboseEvent("dbg", "", "", "Home onCreate 隐私协议处理，dealPrivacyPolicy=" + deal);
            if (deal) {
                overridePendingTransition(0, 0);
                finish();
                destroyByPrivacyPolicy = true;
                return;
            }
        }
        KvConfig.scratchFlagFive = true;
        needUpdateUpdateRegister();

        isSplashNewMode = SplashFlags.newMode;
        LogTools.logDebug2("HomeActivity", "isSplashNewMode:" + isSplashNewMode);
        LaunchTimeReporter.getInstance().putUdfValue("splash_launch_new_mode", isSplashNewMode);
        LogTools.logVerbose2("SPEED_UP_TIME", "===================================onCreate");
        long timeBegin = System.currentTimeMillis();
        // The background load posts its UI refresh back to the main thread, where it waits behind
        // the rest of onCreate; updateRedCount null-checks the personal model in any case.
        asyncInit();
        System.currentTimeMillis();
        if (AppContextHolder.isDebuggable()) {
            LogTools.dispatchAction("PlayerTracer", "launch_activity", HomeActivity.class.getSimpleName(), "onCreate()");
        }
        LaunchTaskManager.resume();
        setContentView(R.layout.activity_main);
        VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
        if (videoPageHelper != null) {
            videoPageHelper.setRefreshing(false);
        }

        // A home page created in landscape is asked to switch to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Registered before findView, so events posted while the splash and tabs start up reach
        // this activity. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Has to come before findView, because initSplash reads needHideADSplash, and before
        // initSchemeSwitchTabIndex, which keeps any "switch_tab" target.
        parseIntent(null);

        findView();
        QapmHelper.startForActivity(this);

        initSchemeSwitchTabIndex();
        // Needs the tab models and fragments from findView. doShowCommonFragment indexes
        // mFragmentArray without checking for null.
        switchTabFragment();
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        registerBackPressProxy(backPressProxy);
        PlayerScreenStyleObserver.getInstance().registerListener(mPlayerScreenStyleListener);
        PictureInPictureModeObserver.register(mOnPictureInPictureListener);
        checkSnapshotPicture();
        CreditTipPopup.getInstance().registerScreenListener();
        MsgCenterLooperServer.getInstance().addListener(this);
        AppLifecycleNotifier.getInstance().registerObserver(appLifeCycleObserver);
        // The reported time covers onCreate from timeBegin up to this point.
        LaunchTimeReporter.getInstance().setHomeOnCreateTime(System.currentTimeMillis() - timeBegin);
        logRFixInfo();
        reportChannelInfo();
        reportUserSetting();
        AutoplayReporter.reportAutoplayState();
    }

    /**
     * After a privacy-policy finish, only super.onDestroy runs, since nothing else was set up.
     * Otherwise it drops the adapter, releases the splash, closes the risk dialog, clears the TV
     * fragment's listener and handler callbacks, and undoes every registration made in onCreate.
     * It finally detaches the shared one-click cast view.
     */
    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 72);
        if (redirector != null) {
            redirector.redirect((short) 72, this);
            return;
        }
        if (destroyByPrivacyPolicy) {
            super.onDestroy();
            return;
        }
        homeTabRecyclerView.setAdapter(null);
        splashOnDestroy();
        CommonDialog showIllegalDeviceDialog = this.showIllegalDeviceDialog;
        if (showIllegalDeviceDialog != null) {
            showIllegalDeviceDialog.dismiss();
            this.showIllegalDeviceDialog = null;
        }
        CreditManager.getInstance().onPageResume();
        BaseTabFragment[] mFragmentArray = this.mFragmentArray;
        if (mFragmentArray != null) {
            BaseTabFragment fragment = mFragmentArray[HomeActivityConstants.TAB_TV_INDEX];
            if (fragment instanceof TVTabFragment) {
                ((TVTabFragment) fragment).setLotteryTipViewListener(null);
            }
        }
        BackstagePlayNotificationHelper.getInstance().unregisterBackstagePlayReceiver();
        // Removes the first-resume runnables so they cannot touch a destroyed activity.
        mUiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        LaunchTaskManager.stop();
        HotWordHelper.pauseRefresh();
        PlayerFlags.displayMode = 0;
        unregisterBackPressProxy(backPressProxy);
        PlayerScreenStyleObserver.getInstance().unregisterListener(mPlayerScreenStyleListener);
        PictureInPictureModeObserver.unRegister(mOnPictureInPictureListener);
        MsgCenterLooperServer.getInstance().stopLoop();
        MsgCenterLooperServer.getInstance().removeListener(this);
        AppLifecycleNotifier.getInstance().unregisterObserver(appLifeCycleObserver);
        ImageSplashManager.getInstance().clear();
        VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
        if (videoPageHelper != null) {
            videoPageHelper.setRefreshing(false);
        }
        WelsaRenOperatePresenter mWelsaRenViewHelper = this.mWelsaRenViewHelper;
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.release();
        }
        HandlerUtils.removeCallbacks(channelAdRunnable);
        // The one-click view is a shared instance, so it is detached from this view tree and the
        // field is cleared, leaving it ready for the next home page.
        FrameLayout oneClickCastVideoShortCutView = this.oneClickCastVideoShortCutView;
        if (oneClickCastVideoShortCutView != null && oneClickCastVideoShortCutView.getParent() != null) {
            ((ViewGroup) this.oneClickCastVideoShortCutView.getParent()).removeView(this.oneClickCastVideoShortCutView);
            this.oneClickCastVideoShortCutView = null;
        }
        super.onDestroy();
    }

    /**
     * Runs when the splash ends, or directly with null when it is skipped. It hides the splash and
     * the mask and marks the splash as dismissed, then attaches the cast shortcut, the floating
     * balls and the other overlays. The slower requests wait 500 ms, and the launch-time report
     * goes to a background executor.
     */
    @Subscribe
    public void onGoHomeEvent(SpacerModel event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 80);
        if (redirector != null) {
            redirector.redirect((short) 80, this, event);
            return;
        }
        LaunchState.homeEntered = true;
        if (!isSplashNewMode) {
            UIHelper.setViewVisibility(splashView, View.GONE);
        } else {
            UIHelper.setViewVisibility(splashContainerView, View.GONE);
        }
        splashViewTrulyDismiss = true;
        UIHelper.setViewVisibility(homeMainMask, View.GONE);
        updateUserVisibleHint();
        // Has to come before initFloatingBallsLayout, which reads the shortcut's visibility to
        // pick its margin.
        initOneClickCastShortcutView(false);
        LogTools.logDebug2("HomeActivity", "onGoHomeEvent: 搜索一键投屏 ");
        initFloatingBallsLayout();
        HomeShownHelper.onHomeShown();
        initGpaiDraft();
        initIllegalDeviceDialog();
        CreditManager.getInstance().reload();
        CreditManager.getInstance().attachView(this, homeTabRecyclerView);
        // Posts the lottery tip with a delay; the tip view now exists because
        // initFloatingBallsLayout has just run.
        showLotteryTip();
        presenter.loadRedDotConfig();
        // The upgrade, notification, bubble, clipboard and check requests start 500 ms after the
        // home page appears. The big login page is offered only when no scheme tab was stored.
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15704, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, HomeActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15704, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                requestUpgradeData();
                requestNotificationPermission();
                requestCircleTabBubble();
                checkActionFromClipboard();
                check15();
                if (!hasInitSchemeSwitchTabIndex()) {
                    callBigLoginPage();
                }
                DelayedInitHelper.start();
            }
        }, 500L);
        ThreadDispatcher.getInstance().execute(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16138, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, HomeActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16138, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                LaunchTimeReporter.getInstance().report();
            }
        });
    }

    @Subscribe
    public void onHideHomeMaskEvent(FooterModel2 event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this, event);
            return;
        }
        UIHelper.setViewVisibility(homeMainMask, View.GONE);
    }

    /**
     * Returns while one-click cast is available and casting the current video. Otherwise it moves
     * the balls down by MOVE_DISTANCE if the shortcut was visible, shows the small cast shortcut
     * when casting from a non-TV tab in a plain layout, and hides the one-click view. The field is
     * dereferenced before its null check, so it has to be set before this event arrives.
     */
    @Subscribe
    public void onHideOneClickShortCutEvent(ReportBase event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 130);
        if (redirector != null) {
            redirector.redirect((short) 130, this, event);
            return;
        }
        if (OneClickCastUtils.isOneClickCastAvailable() &&
                OneClickCastUtils.isCastingCurrentVideo()) {

            return;
        }
        if (this.oneClickCastVideoShortCutView.getVisibility() == View.VISIBLE) {
            playFloatingBallsMoveAnim(MOVE_DISTANCE);
        }
        if (DlnaPlayMgr.getInstance().isCasting() && mLastFragmentRef != null
                && !isTVTabFragment() && !OneClickCastUtils.listLoaded && !isPortraitLW()) {
            UIHelper.setViewVisibility(castVideoShortCutView, View.VISIBLE);
        }
        if (oneClickCastVideoShortCutView != null) {
            oneClickCastVideoShortCutView.setVisibility(View.GONE);
        }
        LogTools.logDebug2("HomeActivity", "onHideOneClickShortCutEvent: 一键投屏 隐藏");
    }

    /**
     * Rebuilds the tab bar from newly loaded tab config, but only when the user has not tapped a
     * tab, no smooth page or ready video page is active, and no scheme tab is stored. It then
     * refreshes red dots, re-arms isHomeTabFirst and switches to the initial tab. The work runs on
     * the UI thread whatever thread posts the event.
     */
    @Subscribe
    public void onHomeTabLoadedEvent(HomeTabStub event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 125);
        if (redirector != null) {
            redirector.redirect((short) 125, this, event);
            return;
        }
        runOnUiThread(() -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15572, (short) 146);
            if (redirector1 != null) {
                redirector1.redirect((short) 146, this);
                return;
            }

            VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
            boolean isPageReady = false;
            if (videoPageHelper != null) {
                isPageReady = videoPageHelper.isPageReady();
            }

            if (!userHadClickedTab && !inSmoothPage && !isPageReady && !hasInitSchemeSwitchTabIndex()) {
                initHomeTab();
                checkTab();
                isHomeTabFirst = true;
                switchTabWithChangeIcon(KvConfig.initialTabIndex);
            }
        });
    }

    /**
     * Key presses go first to a visible old-mode splash ad and to splashManager when one exists.
     * Back is then consumed, returning true, while verticalCanBack is false; otherwise the base
     * class handles it.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 122);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 122, this, keyCode, event);
        }
        if (UIHelper.isVisible(splashView)) {
            splashView.dispatchKeyToAd(keyCode, event);
        }
        SplashManager splashManager = this.splashManager;
        if (splashManager != null) {
            splashManager.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!(Boolean) KvConfig.verticalCanBack.get()) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both status values are ignored; each finished message-center load refreshes the red dots and
     * reloads the fragments.
     */
    @Override
    public void onLoadFinish(int status1, int status2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 118);
        if (redirector != null) {
            redirector.redirect((short) 118, new Object[]{this, Integer.valueOf(status1), Integer.valueOf(status2)});
            return;
        }
        updateMsgCenter();
    }

    /**
     * Handles a relaunch of the already running home page. It re-parses the new intent, which
     * forces needHideADSplash, pops floating detail pages and clears the smooth-page state. It
     * switches to the scheme tab when it differs and hands the new extras to the current fragment.
     * The splash is restarted when the first-guide flag is set.
     */
    @Override
    public void onNewIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, this, intent);
            return;
        }
        LogTools.logVerbose2("HomeActivity", "onNewIntent");
        super.onNewIntent(intent);
        parseIntent(intent);
        updateUserVisibleHint();

        releaseTvZalreZoIfNeed();

        popStack(getSupportFragmentManager());

        // Cleared before the switch below, because switchTabWithChangeIcon refuses to change tabs
        // while inSmoothPage is set.
        inSmoothPage = false;
        HomeTabFragment homeTabFragment = getHomeTabFragment();
        if (homeTabFragment != null) {
            homeTabFragment.resetSmoothPage();
        }

        // A scheme tab that matches the current one is not switched again, so that fragment gets
        // no extra refresh.
        if (mSchemeSwitchTabIndex != mLastTabIndex) {
            switchTabWithChangeIcon(mSchemeSwitchTabIndex);
            KvConfig.feedTabIndex.set(mSchemeSwitchTabIndex);
        }

        if (mLastFragmentRef != null) {
            CommonFragment lastFragment = mLastFragmentRef.get();
            if (lastFragment != null) {
                lastFragment.setArguments(intent.getExtras());
                lastFragment.onNewArguments(intent.getExtras());
            }
        }

        if ((Boolean) PolicyStorage.firstGuide.get()) {
            splashInit();
        }
    }

    /**
     * Only super.onPause runs after a privacy-policy finish. Otherwise it pauses the splash, saves
     * the gray state, drops the pending cast impression and starts the 300 ms timer that may
     * cancel the channel ad.
     */
    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 65);
        if (redirector != null) {
            redirector.redirect((short) 65, this);
            return;
        }
        if (destroyByPrivacyPolicy) {
            super.onPause();
            return;
        }
        super.onPause();
        splashOnPause();
        GrayManager.getInstance().flush();
        HandlerUtils.removeCallbacks(reportRunnable);
        CreditManager.getInstance().onPageResume();
        CreditTipPopup.getInstance().release();
        HandlerUtils.postDelayed(channelAdRunnable, 300L);
    }

    /**
     * Entering picture-in-picture hides the one-click view. Leaving it, when floating cast is
     * allowed, hides the float view and the small cast shortcut. On API levels up to Q, the window
     * background is removed while in picture-in-picture and restored afterwards. The TV tab is
     * told about the change when it is current.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 73);
        if (redirector != null) {
            redirector.redirect((short) 73, this, isInPictureInPictureMode);
            return;
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            if (oneClickCastVideoShortCutView != null) {
                oneClickCastVideoShortCutView.setVisibility(View.GONE);
            }
        } else {
            if (OneClickCastUtils.canShowFloatingCast()) {
                ServiceRegistry.getInstance(FloatViewControl.class).hideFloatView();
                UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
            }
        }

        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
            final Drawable bgDrawable = getResources().getDrawable(org.cybergarage.R.drawable.main_bitmap_splash_bg);
            if (isInPictureInPictureMode) {
                getWindow().getDecorView().setBackground(null);
            } else {
                getWindow().getDecorView().setBackground(bgDrawable);
            }
        }
        if (isTVTabFragment()) {
            ((TVTabFragment) mLastFragmentRef.get()).onPictureInPictureModeChange(isInPictureInPictureMode);
        }
    }

    /**
     * Only calls through to the base class when no redirector takes the call.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, savedInstanceState);
            return;
        }
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Sets the personal tab's hasRedDot from the toggle when that slot holds a PERSONAL item, and
     * redraws the slot in any case. Nothing happens while the adapter is missing, empty, or has no
     * item at that slot.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedDotShowEvent(Toggle toggle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 100);
        if (redirector != null) {
            redirector.redirect((short) 100, this, toggle);
            return;
        }
        if (mHomeTabAdapter != null
                && !Utils.isEmpty(mHomeTabAdapter.getDataBuilder().getContentItems())) {
            if (mHomeTabAdapter.getItem(HomeActivityConstants.TAB_PERSONAL_INDEX) == null) {
                return;
            }
            if (mHomeTabAdapter.getItem(HomeActivityConstants.TAB_PERSONAL_INDEX).getViewType()
                    == ItemViewTypes.PERSONAL) {
                ((HomeTabModel) mHomeTabAdapter.getItem(HomeActivityConstants.TAB_PERSONAL_INDEX).getModel()).hasRedDot =
                        toggle.getEnabled();
            }
            mHomeTabAdapter.notifyItemChanged(HomeActivityConstants.TAB_PERSONAL_INDEX);
        }
    }

    /**
     * Handles request code 5 only. A grant allows lottery tips, schedules a clipboard read and
     * opens the next action. A denial that still allows a rationale only opens the next action. A
     * permanent denial opens the next action on neither path and shows the settings dialog once,
     * gated by appShowDialog, which either button clears.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 44);
        if (redirector != null) {
            redirector.redirect((short) 44, new Object[]{this, Integer.valueOf(requestCode), permissions, grantResults});
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogTools.logVerbose2("HomeActivity", "已授权");
                KvConfig.canShowLotteryTips.set(true);
                updateClipboard();
                LogTools.logDebug2("dev", "跳入首页,onRequestPermissionsResult->doNextAction");
                doNextAction();
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    LogTools.logVerbose2("HomeActivity", "用户拒绝");
                    LogTools.logDebug2("dev", "跳入首页,用户拒绝onRequestPermissionsResult->doNextAction");
                    doNextAction();
                } else {
                    LogTools.logVerbose2("HomeActivity", "用户勾选了不再提醒");

                    if ((boolean) KvConfig.appShowDialog.get()) {
                        // 权限弹窗
                        DialogInterface.OnClickListener listener =
                                new DialogInterface.OnClickListener() {
                                    {
                                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16166, (short) 1);
                                        if (redirector1 != null) {
                                            redirector1.redirect((short) 1, this, HomeActivity.this);
                                        }
                                    }

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16166, (short) 2);
                                        if (redirector != null) {
                                            redirector.redirect((short) 2, this, dialog, which);
                                            return;
                                        }
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                KvConfig.appShowDialog.set(false);
                                                PermissionManager.openPermissionSettings(
                                                        HomeActivity.this);
                                                dialog.dismiss();
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                KvConfig.appShowDialog.set(false);
                                                dialog.dismiss();
                                                break;
                                        }
                                    }
                                };
                        CommonDialog.Builder dialogBuilder =
                                new CommonDialog.Builder(this)
                                        .setContentTextRes(com.example.evvivo.R.string.request_permission)
                                        .setMessageRes(com.example.evvivo.R.string.read_local_video_permission_deny_tips)
                                        .setButton(
                                                DialogInterface.BUTTON_POSITIVE,
                                                R.string.go_settings,
                                                listener)
                                        .setButton(
                                                DialogInterface.BUTTON_NEGATIVE,
                                                com.example.evvivo.R.string.cancel,
                                                listener)
                                        .setOnCancelListener(
                                                new DialogInterface.OnCancelListener() {
                                                    {
                                                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16118, (short) 1);
                                                        if (redirector1 != null) {
                                                            redirector1.redirect((short) 1, this, HomeActivity.this);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel(DialogInterface dialog) {
                                                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16118, (short) 2);
                                                        if (redirector != null) {
                                                            redirector.redirect((short) 2, this, dialog);
                                                        }
                                                        // 取消时无需处理
                                                    }
                                                });

                        dialogBuilder.show();
                    }
                }
            }
        }
    }

    @Override
    public void onRestart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 46);
        if (redirector != null) {
            redirector.redirect((short) 46, this);
            return;
        }
        super.onRestart();
        splashOnRestart();
    }

    /**
     * Refreshes cast views, returns from picture-in-picture layouts and resumes the splash. On the
     * first resume it schedules launch clean-up and a clipboard read. Only with user authorization
     * does it go on to rebuild a collected tab fragment, retry the push-token upload, update the
     * status bar and cancel the channel-ad timer.
     */
    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 48);
        if (redirector != null) {
            redirector.redirect((short) 48, this);
            return;
        }
        // The small cast shortcut is hidden whenever one-click cast can take its place: while
        // casting the current video to a named device, or when not casting and a device name is
        // known.
        if (DlnaPlayMgr.getInstance().isCasting()) {
            if (OneClickCastUtils.isCastingCurrentVideo()
                    && OneClickCastUtils.isOneClickCastAvailable()
                    && !TextUtils.isEmpty(OneClickCastUtils.getDeviceName())) {
                UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
            }
        } else {
            if (OneClickCastUtils.isOneClickCastAvailable()
                    && !TextUtils.isEmpty(OneClickCastUtils.getDeviceName())) {
                UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
            }
        }
        LogTools.logDebug2(
                "HomeActivity",
                "onResume: 搜索一键投屏 "
                        + firstResume
                        + " "
                        + (oneClickCastVideoShortCutView != null));
        // Re-attaches the one-click view once it exists, with fromSchemeOrPush true so that DLNA
        // is not initialised again.
        if (!TextUtils.isEmpty(OneClickCastUtils.getDeviceName())) {
            if (oneClickCastVideoShortCutView != null) {
                initOneClickCastShortcutView(true);
            }
        }
        // After returning from picture-in-picture, floating and portrait detail pages are popped.
        // The first block runs when the observer asks for it and then resets that request; the
        // second runs whenever this activity is on top.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()
                && PictureInPictureModeObserver.needPopOtherActivity()
                && !PipControllerUtils.isInPip(this)) {
            popStack(getSupportFragmentManager());
            popPortraitCenterFragment(getSupportFragmentManager());
            PictureInPictureModeObserver.setNeedPopOtherActivity(false);
        }
        if (PictureInPictureModeObserver.isInPictureInPictureMode()
                && !PipControllerUtils.isInPip(this) && ActivityMonitor.getTopActivity() == this) {
            popStack(getSupportFragmentManager());
            popPortraitCenterFragment(getSupportFragmentManager());
        }

        if (destroyByPrivacyPolicy) { // 如果被隐私政策拒绝了, 就不用处理剩下的流程
            super.onResume();
            return;
        }
        splashOnResume();
        XGPushConfig.resetHuaweiBadgeNum(getApplicationContext());
        super.onResume(); // 要在闪屏广告状态保存之后调
        // Runs only on the first resume. Launch tasks stop and hot words resume 3 s later, and on
        // API levels up to P the clipboard is read 1 s later.
        if (firstResume) {
            mUiHandler.postDelayed(
                    new Runnable() {
                        {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15688, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, HomeActivity.this);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15688, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                                return;
                            }
                            LaunchTaskManager.stop();
                            HotWordHelper.resumeRefresh();
                        }
                    },
                    3000);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                mUiHandler.postDelayed(
                        new Runnable() {
                            {
                                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15384, (short) 1);
                                if (redirector1 != null) {
                                    redirector1.redirect((short) 1, this, HomeActivity.this);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15384, (short) 2);
                                if (redirector != null) {
                                    redirector.redirect((short) 2, this);
                                    return;
                                }
                                updateClipboard();
                            }
                        },
                        1000);
            }
        }
        firstResume = false;

        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId(
                    "SimpleTracer",
                    "launch_activity",
                    HomeActivity.class.getSimpleName(),
                    "onResume()");
        }
        // Without user authorization, everything below is skipped on each resume.
        if (!(boolean) PolicyStorage.userAuthorization.get()) {
            return;
        }

        if (notifactionDialog != null && NotificationPermissionHelper2.isPushGuideSuppressed()) {
            notifactionDialog.dismiss();
        }

        if (mLastFragmentRef != null) {
            CommonFragment lastFragment = mLastFragmentRef.get();
            if (lastFragment == null) {
                // A tab fragment collected while the activity was in the background is rebuilt by
                // showing the last index, with -1 mapped to 0, and then switching to the home tab
                // when the tab models exist.
                if (mLastTabIndex == -1) {
                    mLastTabIndex = 0;
                }
                doShowCommonFragment(mLastTabIndex);

                if (CollectionUtils.size(mHomeTabModelList) != 0) {
                    switchTabWithChangeIcon(HomeActivityConstants.TAB_HOME_INDEX);
                    KvConfig.feedTabIndex.set(HomeActivityConstants.TAB_HOME_INDEX);
                }
            }
            // A live fragment becomes visible again unless the portrait detail fragment is at
            // position 2.
            if (lastFragment != null) {
                if (!hasPortraitFragment()) {
                    lastFragment.setUserVisibleHint(true);
                }
            }
        }

        if (splashViewTrulyDismiss) {
            CreditManager.getInstance().attachView(this, homeTabRecyclerView);
            // 首头未上传上传xg信息
            if (!mUploadStatue) {
                // The upload is retried on each resume while it has not succeeded and fewer than
                // three attempts have failed.
                if (count < 3) {
                    uploadXgToken();
                }
            }
            showLotteryTip();
        }
        LoginServer.getInstance().isLoggedIn();
        // The status bar mode is set 300 ms after resuming, with this activity as the context that
        // postEnterFullScreen checks.
        HandlerUtils.postDelayed(
                new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15379, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, HomeActivity.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15379, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        HomeActivity activity = HomeActivity.this;
                        activity.postEnterFullScreen(activity);
                    }
                },
                300);

        if (castVideoShortCutView != null) {
            castVideoShortCutView.setCastMode(mLastTabIndex);
        }
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.setCurrentTab(mLastTabIndex);
        }

        // Cancels the timer started in onPause, so returning quickly keeps the channel ad.
        HandlerUtils.removeCallbacks(channelAdRunnable);
    }

    /**
     * Opening the setting marks the one-click view as open and hides the small shortcut while
     * floating cast is allowed. The one-click view has to exist when this event arrives.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onShowOneClickCastSettingChangeEvent(OneClickCastSettingChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 128);
        if (redirector != null) {
            redirector.redirect((short) 128, this, event);
            return;
        }
        if (event.isOpen() && OneClickCastUtils.canShowFloatingCast()) {
            oneClickCastVideoShortCutView.setSettingOpenState();
            // 一键投屏常驻后不显示
            UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
        }
    }

    /**
     * Does nothing without a device name or outside the normal player style. It updates the
     * one-click view and, if the view is then gone, lifts the balls by MOVE_DISTANCE. A show
     * request shows the float view and animates. A hide request returns unless floating cast is
     * allowed and otherwise hides the float view. The small shortcut is hidden unless showing on
     * the TV tab, and an impression is sent when the view is visible.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onShowOneClickShortCutEvent(OneClickShortCutEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 129);
        if (redirector != null) {
            redirector.redirect((short) 129, this, event);
            return;
        }
        if (oneClickCastVideoShortCutView != null) {
            if (TextUtils.isEmpty(OneClickCastUtils.getDeviceName())
                    || !PlayerScreenStyleObserver.isNormalStyle()) {
                return;
            }
            // setData runs first, and the visibility read below reflects its result.
            oneClickCastVideoShortCutView.setData(event.isShow());
            if (oneClickCastVideoShortCutView.getVisibility() == View.GONE) {
                playFloatingBallsMoveAnim(-MOVE_DISTANCE);
            }
            if (event.isShow()) {
                ServiceRegistry.getInstance(FloatViewControl.class).showFloatView();
                oneClickCastVideoShortCutView.getAnimSet().start();
            } else {
                if (!OneClickCastUtils.canShowFloatingCast()) {
                    return;
                }
                ServiceRegistry.getInstance(FloatViewControl.class).hideFloatView();
            }

            LogTools.logDebug2("HomeActivity", "onShowOneClickShortCutEvent: 搜索一键投屏 " + "显示");
            // The show flag is passed as the full-screen argument, so both cast views stay visible
            // only for a show request on the TV tab.
            if (!shouldBothCastViewVisible(event.isShow())) {
                UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
            }
            if (oneClickCastVideoShortCutView.getVisibility() == View.VISIBLE) {
                OneClickCastReporter.reportEvent(
                        "oneclick_cast_entrance",
                        "imp",
                        oneClickCastVideoShortCutView.isExpanded(),
                        "",
                        OneClickCastUtils.castState,
                        OneClickCastUtils.getCastStatusMessage(),
                        OneClickCastUtils.getSavedPid());
            }
        }
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 64);
        if (redirector != null) {
            redirector.redirect((short) 64, this);
            return;
        }
        super.onStart();
    }

    /**
     * The info card is shown even after a privacy-policy finish, because it comes before that
     * check. A normal stop hides the tab fragment's visible hint and cancels the channel ad when
     * another activity is on top.
     */
    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 67);
        if (redirector != null) {
            redirector.redirect((short) 67, this);
            return;
        }
        if (oneClickCastVideoShortCutView != null) {
            oneClickCastVideoShortCutView.showInfoCard();
        }
        if (destroyByPrivacyPolicy) { // 如果被隐私政策拒绝了, 就不用处理剩下的流程
            super.onStop();
            return;
        }
        super.onStop();
        splashOnStop();
        if (mLastFragmentRef != null) {
            CommonFragment lastFragment = mLastFragmentRef.get();
            if (lastFragment != null) {
                lastFragment.setUserVisibleHint(false);
            }
        }
        if (ActivityMonitor.getTopActivity() != this) {
            ChannelAdUtil.getInstance().cancelAd();
            LogTools.logDebug2("ChannelAdUtil", "当前页面 removeRunnableAndDismiss");
        }
    }

    /**
     * An empty or null channel id is passed on as null. The tip is then posted through the delayed
     * showLotteryTip(). Nothing happens before the floating balls have created mLotteryTipView.
     */
    public void showLotteryTip(String channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 88);
        if (redirector != null) {
            redirector.redirect((short) 88, this, channelId);
            return;
        }
        if (mLotteryTipView != null) {
            if (!TextUtils.isEmpty(channelId)) {
                mLotteryTipView.setChannelId(channelId);
            } else {
                mLotteryTipView.setChannelId(null);
            }
            showLotteryTip();
        }
    }

    /**
     * Called by the tab fragments; the flag is stored after the tip has been shown or hidden.
     */
    @Override
    public void showLotteryTipView(boolean canShowTipView, String channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 86);
        if (redirector != null) {
            redirector.redirect((short) 86, new Object[]{this, Boolean.valueOf(canShowTipView), channelId});
            return;
        }
        if (canShowTipView) {
            showLotteryTip(channelId);
        } else {
            dismissLotteryTips();
        }
        isCanShowLotteryTipView = canShowTipView;
    }

    /**
     * Re-posts the lottery tip for its current channel.
     */
    @Override
    public void updateLotteryTipView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 87);
        if (redirector != null) {
            redirector.redirect((short) 87, this);
            return;
        }
        showLotteryTip();
    }

    /**
     * Restarts the operate helper's content, saves the requested visibility and moves the floating
     * balls and cast view to match. The event is ignored until initFloatingBallsLayout has created
     * the helper.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onWelsaRenStateChangeEvent(BoolHolder event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 135);
        if (redirector != null) {
            redirector.redirect((short) 135, this, event);
            return;
        }
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.onPlayStarted();
            mWelsaRenViewHelper.setRequestedVisible(event.flag);
            onWelsaRenStateChange(event.flag);
        }
    }

    /**
     * Refreshes the operate view's content once the helper exists.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onWelsaRenMuteChangeEvent(Placeholder event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 136);
        if (redirector != null) {
            redirector.redirect((short) 136, this, event);
            return;
        }
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.updateContent();
        }
    }

    /**
     * Re-evaluates the upgrade-register condition after a config update event.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onUpdateConfigScreenshotEvent(
            app.player.model.Placeholder placeholder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 140);
        if (redirector != null) {
            redirector.redirect((short) 140, this, placeholder);
            return;
        }
        needUpdateUpdateRegister();
    }

    /**
     * Runs on the main thread and marks the current tab fragment as visible again.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserVisibleHintEvent(DetailHolder event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 53);
        if (redirector != null) {
            redirector.redirect((short) 53, this, event);
            return;
        }
        updateUserVisibleHint();
    }

    /**
     * Index 0 waits 2000 ms. Other indexes run on the next handler turn with delay 0. The adapter
     * size and the response are checked when the runnable runs, not when it is posted. If the list
     * has shrunk below index+1 by then, nothing happens. Example: index 0 with isShow true sets
     * isShowCircleTip 2 s later.
     */
    public void showCircleRefresh(
            AppBottomTabBubbleResponse appBottomTabBubbleResponse, boolean isShow, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 59);
        if (redirector != null) {
            redirector.redirect((short) 59, new Object[]{this, appBottomTabBubbleResponse, Boolean.valueOf(isShow), Integer.valueOf(index)});
            return;
        }
        // Only slot 0 waits; every other index is posted with no delay.
        int delay = 0;
        if (index == 0) {
            delay = 2000;
        }
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mHomeTabAdapter != null
                                && mHomeTabAdapter.getItemCount() > index
                                && appBottomTabBubbleResponse != null) {
                            // A slot whose model is not a HomeTabModel keeps its data but is still
                            // redrawn.
                            if (mHomeTabAdapter.getItem(index).getModel() instanceof HomeTabModel) {
                                HomeTabModel homeTabModel =
                                        (HomeTabModel) mHomeTabAdapter.getItem(index).getModel();
                                homeTabModel.isShowCircleTip = isShow;
                                homeTabModel.circleTipUrl = appBottomTabBubbleResponse.imageURL;
                            }
                            mHomeTabAdapter.notifyItemChanged(index);
                        }
                    }
                },
                delay);
    }

    /**
     * Entering a smooth page cancels the channel ad. Leaving one only clears the flag, and
     * onNewIntent clears it as well.
     */
    public void updateInSmoothPage(boolean inSmoothPage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 95);
        if (redirector != null) {
            redirector.redirect((short) 95, this, inSmoothPage);
            return;
        }
        this.inSmoothPage = inSmoothPage;
        if (inSmoothPage) {
            ChannelAdUtil.getInstance().cancelAd();
            LogTools.logDebug2("ChannelAdUtil", "updateInSmoothPage 进入无缝页面");
        }
    }

    public HomeActivity() {
    }

    /**
     * All lottery-tip requests go through this 100 ms post to the main handler, including those
     * from onResume, onGoHomeEvent and showLotteryTip(String).
     */
    public void showLotteryTip() {
        HandlerUtils.postDelayed(new HomeActivity$33(this), 100);
    }

    /**
     * Returns true, opting this page into screenshot registration.
     */
    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }
}
