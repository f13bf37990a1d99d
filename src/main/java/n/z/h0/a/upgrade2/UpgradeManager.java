/*
 * Sets up upgrade checking for the application and records version changes. init stores the
 * context and UpgradeCallback, registers an app-exit observer, an activity lifecycle listener and
 * an upgrade event observer, and then compares the current version with the stored one. Once the
 * user authorization flag is true, each resumed activity outside the callback's home, splash,
 * player, settings, ignored and detail classes triggers an upgrade request, whose results go to
 * UpgradeImplPresenter. The callback is shared static state read by checkVersion and the lifecycle
 * listener, so init has to run before either.
 */
package n.z.h0.a.upgrade2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;
import com.tencent.videolite.android.upgradeimpl.UpgradeImplPresenter;

import app.config.flags.PolicyStorage;
import app.config.flags.version.VersionRecorder;
import app.upgrade.core.UpgradeRequestBuilder;
import app.upgrade.callback.UpgradeStateListener;
import app.upgrade.callback.UpgradeStatusProvider;
import app.upgrade.event.UpgradeEventBus;

public class UpgradeManager {
   /**
    * Set by init and read directly or through getCallback. It stays null until init runs, so
    * checkVersion called earlier throws NullPointerException.
    */
   public static UpgradeManager.UpgradeCallback callback;
   /**
    * Holds the application context taken from the Application in init, not the Application object
    * itself.
    */
   public static Context appContext;

   public static UpgradeManager.UpgradeCallback getCallback() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9758, (short)4);
      return redirector != null ? (UpgradeManager.UpgradeCallback)redirector.redirect((short)4) : callback;
   }

   public static void init(Application application, UpgradeManager.UpgradeCallback upgradeCallback, UpgradeEventBus.UpgradeEventObserver observer) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9758, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, application, upgradeCallback, observer);
      } else {
         // The callback is stored before checkVersion because checkVersion reads it. The event
         // observer is registered before the check so it can receive the notification a version
         // change produces.
         appContext = application.getApplicationContext();
         callback = upgradeCallback;
         app.upgrade.core.UpgradeManager.registerAppExitObserver();
         application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
         UpgradeEventBus.getInstance().registerObserver(observer);
         checkVersion();
         // Long.parseLong throws NumberFormatException when getVersionCode is not a decimal
         // integer, and by then the version check has already run.
         VersionRecorder.setVersionCode(Long.parseLong(callback.getVersionCode()));
      }
   }

   public static void checkVersion() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9758, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3);
      } else {
         UpgradeCallback upgradeCallback = callback;
         String currentVersion = upgradeCallback.getVersionCode();
         String oldVersion = (String)UpdateConstants.upgradeVersionStore.get();
         LogTools.dispatchAction("SimpleTracer", "Upgrade_Info", "", String.format("oldVersionCode = %s ---> currentVersionCode = %s", oldVersion, currentVersion));
         // Notifies only when the stored code differs from the current one, then saves the current
         // code, so each change fires once. With stored A and current B, observers get (A, B) and
         // B is saved, and the next check with B sees no change. If the store returns null, equals
         // is false and that also counts as a change.
         if (!currentVersion.equals(oldVersion)) {
            UpgradeEventBus.getInstance().notifyObservers(oldVersion, currentVersion);
            UpdateConstants.upgradeVersionStore.set(currentVersion);
         }
      }
   }

   public UpgradeManager() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9758, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this);
      }
   }

   /**
    * Wraps one boolean set at construction; getEnabled returns it unless a redirector answers.
    */
   public static class Toggle {
      public boolean enabled;

      public boolean getEnabled() {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9757, (short)2);
         return redirector != null ? (Boolean)redirector.redirect((short)2, this) : this.enabled;
      }

      public Toggle(boolean enabled) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9757, (short)1);
         if (redirector != null) {
            redirector.redirect((short)1, this, enabled);
         } else {
            this.enabled = enabled;
         }
      }
   }

   public interface UpgradeCallback {
      boolean isHomeActivity(Activity activity);

      boolean isSettingsActivity(Activity activity);

      boolean isPlayerActivity(Activity activity);

      boolean isIgnoredActivity(Activity activity);

      boolean isDetailActivity(Activity activity);

      boolean isSplashActivity(Activity activity);

      String getVersionCode();
   }

   public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
      @Override
      public void onActivityResumed(Activity activity) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9755, (short)4);
         // Nothing happens until PolicyStorage.userAuthorization reads true. After that, home,
         // splash, player, settings, ignored and detail activities are skipped, and every other
         // resumed activity starts a new upgrade request tagged SourceType.LIFTCYCLE. A null
         // authorization value would throw NullPointerException when cast to Boolean and unboxed.
         if (redirector != null) {
            redirector.redirect((short)4, this, activity);
         } else if (!((Boolean)PolicyStorage.userAuthorization.get()).booleanValue()) {
            // No upgrade check until the user has authorized.
         } else if (!UpgradeManager.getCallback().isHomeActivity(activity) && !UpgradeManager.getCallback().isSplashActivity(activity) && !UpgradeManager.getCallback().isPlayerActivity(activity) && !UpgradeManager.getCallback().isSettingsActivity(activity) && !UpgradeManager.getCallback().isIgnoredActivity(activity)) {
            if (UpgradeManager.getCallback().isDetailActivity(activity)) {
            } else {
               (new UpgradeRequestBuilder()).setSourceType(SourceType.LIFTCYCLE).setCallback(new UpgradeListener()).execute();
            }
         }
      }

      public ActivityCallbacks() {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9755, (short)1);
         if (redirector != null) {
            redirector.redirect((short)1, this);
         }

      }

      /**
       * The remaining lifecycle callbacks have no local body and only forward to a redirector when
       * one exists.
       */
      @Override
      public void onActivityCreated(Activity activity, Bundle bundle) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9755, (short)2);
         if (redirector != null) {
            redirector.redirect((short)2, this, activity, bundle);
         }
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9755, (short)8);
         if (redirector != null) {
            redirector.redirect((short)8, this, activity);
         }
      }

      @Override
      public void onActivityPaused(Activity activity) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9755, (short)5);
         if (redirector != null) {
            redirector.redirect((short)5, this, activity);
         }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9755, (short)7);
         if (redirector != null) {
            redirector.redirect((short)7, this, activity, bundle);
         }
      }

      @Override
      public void onActivityStarted(Activity activity) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9755, (short)3);
         if (redirector != null) {
            redirector.redirect((short)3, this, activity);
         }
      }

      @Override
      public void onActivityStopped(Activity activity) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9755, (short)6);
         if (redirector != null) {
            redirector.redirect((short)6, this, activity);
         }
      }

      /**
       * A non-static inner class, so each instance is bound to the ActivityCallbacks that created
       * it; that is why its constructor passes ActivityCallbacks.this to the redirector.
       */
      public class UpgradeListener implements UpgradeStateListener {
         @Override
         public void onUpgradeStateChanged(UpgradeStatusProvider status) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9754, (short)2);
            if (redirector != null) {
               redirector.redirect((short)2, this, status);
            } else {
               // Passes every reported state unchanged to
               // UpgradeImplPresenter.handleUpgradeStatus.
               UpgradeImplPresenter.handleUpgradeStatus(status);
            }
         }

         public UpgradeListener() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9754, (short)1);
            if (redirector != null) {
               redirector.redirect((short)1, this, ActivityCallbacks.this);
            }

         }
      }
   }
}
