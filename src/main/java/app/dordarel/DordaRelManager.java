/*
 * Starts the device service through the application context if a particular package is installed.
 * A single instance is reached through getInstance, which reads the SingletonFactory held in
 * INSTANCE_HOLDER.
 */
package app.dordarel;

import android.content.Intent;
import android.os.Build;

import com.tencent.videolite.android.device.service.Actions;
import com.tencent.videolite.android.device.service.DordaRelService;

import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import app.ui.util.DeviceUtils;

/**
 * Starts the device-side service only when the com.oplus.dordarel package is present on the
 * device.
 */
public class DordaRelManager {

    public DordaRelManager() { }

    public static final SingletonFactory<DordaRelManager> INSTANCE_HOLDER = new SingletonFactory<DordaRelManager>() {
        @Override
        public DordaRelManager create(Object... args) {
            return new DordaRelManager();
        }
    };

    public static DordaRelManager getInstance() {
        return INSTANCE_HOLDER.get();
    }

    private void startService2() {
        Intent intent = new Intent(AppContextHolder.getAppContext(), DordaRelService.class);
        // From API 26 the intent carries the START action name and goes through
        // startForegroundService. Below that it is a plain startService call with no action set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Actions.START.name());
            AppContextHolder.getAppContext().startForegroundService(intent);
        } else {
            AppContextHolder.getAppContext().startService(intent);
        }
    }

    public void startIfInstalled() {
        // If the package is absent, nothing is started and no error is raised.
        if (DeviceUtils.isPackageInstalled("com.oplus.dordarel")) {
            startService2();
        }
    }
}
