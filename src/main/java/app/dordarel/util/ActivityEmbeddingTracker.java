/*
 * Marks the home screen as a split-screen activity and reports the top page's state as an
 * activity_embedding event. init must run first: it posts the split registration through
 * HandlerUtils and installs reportActivityState as the magic-window listener, so no report happens
 * before then. Each report sends the top activity's simple class name and its Configuration text.
 * isLoginDialogIntent is a separate check on an intent's component class name that accepts null.
 */
package app.dordarel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.ui.HomeActivity;

import kotlin.text.StringsKt;

import app.split.SplitScreenHelper;
import app.ai.digest.markdown.PageReporter2;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;

import app.gesture.MagicWindowHelper;
import app.activity.util.ActivityMonitor;
import app.config.flags.AppContextHolder;

public final class ActivityEmbeddingTracker {

  @org.jetbrains.annotations.NotNull
  public static final String EVENT_NAME = "activity_embedding";
  @org.jetbrains.annotations.NotNull
  public static final ActivityEmbeddingTracker INSTANCE = new ActivityEmbeddingTracker();

  public ActivityEmbeddingTracker() {
  }

  @JvmStatic
  public static void init() {
    HandlerUtils.post(ActivityEmbeddingTracker::openHomeActivity);
    // The method reference is the only thing that triggers reportActivityState, so reports follow
    // the listener's callbacks.
    MagicWindowHelper.setMagicWindowListener(ActivityEmbeddingTracker::reportActivityState);
  }

  private static void openHomeActivity() {
    // 把HomeActivity标记为分屏页面
    SplitScreenHelper.registerSplitActivity(HomeActivity.class);
  }

  // 上报当前页面的类名和Configuration
  private static void reportActivityState() {
    Activity activity = ActivityMonitor.getTopActivity();
    Configuration configuration;
    // A null top activity, or one with null resources, leaves configuration null, which sends the
    // lookup to the application context below. If that also fails, the state field is sent empty.
    if (activity != null && activity.getResources() != null) {
      configuration = activity.getResources().getConfiguration();
    } else {
      configuration = null;
    }
    // 从activity拿不到，就直接从application拿
    if (configuration == null) {
      Context context = AppContextHolder.getAppContext();
      if (context != null && context.getResources() != null) {
        configuration = context.getResources().getConfiguration();
      }
    }

    // A missing activity or configuration becomes an empty string, so both the item_type and state
    // keys are always present. The two empty string arguments are passed unchanged.
    PageReporter2.reportEvent(EVENT_NAME, "", "", MapsKt.mutableMapOf(
            TuplesKt.to("item_type", activity != null
                 ? activity.getClass().getSimpleName() : ""),
            TuplesKt.to("state",
                 configuration != null ? configuration.toString() : "")
    ));
  }

  // 判断Intent是否指向LoginDialogActivity
  @JvmStatic
  public static boolean isLoginDialogIntent(@org.jetbrains.annotations.Nullable Intent selectedIntent) {
    // This is a case-sensitive substring test, so a class name such as com.x.LoginDialogActivityV2
    // also matches. A null intent, component or class name gives false.
    return selectedIntent != null && selectedIntent.getComponent() != null
           && selectedIntent.getComponent().getClassName() != null
           && StringsKt.contains(selectedIntent.getComponent().getClassName(),
                                      "LoginDialogActivity", false);
  }
}
