/*
 * Hosts a TVTabFragment inside a title-bar activity and forwards the launching intent's extras to
 * it, marked as a search, both on creation and on each new intent. A shared one-click-cast
 * shortcut view is attached to the bottom of the content area, and cast-device events and the
 * floating-cast check decide whether it or a float view shows. Back presses are intercepted to pop
 * floating detail fragments first. Background-play events are turned into service intents, and
 * picture-in-picture flags are updated across start, stop and destroy. onCreate registers the
 * EventBus, back proxy and full-screen listener that onDestroy removes again.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.tencent.est.R;
import com.tencent.qqlive.module.cloud.CastDeviceTypeEvent;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayNotificationHelper;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayService;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.util.FullScreens;

import app.activity.util.ActivityMonitor;
import app.dlna.FloatViewControl;
import app.dlna.ServiceRegistry;
import app.videodetail.holder.BareHolder;
import report.ReportAnchor;
import app.shared.lib.core.permission.ShortcutPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTVActivity extends TitleBarActivity {

    /**
     * Extra key that transIntentData sets to true in the bundle handed to the fragment.
     */
    public static final String IS_SEARCH = "isSearch";

    /**
     * Created afresh in each onCreate. transIntentData does nothing while this is null.
     */
    public TVTabFragment mTVTabFragment;
    /**
     * Parsed from the string extra "fromHome". Boolean.parseBoolean accepts only "true", ignoring
     * case, so "1" gives false. It keeps its old value when the intent has no extras.
     */
    public boolean isFromHome = false;

    /**
     * Holds the process-wide singleton view. It is cleared in onDestroy once detached.
     */
    public OneClickCastVideoShortCutView oneClickCastVideoShortCutView;

    /**
     * Consumes the back press only when the back stack is non-empty and a floating detail fragment
     * tag is present. Otherwise it returns false and does not handle the press here.
     */
    public CommonActivity.BackPressListener backPressProxy = new CommonActivity.BackPressListener() {
        @Override
        public boolean onBack() {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null || fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                    popStack(fragmentManager);
                    return true;
                }
            }
            return false;
        }
    };

    private void initOneClickCastShortCutView() {
        LogTools.logVerbose2("TAG", "initOneClickCastShortCutView: 搜索一键投屏 初始化");
        // getInstance returns a shared view that may still sit in another activity's layout.
        // Android throws IllegalStateException when adding a child that already has a parent, so
        // it is detached first.
        oneClickCastVideoShortCutView = OneClickCastVideoShortCutView.getInstance();
        if (oneClickCastVideoShortCutView.getParent() != null) {
            ((ViewGroup) oneClickCastVideoShortCutView.getParent()).removeView(oneClickCastVideoShortCutView);
        }
        ViewGroup viewgroup = findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // Lifts the view 48dp above the bottom edge, converted to pixels.
        layoutParams.bottomMargin = AppUIUtils.dip2px(48.0F);
        viewgroup.addView(oneClickCastVideoShortCutView, layoutParams);
        // The flag is cleared before canShowFloatingCast() is read below.
        OneClickCastUtils.autoShowFloatWindow = false;
        // When floating cast cannot show, the view is hidden but stays attached, so
        // onCastDeviceTypeEvent still passes its parent check.
        if (OneClickCastUtils.canShowFloatingCast()) {
            final FloatViewControl floatViewControl = ServiceRegistry.getInstance(FloatViewControl.class);
            floatViewControl.showFloatView();
        } else {
            if (oneClickCastVideoShortCutView != null) {
                oneClickCastVideoShortCutView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pops floating detail entries by back-stack name with POP_BACK_STACK_INCLUSIVE. With a
     * portrait detail present and both float tags present, only FLOAT_DETAIL_FRAGMENT is popped.
     * Without a portrait detail, both are popped.
     */
    private void popStack(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") != null || fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") == null && fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // Looked up again because popBackStackImmediate runs synchronously and the earlier pop
            // may already have removed this entry.
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * Pushes intent extras into the fragment via setArguments and then onNewArguments. When the
     * intent has no extras, the fragment receives null arguments.
     */
    private void transIntentData(Intent intent) {
        if (mTVTabFragment != null && intent != null) {
            Bundle args = intent.getExtras();
            if (args != null) {
                args.putBoolean(IS_SEARCH, true);
            }
            mTVTabFragment.setArguments(args);
            mTVTabFragment.onNewArguments(args);
            if (args != null) {
                isFromHome = Boolean.parseBoolean(args.getString("fromHome"));
            }
        }

    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.search_tv_activity;
    }

    @Override
    public String getPageName() {
        return "电视";
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Hides the divider line under the title bar.
        titleBar.setTitleDivideVisible(false);
    }

    @Override
    public void onBack() {
        // Sends the title bar's back action down the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaves any active picture-in-picture session before this screen builds its own content.
        PipControllerUtils.exitPip();
        EventBus.getDefault().register(this);
        mTVTabFragment = new TVTabFragment();
        // Must follow creation of the fragment, since transIntentData returns early while
        // mTVTabFragment is null.
        transIntentData(getIntent());

        // Commits only on a fresh launch. commitNowAllowingStateLoss runs synchronously without
        // failing on saved state, and any exception from it is ignored.
        if (savedInstanceState == null) {
            try {
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container, mTVTabFragment).commitNowAllowingStateLoss();
            } catch (Exception ignore) {
            }
        }
        registerBackPressProxy(backPressProxy);

        initOneClickCastShortCutView();
        //注册全屏监听
        if (FullScreens.isEnabled()) {
            PlayerScreenStyleObserver.getInstance().registerObserver(playerScreenStyleListener);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so later getIntent calls return this one instead of the launch
        // intent.
        setIntent(intent);
        transIntentData(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the receiver registration that backstagePlay performs when showing a
        // notification.
        BackstagePlayNotificationHelper.getInstance().unregisterBackstagePlayReceiver();

        unregisterBackPressProxy(backPressProxy);

        EventBus.getDefault().unregister(this);

        // Resets the shared picture-in-picture flags so a later screen does not inherit this one's
        // state.
        PictureInPictureModeObserver.setHasHomePressed(false);
        PictureInPictureModeObserver.setHasExitFromPip(false);
        PictureInPictureModeObserver.setFinishInPip(false);
        PictureInPictureModeObserver.unRegisterBroadCastReceiver();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
        // Frees the shared shortcut view so another activity can attach it. The field is nulled
        // only when the view had a parent.
        if (oneClickCastVideoShortCutView != null && oneClickCastVideoShortCutView.getParent() != null) {
            ((ViewGroup) oneClickCastVideoShortCutView.getParent()).removeView(oneClickCastVideoShortCutView);
            oneClickCastVideoShortCutView = null;
        }
        EventBus.getDefault().post(new BareHolder());

        if (FullScreens.isEnabled()) {
            PlayerScreenStyleObserver.getInstance().unregisterObserver(playerScreenStyleListener);
        }
    }

    /**
     * Runs on the main thread. Only the top activity acts, so other open instances do not start or
     * stop the service twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backstagePlay(final BackstagePlayNotificationEvent event) {
        if (event != null) {
            if (ActivityMonitor.getTopActivity() != this) {
                return;
            }
            // Handles only source flags 1 and 3 and ignores other values.
            if (event.mFromFlag == 1
                    || event.mFromFlag == 3) {
                Intent intent = new Intent(this, BackstagePlayService.class);
                // Starts the notification service when a player context exists and showing was
                // requested. In every other case it sends the stop action and cancels the
                // notification.
                if (event.mPlayerContext != null && event.mIsShowNotify) {
                    intent.setAction("intent_start_service_action");
                    BackstagePlayNotificationHelper.getInstance().registerBackstagePlayReceiver();
                    BackstagePlayNotificationHelper.getInstance().setIntentData(event);
                    BackstagePlayNotificationHelper.getInstance().showNotification(intent,
                            event.mIsPlay);
                } else {
                    intent.setAction("intent_stop_service_action");
                    BackstagePlayNotificationHelper.getInstance().cancelNotification(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PictureInPictureModeObserver.registerBroadCastReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mTVTabFragment != null) {
            mTVTabFragment.hideTitle();
        }
        // Pairs with onStop: the stopped flag is set on stop and cleared on start while in
        // picture-in-picture mode.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the task is checked once this activity is already
        // finishing.
        removeEmptyTask();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 12121 posts a ReportAnchor event. For 12112, the shortcut permission is checked
        // again: -1 opens a settings dialog, 2 does nothing, and any other state adds the home
        // shortcut.
        if (requestCode == 12121) {
            EventBus.getDefault().post(new ReportAnchor());
        } else if (requestCode == 12112) {
            int state = ShortcutPermission.check(this);
            if (state == -1) {
                OneClickCastUtils.showSettingsDialog(this,
                        "权限申请",
                        "需要允许示例应用使用“创建桌面快捷方式”权限，以便向桌面添加快捷方式。");
            } else if (state != 2) {
                OneClickCastUtils.addHomeShortcut(this);
            }
        }
    }

    /**
     * Has no threadMode, so it runs on the posting thread. It acts only while the shortcut view is
     * attached. The two checks are independent, so hiding for a cloud TV and showing the float
     * view can be decided on the same event.
     */
    @Subscribe
    public void onCastDeviceTypeEvent(final CastDeviceTypeEvent event) {
        if (oneClickCastVideoShortCutView != null && oneClickCastVideoShortCutView.getParent() != null) {
            if (CastDeviceTypeEvent.isCloudTvDevice(event) && oneClickCastVideoShortCutView.getVisibility() == View.VISIBLE) {
                oneClickCastVideoShortCutView.setVisibility(View.GONE);
            }
            if ((CastDeviceTypeEvent.isDlnaDevice(event) || CastDeviceTypeEvent.isNoneDevice(event)) && OneClickCastUtils.canShowFloatingCast()) {
                final FloatViewControl floatViewControl = ServiceRegistry.getInstance(FloatViewControl.class);
                floatViewControl.showFloatView();
            }
        }
    }

    /**
     * Registered only when FullScreens is enabled. It reapplies light full-screen mode each time
     * the player enters portrait.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterPortraitSW(Context context) {
            super.enterPortraitSW(context);
            FullScreens.setLightFullScreenMode(SearchTVActivity.this);
        }
    };

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Forwards picture-in-picture changes so the fragment can adjust its own content.
        if (mTVTabFragment != null) {
            mTVTabFragment.onPictureInPictureModeChange(isInPictureInPictureMode);
        }
    }

}
