/*
 * Provides the static entry point that sets up the offline downloader once per process. init
 * stores the app context, falls back to a default Option when none is given, and copies the Option
 * into shared config: the offline-process flag, that process's pid, the guid and the cache count.
 * It then runs the initializer chosen by the process strategy. Both accessors hand out the same
 * dispatcher singleton. A record-data listener set before init is only kept in a static field. In
 * offline-process mode, forwarding it waits for the service connection and is undone on
 * disconnect.
 */
package com.tencent.qqlive.offlinedownloader.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.offlinedownloader.config.TDContextHolder;
import com.tencent.qqlive.offlinedownloader.config.TDUserConfig;
import com.tencent.qqlive.offlinedownloader.core.TDDownloadProcessDispatcher;
import com.tencent.qqlive.offlinedownloader.core.process.ITDProcessDispatcher;
import com.tencent.qqlive.offlinedownloader.core.strategy.TDProcessStrategy;
import com.tencent.qqlive.offlinedownloader.report.TDEventReport;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class TDOfflineDownloaderEngine {
    public static final String TAG = "TDOfflineDownloaderEngine";
    /**
     * Set true by the connection callback and false on disconnect; in offline-process mode it
     * decides whether a listener can be forwarded at once or must wait for the service.
     */
    public static final AtomicBoolean sHasServiceConnected = new AtomicBoolean(false);
    /**
     * Set only after every init step has run, so any later init call returns early;
     * setLoadRecordDataListener also reads it to decide whether to forward now.
     */
    public static final AtomicBoolean sHasInitEngine = new AtomicBoolean(false);

    /**
     * Holds the last listener passed to setLoadRecordDataListener, including one set before init.
     */
    public static ITDLoadRecordDataListener sRecordDataListener;
    public static final String VERSION = "1.04.0005";
    public static final String COMPILED_TIME = "2025.05.15-17.27.43";
    public static final String LAST_COMMIT_ID = "619849765a84e000b3000e9f21e741bda9f64d3d";

    public static void init(@NonNull Context context, @Nullable Option option) {
        if (sHasInitEngine.get()) {
            return;
        }
        TDContextHolder.setAppContext(context);
        // The default Option has a guid taken from the current user config, storage id "download"
        // and no process name, so the engine runs without a separate download process.
        if (option == null) {
            option = Option.defaultOption();
        }
        TDLogUtil.i(TAG, "TDOfflineDownloaderEngine init, ver: " + getDownloaderVersion() +
            ", compileTime: " + COMPILED_TIME + ", commitId: " + LAST_COMMIT_ID +
            ", option: " + option);
        // Writes the option into shared config before the strategy initializer runs.
        handleEngineFromOption(context, option);
        TDProcessStrategy.createInitializer().init(context, option);
        sHasInitEngine.set(true);
    }

    public static void setOnLogListener(OnLogListener listener) {
        TDLogUtil.setOnLogListener(listener);
    }

    public static void setLoadRecordDataListener(ITDLoadRecordDataListener recordDataListener) {
        // Passing the same instance again, or null twice, is ignored and does not re-register
        // anything.
        if (sRecordDataListener == recordDataListener) {
            return;
        }
        sRecordDataListener = recordDataListener;
        // Before init the listener is only stored.
        if (!sHasInitEngine.get()) {
            return;
        }
        handleSetLoadRecordListener(recordDataListener);
    }

    public static void handleSetLoadRecordListener(ITDLoadRecordDataListener recordDataListener) {
        // In-process mode forwards at once; only the separate-process path has to wait for the
        // service.
        if (!TDContextHolder.isUseOfflineProcess()) {
            TDDownloadProcessDispatcher.getInstance().setLoadRecordDataListener(recordDataListener);
        } else {
            if (sHasServiceConnected.get()) {
                TDDownloadProcessDispatcher.getInstance().setLoadRecordDataListener(recordDataListener);
            }
            else {
                // The callback captures the listener from this call. On connect it marks the
                // service connected and forwards the listener; on disconnect it clears the flag
                // and sets the listener to null.
                TDDownloadProcessDispatcher.getInstance().setOnServiceConnectionListener(new ITDProcessDispatcher.OnServiceConnectionListener() {
                    @Override
                    public void onServiceConnected() {
                        sHasServiceConnected.set(true);
                        TDDownloadProcessDispatcher.getInstance().setLoadRecordDataListener(recordDataListener);
                    }

                    @Override
                    public void onServiceDisconnected() {
                        sHasServiceConnected.set(false);
                        TDDownloadProcessDispatcher.getInstance().setLoadRecordDataListener(null);
                    }
                });
            }
        }
    }

    public static void setGuid(String guid) {
        TDUserConfig.setGuid(guid);
    }

    public static void setDebuggable(boolean debug) {
        TDLogUtil.setDebugEnable(debug);
    }

    public static void setUpcInfo(String upc, int upcState) {
        // The upc is written only when non-empty, but the state always is. For example,
        // setUpcInfo("", 1) keeps any earlier upc and stores a state of 1.
        if (!TextUtils.isEmpty(upc)) {
            TDUserConfig.setUserParam("user_upc", upc);
        }

        TDUserConfig.setUserParam("user_upc_state", upcState);
    }

    public static void setEventReporter(ITDEventReporter eventReporter) {
        TDEventReport.setEventReporter(eventReporter);
    }

    /**
     * Returns the same dispatcher instance as getRecordDataManager, viewed through a different
     * interface.
     */
    public static ITDDownloader getOfflineDownloader() {
        return TDDownloadProcessDispatcher.getInstance();
    }

    public static ITDRecordDataManager getRecordDataManager() {
        return TDDownloadProcessDispatcher.getInstance();
    }

    public static void handleEngineFromOption(Context context, Option option) {
        // A null option leaves the shared config unchanged.
        if (option == null) {
            return;
        }
        // A non-empty process name turns on offline-process mode. The pid is recorded only when
        // the current process matches that name. For example, a host process calling init with a
        // name set gets the flag but no pid.
        boolean hasSetDownloadProcessName = !TextUtils.isEmpty(option.getDownloadProcessName());
        if (hasSetDownloadProcessName &&
            TDUtils.isOfflineProcess(context, option.getDownloadProcessName())) {
            TDContextHolder.setOfflineProcessPid(android.os.Process.myPid());
        }
        TDContextHolder.setUseOfflineProcess(hasSetDownloadProcessName);
        TDUserConfig.setGuid(option.getGuid());
        // This is 0 unless the builder set it, since the int field defaults to zero.
        TDUserConfig.setCgiMemoryCacheCount(option.getMaxCgiMemoryCacheCount());
    }

    public static String getDownloaderVersion() {
        return VERSION;
    }


    public static class Option {
        public String mGuid;
        public String mStorageId;
        /**
         * 下载进程名
         */
        public String mDownloadProcessName;
        /**
         * 最大内存缓存数量
         */
        public int mMaxCgiMemoryCacheCount;

        public String getGuid() {
            return mGuid;
        }

        public String getStorageId() {
            return mStorageId;
        }

        public String getDownloadProcessName() {
            return mDownloadProcessName;
        }

        public int getMaxCgiMemoryCacheCount() {
            return mMaxCgiMemoryCacheCount;
        }

        public static Option defaultOption() {
            return new Builder().guid(TDUserConfig.getGuid()).storageId("download").build();
        }

        @Override
        public String toString() {
            return "Option{" +
                "guid='" + mGuid + '\'' +
                ", storageId='" + mStorageId + '\'' +
                ", downloadProcessName='" + mDownloadProcessName + '\'' +
                ", cgiMemoryCacheCount=" + mMaxCgiMemoryCacheCount +
                '}';
        }

        /**
         * build copies the builder's fields into a fresh Option, so the builder can be reused or
         * changed afterwards without touching options already built.
         */
        public static class Builder {
            public String mGuid;
            public String mStorageId;
            public String mDownloadProcessName;
            public int mMaxCgiMemoryCacheCount;

            public Builder guid(String guid) {
                mGuid = guid;
                return this;
            }

            public Builder storageId(String storageId) {
                mStorageId = storageId;
                return this;
            }

            public Builder downloadProcessName(String downloadProcessName) {
                mDownloadProcessName = downloadProcessName;
                return this;
            }

            public Builder maxCgiMemoryCacheCount(int maxCgiMemoryCacheCount) {
                mMaxCgiMemoryCacheCount = maxCgiMemoryCacheCount;
                return this;
            }

            public Option build() {
                Option option = new Option();
                option.mGuid = this.mGuid;
                option.mStorageId = this.mStorageId;
                option.mDownloadProcessName = this.mDownloadProcessName;
                option.mMaxCgiMemoryCacheCount = mMaxCgiMemoryCacheCount;
                return option;
            }
        }
    }

    /**
     * One method per log level, each taking a tag and a message and returning an int.
     */
    public interface OnLogListener {
        int v(String tag, String msg);
        int d(String tag, String msg);
        int i(String tag, String msg);
        int w(String tag, String msg);
        int e(String tag, String msg);
    }

}
