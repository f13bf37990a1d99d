package com.tencent.videolite.android.ui;
import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.HomeTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleResponse;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;
import com.tencent.videolite.android.ui.view.LotteryTipView;
import com.tencent.videolite.android.util.ChannelAdUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import app.welsaren.WelsaRenOperatePresenter;
import app.welsaren.BoolHolder;
import app.welsaren.Placeholder;
import report.OneClickShortCutEvent;
import report.OneClickCastSettingChangeEvent;
import report.OneClickCastReporter;
import n.z.h0.a.lottery.view.LotteryView;
import app.config.flags.PolicyStorage;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.launch.LaunchTaskManager;
import app.dlna.ServiceRegistry;
import app.dlna.FloatViewControl;
import app.credit.CreditManager;
import permission.PermissionManager;
import app.activity.util.ActivityMonitor;
import app.feed.model.ItemViewTypes;
import app.zalrezo.model.DetailHolder;
import n.z.h0.a.upgrade2.Toggle;
import app.trace.TraceConfig;

import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends CommonActivity
        implements LotteryView, MsgCenterLooperServer.LoadFinishListener, HomeActivityContract.HomeActivityView {
    public static final float MOVE_DISTANCE;

    public boolean isCanShowLotteryTipView;
    public boolean mUploadStatue;
    public CommonDialog notifactionDialog;
    public WelsaRenOperatePresenter mWelsaRenViewHelper;
    public boolean firstResume;
    public boolean destroyByPrivacyPolicy;
    public boolean splashViewTrulyDismiss;
    public int count;
    public Runnable channelAdRunnable;
    public List<HomeTabModel> mHomeTabModelList;
    public Handler mUiHandler;
    public SimpleAdapter mHomeTabAdapter;
    public RecyclerView homeTabRecyclerView;
    public CastVideoShortCutView castVideoShortCutView;
    public LotteryTipView mLotteryTipView;
    public OneClickCastVideoShortCutView oneClickCastVideoShortCutView;

    public boolean inSmoothPage;
    /**
     * -1 means no tab has been chosen. onResume turns it into 0 before showing a fragment.
     */
    public int mLastTabIndex;
    /**
     * This is held weakly, so the tab fragment can be collected. onResume rebuilds it when get()
     * returns null.
     */
    public WeakReference<BaseTabFragment> mLastFragmentRef;

    @x.d.a.j_2(threadMode = ThreadMode.MAIN)
    public void onRedDotShowEvent(Toggle toggle) {
        // When a redirector is registered for this method id, it takes the whole call and the body
        // below is skipped. Every method in this class opens with the same check under its own id.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 100);
        if (redirector != null) {
            redirector.redirect((short) 100, this, toggle);
            return;
        }
        // Nothing happens while the adapter is missing or its list is empty.
        if (mHomeTabAdapter != null
                && !Utils.isEmpty(mHomeTabAdapter.getDataBuilder().getList())) {
            // A missing item at the personal index ends the handler before any cast or refresh.
            if (mHomeTabAdapter.getItem(HomeActivityConstants.TAB_PERSONAL_INDEX) == null) {
                return;
            }
            // Only a PERSONAL view type has its model cast to HomeTabModel and its red dot set.
            // Any other item at that index is still refreshed, with its model untouched.
            if (mHomeTabAdapter.getItem(HomeActivityConstants.TAB_PERSONAL_INDEX).getViewType()
                    == ItemViewTypes.PERSONAL) {
                ((HomeTabModel) mHomeTabAdapter.getItem(HomeActivityConstants.TAB_PERSONAL_INDEX).getModel()).hasRedDot =
                        toggle.getEnabled();
            }
            mHomeTabAdapter.notifyItemChanged(HomeActivityConstants.TAB_PERSONAL_INDEX);
        }
    }

    /**
     * Beyond the base class, only request code 5 is handled. A grant, or a plain denial that can
     * still be asked again, continues the launch through doNextAction. A denial with "don't ask
     * again" does not call doNextAction. It can only show the settings dialog, and only while
     * appShowDialog is set.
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
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogTools.logVerbose2("HomeActivity", "已授权");
                KvConfig.canShowLotteryTips.set(true);
                updateClipboard();
                LogTools.logDebug2("dev", "跳入首页,onRequestPermissionsResult->doNextAction");
                doNextAction();
            } else {
                // The rationale check always uses WRITE_EXTERNAL_STORAGE, whatever was requested.
                // After a denial, false means the user chose not to be asked again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    LogTools.logVerbose2("HomeActivity", "用户拒绝");
                    LogTools.logDebug2("dev", "跳入首页,用户拒绝onRequestPermissionsResult->doNextAction");
                    doNextAction();
                } else {
                    LogTools.logVerbose2("HomeActivity", "用户勾选了不再提醒");

                    // Either button clears appShowDialog, so the prompt appears at most once.
                    // Cancelling with back leaves the flag set, so the prompt can come back on a
                    // later denial.
                    if ((boolean) KvConfig.appShowDialog.get()) {
                        // 权限弹窗
                        DialogInterface.OnClickListener listener =
                                new DialogInterface.OnClickListener() {
                                    {
                                        // The initializer's redirect has no return after it, so
                                        // building the listener always finishes even when a
                                        // redirector is present.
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
                                        // Both buttons clear the flag and dismiss the dialog. Only
                                        // the positive button also opens the app's permission
                                        // settings.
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
                                        .setPriority(com.example.evvivo.R.string.request_permission)
                                        .setMessage(com.example.evvivo.R.string.read_local_video_permission_deny_tips)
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
                                                        // There is no return after this redirect, but the
                                                        // method has nothing else to do anyway.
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

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 48);
        if (redirector != null) {
            redirector.redirect((short) 48, this);
            return;
        }
        // The plain cast shortcut is hidden when one-click cast is available with a named device.
        // While casting, the cast must also be of the current video.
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
        if (!TextUtils.isEmpty(OneClickCastUtils.getDeviceName())) {
            if (oneClickCastVideoShortCutView != null) {
                initOneClickCastShortcutView(true);
            }
        }
        // Two ways of leaving picture-in-picture collapse the stacked fragments. Both need the
        // observer to report PiP while this activity is not itself in PiP. The first is requested
        // through needPopOtherActivity, and that flag is cleared so it runs once. The second
        // applies when this activity is the last one tracked.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()
                && PictureInPictureModeObserver.needPopOtherActivity()
                && !PipControllerUtils.isInPip(this)) {
            popStack(getSupportFragmentManager());
            popPortraitCenterFragment(getSupportFragmentManager());
            PictureInPictureModeObserver.setNeedPopOtherActivity(false);
        }
        if (PictureInPictureModeObserver.isInPictureInPictureMode()
                && !PipControllerUtils.isInPip(this) && ActivityMonitor.getLastActivity() == this) {
            popStack(getSupportFragmentManager());
            popPortraitCenterFragment(getSupportFragmentManager());
        }

        // super.onResume must still run on this early return, or Android throws for a missing
        // super call.
        if (destroyByPrivacyPolicy) { // 如果被隐私政策拒绝了, 就不用处理剩下的流程
            super.onResume();
            return;
        }
        splashOnResume();
        XGPushConfig.resetHuaweiBadgeNum(getApplicationContext());
        super.onResume(); // 要在闪屏广告状态保存之后调
        // firstResume is cleared just below, so these tasks are posted on the first resume only.
        // After 3000 ms, launch tasks stop and hot-word refresh resumes. On Android 9 (P) and
        // below, runDelayedTaskBelowQ also runs after 1000 ms.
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
                                HomeActivity.runDelayedTaskBelowQ(HomeActivity.this);
                            }
                        },
                        1000);
            }
        }
        firstResume = false;

        if (TraceConfig.isEnabled()) {
            LogTools.dispatchEventWithId(
                    "SimpleTracer",
                    "launch_activity",
                    HomeActivity.class.getSimpleName(),
                    "onResume()");
        }
        // Everything below needs the user's privacy authorization. Without it, resume ends here.
        if (!(boolean) PolicyStorage.userAuthorization.get()) {
            return;
        }

        if (notifactionDialog != null && NotificationPermissionHelper2.isPushGuideSuppressed()) {
            notifactionDialog.dismiss();
        }

        // The weak reference lets the tab fragment be collected. If it is gone, the tab at
        // mLastTabIndex is shown again, with -1 mapped to 0. When tabs exist, the home tab is then
        // selected and saved as feedTabIndex.
        if (mLastFragmentRef != null) {
            CommonFragment lastFragment = mLastFragmentRef.get();
            if (lastFragment == null) {
                if (mLastTabIndex == -1) {
                    mLastTabIndex = 0;
                }
                doShowCommonFragment(mLastTabIndex);

                if (CollectionUtils.size(mHomeTabModelList) != 0) {
                    switchTabWithChangeIcon(HomeActivityConstants.TAB_HOME_INDEX);
                    KvConfig.feedTabIndex.set(HomeActivityConstants.TAB_HOME_INDEX);
                }
            }
            // A live fragment is made visible again only when no portrait fragment is covering it.
            // This pairs with onStop hiding it.
            if (lastFragment != null) {
                if (!hasPortraitFragment()) {
                    lastFragment.setUserVisibleHint(true);
                }
            }
        }

        // The credit view, XG token upload and lottery tip all wait until the splash is truly
        // dismissed. The upload is tried only while mUploadStatue is unset and count is below 3.
        if (splashViewTrulyDismiss) {
            CreditManager.getInstance().attachView(this, homeTabRecyclerView);
            // 首头未上传上传xg信息
            if (!mUploadStatue) {
                if (count < 3) {
                    uploadXgToken();
                }
            }
            showLotteryTip();
        }
        LoginServer.getInstance().isLoggedIn();
        // The resume check is deferred by 300 ms on the shared handler.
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
                        HomeActivity.runResumeDelayedCheck(activity, activity);
                    }
                },
                300);

        // Both helpers receive the tab index as resolved above. That may be the 0 substituted for
        // -1.
        if (castVideoShortCutView != null) {
            castVideoShortCutView.setCurrentTab(mLastTabIndex);
        }
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.setCurrentTab(mLastTabIndex);
        }

        // Any pending channelAdRunnable is removed on each resume that gets this far.
        HandlerUtils.removeCallbacks(channelAdRunnable);
    }

    /**
     * This runs only when the setting is turned on and the floating cast can show. The one-click
     * view then switches to its resident state and the plain cast shortcut is hidden.
     */
    @x.d.a.j_2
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
    @x.d.a.j_2
    public void onShowOneClickShortCutEvent(OneClickShortCutEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 129);
        if (redirector != null) {
            redirector.redirect((short) 129, this, event);
            return;
        }
        // The event is ignored without a device name or outside the normal player screen style.
        if (oneClickCastVideoShortCutView != null) {
            if (TextUtils.isEmpty(OneClickCastUtils.getDeviceName())
                    || !PlayerScreenStyleObserver.isNormalStyle()) {
                return;
            }
            oneClickCastVideoShortCutView.setData(event.isShow());
            // Visibility is read after setData. A view still GONE shifts the floating balls by
            // -MOVE_DISTANCE.
            if (oneClickCastVideoShortCutView.getVisibility() == View.GONE) {
                playFloatingBallsMoveAnim(-MOVE_DISTANCE);
            }
            if (event.isShow()) {
                ServiceRegistry.getInstance(FloatViewControl.class).show();
                oneClickCastVideoShortCutView.getAnimSet().start();
            } else {
                // When the floating cast cannot show, a hide event returns here. The float view
                // then stays as it is, and the visibility sync and impression report are skipped.
                if (!OneClickCastUtils.canShowFloatingCast()) {
                    return;
                }
                ServiceRegistry.getInstance(FloatViewControl.class).hide();
            }

            LogTools.logDebug2("HomeActivity", "onShowOneClickShortCutEvent: 搜索一键投屏 " + "显示");
            if (!shouldBothCastViewVisible(event.isShow())) {
                UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
            }
            // An impression is reported only if the one-click view ended up visible.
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
     * showInfoCard runs even when the privacy policy was refused.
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
        // The tab fragment is marked invisible on every stop that gets past the policy check.
        // onResume makes it visible again.
        if (mLastFragmentRef != null) {
            CommonFragment lastFragment = mLastFragmentRef.get();
            if (lastFragment != null) {
                lastFragment.setUserVisibleHint(false);
            }
        }
        // The channel ad is cancelled only when this activity is no longer the last one tracked.
        if (ActivityMonitor.getLastActivity() != this) {
            ChannelAdUtil.getInstance().cancelAd();
            LogTools.logDebug2("ChannelAdUtil", "当前页面 removeRunnableAndDismiss");
        }
    }

    /**
     * An empty channelId is stored as null, so the tip view gets one value meaning "no channel".
     * Nothing happens while the tip view is absent.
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
     * The flag is stored after showing or dismissing. During those calls, isCanShowLotteryTipView
     * still holds the previous value.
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
     * onPlayStarted runs before the requested visibility is applied and the state change is passed
     * on. Nothing happens without the helper.
     */
    @x.d.a.j_2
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

    @x.d.a.j_2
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

    @x.d.a.j_2
    public void onUpdateConfigScreenshotEvent(
            app.player.model.Placeholder placeholder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 140);
        if (redirector != null) {
            redirector.redirect((short) 140, this, placeholder);
            return;
        }
        needUpdateUpdateRegister();
    }

    @x.d.a.j_2(threadMode = ThreadMode.MAIN)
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
     * hasCircleRefresh 2 s later.
     */
    public void showCircleRefresh(
            AppBottomTabBubbleResponse appBottomTabBubbleResponse, boolean isShow, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 59);
        if (redirector != null) {
            redirector.redirect((short) 59, new Object[]{this, appBottomTabBubbleResponse, Boolean.valueOf(isShow), Integer.valueOf(index)});
            return;
        }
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
                            // Only a HomeTabModel receives the bubble data. The item at index is
                            // refreshed in either case.
                            if (mHomeTabAdapter.getItem(index).getModel() instanceof HomeTabModel) {
                                HomeTabModel homeTabModel =
                                        (HomeTabModel) mHomeTabAdapter.getItem(index).getModel();
                                homeTabModel.hasCircleRefresh = isShow;
                                homeTabModel.appBottomTabBubbleResponse = appBottomTabBubbleResponse;
                            }
                            mHomeTabAdapter.notifyItemChanged(index);
                        }
                    }
                },
                delay);
    }

    /**
     * Entering a smooth page cancels any channel ad. Leaving one only records the flag.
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
}
