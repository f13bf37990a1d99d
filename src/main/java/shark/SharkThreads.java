/*
 * Thread helpers. They provide a main-thread Handler for posting to the UI thread, one lazily
 * started common Looper, background posting and removal through the SocketRegistry singleton, and
 * new single-thread executors. A HandlerThread is started through two hook methods that first
 * offer it to ThreadHooker and call Thread.start themselves only when the hooker declines.
 * sharkLooper is the only field that changes after class setup, and it is created under the class
 * lock.
 */
package shark;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SharkThreads
{
  public static Handler mainHandler;
  public static Looper sharkLooper;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)10);
    if (redirector != null)
    {
      redirector.redirect((short)10);
    }
    else
    {
      // Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
      // them.
      mainHandler = new Handler(Looper.getMainLooper());
      sharkLooper = null;
    }
  }
  
  public SharkThreads()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
    }
  }
  
  public static Looper getCommonLooper()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)7);
    if (redirector != null) {
      return (Looper)redirector.redirect((short)7);
    }
    synchronized (SharkThreads.class)
    {
      // Created once under the class lock, and reused by later calls. The thread is started before
      // getLooper, because HandlerThread.getLooper waits for a started thread to prepare its
      // looper.
      if (sharkLooper == null)
      {
        HandlerThread handlerThread = obtainHandlerThread("Shark-CommonLooper", -1);
        hookStartHandlerThread(handlerThread);
        sharkLooper = handlerThread.getLooper();
      }
      return sharkLooper;
    }
  }
  
  /**
   * The annotations mark this as the hook for HandlerThread.start, with the listed packages
   * whitelisted. The thread goes to ThreadHooker first, and to hookStartThread when that returns
   * false.
   */
  @HookTarget(scope=Scope.ALL_SELF, value="android.os.HandlerThread")
  @HookPoint("start")
  @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
  public static void hookStartHandlerThread(HandlerThread thread)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)9);
    if (redirector != null)
    {
      redirector.redirect((short)9, thread);
      return;
    }
    if (!ThreadHooker.startHandlerThread(thread)) {
      hookStartThread(thread);
    }
  }
  
  @HookTarget(scope=Scope.ALL_SELF, value="java.lang.Thread")
  @HookPoint("start")
  @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
  public static void hookStartThread(HandlerThread thread)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)8);
    if (redirector != null)
    {
      redirector.redirect((short)8, thread);
      return;
    }
    // When ThreadHooker returns false, the thread is started directly here.
    if (!ThreadHooker.startThread(thread)) {
      thread.start();
    }
  }
  
  public static HandlerThread obtainHandlerThread(String name, int priority)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)2);
    if (redirector != null) {
      return (HandlerThread)redirector.redirect((short)2, name, priority);
    }
    // getCommonLooper starts the thread returned here itself, through hookStartHandlerThread.
    return SocketRegistry.getInstance().newHandlerThread(name, priority);
  }
  
  public static void postToBackground(Runnable runnable)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)3);
    if (redirector != null)
    {
      redirector.redirect((short)3, runnable);
      return;
    }
    SocketRegistry.getInstance().postTask(runnable);
  }
  
  public static void postToMain(Runnable runnable)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)6);
    if (redirector != null)
    {
      redirector.redirect((short)6, runnable);
      return;
    }
    mainHandler.post(runnable);
  }
  
  public static void removeBackgroundTask(Runnable runnable)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)4);
    if (redirector != null)
    {
      redirector.redirect((short)4, runnable);
      return;
    }
    // Removes a runnable posted through postToBackground, matched by the same object.
    SocketRegistry.getInstance().removeTask(runnable);
  }
  
  public static ExecutorService createSerialExecutor()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14163, (short)5);
    if (redirector != null) {
      return (ExecutorService)redirector.redirect((short)5);
    }
    // Each call creates a new executor; the caller owns it and should shut it down when done.
    return Executors.newSingleThreadExecutor();
  }
}
