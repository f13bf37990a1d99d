/*
 * Runs a forced download of script bundles through LoadJsBundle and reports to two listeners: a
 * ForceUpdateCallback set at construction and an update listener replaced on each start. One
 * shared BundleListCallback receives every outcome, retries included, and notifies whichever
 * listeners are set then. Result-listener onStart and success are posted through HandlerUtils. A
 * failed load keeps its bundle list for retryForceUpdate.
 */
package com.tencent.videolite.android.business.evvivo.utils;

import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.evvivo.down.JsBundleBeanWrapper;
import com.tencent.videolite.android.business.evvivo.down.LoadJsBundle;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

import app.eventbus.index.ConfigUpdater;
import evvivo.bundle.cache.BundleListCallback;

public class ForceUpdateHelper {
    public ForceUpdateCallback resultCallback;
    /**
     * Replaced by each startForceUpdate, so a retry reports to the listener of the last start.
     */
    public ConfigUpdater.UpdateListener updateCallback;
    /**
     * Filled only by onBundlesLoaded, so it holds the list from the most recent failed load.
     */
    public List<JsBundleBeanWrapper> retryBundles;
    public BundleListCallback loadListener;

    public interface ForceUpdateCallback {
        void success();

        void onFailure();

        void onStart();
    }


    public ForceUpdateHelper(ForceUpdateCallback callback) {
        loadListener = new BundleListCallback() {
            @Override
            public void onBundlesLoaded(List<JsBundleBeanWrapper> list) {
                // This callback is treated as failure; the list it delivers is stored for a later
                // retry.
                LogTools.logVerbose2("EVVIVO_LOAD_PROCESS", "forcedUpdate:  强制更新失败");
                retryBundles = list;
                if (resultCallback != null) resultCallback.onFailure();
                if (updateCallback != null) updateCallback.onFailure();
            }

            @Override
            public void onLoadFinished() {
                LogTools.logVerbose2("EVVIVO_LOAD_PROCESS", "forcedUpdate:  强制更新成功");
                if (updateCallback != null) updateCallback.success();

                // The field is read when the runnable runs, so clearing it beforehand suppresses
                // this success.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCallback != null) resultCallback.success();
                    }
                });
            }
        };
        this.resultCallback = callback;
    }


    public void startForceUpdate(HippyMap list, ConfigUpdater.UpdateListener callback) {

        LogTools.logVerbose2("EVVIVO_LOAD_PROCESS", "forcedUpdate:  开始强制更新");

        this.updateCallback = callback;
        List<JsBundleBeanWrapper> bundles = JsBundleBeanWrapper.HappyMap2JsBundleWrappers(list);
        // An empty conversion is reported to the update listener as a failure.
        if (Utils.isEmpty(bundles)) {
            if (callback != null) {
                LogTools.logVerbose2("EVVIVO_LOAD_PROCESS", "forcedUpdate:  强制更新失败");
                callback.onFailure();
            }
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) resultCallback.onStart();
            }
        });


        LoadJsBundle.getInstance().downloadBundles(bundles, loadListener);

    }

    public void clearResultCallback() {
        // Also silences onStart and success runnables already posted but not yet run, since they
        // check the field at run time.
        if (resultCallback != null) resultCallback = null;
    }


    /**
     * 重试强制更新
     */
    public void retryForceUpdate() {
        // With no list kept from a failed load, the retry fails at once through the result
        // listener only.
        if (Utils.isEmpty(retryBundles)) {
            if (resultCallback != null) {
                LogTools.logVerbose2("EVVIVO_LOAD_PROCESS", "forcedUpdate:  重试强制更新失败");
                resultCallback.onFailure();
            }

            return;
        }
        LogTools.logVerbose2("EVVIVO_LOAD_PROCESS", "forcedUpdate:  开始重试强制更新");

        // Reuses the shared listener, so the retry's outcome reaches the same callbacks.
        LoadJsBundle.getInstance().downloadBundles(retryBundles, loadListener);
    }

}
