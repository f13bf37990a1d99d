/*
 * Loads cached player and URL settings once, then requests configuration from the server, stores
 * and applies it, and notifies a caller-supplied callback. The first fetchConfig call queues a
 * task on the shared executor. That task reads the local cache through initConfig, starts
 * requestTimer and sends the HTTP request. Later calls resend only after a minimum interval
 * measured from requestTimer's last mark. The response comes back through fetchCallback, which
 * parses and saves the body on the executor, runs the callback stored in pendingCallback, and then
 * triggers updateChallenge by reflection. setConfig applies a config string directly on the
 * caller's thread.
 */
package com.tencent.qqlive.tvkplayer.tools.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.tools.utils.ElapsedTimer;
import com.tencent.qqlive.tvkplayer.tools.utils.HttpProcessorProvider;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public class ConfigRequester {
    private static final String TAG = "TVKPlayer[TVKConfigRequester.java]";

    /**
     * Single shared instance, which getInstance returns; all flags and the timer below are
     * therefore shared by every caller in the process.
     */
    public static final ConfigRequester INSTANCE = new ConfigRequester();

    public final ElapsedTimer requestTimer = new ElapsedTimer();

    /**
     * No-op default, so a response never calls onComplete on null. requestOnlineConfig overwrites
     * it on every request, so overlapping requests both end up notifying the most recently stored
     * callback.
     */
    public ConfigCallback pendingCallback = new ConfigCallback() {
        @Override
        public void onComplete() {
        }
    };
    /**
     * Becomes true only after the cached config has been applied. fetchConfig uses it to choose
     * between the first-load path and the throttled repeat path.
     */
    public boolean configLoaded = false;
    /**
     * One callback object is shared by every request, so it learns which caller to notify only
     * through pendingCallback.
     */
    public final ITVKHttpProcessor.HttpCallback2 fetchCallback = new ITVKHttpProcessor.HttpCallback2() {
        @Override
        public void onSuccess(final ITVKHttpProcessor.HttpResponse2 httpResponse) {
            // Parsing and saving run on the shared executor instead of the HTTP delivery thread.
            executeWithHook(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    // The body bytes are decoded with the platform default charset.
                    String configString = new String(httpResponse.getData());
                    HashMap<String, HashMap<String, String>> config = ConfigParser.parse(configString);
                    // Type 1 is passed for server responses and type 2 for setConfig; the number
                    // only travels on to TVKMediaPlayerConfig.savePlayerConfig.
                    saveConfig(config, 1, pendingCallback);
                    invokeUpdateChallenge();
                }
            });
        }

        @Override
        public void onFailure(IOException e) {
            // A failure is only logged: pendingCallback is not called, and configLoaded stays
            // true, so the next fetchConfig after the interval simply tries again.
            TVKLog.e(TAG, "[fetchOnlineConfig] Fails to fetch online config: " + e.toString());
        }
    };

    // Lets ThreadHooker take the task first and falls back to the executor otherwise.
    public static void executeWithHook(ExecutorService service, Runnable runnable) {
        if (!ThreadHooker.execute(service, runnable)) {
            service.execute(runnable);
        }
    }

    public static ConfigRequester getInstance() {
        return INSTANCE;
    }

    /**
     * Two paths. Before the cache is loaded, it loads the cache and requests once. Afterwards, it
     * requests only if the interval has passed; otherwise it returns without ever calling
     * callback.
     */
    public void fetchConfig(@NonNull ConfigCallback callback) {
        if (!configLoaded) {
            executeWithHook(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        // The flag is checked again inside the task because several early calls
                        // can each queue a task before the first task sets it. A task that finds
                        // the flag set returns without calling its callback.
                        if (configLoaded) {
                            return;
                        }
                        initConfig();
                        // The timer starts at the first request, so the first repeat request is
                        // measured from this point.
                        requestTimer.start();
                        requestOnlineConfig(callback);
                    }
                }
            });
            return;
        }

        // The setting is in seconds and the timer in milliseconds. For example, 600 becomes 600000
        // ms, so a call 300000 ms after the last mark returns here with no request and no
        // callback.
        long requestIntervalMs = TVKMediaPlayerConfig.PlayerConfig.request_online_config_min_interval_sec.getValue() * 1000L;
        long sinceMark = requestTimer.getSinceMark();
        if (sinceMark < requestIntervalMs) {
            return;
        }
        // The mark is taken before the request is dispatched, so calls inside the next interval
        // are dropped even if this request later fails.
        requestTimer.mark();
        executeWithHook(ThreadManager2.getInstance().getExecutor(), new Runnable() {
            @Override
            public void run() {
                requestOnlineConfig(callback);
            }
        });
    }

    /**
     * Runs synchronously and leaves configLoaded and the timer unchanged; the callback fires once
     * both sections have been handed on.
     */
    public void setConfig(String config, @NonNull ConfigCallback callback) {
        TVKLog.i(TAG, "[setConfig] Setting config: " + config);
        HashMap<String, HashMap<String, String>> configItems = ConfigParser.parse(config);
        saveConfig(configItems, 2, callback);
    }

    private void initConfig() {
        TVKLog.i(TAG, "[initConfig] Initializing config.");
        loadCachedConfig();
        //Set the flag must after load local config
        configLoaded = true;
    }

    private void loadCachedConfig() {
        TVKLog.i(TAG, "[loadCachedConfig] Loading and applying cached config from local storage.");
        TVKMediaPlayerConfig.loadCachedPlayerConfig();
        UrlConfig.loadCachedUrlConfig();
    }

    /**
     * An empty URL means buildRequestUrl hit an encoding failure. The method then returns without
     * storing or calling callback.
     */
    private void requestOnlineConfig(@NonNull ConfigCallback callback) {
        TVKLog.i(TAG, "[requestOnlineConfig] Requesting online config.");
        final String url = PlayerConfigUrlBuilder.buildRequestUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pendingCallback = callback;
        TVKLog.i(TAG, "[requestOnlineConfig] Fetching online config from " + url);
        ITVKHttpProcessor httpProcessor = HttpProcessorProvider.getDefaultHttpProcessor();
        int timeoutMs = TVKMediaPlayerConfig.PlayerConfig.fetch_remote_config_timeout_ms.getValue();
        // Asynchronous: the result reaches fetchCallback, which reads pendingCallback as stored
        // just above.
        httpProcessor.requestAsync(url, null, timeoutMs, fetchCallback);
    }

    /**
     * Only the "player_config" and "player_host_config" sections are used. A missing section
     * reaches the savers as null, and UrlConfig.saveUrlConfig skips null. The callback runs after
     * both savers in every case where they return normally.
     */
    private void saveConfig(@NonNull HashMap<String, HashMap<String, String>> configs, int type, @NonNull ConfigCallback callback) {
        TVKLog.i(TAG, "[saveConfig] Saving and applying config.");
        TVKMediaPlayerConfig.savePlayerConfig(configs.get("player_config"), type);
        UrlConfig.saveUrlConfig(configs.get("player_host_config"));
        callback.onComplete();
    }

    /**
     * The class is looked up by name at runtime, so this package holds no compile-time reference
     * to it. Any lookup or invocation failure only prints a stack trace.
     */
    public static void invokeUpdateChallenge() {
        try {
            Class clazz = Class.forName("com.tencent.qqlive.tvkplayer.vinfo.common.TVKCkeyHelper");
            Method updateChallenge = clazz.getMethod("updateChallenge");
            updateChallenge.invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
