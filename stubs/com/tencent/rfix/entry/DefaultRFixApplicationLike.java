// Stand-in for the hot-fix loader's ApplicationLike base (not served): the application's lifecycle, handed on.
package com.tencent.rfix.entry;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.tencent.rfix.loader.entity.RFixLoadResult;

public class DefaultRFixApplicationLike {

    private final Application application;
    private final RFixLoadResult loadResult;

    public DefaultRFixApplicationLike(Application application, RFixLoadResult loadResult) {
        this.application = application;
        this.loadResult = loadResult;
    }

    public Application getApplication() {
        return application;
    }

    public RFixLoadResult getLoadResult() {
        return loadResult;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onTerminate() {
    }
}
