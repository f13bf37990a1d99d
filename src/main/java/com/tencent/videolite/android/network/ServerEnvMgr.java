/*
 * Picks the API base URL from the build type and a persisted environment number, and tells
 * registered listeners when that number is switched. switchEnv stores the value first and then
 * calls each listener, so a listener that calls getServerUrl sees the new environment.
 * getServerUrl reads the stored value on every call, and for values 0 and 1 it also switches the
 * video SDK's dev host. The single INSTANCE keeps the listeners in a copy-on-write list.
 */
package com.tencent.videolite.android.network;

import com.tencent.qqlive.multimedia.TVKSDKMgr;
import app.config.flags.KvConfig;
import app.config.flags.AppContextHolder;

import java.util.concurrent.CopyOnWriteArrayList;

/** 服务器切换环境 */
public enum ServerEnvMgr {
    INSTANCE;

    //测试地址
    private static final String SERVER_TEST = "https://api-test.example";
    //外网服务器,正式环境
    private static final String SERVER_RELEASE = "https://api-release.example";
    //环境存储key
    private static final String KV_ENV = "kv_env";

    public interface EnvChangeListener {
        /** 环境变化 */
        void onEnvChanged(int newEnv);
    }

    /** 环境变化监听 */
    private CopyOnWriteArrayList<EnvChangeListener> mChangeListeners = new CopyOnWriteArrayList<>();

    /** 切换环境 */
    public void switchEnv(int env) {
        // The value is persisted before the listeners run, so they read the new environment.
        KvConfig.kvEnv.writeInteger(env);
        // Iteration runs over a snapshot of the copy-on-write list, so a listener can register or
        // unregister during the callback without breaking the loop.
        for (EnvChangeListener listener : mChangeListeners) {
            if (listener != null) {
                listener.onEnvChanged(env);
            }
        }
    }

    /** 获取服务器地址 */
    public String getServerUrl() {
        // In a release build the release URL is returned whatever value is stored, and the SDK
        // host is left untouched.
        if (AppContextHolder.isReleaseBuild()) {
            return SERVER_RELEASE;
        }
        // For example, a stored 1 sets the dev host to true and returns the test URL.
        int env = (Integer) KvConfig.kvEnv.getValue();
        switch (env) {
            case 0:
                TVKSDKMgr.switchDevHost(false);
                return SERVER_RELEASE;
            case 1:
                TVKSDKMgr.switchDevHost(true);
                return SERVER_TEST;
            // Any other value, such as 2, returns the release URL and does not call switchDevHost.
            default:
                return SERVER_RELEASE;
        }
    }

    /** 注册变化监听 */
    public void registerEnvChangeListener(EnvChangeListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are not filtered out, so a listener added twice is notified twice.
        mChangeListeners.add(listener);
    }

    /** 取消注册变化监听 */
    public void unregisterEnvChangeListener(EnvChangeListener listener) {
        if (listener == null) {
            return;
        }
        mChangeListeners.remove(listener);
    }

    /** 清楚监听 */
    public void clearEnvChangeListener() {
        mChangeListeners.clear();
    }

    /** 是否为测试环境 */
    public int isTestEnv() {
        // The stored environment: 0 release, 1 test, 2 development.
        return (Integer) KvConfig.kvEnv.getValue();
    }

    /** 是否为正式环境 */
    public boolean isReleaseEnv() {
        // True for every stored value except 1, including 2, and the build type is not checked.
        return isTestEnv() != 1;
    }
}
