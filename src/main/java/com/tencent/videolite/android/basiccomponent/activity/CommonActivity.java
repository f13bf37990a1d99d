/*
 * A base activity that page activities extend to share lifecycle behaviour. Static proxies and a
 * layout factory, set once through the static setters, are applied to each later instance in
 * onCreate, finish and onConfigurationChanged. A static list caps opted-in pages at three live
 * entries. Subclasses that opt in get a screenshot-share listener that runs a chain of page,
 * permission and share-item checks before showing a dialog. Picture-in-picture state is tracked
 * through a flag: the mode-change callback sets it, and onStop reads it to finish the page. A
 * floating "back to third-party app" button is built in onResume from static intent extras. Config
 * listeners go to a lazily created ICC helper.
 */
package com.tencent.videolite.android.basiccomponent.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.noober.background.BackgroundLibrary;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.fragment.api.CommonActivityIcc;
import com.tencent.videolite.android.basiccomponent.ui.ThirdAppBackView;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.host.AppBackgroundStateChecker;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.reportapi.EventActivity;
import com.tencent.videolite.android.screenshot.ScreenShotListenManager;
import com.tencent.videolite.android.screenshot.ScreenshotShareDialog;
import com.elvomex.icc.event.EventIccService;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import app.fold.FoldPostureTracker;
import app.split.SplitScreenHelper;
import app.icc.IccProvider;
import app.config.flags.KvConfig;
import permission.PermissionManager;
import app.activity.BackPressDispatcher;
import app.activity.InputMethodLeakFix;
import app.activity.KeyEventDispatcher;
import app.activity.VisibilityUtils;
import app.configchange.ActivityConfigListener;
import app.config.flags.AppContextHolder;
import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import n.z.h0.a.share.ScreenShotPageConfig;
import n.z.h0.a.share.ScreenShotShareHelper;
import n.z.h0.a.share.ShareCondition;
import app.share2.ShareManager;

public class CommonActivity extends EventActivity implements CommonActivityIcc {
  public static final String TAG = "CommonActivity";
  /**
   * Static factory installed into each new instance's LayoutInflater during onCreate, before
   * super.onCreate inflates anything.
   */
  public static LayoutInflater.Factory2 sFactory2;
  /**
   * Static hook called in onCreate before the fragment state is stripped and before super.onCreate
   * runs.
   */
  public static OemProxy sOEMProxy;
  /**
   * Shared by all instances. Only pages whose needManagedInStack returns true are added in
   * onCreate, and onDestroy removes them. When the size goes above 3, the oldest entry is finished
   * and dropped. For example, adding a fourth page finishes entry 0 and leaves 3.
   */
  public static final ArrayList<Activity> queueActivity = new ArrayList<>();
  /**
   * Consulted on every configuration change while the page is not in picture-in-picture.
   */
  public static OrientationChangedProxy sOrientationChangedProxy = null;
  /**
   * Called at the start of every finish() of every instance.
   */
  public static GoHomeProxy sGoHomeProxy;
  // 从第三方应用跳入时 intent 中携带的回跳信息
  public static String mThirdPackageName = null, mThirdAppChannel, mThirdAppIcon;
  /**
   * Created lazily by createFloatActionLayout and set back to null by removeThirdBackView.
   */
  public ThirdAppBackView mThirdAppBackView;
  /**
   * Fetched lazily on the first isInPowerInteractive call.
   */
  public PowerManager mPowerManager;
  /**
   * Stays null until the first registerBackPressProxy call, so until then back presses go straight
   * to the framework.
   */
  public BackPressDispatcher mBackPressObserver;

  /**
   * Set to true when picture-in-picture is left. It is cleared in onResume and
   * hitFinishOnPipChanged, and read by onStop on API 34 and above to finish the page.
   */
  public boolean mNeedFinishOnStopAfterPipChanged = false;
  /**
   * Last known picture-in-picture state, compared with the live state in onResume so a missed
   * change is still reported.
   */
  public boolean mInPip;
  /**
   * Toggled by the player screen style listener: true in portrait small-window mode, false in both
   * other modes.
   */
  public boolean showUploadResult = true;

  /**
   * Orientation seen before the latest change, passed to the orientation proxy as the old value.
   */
  public int mCurrentOrientation;

  /**
   * Receives this activity's created, started, stopped and destroyed callbacks.
   */
  public FoldPostureTracker wit = new FoldPostureTracker();
  /**
   * Created on first use by getIccSafely, so read it through that method rather than directly.
   */
  public CommonActivityIccImpl iccImpl;
  /*
   * 截屏分享监听
   * */
  public boolean isNeedUpdateRegister = false;
  /**
   * Acts only when auto-share is on. It then returns early unless every check passes: portrait
   * orientation, this page on top, the page listed in the config, the URL matching, the app in the
   * foreground, no ShareCondition reporting available, a non-empty page URL and storage
   * permission.
   */
  public ScreenShotListenManager.ScreenShotListener screenShotListener =
      new ScreenShotListenManager.ScreenShotListener() {
        @Override
        public void onScreenShot(String imagePath, String url) {
          // The config value is cast to boolean, so it must hold a Boolean or this cast throws.
          boolean isAutoShare = (boolean) KvConfig.isAutoShare.getValue();
          if (isAutoShare) {
            // A missing resources or configuration object is treated the same as landscape:
            // nothing is shown.
            if (getResources() == null || getResources().getConfiguration() == null || getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
              return;
            }
            Activity lastActivity = ActivityMonitor.getTopActivity();
            if (lastActivity == null) {
              return;
            }
            // Another activity registered on the same manager may also receive the event; this
            // check leaves it to the top activity only.
            if (lastActivity != CommonActivity.this) {
              return;
            }
            String simpleName = lastActivity.getClass().getSimpleName();
            if (ScreenShotPageConfig.findDataBean(simpleName) == null) {
              return;
            }
            // An empty url skips this check. A non-empty url must contain the page's simple class
            // name.
            if (!TextUtils.isEmpty(url)) {
              if (!url.contains(simpleName)) {
                return;
              }
            }
            // Both foreground trackers must agree, and isActive must be true, which holds from
            // onCreate or onResume until onPause.
            boolean isForeground = AppLifecycleNotifier.getInstance().isForeground() && CommonLifeCycle.isAppInForeground();
            if (isForeground && isActive) {
              // A registered condition that reports available takes over the screenshot, so no
              // dialog is shown here.
              if (screenshotShareListener != null && screenshotShareListener.isAvailable()) {
                return;
              }
              // Built from the subclass's scheme URL; the default getSchemeUrl returns an empty
              // string.
              String buildPageUrl = ScreenShotShareHelper.buildPageUrl(getSchemeUrl());
              if (TextUtils.isEmpty(buildPageUrl)) {
                return;
              }
              boolean hasPermission = PermissionManager.getInstance().hasPermission(AppContextHolder.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
              if (!hasPermission) {
                return;
              }
              // Home pages have three branches: a smooth page with a shareable stored item, the tv
              // tab URL, and any other home URL, which gets a dialog without sharing.
              if (buildPageUrl.contains("HomeActivity")) {
                if (isSmoothPage() && ShareManager.getShareApi().isShareEnabled() && mShareItem != null && mShareItem.canShare && !TextUtils.isEmpty(mShareItem.shareId)) {
                  showScreenShotDialog(buildPageUrl, imagePath, true, mShareItem);
                } else if (buildPageUrl.contains("zalnetia://pelvania.com/HomeActivity?switch_tab=tv")) {
                  ShareItem shareItem = getShareItem();
                  if (shareItem == null) {
                    showScreenShotDialog(buildPageUrl, imagePath, false, null);
                  } else if (ShareManager.getShareApi().isShareEnabled() && shareItem.canShare && !TextUtils.isEmpty(shareItem.shareId)) {
                    showScreenShotDialog(buildPageUrl, imagePath, true, shareItem);
                  }
                } else {
                  showScreenShotDialog(buildPageUrl, imagePath, false, null);
                }
              } else if (ScreenShotShareHelper.isListedActivity(simpleName)) {
                if (ShareManager.getShareApi().isShareEnabled() && mShareItem != null && mShareItem.canShare && !TextUtils.isEmpty(mShareItem.shareId)) {
                  showScreenShotDialog(buildPageUrl, imagePath, true, mShareItem);
                }
              } else {
                // Unlisted pages always get the dialog with isShowPYQ false, but the stored share
                // item, possibly null, is still passed along.
                showScreenShotDialog(buildPageUrl, imagePath, false, mShareItem);
              }
            }
          }
        }
      };
  public ScreenShotListenManager screenShotListenManager;
  public ScreenshotShareDialog screenshotShareDialog;
  /**
   * Set through setScreenshotShareListener and cleared in onDestroy.
   */
  public ShareCondition screenshotShareListener;
  /**
   * Set through setShareItem; the listed-activity and home branches require canShare and a
   * non-empty shareId on it.
   */
  public ShareItem mShareItem;

  /**
   * Hides the third-party back button in both landscape and large-window portrait, and shows it
   * again in small-window portrait.
   */
  public PlayerScreenStyleObserver.PlayerScreenStyleListener mPlayerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
    @Override public void enterPortraitSW(Context context) {
      VisibilityUtils.showView(mThirdAppBackView);
      showUploadResult = true;
    }

    @Override public void enterLandscapeLW(Context context) {
      VisibilityUtils.hideView(mThirdAppBackView);
      showUploadResult = false;
    }

    @Override public void enterPortraitLW(Context context) {
      VisibilityUtils.hideView(mThirdAppBackView);
      showUploadResult = false;
    }
  };

  /**
   * True from onCreate and each onResume, false after onPause. The screenshot listener requires
   * it.
   */
  public boolean isActive;

  public AppBackgroundStateChecker mAppBackgroundStateChecker;

  /**
   * These setters write static fields, so each one affects every activity created afterwards, not
   * just the current one.
   */
  public static void setFactory2(LayoutInflater.Factory2 factory2) {
    sFactory2 = factory2;
  }

  public static void setOEMProxy(OemProxy oEMProxy) {
    sOEMProxy = oEMProxy;
  }

  public static void setConfigurationChangedProxy(OrientationChangedProxy proxy) {
    sOrientationChangedProxy = proxy;
  }

  public static void setGoHomeProxy(GoHomeProxy proxy) {
    sGoHomeProxy = proxy;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (queueActivity != null) {
      if (needManagedInStack()) {
        queueActivity.add(this);
      }
      // The size check runs even when this page was not added, so a non-managed page can still
      // trigger finishing the oldest managed one.
      if (queueActivity.size() > 3) {
        Activity activity = queueActivity.get(0);
        if (activity != null) {
          activity.finish();
          queueActivity.remove(0);
        }
      }
    }
    LogTools.dispatchAction("PlayerTracer", "page_activity", getClass().getSimpleName(), "onCreate()");
    if (sFactory2 != null) {
      // A LayoutInflater accepts only one factory, so the shared one is installed only when none
      // is set; otherwise the skip is logged.
      if (getLayoutInflater() != null && getLayoutInflater().getFactory2() == null) {
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), sFactory2);
      } else {
        LogTools.dispatchAction("PlayerTracer", "page_activity", getClass().getSimpleName(), "onCreate() getLayoutInflater().getFactory2() != null");
      }
    }

    BackgroundLibrary.inject(this);
    if (sOEMProxy != null) {
      sOEMProxy.onOemActivityCreated(this);
    }
    // Stripping the saved fragment state before super.onCreate stops the framework from recreating
    // the old fragments.
    noRestore(savedInstanceState);
    super.onCreate(savedInstanceState);

    registerIcc();
    // 初始化横竖屏标志
    mCurrentOrientation = getResources().getConfiguration().orientation;

    InputMethodLeakFix.installLifecycleHook();

    // 在 IO 线程读取 intent 中的第三方应用信息
    ThreadManager.getInstance().execIo(new Runnable() {
      @Override
      public void run() {
        getThirdPackageName();
      }
    });

    wit.onActivityCreated(this);
    // 播放器屏幕样式监听
    PlayerScreenStyleObserver.getInstance().addListener(mPlayerScreenStyleListener);

    mAppBackgroundStateChecker = new AppBackgroundStateChecker();

    // With scratchFlagFour on and a non-empty screenshotShare value, non-home pages register now
    // and HomeActivity defers. With the flag off, opted-in pages always defer until
    // updateRegister.
    if (KvConfig.scratchFlagFour && needRegisterScreenShot() && !TextUtils.isEmpty((CharSequence) KvConfig.screenshotShare.getValue())) {
      if (!"HomeActivity".equals(getClass().getSimpleName())) {
        initScreenShotListenManager();
      } else {
        isNeedUpdateRegister = true;
      }
    } else if (!KvConfig.scratchFlagFour && needRegisterScreenShot()) {
      isNeedUpdateRegister = true;
    }
    isActive = true;
  }

  public void updateRegister() {
    // Registers only when onCreate deferred registration and the screenshotShare config value is
    // now non-empty.
    if (isNeedUpdateRegister && !TextUtils.isEmpty((CharSequence) KvConfig.screenshotShare.getValue())) {
      initScreenShotListenManager();
    }
  }

  @NonNull
  private CommonActivityIccImpl getIccSafely() {
    if (iccImpl == null) {
      iccImpl = new CommonActivityIccImpl(this);
    }
    return iccImpl;
  }

  @Nullable
  public EventIccService getEventIccService() {
    return null;
  }

  /**
   * Binds the activity as an event service when the subclass offers one; otherwise it only hands
   * itself to the provider.
   */
  private void registerIcc() {
    if (getEventIccService() != null) {
      IccProvider.getInstance().bindActivity(this, (EventIccService) this);
    } else {
      IccProvider.getInstance().sendToActivity(this, this);
    }
  }

  @Override
  public void onDestroy() {
    LogTools.dispatchAction("PlayerTracer", "page_activity", getClass().getSimpleName(), "onDestroy()");
    if (screenShotListenManager != null) {
      screenShotListenManager.removeListener(screenShotListener);
    }
    screenshotShareListener = null;
    if (queueActivity != null) {
      queueActivity.remove(this);
    }
    TimerChooseDialogManager.getInstance().hideTimerChooseDialog();
    super.onDestroy();

    PlayerScreenStyleObserver.getInstance().removeListener(mPlayerScreenStyleListener);
    removeThirdBackView();

    wit.onActivityDestroyed(this);

    if (null != mAppBackgroundStateChecker) {
      mAppBackgroundStateChecker.onActivityDestroyed();
    }
    LogTools.logInfo(TAG, "onDestroy hasExitFromPip:" + PictureInPictureModeObserver.hasExitFromPip() +
        " isFinishInPip:" + PictureInPictureModeObserver.isFinishInPip());
    // If the user left picture-in-picture without finishing inside it, the task is brought back to
    // the front as this page goes away.
    if (PictureInPictureModeObserver.hasExitFromPip() && !PictureInPictureModeObserver.isFinishInPip()) {
      PipControllerUtils.moveTaskToFront();
    }
    SplitScreenHelper.onSplitStateChanged(this, ActivityMonitor.getActivityCreatedCount());
  }

  /**
   * 是否加入页面栈管理（超过3个时结束最早的页面），默认为false
   */
  public boolean needManagedInStack() {
    return false;
  }


  /**
   * 是否需要注册截屏分享监听，默认为false
   */
  public boolean needRegisterScreenShot() {
    return false;
  }

  /**
   * Removes both the platform and support fragment keys. It also removes the support key nested in
   * the saved-state registry bundle, and logs rather than rethrows any failure while reading it.
   */
  public void noRestore(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // 不恢复 fragment 状态
      savedInstanceState.remove("android:fragments");
      savedInstanceState.remove("android:support:fragments");
      try {
        Bundle bundle = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        if (bundle != null) {
          bundle.remove("android:support:fragments");
        }
      } catch (Exception e) {
        LogTools.logError(TAG, "noRestore" + e.getMessage());
      }
    }
  }

  @Override
  public void finish() {
    try {
      LogTools.dispatchAction("PlayerTracer", "page_activity", this.getClass().getSimpleName(), "finish()");
      if (sGoHomeProxy != null) {
        sGoHomeProxy.onGoHome(this);
      }
      InputMethodLeakFix.clearInputViews(this);
      super.finish();
      playActivityExitAnimation();
      if (mBackPressObserver != null) {
        mBackPressObserver.unregisterAll();
      }
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onBackPressed() {
    if (mBackPressObserver != null) {
      if (mBackPressObserver.dispatchBack(this)) {
        return;
      }
    }
    try {
      super.onBackPressed();
    } catch (Exception ignored) {
    }
  }

  /**
   * 处理键盘监听
   */
  @SuppressLint("RestrictedApi")
  @Override
  public boolean dispatchKeyEvent(KeyEvent e) {
    // The shared dispatcher can consume any key event before the framework sees it.
    if (KeyEventDispatcher.getInstance().dispatchKeyEvent(this, e)) {
      return true;
    }
    return super.dispatchKeyEvent(e);
  }

  /**
   * 处理键盘监听
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Key-down events follow the same rule: a true result from the dispatcher stops the super
    // call.
    if (KeyEventDispatcher.getInstance().dispatchKeyDown(this, keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void startActivity(Intent intent, @Nullable Bundle options) {
    StartRouteObservable.INSTANCE.notifyStartRoute(this, intent);
    super.startActivity(intent, options);
    playActivityEnterAnimation(intent);
  }


  public void playActivityEnterAnimation(Intent intent) {
    // Passing 0 and 0 to overridePendingTransition turns the transition animation off.
    if (needEnterActivityAnimation(intent)) {
      playStartActivityAnimation();
    } else {
      overridePendingTransition(0, 0);
    }
  }

  public boolean needEnterActivityAnimation(Intent intent) {
    // 从本Activity启动其他页面时，是否需要进入动画
    return true;
  }

  public void playActivityExitAnimation() {
    if (needExitActivityAnimation()) {
      playFinishActivityAnimation();
    } else {
      overridePendingTransition(0, 0);
    }
  }

  public boolean needExitActivityAnimation() {
    // 结束本Activity时，是否需要退出动画
    return true;
  }

  public void playStartActivityAnimation() {
    // Opening a page slides the new page in from the right while this one leaves to the left.
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  public void playFinishActivityAnimation() {
    // Finishing reverses the opening motion: in from the left, out to the right.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override
  public void overridePendingTransition(int enterAnim, int exitAnim) {
    super.overridePendingTransition(enterAnim, exitAnim);
  }

  /**
   * 获取intent中的third_package_name等字段
   */
  private void getThirdPackageName() {
    if (TextUtils.isEmpty(mThirdPackageName)) {
      mThirdPackageName = getIntent().getStringExtra("third_package_name");
      mThirdAppChannel = getIntent().getStringExtra("third_app_channel");
      mThirdAppIcon = getIntent().getStringExtra("third_app_icon");
      HandlerUtils.post(new Runnable() {
        @Override
        public void run() {
          if (!TextUtils.isEmpty(mThirdPackageName)) {
            VisibilityUtils.reportFastReturn(mThirdAppChannel, "imp");
          }
        }
      });
    }
  }

  /**
   * Clearing the static name makes the next onResume of any instance remove the back button
   * instead of showing it.
   */
  public void clearThirdPackageName() {
    mThirdPackageName = null;
  }

  /**
   * 页面的 scheme 地址，用于截屏分享，子类重写
   */
  public String getSchemeUrl() {
    return "";
  }

  /**
   * 需要分享的Activity需要重写该方法
   */
  public boolean isSmoothPage() {
    return false;
  }

  /**
   * 分享的内容
   */
  public ShareItem getShareItem() {
    return null;
  }

  public void setShareItem(ShareItem shareItem) {
    this.mShareItem = shareItem;
  }

  /**
   * Two portrait page types never get the button. An existing button is only shown again;
   * otherwise a new one is added to the content frame at bottom-start, 90dp up from the bottom.
   */
  private void createFloatActionLayout() {
    if (this.getClass().getName().contains("PortraitDetailActivity")
        || this.getClass().getName().contains("PortraitVideoSeriesActivity")) return;
    if (mThirdAppBackView != null) {
      VisibilityUtils.showView(mThirdAppBackView);
      return;
    }
    mThirdAppBackView = new ThirdAppBackView(this);
    mThirdAppBackView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          // The button is removed and the click reported before the other app is launched. The
          // static name is cleared even when no launch intent exists.
          removeThirdBackView();
          VisibilityUtils.reportFastReturn(mThirdAppChannel, "clck");
          if (!TextUtils.isEmpty(mThirdPackageName)) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(mThirdPackageName);
            if (launchIntent != null) {
              startActivity(launchIntent);
            }
          }
          clearThirdPackageName();
        } catch (Exception ignored) {
        }
        EventCollector.getInstance().onViewClicked(view);
      }
    });
    mThirdAppBackView.setIcon(mThirdAppIcon);
    ViewGroup.LayoutParams params =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    // This cast cannot fail, because params was constructed as a FrameLayout.LayoutParams just
    // above.
    FrameLayout.LayoutParams realParams = (FrameLayout.LayoutParams) params;
    realParams.gravity = Gravity.START | Gravity.BOTTOM;
    realParams.bottomMargin = AppUIUtils.dip2px(90);
    mThirdAppBackView.bringToFront();
    ((ViewGroup) findViewById(android.R.id.content)).addView(mThirdAppBackView, params);
  }

  /**
   * Default true; subclasses with a splash override it.
   */
  public boolean hadSplashViewShown() {
    return true;
  }

  /**
   * Only when picture-in-picture is supported and more than one app task exists. It finishes the
   * first task that has no activities, or only OpenActivity on top, and stops there. For example,
   * with tasks [main, empty] it removes the empty one and returns true.
   */
  public boolean removeEmptyTask() {
    if (PipControllerUtils.canSupportPipMode()) {
      ActivityManager mgr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.AppTask> tasks = mgr.getAppTasks();
      if (tasks != null && tasks.size() > 1) {
        for (ActivityManager.AppTask task : tasks) {
          ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
          if (taskInfo != null && (taskInfo.numActivities == 0 || (taskInfo.numActivities == 1 && topActivityIsOpenActivity(taskInfo.topActivity)))) {
            task.finishAndRemoveTask();
            return true;
          }
        }
      }
    }
    return false;
  }

  public interface BackPressListener {
    boolean onBack();
  }

  /**
   * Creates the dispatcher on first use and skips a listener that is already registered, so it is
   * never added twice.
   */
  public void registerBackPressProxy(BackPressListener backPressListener) {
    if (mBackPressObserver == null) {
      mBackPressObserver = new BackPressDispatcher();
    }
    if (!mBackPressObserver.getObservers().contains(backPressListener)) {
      mBackPressObserver.addBackObserver(backPressListener);
    }
  }

  /**
   * A null listener, or no dispatcher yet, makes this a no-op.
   */
  public void unregisterBackPressProxy(BackPressListener backPressListener) {
    if (backPressListener == null) {
      return;
    }
    if (mBackPressObserver != null) {
      mBackPressObserver.removeBackObserver(backPressListener);
    }
  }

  @Override
  public void startActivity(Intent intent) {
    try {
      changeIntentForPip(intent);
    } catch (Exception e) {
      // do nothing
    }

    super.startActivity(intent);
  }

  /**
   * A null component never matches; otherwise the full class name must equal the route activity's
   * name.
   */
  private boolean topActivityIsOpenActivity(ComponentName componentName) {
    if (componentName != null) {
      return TextUtils.equals("com.tencent.videolite.android.component.literoute.OpenActivity", componentName.getClassName());
    }
    return false;
  }

  /**
   * Returns true when the screen is not interactive, and false if no PowerManager is available.
   */
  public boolean isInPowerInteractive() {
    if (mPowerManager == null) mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
    return mPowerManager != null && !mPowerManager.isInteractive();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    if (sOrientationChangedProxy != null && !PipControllerUtils.isInPip(this)) {
      sOrientationChangedProxy.onOrientationChanged(newConfig, this, mCurrentOrientation, newConfig.orientation);
    }

    mCurrentOrientation = newConfig.orientation;

    getIccSafely().notifyActivityConfigChanged(newConfig);
  }

  /**
   * Removes the button from the content frame and nulls the field so the next onResume creates a
   * fresh one.
   */
  private void removeThirdBackView() {
    if (mThirdAppBackView != null) {
      ((ViewGroup) findViewById(android.R.id.content)).removeView(mThirdAppBackView);
      mThirdAppBackView = null;
    }
  }

  public interface OemProxy {
    void onOemActivityCreated(Activity activity);
  }

  public interface OrientationChangedProxy {
    void onOrientationChanged(Configuration config, Activity activity, int oldOrientation, int newOrientation);
  }

  public interface GoHomeProxy {
    void onGoHome(Activity activity);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    noRestore(savedInstanceState);
    try {
      super.onRestoreInstanceState(savedInstanceState);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    noRestore(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onResume() {
    super.onResume();
    LogTools.dispatchAction("PlayerTracer", "page_activity", getClass().getSimpleName(), "onResume()");
    // 清除画中画变化后在 onStop 时结束页面的标记
    mNeedFinishOnStopAfterPipChanged = false;
    // 同步画中画状态
    boolean inPip = PipControllerUtils.isInPip(this);
    // Covers a mode change that was missed while the page was in the background, so observers
    // still see it once.
    if (inPip != mInPip) {
      LogTools.logInfo(TAG, "onResume, isInPip != mInPip");
      mInPip = inPip;
      PictureInPictureModeObserver.onPictureInPictureModeChanged(mInPip, this);
    }

    // 画中画模式下清除推送角标
    if (PipControllerUtils.isInPip(this)) {
      XGPushConfig.resetBadgeNum(getApplicationContext());
    }

    if (AppContextHolder.isDebug()) {
      LogTools.dispatchAction("SimpleTracer", "page_activity", getClass().getSimpleName(), "onResume()");
    }

    // The static package name decides whether the back button is shown or removed each time the
    // page resumes.
    if (!TextUtils.isEmpty(mThirdPackageName)) {
      createFloatActionLayout();
    } else {
      removeThirdBackView();
    }

    if (null != mAppBackgroundStateChecker) {
      mAppBackgroundStateChecker.onActivityResumed();
    }
    isActive = true;
  }

  @Override
  public void onPause() {
    if (null != mAppBackgroundStateChecker) {
      mAppBackgroundStateChecker.onActivityPaused(this);
    }
    super.onPause();
    LogTools.dispatchAction("PlayerTracer", "page_activity", getClass().getSimpleName(), "onPause()");
    VisibilityUtils.hideView(mThirdAppBackView);
    isActive = false;
  }

  @Override
  public void onStart() {
    super.onStart();
    LogTools.dispatchAction("PlayerTracer", "page_activity", getClass().getSimpleName(), "onStart()");
    if (PictureInPictureModeObserver.hasExitFromPip() && PictureInPictureModeObserver.hasHomePressed2()) {
      HandlerUtils.post(new Runnable() {
        @Override
        public void run() {
          PipControllerUtils.moveTaskToFront();
        }
      });
    }
    wit.onActivityStarted(this);
  }

  @Override
  public void onStop() {
    LogTools.dispatchAction("PlayerTracer", "page_activity", getClass().getSimpleName(), "onStop()");
    if (handlePipLogic()) {
      LogTools.logInfo(TAG, "finish onStop");
      finish();
    }
    super.onStop();
    wit.onActivityStopped(this);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    LogTools.dispatchAction("PlayerTracer", "page_activity", getClass().getSimpleName(), "onNewIntent()");
    setIntent(intent);
    getThirdPackageName();
  }

  /**
   * Example: leaving picture-in-picture sets the flag, then onStop on API 34 with the page not
   * finishing resets all the state and returns true.
   */
  private boolean handlePipLogic() {
    LogTools.logInfo(TAG, "handlePipLogic mNeedFinishOnStopAfterPipChanged = " + mNeedFinishOnStopAfterPipChanged);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      if (mNeedFinishOnStopAfterPipChanged && !isFinishing()) {
        hitFinishOnPipChanged();
        return true;
      }
    }
    return false;
  }

  /**
   * Clears this page's flag along with the shared observer flags for stopped, home pressed, exit
   * from picture-in-picture and finish in picture-in-picture.
   */
  private void hitFinishOnPipChanged() {
    LogTools.logInfo(TAG, "hitFinishOnPipChanged");
    mNeedFinishOnStopAfterPipChanged = false;
    PictureInPictureModeObserver.setHasStopped(this, false);
    PictureInPictureModeObserver.setHasHomePressed(false);
    PictureInPictureModeObserver.setHasExitFromPip(false);
    PictureInPictureModeObserver.setFinishInPip(false);
  }

  /**
   * Leaving picture-in-picture arms the finish-on-stop flag, and entering it clears the flag. The
   * live state is stored and forwarded to the shared observer.
   */
  @Override public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    // 退出画中画后，在 onStop 时结束页面

    mNeedFinishOnStopAfterPipChanged = !isInPictureInPictureMode;
    mInPip = PipControllerUtils.isInPip(this);
    // Only logs when the live state disagrees with the callback; the callback value is still the
    // one forwarded.
    if (PipControllerUtils.isInPip(this) != isInPictureInPictureMode) {
      LogTools.logInfo(TAG, "onPictureInPictureModeChanged relInPip = " + mInPip);
    }
    PictureInPictureModeObserver.onPictureInPictureModeChanged(isInPictureInPictureMode, this);
    // 进入画中画时隐藏定时选择弹窗
    if (isInPictureInPictureMode) {
      TimerChooseDialogManager.getInstance().hideTimerChooseDialog();
    }
  }

  /**
   * Rewrites the intent only on devices that support picture-in-picture.
   */
  private void changeIntentForPip(Intent intent) {
    if (PipControllerUtils.canSupportPipMode()) {
      PictureInPictureModeObserver.changeIntentDueToPip(intent);
    }
  }

  @Override
  public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    try {
      super.dump(prefix, fd, writer, args);
    } catch (Exception e) {
      LogTools.logVerboseException(TAG, e);
    }
  }

  /**
   * The manager comes from a getInstance call, and a null result leaves the listener unregistered.
   */
  private void initScreenShotListenManager() {
    screenShotListenManager = ScreenShotListenManager.getInstance(this);
    // 开始监听
    if (screenShotListenManager != null) {
      screenShotListenManager.addListener(screenShotListener);
    }
  }

  /**
   * Share availability is checked again here. A dialog that is already showing is dismissed first,
   * so at most one is kept in the field, and the new one is attached to the current top activity.
   */
  private void showScreenShotDialog(String pageUrl, String imageUrl, boolean isShowPYQ, ShareItem shareItem) {
    if (!ShareManager.getShareApi().isShareEnabled()) {
      return;
    }
    LogTools.logVerbose(ScreenShotShareHelper.filePrefix + TAG, "activity url: " + pageUrl + " imageUrl: " + imageUrl);
    if (screenshotShareDialog != null && screenshotShareDialog.isShowing()) {
      screenshotShareDialog.dismiss();
    }
    screenshotShareDialog = new ScreenshotShareDialog(ActivityMonitor.getTopActivity(), pageUrl, imageUrl, shareItem, isShowPYQ);
    screenshotShareDialog.show();
  }

  public void setScreenshotShareListener(ShareCondition screenshotShareListener) {
    this.screenshotShareListener = screenshotShareListener;
  }

  /**
   * Both listener methods go through getIccSafely, so they work before any configuration change
   * has created the helper.
   */
  @Override public void addActivityEventListener(@NonNull ActivityConfigListener listener) {
    getIccSafely().addActivityEventListener(listener);
  }

  @Override public void removeActivityEventListener(@NonNull ActivityConfigListener listener) {
    getIccSafely().removeActivityEventListener(listener);
  }

}
