/*
 * Abstract base for startup tasks that declares three hooks, reportStartup, onStart and onFinish,
 * and gives subclasses a static way to reach the Application object through AppHolder, deferring
 * to a patch redirector first if one is returned.
 */
package app.startup2;

import android.app.Application;
import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.common.AppHolder;

public abstract class BaseStartupTask {

    public static final String SPEED_UP_TIME_KEY = "SPEED_UP_TIME";

    public BaseStartupTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16355, (short) 1);
        if (redirector != null) {
            // No return follows, since the constructor has nothing else to run.
            redirector.redirect((short) 1, this);
        }
    }

    public static Application getApplication() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16355, (short) 2);
        if (redirector != null) {
            return (Application) redirector.redirect((short) 2);
        }
        // Returns whatever AppHolder.provide gives; being static, it needs no task instance.
        return AppHolder.provide();
    }

    public abstract void reportStartup(Context context);

    public abstract void onStart();

    public abstract void onFinish();

}
