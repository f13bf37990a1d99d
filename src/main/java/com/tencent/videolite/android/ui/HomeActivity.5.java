package com.tencent.videolite.android.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.mgr.AdDataCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;
import com.tencent.videolite.android.data.model.HomeTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleResponse;
import com.tencent.videolite.android.datamodel.model.GpaiDraftModel;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.view.FloatingBallsLayout;
import com.tencent.videolite.android.util.ChannelAdUtil;
import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.lottery.view.LotteryView;
import app.home.feed.GrayStateHolder;
import app.channel.report.ChannelReporter;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.RedDotManager;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import app.http.task.RequestData;
import app.client.video.android.component.upgrade.UpdateDialogModel;
import app.client.video.android.component.upgrade.UpgradeCallback;
import app.upgrade.core.UpgradeRequestBuilder;
import app.home.cache.FullScreenHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DeviceUtils;
import model.Tween;

public class HomeActivity extends CommonActivity implements LotteryView, MsgCenterLooperServer.LoadFinishListener, HomeActivityContract.HomeActivityView {

    public SimpleAdapter mHomeTabAdapter;

    public FloatingBallsLayout mFloatingBallsLayout;
    public int mSchemeSwitchTabIndex, mLastTabIndex;
    public boolean needHideADSplash;
    public CommonDialog showIllegalDeviceDialog;
    public int num;//圈子tab的动态个数
    public HomeTabModel circleTabConfigModel;
    public String mNextActionUrl;
    public boolean inSmoothPage;//首页是否处于回顶到平滑滚动的状态

    /**
     * A non-null intent always sets needHideADSplash, while a null one falls back to getIntent().
     * Any exception is printed and swallowed, so fields set before the failing extra keep their
     * new values.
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
                // The from extra can turn needHideADSplash back to false even when an intent was
                // passed in, since only push_ and third_ sources keep it true. It runs before the
                // switch_tab and channel checks, so those can still force it on.
                needHideADSplash = fromName.startsWith("push_") || fromName.startsWith("third_");
            }
            if (intent.hasExtra("switch_tab")) {
                needHideADSplash = true;
                final String tab = intent.getStringExtra("switch_tab");
                // Unknown tab names go to the home tab. When switch_tab is absent,
                // mSchemeSwitchTabIndex keeps its previous value.
                switch (tab) {
                    case "tv":
                        mSchemeSwitchTabIndex = HomeActivityConstants.TAB_TV_INDEX;
                        // parseBoolean yields false for a missing extra or for any text other than
                        // true, ignoring case.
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
            // This is overwritten on every call, so an intent without next_action clears a pending
            // URL to null.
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
     * For example, from 0 with +120 it animates 0 to 120 over 500 ms, and from 120 with -120 it
     * returns to 0. From 120 with +50 it would end at 170, so it is skipped.
     */
    private void playFloatingBallsMoveAnim(float translationY) {
        float originTranslationY = mFloatingBallsLayout.getTranslationY();
        float destinationTranslation = originTranslationY + translationY;
        // only animate when moving away from or back to the resting position
        if (originTranslationY != 0 && destinationTranslation != 0) {
            return;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFloatingBallsLayout, "translationY", originTranslationY, destinationTranslation);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    private void popPortraitCenterFragment(FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT");
            if (fragment != null && fragment instanceof PortraitDetailFragment) {
                PortraitDetailFragment portraitDetailFragment = (PortraitDetailFragment) fragment;
                portraitDetailFragment.pipBack();
            }
            // pipBack runs before the pop, so it reaches the fragment while it is still attached.
            // The inclusive flag removes the named entry as well as everything above it.
            fragmentManager.popBackStackImmediate("PORTRAIT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    final void popStack(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") != null
                || fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
            // With a portrait detail open, the first float fragment is popped only when no later
            // float detail fragment exists.
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") == null
                    && fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // This is looked up again after the earlier pop. An inclusive pop also removes entries
            // above it, so this pops only if the fragment survived.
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

    private void postChangeTabViewThemeEvent(int position) {
        // Positions past 2 always use the normal state, while 0, 1 and 2 read the gray state for
        // home, TV and live. A negative position posts nothing.
        if (position > 2) {
            x.d.a.a_2.f().q(new GrayStateHolder(GrayStateEnum.NORMAL));
        } else {
            if (position == 0) {
                x.d.a.a_2.f().q(new GrayStateHolder(GrayManager.getInstance().getGrayState("TAB_HOME")));
            } else if (position == 1) {
                x.d.a.a_2.f().q(new GrayStateHolder(GrayManager.getInstance().getGrayState("TAB_TV")));
            } else if (position == 2) {
                x.d.a.a_2.f().q(new GrayStateHolder(GrayManager.getInstance().getGrayState("TAB_LIVE")));
            }
        }
    }


    final void postEnterFullScreen(Context context) {
        if (inSmoothPage) {//正在平滑滚动时不设置沉浸式状态栏
            return;
        }
        // Skips when the activity is not active, or when isCPHomeFragment, isPortraitLW or
        // isLandscapeLW holds.
        if (!isCurrentActivityActiveWhenEnterFullScreen(context) || isCPHomeFragment() || isPortraitLW() || isLandscapeLW()) {
            return;
        }
        // Home is true while its progress is not 1 and isFollowChannel is false. Live needs
        // progress not 1 and a loop first view. TV needs progress not 1 and no CCTV or WeiShi
        // selection. Any other tab gives false, and a progress of exactly 1 always gives false.
        boolean isScrollEventConcerned = mLastTabIndex == HomeActivityConstants.TAB_HOME_INDEX ? (getHomeTabCurrentProgress() != 1 && !isFollowChannel()) :
                (mLastTabIndex == HomeActivityConstants.TAB_LIVE_INDEX) ? (getLiveTabCurrentProgress() != 1 && getLiveTabIsFirstViewIsLoop()) :
                        (mLastTabIndex == HomeActivityConstants.TAB_TV_INDEX) && (getTvTabCurrentProgress() != 1 && !getTvTabSelectedIsCCTVOrWeiShi());
        int mode = isScrollEventConcerned ? 1 : 2;
        FullScreenHelper.getInstance().setTransparentStatusBarAsync(this, mode);
    }


    private void releaseTvZalreZoIfNeed() {
        x.d.a.a_2.f().q(new Tween());
    }

    final void report(View view, String circlePageId, int nextPageId, String elementId, boolean isClick) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", num);
        params.put("circle_id", circlePageId);
        params.put("next_page", nextPageId);

        ReportCenter.getReportProvider().setElementId(view, elementId);
        ReportCenter.getReportProvider().setElementParams(view, params);
        // isClick picks clck over imp. The element id and params are attached to the view before
        // either event.
        if (isClick) {
            ReportCenter.getReportProvider().reportEvent("clck", view, params);
        } else {
            ReportCenter.getReportProvider().reportEvent("imp", view, params);
        }
    }

    private void reportChannelInfo() {
        try {
            // After the 1000 ms delay the activity may be finishing or destroyed, hence the check
            // before reporting.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && !isDestroyed()) {
                        ChannelReporter.reportChannelOnce();
                    }
                }
            }, 1000);
        } catch (Exception exception) {

        }
    }

    private void reportUserSetting() {
        Map<String, String> prop = new HashMap<>();
        prop.put("eid", "user_settings");
        Map<String, Object> datas = new HashMap<>();
        // prop is put into datas before it is filled. The later puts still show up because both
        // refer to the same map object.
        datas.put("udf_kv", prop);

        prop.put("non_wifi_auto_play", KvConfig.operatorAutoPlayStatus.get() ? "1" : "0");
        prop.put("backgroud_live_play", KvConfig.isBackgroundPlay.get() ? "1" : "0");
        prop.put("skip_intro", KvConfig.skipVideo.get() ? "1" : "0");
        prop.put("auto_pip", KvConfig.autoEnterPip.get() ? "1" : "0");
        prop.put("non_wifi_cache", KvConfig.isDownload.get() ? "1" : "0");
        // Reported as 1 only when the stored switch, the runtime switch and a non-empty device
        // name all hold.
        prop.put("oneclick_cast_switch", (!KvConfig.oneClickCastSwitch.get() || !OneClickCastUtils.isOneClickCastSwitchOn() || TextUtils.isEmpty(OneClickCastUtils.getDeviceName())) ? "0" : "1");
        // Common params are added last, so on a key clash they replace udf_kv or any other entry
        // set above.
        datas.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", datas, "");
    }

    private void showIllegalDeviceDialog() {
        if (!KvConfig.needShowIllegalDialog.get()) {
            return;
        }
        // All four device checks run just for this log line.
        LogTools.logInfo2("HomeActivity", "showIllegalDeviceDialog, isRooted = " + DeviceUtils.hasSuBinary() +
                ",isXposed= " + DeviceUtils.disableXposedHooks() + ",isEmulator = " + DeviceUtils.isEmulatorDevice(this) +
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

        // The flag is cleared after showing, so the dialog appears once until the flag is set
        // again.
        KvConfig.needShowIllegalDialog.set(Boolean.FALSE);
    }

    private boolean shouldBothCastViewVisible(boolean fullScreen) {
        return fullScreen && isTVTabFragment();
    }

    private void requestNotificationPermission() {
        if (!KvConfig.notificationPermissionDialogOpen.get()) {
            return;
        }
        NotificationPermissionHelper2.showNotificationPermissionDialog(this, new NotificationPermissionHelper2.NotificationDialogListener() {
            @Override
            public void onClick(int which) {
                // The flag is cleared only when a button is clicked, not when the dialog is shown.
                KvConfig.notificationPermissionDialogOpen.set(Boolean.FALSE);
            }

            @Override
            public void showNotificationDialog(CommonDialog dialog) {
                notifactionDialog = dialog;
                // The channel ad is cancelled whenever the permission dialog comes up.
                ChannelAdUtil.getInstance().cancelAd();
                LogTools.logDebug2("ChannelAdUtil", "通知权限弹窗显示 removeRunnableAndDismiss");
            }
        });
    }

    private void requestUpgradeData() {
        new UpgradeRequestBuilder()
                .setSourceType(SourceType.HOME)
                .setCallback(new UpgradeCallback() {
                    @Override
                    public void onDataReceived(UpdateDialogModel updateResult) {
                    }
                })
                .execute();
    }

    private void showGpaiFailDialog(GpaiDraftModel draftModel) {
        new CommonDialog.Builder(HomeActivity.this)
                .setContentText(getString(R.string.gpai_upload_dialog_title))
                .setCanceledOnTouchOutside2(true)
                .setMessage(getString(R.string.gpai_upload_dialog_fail_message))
                .setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.gpai_upload_dialog_fail_negative), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the drafts page on its local tab.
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
                        // With a null draft the retry button dispatches nothing.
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
        appBottomTabBubbleRequest.datakey = "";
        HttpEngine.createRequest(JceHttpPostTask.class)
                .request(appBottomTabBubbleRequest)
                .build()
                .listener(new RequestData.onRequestDataListener() {
                    @Override
                    public void onDataReceived(Object ret) {
                        AppBottomTabBubbleResponse appBottomTabBubbleResponse = (AppBottomTabBubbleResponse) ret;
                        // A non-zero errCode leaves the tab untouched, and failed requests are
                        // ignored as well.
                        if (appBottomTabBubbleResponse.errCode != 0) return;
                        switch (appBottomTabBubbleResponse.bubbleType) {
                            case HomeActivityConstants.BUBBLE_TYPE_NUM:
                                if (appBottomTabBubbleResponse.number > 0) {
                                    circleTabConfigModel.noticeCount = appBottomTabBubbleResponse.number;
                                    circleTabConfigModel.isPoint = 2;
                                    // The adapter is refreshed only after the model changes.
                                    // circleTabConfigModel must be non-null by the time a response
                                    // arrives.
                                    mHomeTabAdapter.notifyChanged(mHomeTabAdapter.getDataBuilder());
                                }
                                break;
                            case HomeActivityConstants.BUBBLE_TYPE_TXT:
                                if (!TextUtils.isEmpty(appBottomTabBubbleResponse.txt)) {
                                    // The text type stores number rather than txt and uses isPoint
                                    // 1, the same as the point type, which stores -1 instead of a
                                    // count.
                                    circleTabConfigModel.noticeCount = appBottomTabBubbleResponse.number;
                                    circleTabConfigModel.isPoint = 1;
                                    mHomeTabAdapter.notifyChanged(mHomeTabAdapter.getDataBuilder());
                                }
                                break;
                            case HomeActivityConstants.BUBBLE_TYPE_POINT:
                                if (appBottomTabBubbleResponse.point > 0) {
                                    circleTabConfigModel.noticeCount = -1;
                                    circleTabConfigModel.isPoint = 1;
                                    mHomeTabAdapter.notifyChanged(mHomeTabAdapter.getDataBuilder());
                                }
                                break;
                            default:
                        }
                    }

                    @Override
                    public void onRequestFailed(Object ret) {
                    }
                }).send();

    }

    private void showCircleRedDot() {
        // A positive total sets the count with isPoint 2, the same form the numeric bubble uses.
        // Otherwise handleState(103) runs.
        if (RedDotManager.getInstance().getTotalCount() > 0) {
            circleTabConfigModel.noticeCount = RedDotManager.getInstance().getTotalCount();
            circleTabConfigModel.isPoint = 2;
            mHomeTabAdapter.notifyChanged(mHomeTabAdapter.getDataBuilder());
        } else {
            handleState(103);
        }
    }
}
