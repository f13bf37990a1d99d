/*
 * Runs an action at once if the app is in the foreground; otherwise it defers the action to the
 * next foreground event reported by AppLifecycleNotifier. The deferred observer removes itself on
 * its first callback and runs the action only if the target activity is still alive. Each method
 * hands the call to a PatchRedirectCenter redirector when one is returned.
 */
package app.album.permission;

import android.app.Activity;

import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 前台操作运行器
 * 确保某个操作只在应用处于前台时执行
 */
public class ForegroundActionRunner {

  /**
   * 前台操作接口
   */
  public interface ForegroundAction {
    void run();
  }

  /**
   * 确保在前台时执行操作
   */
  public static void runWhenForeground(final Activity targetActivity,
      final ForegroundAction action) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8413, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, targetActivity, action);
      return;
    }
    // 如果当前已经在前台，直接执行
    if (ActivityMonitor.isAppInForeground()) {
      // The target activity is not checked on this immediate path, so a null or finishing activity
      // still gets the action here.
      action.run();
      return;
    }

    // 否则等待回到前台
    AppLifecycleNotifier.getInstance()
        .registerObserver(new AppLifecycleNotifier.AppLifecycleObserver() {
          {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8411, (short) 1);
            if (redirector1 != null) {
              redirector1.redirect((short) 1, this, targetActivity, action);
            }
          }

          @Override
          public void onAppForeground(Activity activity) {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8411, (short) 2);
            if (redirector1 != null) {
              redirector1.redirect((short) 2, this, activity);
              return;
            }
            // 只执行一次
            AppLifecycleNotifier.getInstance().unregisterObserver(this);

            // 检查Activity是否有效
            if (targetActivity != null && !targetActivity.isDestroyed() && !targetActivity
                .isFinishing()) {
              action.run();
            }
          }
        });
  }

  public ForegroundActionRunner() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8413, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }
}
