/*
 * Application base that publishes itself as a static instance as soon as its base context is
 * attached, then sets up shared config. It hands itself to AppContextHolder and starts a
 * background check that sets the debug flag. The flag turns on only when a file on external
 * storage holds the same text as a key from NativeStore. It then passes the app name, version,
 * channel and an action handler that forwards to openAction to BasicConfig, with subclasses
 * supplying these through AppConfigProvider.
 */
package com.tencent.videolite.android.basicapi;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.tencent.videolite.android.basicapi.config.AppConfigProvider;
import com.tencent.odk.client.storage.FileUtil2;
import com.tencent.qqlive.utils.ThreadManager;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.nativestore.NativeStore;

import java.io.File;

public abstract class BasicApplication extends Application implements AppConfigProvider {

    protected static volatile BasicApplication instance;

    public BasicApplication() {
        super();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // instance is set before super, so getInstance and getApplicationContext return this
        // object during the rest of attach. Before this point they return null.
        instance = this;
        super.attachBaseContext(base);
        AppContextHolder.setContext(instance);
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String androidUserInfo = FileUtil2.readFile(Environment.getExternalStorageDirectory().getPath() + File.separator + "yangshipin.debug");
                    String mukey = NativeStore.getSearchKey(512);
                    // The file text is trimmed, so a trailing newline still matches. Any
                    // exception, such as from a missing file or a null value, lands in the catch
                    // and turns debug off.
                    if (mukey.equals(androidUserInfo.trim())) {
                        AppContextHolder.setDebug(true);
                    } else {
                        AppContextHolder.setDebug(false);
                    }
                } catch (Exception e) {
                    AppContextHolder.setDebug(false);
                }
            }
        });
        // Release mode is debug off (AppContextHolder.isReleaseBuild), and only the file check above
        // sets it on.
        AppContextHolder.setDebug(false);
        BasicConfig.init(
                instance,
                BasicApplication.this.getAppName(),
                BasicApplication.this.getAppVersion(),
                BasicApplication.this.getAppChannel(),
                new ActionHandler() {
                    @Override
                    public boolean handleAction(Context context, String url) {
                        return BasicApplication.this.openAction(context, url);
                    }
                });
    }

    @Override
    public Context getApplicationContext() {
        // Returns the application object itself rather than the base context's application
        // context.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Application getInstance(){
        return instance;
    }
}
