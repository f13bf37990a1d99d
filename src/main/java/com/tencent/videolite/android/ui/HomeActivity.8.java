package com.tencent.videolite.android.ui;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayNotificationHelper;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.SplashView;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.home.HomeActivityPresenter;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.activity.util.AppLifecycleNotifier;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.PlayerFlags;
import app.circle.popup.CreditTipPopup;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.config.flags.RemoteConfig;
import app.config.flags.SplashFlags;
import app.config.flags.AppContextHolder;
import app.credit.CreditManager;
import app.dlna.FloatViewControl;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.home.cache.AutoplayReporter;
import app.home.cache.LaunchState;
import app.home.cache.LaunchTimeReporter;
import app.home.delay.DelayedInitHelper;
import app.feed.model2.SpacerModel;
import app.home.event.HideHomeMaskEvent;
import app.home.shown.HomeShownHelper;
import app.hometab.event.HomeTabLoadedEvent;
import app.launch.LaunchTaskManager;
import n.z.h0.a.lottery.view.LotteryView;
import app.oneclick.event.HideOneClickShortCutEvent;
import app.peldanix.QapmHelper;
import app.splash.SplashManager;
import app.splash.resource.SplashResourceManager;
import app.split.SplitScreenHelper;
import app.welsaren.WelsaRenViewHelper;
import app.threading.ThreadDispatcher;
import app.ui.util.SignatureChecker;
import login.callback.LoginCallback;

public class HomeActivity extends CommonActivity implements LotteryView, MsgCenterLooperServer.LoadFinishListener, HomeActivityContract.HomeActivityView {

    public static final float MOVE_DISTANCE;
    public CastVideoShortCutView castVideoShortCutView;
    public ImageView homeMainMask;
    public RecyclerView homeTabRecyclerView;
    public boolean inSmoothPage;
    public boolean isSplashNewMode;
    public BaseTabFragment[] mFragmentArray;
    public WeakReference<BaseTabFragment> mLastFragmentRef;
    public int mLastTabIndex;
    public WelsaRenViewHelper mWelsaRenViewHelper;
    public OneClickCastVideoShortCutView oneClickCastVideoShortCutView;
    public CommonDialog showIllegalDeviceDialog;
    public FrameLayout splashContainerView;
    public SplashManager splashManager;
    public SplashView splashView;
    public Handler mUiHandler;
    public int mSchemeSwitchTabIndex;
    public boolean isHomeTabFirst;
    public boolean destroyByPrivacyPolicy;
    public boolean userHadClickedTab;
    public boolean splashViewTrulyDismiss;
    public HomeActivityPresenter presenter;
    public Runnable reportRunnable;
    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener;
    public PlayerScreenStyleObserver.PlayerScreenStyleListener mPlayerScreenStyleListener;
    public CommonActivity.BackPressListener backPressProxy;
    public LoginCallback mLoginCallback;
    public AppLifecycleNotifier.AppLifecycleObserver appLifeCycleObserver;
    public Runnable channelAdRunnable;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // An installed hot-fix patch takes over the method body when present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, savedInstanceState);
            return;
        }
        // Picture-in-picture is left before super.onCreate, so the new home screen never starts
        // inside a PiP window.
        if (PipControllerUtils.isInPip(this)) {
            PipControllerUtils.exitPip();
        }
        super.onCreate(savedInstanceState);
        SplitScreenHelper.setCurrentActivity(this);
        // The signature check runs only when the remote value check_sign_valid/enable is exactly
        // 1. A failed check logs and shows a toast but does not stop startup.
        if (RemoteConfig.getInt4("check_sign_valid", "enable", 0) == 1 && !new SignatureChecker(this).isSignatureValid()) {
            LogTools.logVerbose2("HomeActivity", "check sign fail");
            ToastHelper.showShortToast(this, "当前包签名不一致，请前往应用商店下载使用");
        }
        HomeActivityConstants.homeActivityTaskId = getTaskId();

        // These flags are reset on every creation, so values from an earlier session never carry
        // over.
        KvConfig.showVipFreeAd.set(false);
        KvConfig.vipUserPlayVipVideo.set(false);
        KvConfig.vipUserPlayVipDefinition.set(false);
        // The privacy-policy path runs before any view, listener or EventBus registration. If
        // dealPrivacyPolicy returns true, the activity finishes with no transition and sets
        // destroyByPrivacyPolicy. onPause and onDestroy check that flag so they skip teardown of
        // things that were never set up.
        if (getIntent().hasExtra("ImUrFather")
            || (Boolean) PolicyStorage.showingPolicyDialog.get()) {
            boolean deal = dealPrivacyPolicy();
            LogTools.d("dbg", "", "", "Home onCreate 隐私协议处理，dealPrivacyPolicy=" + deal);
            if (deal) {
                overridePendingTransition(0, 0);
                finish();
                // finish() does not call onDestroy synchronously, so setting the flag after it
                // still takes effect before teardown runs.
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
        // timeBegin is taken before asyncInit, so the reported onCreate time covers everything
        // from here through the observer registrations. For example, starting at 1000 ms and
        // reaching the report at 1180 ms records 180.
        long timeBegin = System.currentTimeMillis();
        asyncInit();
        System.currentTimeMillis();
        if (AppContextHolder.isDebuggable()) {
            LogTools.logTrace("PlayerTracer", "launch_activity", HomeActivity.class.getSimpleName(), "onCreate()");
        }
        LaunchTaskManager.resume();
        setContentView(R.layout.activity_main);
        VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
        if (videoPageHelper != null) {
            videoPageHelper.setRefreshing(false);
        }

        // A home screen created in landscape is forced back to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // EventBus rejects a second register of the same subscriber, so this must stay paired with
        // the unregister in onDestroy. The @Subscribe handlers below only fire after this call.
        EventBus.getDefault().register(this);
        parseIntent(null);

        findView();
        QapmHelper.startForActivity(this);

        // The scheme tab index is computed before the first tab switch. onNewIntent later compares
        // it with mLastTabIndex.
        initSchemeSwitchTabIndex();
        switchTabFragment();
        // Each registration from here on has a matching removal in onDestroy. Add the counterpart
        // there when adding one here.
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        registerBackPressProxy(backPressProxy);
        PlayerScreenStyleObserver.getInstance().registerListener(mPlayerScreenStyleListener);
        PictureInPictureModeObserver.register(mOnPictureInPictureListener);
        checkSnapshotPicture();
        CreditTipPopup.getInstance().registerScreenListener();
        MsgCenterLooperServer.getInstance().addListener(this);
        AppLifecycleNotifier.getInstance().registerObserver(appLifeCycleObserver);
        LaunchTimeReporter.getInstance().setHomeOnCreateTime(System.currentTimeMillis() - timeBegin);
        logRFixInfo();
        reportChannelInfo();
        reportUserSetting();
        AutoplayReporter.reportAutoplayState();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 72);
        if (redirector != null) {
            redirector.redirect((short) 72, this);
            return;
        }
        // On the privacy-policy exit none of the onCreate registrations exist and
        // homeTabRecyclerView was never found. Only the super call is safe here.
        if (destroyByPrivacyPolicy) {
            super.onDestroy();
            return;
        }
        // Detaching the adapter releases the tab list's hold on its adapter before the views go
        // away.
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
            // Only the TV tab slot holds a lottery tip listener. It is cleared so the fragment
            // stops calling back into this activity.
            BaseTabFragment fragment = mFragmentArray[HomeActivityConstants.TAB_TV_INDEX];
            if (fragment instanceof TVTabFragment) {
                ((TVTabFragment) fragment).setLotteryTipViewListener(null);
            }
        }
        BackstagePlayNotificationHelper.getInstance().unregisterBackstagePlayReceiver();
        // Passing null removes every pending callback and message on mUiHandler.
        mUiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        LaunchTaskManager.stop(getApplicationContext());
        HotWordHelper.clear();
        PlayerFlags.state = 0;
        unregisterBackPressProxy(backPressProxy);
        PlayerScreenStyleObserver.getInstance().unregisterListener(mPlayerScreenStyleListener);
        PictureInPictureModeObserver.unRegister(mOnPictureInPictureListener);
        MsgCenterLooperServer.getInstance().stopLoop();
        MsgCenterLooperServer.getInstance().removeListener(this);
        AppLifecycleNotifier.getInstance().unregisterObserver(appLifeCycleObserver);
        SplashResourceManager.getInstance().release();
        VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
        if (videoPageHelper != null) {
            videoPageHelper.setRefreshing(false);
        }
        WelsaRenViewHelper mWelsaRenViewHelper = this.mWelsaRenViewHelper;
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.release();
        }
        HandlerUtils.removeCallbacks(channelAdRunnable);
        // The shortcut view is removed from its parent and the reference dropped, but only when it
        // is still attached.
        FrameLayout oneClickCastVideoShortCutView = this.oneClickCastVideoShortCutView;
        if (oneClickCastVideoShortCutView != null && oneClickCastVideoShortCutView.getParent() != null) {
            ((ViewGroup) this.oneClickCastVideoShortCutView.getParent()).removeView(this.oneClickCastVideoShortCutView);
            this.oneClickCastVideoShortCutView = null;
        }
        // super.onDestroy runs last, after all listeners and views are released.
        super.onDestroy();
    }

    @Subscribe
    public void onGoHomeEvent(SpacerModel event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 80);
        if (redirector != null) {
            redirector.redirect((short) 80, this, event);
            return;
        }
        LaunchState.homeEntered = true;
        // Which splash view is hidden depends on the mode read once in onCreate. Only the view
        // used in that mode is touched.
        if (!isSplashNewMode) {
            UIHelper.setViewVisibility(splashView, View.GONE);
        } else {
            UIHelper.setViewVisibility(splashContainerView, View.GONE);
        }
        // This marks the splash as truly gone, in addition to the view being hidden.
        splashViewTrulyDismiss = true;
        UIHelper.setViewVisibility(homeMainMask, View.GONE);
        updateUserVisibleHint();
        initOneClickCastShortcutView(false);
        LogTools.logDebug2("HomeActivity", "onGoHomeEvent: 搜索一键投屏 ");
        initFloatingBallsLayout();
        HomeShownHelper.onHomeShown();
        initGpaiDraft();
        initIllegalDeviceDialog();
        CreditManager.getInstance().reload();
        CreditManager.getInstance().attachView(this, homeTabRecyclerView);
        showLotteryTip();
        presenter.loadRedDotConfig();
        // This follow-up work runs 500 ms after the home screen is shown, once the splash and mask
        // are hidden.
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
                HomeActivity.access$4100(HomeActivity.this);
                HomeActivity.access$4200(HomeActivity.this);
                HomeActivity.access$4300(HomeActivity.this);
                HomeActivity.access$4400(HomeActivity.this);
                HomeActivity.access$4500(HomeActivity.this);
                if (!HomeActivity.access$3900(HomeActivity.this)) {
                    HomeActivity.access$4600(HomeActivity.this);
                }
                DelayedInitHelper.start();
            }
        }, 500L);
        // Launch timing is reported on a worker thread to keep it off the UI thread.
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
    public void onHideHomeMaskEvent(HideHomeMaskEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this, event);
            return;
        }
        UIHelper.setViewVisibility(homeMainMask, View.GONE);
    }

    @Subscribe
    public void onHideOneClickShortCutEvent(HideOneClickShortCutEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 130);
        if (redirector != null) {
            redirector.redirect((short) 130, this, event);
            return;
        }
        // While the current video is being cast through one-click cast, the shortcut is left as it
        // is.
        if (OneClickCastUtils.isOneClickCastAvailable() &&
                OneClickCastUtils.isCastingCurrentVideo()) {

            return;
        }
        if (this.oneClickCastVideoShortCutView.getVisibility() == View.VISIBLE) {
            playFloatingBallsMoveAnim(MOVE_DISTANCE);
        }
        // The older cast shortcut comes back only when casting is active, a tab fragment exists,
        // it is not the TV tab, the one-click list has not loaded, and isPortraitLW() is false.
        if (DlnaPlayMgr.getInstance().isCasting() && mLastFragmentRef != null
                && !isTVTabFragment() && !OneClickCastUtils.listLoaded && !isPortraitLW()) {
            UIHelper.setViewVisibility(castVideoShortCutView, View.VISIBLE);
        }
        if (oneClickCastVideoShortCutView != null) {
            oneClickCastVideoShortCutView.setVisibility(View.GONE);
        }
        LogTools.logDebug2("HomeActivity", "onHideOneClickShortCutEvent: 一键投屏 隐藏");
    }

    @Subscribe
    public void onHomeTabLoadedEvent(HomeTabLoadedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 125);
        if (redirector != null) {
            redirector.redirect((short) 125, this, event);
            return;
        }
        // EventBus delivers on the posting thread by default, so tab switching is moved onto the
        // UI thread.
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

            // The default tab is applied only when nothing else has picked one: the user has not
            // tapped a tab, no smooth page is open, the video page is not ready, and no scheme
            // index was set.
            if (!userHadClickedTab && !inSmoothPage && !isPageReady && !hasInitSchemeSwitchTabIndex()) {
                initHomeTab();
                checkTab();
                isHomeTabFirst = true;
                switchTabWithChangeIcon(KvConfig.initialTabIndex);
            }
        });
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 122);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 122, this, keyCode, event);
        }
        // The splash view and splash manager always see the key first. Their results do not change
        // what this method returns.
        if (UIHelper.isVisible(splashView)) {
            splashView.handleKeyDown(keyCode, event);
        }
        SplashManager splashManager = this.splashManager;
        if (splashManager != null) {
            splashManager.onKeyDown(keyCode, event);
        }
        // When verticalCanBack is false, the back key is consumed and the activity stays.
        // Otherwise normal handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!(Boolean) KvConfig.verticalCanBack.get()) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadFinish(int status1, int status2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 118);
        if (redirector != null) {
            redirector.redirect((short) 118, new Object[]{this, Integer.valueOf(status1), Integer.valueOf(status2)});
            return;
        }
        updateMsgCenter();
    }

    @Override
    public void onNewIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, this, intent);
            return;
        }
        LogTools.logVerbose2("HomeActivity", "onNewIntent");
        super.onNewIntent(intent);
        // The new intent is parsed before the tab comparison below, so mSchemeSwitchTabIndex
        // reflects this intent.
        parseIntent(intent);
        updateUserVisibleHint();

        releaseTvZalreZoIfNeed();

        popStack(getSupportFragmentManager());

        inSmoothPage = false;
        HomeTabFragment homeTabFragment = getHomeTabFragment();
        if (homeTabFragment != null) {
            homeTabFragment.resetSmoothPage();
        }

        // The tab switches only when the requested index differs, and the choice is then persisted
        // as feedTabIndex.
        if (mSchemeSwitchTabIndex != mLastTabIndex) {
            switchTabWithChangeIcon(mSchemeSwitchTabIndex);
            KvConfig.feedTabIndex.set(mSchemeSwitchTabIndex);
        }

        if (mLastFragmentRef != null) {
            CommonFragment lastFragment = mLastFragmentRef.get();
            if (lastFragment != null) {
                // The current fragment receives the new extras both as arguments and through
                // onNewArguments.
                lastFragment.setArguments(intent.getExtras());
                lastFragment.onNewArguments(intent.getExtras());
            }
        }

        // The splash is initialised again only while firstGuide is set.
        if ((Boolean) PolicyStorage.firstGuide.get()) {
            splashInit();
        }
    }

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
        // A pending report is cancelled when leaving the screen.
        HandlerUtils.removeCallbacks(reportRunnable);
        CreditManager.getInstance().onPageResume();
        CreditTipPopup.getInstance().release();
        // channelAdRunnable runs 300 ms after pausing. onDestroy removes it so it cannot run after
        // destruction.
        HandlerUtils.postDelayed(channelAdRunnable, 300L);
    }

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
                ServiceRegistry.getInstance(FloatViewControl.class).dismiss();
                UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
            }
        }

        // On API 29 and below, the window background is cleared in PiP and restored from the
        // splash drawable when PiP ends.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
            final Drawable bgDrawable = getResources().getDrawable(org.cybergarage.R.drawable.main_bitmap_splash_bg);
            if (isInPictureInPictureMode) {
                getWindow().getDecorView().setBackground(null);
            } else {
                getWindow().getDecorView().setBackground(bgDrawable);
            }
        }
        // The cast is guarded by isTVTabFragment, which is checked against the last tab fragment.
        if (isTVTabFragment()) {
            ((TVTabFragment) mLastFragmentRef.get()).onPictureInPictureModeChange(isInPictureInPictureMode);
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, savedInstanceState);
            return;
        }
        super.onPostCreate(savedInstanceState);
    }
}
