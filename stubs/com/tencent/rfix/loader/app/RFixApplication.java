// Stand-in for the hot-fix loader's Application (not served): creates the ApplicationLike named in the
// constructor and hands each lifecycle call on to it. No patch is ever loaded.
package com.tencent.rfix.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.tencent.rfix.entry.DefaultRFixApplicationLike;
import com.tencent.rfix.loader.entity.RFixLoadResult;

public class RFixApplication extends Application {

    private final String applicationLikeClassName;
    private DefaultRFixApplicationLike applicationLike;

    public RFixApplication(String applicationLikeClassName) {
        this.applicationLikeClassName = applicationLikeClassName;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        applicationLike = createApplicationLike();
        applicationLike.onBaseContextAttached(base);
    }

    private DefaultRFixApplicationLike createApplicationLike() {
        try {
            Class<?> likeClass = Class.forName(applicationLikeClassName, false, getClassLoader());
            return (DefaultRFixApplicationLike) likeClass
                    .getConstructor(Application.class, RFixLoadResult.class)
                    .newInstance(this, RFixLoadResult.noPatch());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + applicationLikeClassName, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationLike.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        applicationLike.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationLike.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationLike.onTerminate();
    }
}
