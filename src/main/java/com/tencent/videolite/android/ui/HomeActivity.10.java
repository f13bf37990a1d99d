package com.tencent.videolite.android.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.EnterPipCloseDialogEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.home.HomeActivityPresenter;
import com.tencent.videolite.android.util.ChannelAdUtil;

import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import login.callback.LoginCallback;
import n.z.h0.a.lottery.view.LotteryView;
import app.splash.SplashManager;
import report.OneClickCastReporter;
import app.personalcenter.PersonalCenterState;
import app.ai.digest.markdown.RedDotManager;

public class HomeActivity extends CommonActivity implements LotteryView, MsgCenterLooperServer.LoadFinishListener, HomeActivityContract.HomeActivityView {

    public int type = 0;
    public int count = 0;
    public int circlePageNum = 0;
    public long keyCodeBackLastDownTime = 2000;
    /**
     * Starts true and is expected to flip once the home tab has been handled.
     */
    public boolean isHomeTabFirst = true;
    public boolean isFirstReadClipboard = true;// 是否是第一次获取剪切板
    public boolean bigThan15 = false;
    public boolean isShowBubble = false; // 是否显示气泡
    public boolean userHadClickedTab = false;// 用户是否手动点击了tab

    public boolean needHideADSplash = false;//是否需要隐藏ad win
    public boolean destroyByPrivacyPolicy = false;

    public boolean splashViewTrulyDismiss = false;

    public View circleView = null;

    public GrayStateEnum grayStateEnum = GrayStateEnum.NORMAL;

    public HomeActivity() {
    }

    public void showLotteryTip() {
        HandlerUtils.postDelayed(new ShowLotteryTipRunnable(this), 100);
    }

    /**
     * Built during field initialisation, so the presenter gets this activity before the
     * constructor body or onCreate has run.
     */
    public HomeActivityPresenter presenter = new HomeActivityPresenter(this);

    public int mSchemeSwitchTabIndex = HomeActivityConstants.TAB_INIT_INDEX;

    public Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // This runnable can fire before the shortcut view exists or after it is cleared, so
            // the report is skipped while it is null.
            if (oneClickCastVideoShortCutView == null) {
                return;
            }
            OneClickCastReporter.reportEvent("oneclick_cast_entrance", "imp", oneClickCastVideoShortCutView.getReportType(), "", OneClickCastUtils.castState, OneClickCastUtils.getCastStatusMessage(), OneClickCastUtils.getSavedPid());
        }
    };

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public Handler mUiHandler = new Handler(Looper.getMainLooper());

    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
        @Override
        public void onPipModeChanged(final boolean isInPictureModeState, Activity pipActivity) {
            // Only entering picture-in-picture acts here; leaving it changes nothing.
            if (isInPictureModeState) {
                dismissBubble();
                x.d.a.a_2.f().q(new EnterPipCloseDialogEvent(true));
            }
        }

        @Override
        public void onUserLeaveHint(Activity pipActivity) {

        }

        @Override
        public void pausePipPlay() {

        }
    };

    public PlayerScreenStyleObserver.PlayerScreenStyleListener mPlayerScreenStyleListener = new PlayerStateObserver(this);

    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }

    public CommonActivity.BackPressListener backPressProxy = new HomeBackPressProxy(this);

    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int errorType, String errorMsg) {
            super.onLogin(type, errorType, errorMsg);
            // Only a login with error type 0 restarts message-centre polling; a failed login
            // leaves the poller as it was.
            if (errorType == 0) {
                MsgCenterLooperServer.getInstance().start(100, false);
            }
        }

        @Override
        public void onLogout(LoginType type, int errorType) {
            super.onLogout(type, errorType);
            // A failed logout keeps the timestamp, tab state and red-dot counts; only a clean
            // logout clears them and stops polling.
            if (errorType == 0) {
                PersonalCenterState.lastTimestamp = 0L;
                clearTab();
                RedDotManager.getInstance().resetTabCount();
                RedDotManager.getInstance().resetSubCount();
                resetRedPoint();
                MsgCenterLooperServer.getInstance().stop();
            }
        }
    };

    public AppLifecycleNotifier.AppLifecycleObserver appLifeCycleObserver = new AppStateObserver(this);

    public boolean firstResume = true;

    public boolean isClick = false;

    // 首页不在前台时移除渠道广告
    public Runnable channelAdRunnable = () -> {
        // The check runs when the runnable fires, not when it is posted, so the ad is kept if this
        // activity is on top at that moment.
        if (ActivityMonitor.getLastActivity() != HomeActivity.this) {
            ChannelAdUtil.getInstance().removeRunnableAndDismiss();
            LogTools.v("ChannelAdUtil", "channelAdRunnable  removeRunnableAndDismiss");
        }
    };

    public SplashManager.SplashCallback callBack = new SplashManager.SplashCallback() {
        @Override
        public void onReady() {
            LogTools.v("SPEED_UP_TIME", "onSplashVisible");
        }
    };

}
