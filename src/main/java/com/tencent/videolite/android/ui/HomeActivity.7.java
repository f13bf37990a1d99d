package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.cloud.CastDeviceTypeEvent;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.MultiWindowObserver;
import com.tencent.rfix.lib.RFix;
import com.tencent.rfix.loader.entity.RFixLoadResult;
import com.tencent.rfix.loader.utils.RFixConstants;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayNotificationHelper;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayService;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.event.BindCellPhoneSuccessEvent;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.LiveMoreTabFragment;
import com.tencent.videolite.android.ui.fragment.SplashView;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;

import java.lang.ref.WeakReference;

import app.account.AccountManager;
import app.activity.util.ActivityMonitor;
import app.home.feed.GrayStateHolder;
import n.z.h0.a.lottery.view.LotteryView;
import app.config.flags.PolicyStorage;
import app.dlna.FloatViewControl;
import app.dlna.ServiceRegistry;
import lib.video.lite.core.infra.ui.util.AppLifecycleState;
import app.ai.digest.markdown.ViewThemeSwitcher;
import projection.ui.TouchEventHolder;
import lib.video.lite.core.shortcut.PermissionChecker;
import report.ReportAnchor;
import app.welsaren.WelsaRenOperatePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends CommonActivity
        implements
        LotteryView,
        MsgCenterLooperServer.LoadFinishListener,
        HomeActivityContract.HomeActivityView {

    public RecyclerView homeTabRecyclerView;
    public SimpleAdapter mHomeTabAdapter;
    public int mLastTabIndex;
    public WeakReference<BaseTabFragment> mLastFragmentRef;
    public TextView tvHomeTabRefresh;
    public ImageView homeMainMask;
    public FrameLayout splashContainerView;
    // 是否为新架构模式，开屏容器
    public boolean isSplashNewMode;
    // 开屏
    public SplashView splashView;
    // 开屏是否消失
    public boolean splashViewTrulyDismiss;

    public boolean isFullScreen;
    public boolean isPortraitFullScreen;
    public boolean inSmoothPage;

    @Override
    public boolean isSmoothPage() {
        // Portrait full screen counts as a smooth page even when inSmoothPage is false.
        return inSmoothPage || isPortraitFullScreen;
    }

    public GrayStateEnum grayStateEnum;

    public WelsaRenOperatePresenter mWelsaRenViewHelper;

    public CastVideoShortCutView castVideoShortCutView;
    public OneClickCastVideoShortCutView oneClickCastVideoShortCutView;
    public int curState;
    public int mScreenHeightDp;
    public int mScreenWidthDp;

    // region home tab position define
    public int getHomeTabCurrentProgress() {
        HomeTabFragment homeTabFragment = getHomeTabFragment();
        if (homeTabFragment != null) {
            return (int) homeTabFragment.getCurrentProgress();
        } else {
            return 0;
        }
    }

    public int getLiveTabCurrentProgress() {
        LiveMoreTabFragment liveMoreTabFragment = getLiveMoreTabFragment();
        if (liveMoreTabFragment != null) {
            return (int) liveMoreTabFragment.getCurrentProgress();
        } else {
            return 0;
        }
    }

    public int getTvTabCurrentProgress() {
        TVTabFragment tvTabFragment = geTvTabFragment();
        if (tvTabFragment != null) {
            return (int) tvTabFragment.getCurrentProgress();
        } else {
            return 0;
        }
    }

    /**
     * Returns true when the TV tab fragment is absent.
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
     * Returns true when the live tab fragment is absent.
     */
    public boolean getLiveTabIsFirstViewIsLoop() {
        LiveMoreTabFragment liveMoreTabFragment = getLiveMoreTabFragment();
        if (liveMoreTabFragment != null) {
            return liveMoreTabFragment.isFirstViewIsLoop();
        } else {
            return true;
        }
    }

    public boolean isFollowChannel() {
        HomeTabFragment homeTabFragment = getHomeTabFragment();
        if (homeTabFragment != null) {
            return homeTabFragment.isFollowChannelOrSnapChannel();
        } else {
            return false;
        }
    }

    /**
     * Returns false unless the last selected fragment is still alive and is a TV tab.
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
        // Which view decides the result depends on the mode: the splash view in the old mode, the
        // container in the new mode.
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
        // This returns true only after the splash has actually been dismissed, not merely shown.
        return splashViewTrulyDismiss;
    }

    /**
     * 检测主框架红点
     */
    @Override
    public void checkRedDotAfterRequest() {
        checkTab();
        // Clearing the dot is posted, so it runs after checkTab and after the current message
        // finishes.
        HandlerUtils.post(() -> clearTabRedDot(mLastTabIndex));
    }

    /**
     * Only 100 to 103 change curState; any other value is ignored. After a 100, a 101 has no
     * effect until a 102 or 103 arrives.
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

    public void findView() {
        homeTabRecyclerView = (RecyclerView) findViewById(R.id.home_tab_recycler_view);
        tvHomeTabRefresh = findViewById(R.id.home_tab_refresh);
        homeMainMask = findViewById(R.id.home_main_mask);
        // The empty listener makes the mask clickable, so it consumes taps that would otherwise
        // reach views beneath it.
        homeMainMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Which mask image is used depends on the firstGuide flag.
        if (PolicyStorage.firstGuide.getValue()) {
            homeMainMask.setImageResource(org.cybergarage.R.drawable.main_white_bg);
        } else {
            homeMainMask.setImageResource(org.cybergarage.R.drawable.main_bitmap_splash_bg);
        }
        splashContainerView = findViewById(R.id.splash_container_in_home);
        splashView = findViewById(R.id.splash_in_home);
        initHomeTab();
        initFragments();
        checkSplashOverTime();
        initSplash();
    }

    @Override
    public void finish() {
        super.finish();
        // The home-finished flag is set only after super.finish() has returned.
        AppLifecycleState.setHomeFinished(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.refresh();
        }

        // Lottery tips are dismissed whenever the activity is in multi-window or
        // picture-in-picture mode.
        if (MultiWindowObserver.isInMultiWindowMode(HomeActivity.this) || PipControllerUtils.isInPip(HomeActivity.this)) {
            dismissLotteryTips();
        }

        // The adapter is refreshed only in portrait, outside full screen, and when the dp size
        // really changed. The new size is stored first, so a repeated identical configuration does
        // not refresh again.
        if (!isFullScreen && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && (mScreenHeightDp != newConfig.screenHeightDp || mScreenWidthDp != newConfig.screenWidthDp)) {
            mScreenHeightDp = newConfig.screenHeightDp;
            mScreenWidthDp = newConfig.screenWidthDp;
            if (mHomeTabAdapter != null) {
                mHomeTabAdapter.notifyDataSetChanged();
            }
        }

        // Any other orientation value leaves the hot word refresh state unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            HotWordHelper.resumeRefresh();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            HotWordHelper.pauseRefresh();
        }

        if (homeTabRecyclerView != null) {
            // The tab bar width follows the new screen width, converted from dp to px, on every
            // configuration change in either orientation.
            int maxWidth = UIHelper.dp2px(this, newConfig.screenWidthDp);
            LogTools.logInfo2("HomeActivity", "onConfigurationChanged\uff1a" + maxWidth);
            UIHelper.setViewSize(homeTabRecyclerView, maxWidth, -100);
            if (homeTabRecyclerView.getAdapter() != null) {
                homeTabRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        // The one-click cast dialog is dismissed on every configuration change.
        OneClickCastUtils.dismissDialog();
    }

    public String getRFixLoadResult() {
        RFixLoadResult loadResult = RFix.getInstance().getLoadResult();
        RFixConstants.LoadResult result = loadResult.result;
        if (result == RFixConstants.LoadResult.LOAD_RESULT_SUCCESS) {
            return String.format("\u8865\u4e01\u52a0\u8f7d\u6210\u529f: \u914d\u7f6eID=%s \u7c7b\u578b=%s \u7248\u672c=%s", String.valueOf(loadResult.patchInfo.configId), loadResult.patchInfo.patchType, loadResult.patchInfo.version.substring(0, 8));
        }
        // Success is checked first, then the no-patch case; any other result is reported with its
        // result code.
        if (result.isNoPatch()) {
            return "\u6ca1\u6709\u5b89\u88c5\u8865\u4e01";
        }
        return String.format("\u8865\u4e01\u52a0\u8f7d\u5931\u8d25: \u9519\u8bef\u7801=%s", loadResult.result);
    }

    @Override
    public ShareItem getShareItem() {
        if (isTVTabFragment()) {
            // The cast relies on isTVTabFragment() having confirmed that the weak reference still
            // holds a TVTabFragment.
            TVTabFragment tvTabFragment = (TVTabFragment) mLastFragmentRef.get();
            return tvTabFragment.getShareItem();
        }
        return super.getShareItem();
    }

    public void hideCastVideoShortCutView() {
        UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabTheme(GrayStateHolder grayStateHolder) {
        // A null or unchanged state returns early, so the theme is not reapplied. The state is
        // recorded only after the theme has been applied.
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

    @Subscribe
    public void onCastDeviceTypeEvent(CastDeviceTypeEvent event) {
        // The event is ignored unless the shortcut view exists and is attached to a parent.
        if (oneClickCastVideoShortCutView == null || oneClickCastVideoShortCutView.getParent() == null) {
            return;
        }
        if (CastDeviceTypeEvent.isCloudTvDevice(event)) {
            if (oneClickCastVideoShortCutView.getVisibility() == View.VISIBLE) {
                oneClickCastVideoShortCutView.setVisibility(View.GONE);
            }

        }
        // This check is separate from the cloud TV check above, so both branches are evaluated for
        // every event.
        if (CastDeviceTypeEvent.isDlnaDevice(event) || CastDeviceTypeEvent.isNoneDevice(event)) {
            if (OneClickCastUtils.canShowFloatingCast()) {
                ServiceRegistry.getInstance(FloatViewControl.class).showFloatView();
            }
        }
    }

    @Subscribe
    public void onBindCellPhoneSuccessEvent(BindCellPhoneSuccessEvent event) {
        AccountManager.getInstance().syncAccountInfo();
    }

    @Subscribe
    public void onClickHomeActivityEvent(TouchEventHolder holder) {
        float x = holder.event.getRawX();
        int maxWidth = UIHelper.getScreenWidth(this);
        int totalCount = 5;
        int width = maxWidth / totalCount;
        // The screen is split into five equal columns and the touch picks the column. For example,
        // a 1080 px wide screen gives 216 px columns, so a raw x of 500 maps to position 2.
        int position = (int) x / width;
        // No click happens when the tab at that position has no bound view holder.
        RecyclerView.ViewHolder viewHolder = homeTabRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            View itemView = viewHolder.itemView;
            itemView.performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backstagePlay(final BackstagePlayNotificationEvent event) {

        if (event == null) {
            return;
        }
        // Only events with a flag of 1 or 3 are handled; all others are ignored.
        if (event.mFromFlag == 1
                || event.mFromFlag == 3) {
            if (event.mPlayerContext != null && event.mIsShowNotify) {
                // The notification is shown only while this activity is the last one reported by
                // ActivityMonitor; the stop path below has no such check.
                if (ActivityMonitor.getLastActivity() != HomeActivity.this) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If a cast is pending, the flag is cleared instead of posting a ReportAnchor, so only the
        // next result posts one. The return keeps this request code out of the shortcut branch.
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
            int showingShortcutPermissionState = PermissionChecker.checkShortcutPermission(this);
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
}
