/*
 * Starts logging at app launch by giving LogBootstrap an executor that sends each task to the IO
 * thread of ThreadDispatcher, along with the machine id and the router flag. The executor is an
 * anonymous TaskExecutor with its own redirector id 10004, separate from the 10005 used by this
 * class.
 */
package app.startup3;

import android.app.Application;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.log.impl.LogBootstrap;
import app.base.executor.TaskExecutor;
import app.threading.ThreadDispatcher;

public class AppInitializer {
  public static void init(Application app, String machineId, boolean routerReady) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(10005, (short) 2);
    if (redirector != null) {
      // routerReady is autoboxed to Boolean inside the Object array that forms the argument list.
      redirector.redirect((short) 2, (Object[]) new Object[] {app, machineId, routerReady});
      return;
    }

    LogBootstrap.init(
        app,
        new TaskExecutor() {
          {
            // Instance initializer, the only place an anonymous class can run constructor code.
            IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(10004, (short) 1);
            if (redirector != null) {
              redirector.redirect((short) 1, (Object) this);
            }
          }

          @Override
          public void execute(Runnable r) {
            IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(10004, (short) 2);
            if (redirector != null) {
              redirector.redirect((short) 2, (Object) this, (Object) r);
              return;
            }
            // Only reached without a redirector; when redirected, r goes to the redirector instead
            // and this dispatch does not happen.
            ThreadDispatcher.getInstance().runOnIoThread(r);
          }
        },
        machineId,
        routerReady);
  }

  public AppInitializer() {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(10005, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, (Object) this);
    }
  }
}
