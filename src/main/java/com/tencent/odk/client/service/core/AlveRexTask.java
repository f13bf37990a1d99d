/*
 * Background job that reads the AlveRex and OmgBizId values from DeviceInfoProvider and copies
 * them into the StatEngine, then clears the engine's AlveRex loading flag whatever the outcome.
 */
package com.tencent.odk.client.service.core;

import android.text.TextUtils;

import com.tencent.odk.client.repository.DeviceInfoProvider;
import com.tencent.odk.client.utils.OdkLogger;

public class AlveRexTask implements Runnable {
    public final StatEngine service;

    public AlveRexTask(StatEngine service) {
        this.service = service;
    }

    /**
     * The marker argument is ignored; this simply delegates to the one-argument constructor.
     */
    public AlveRexTask(StatEngine service, EngineAccessMarker marker) {
        this(service);
    }

    @Override
    public void run() {
        try {
            String mid = DeviceInfoProvider.getAlveRex(StatEngine.appContext);
            String midBiz = DeviceInfoProvider.getOmgBizId(StatEngine.appContext);

            // OmgBizId is stored only when AlveRex is non-empty, so a non-empty OmgBizId with an
            // empty AlveRex is dropped.
            if (!TextUtils.isEmpty(mid)) {
                StatEngine.setAlveRex(service, mid);

                if (!TextUtils.isEmpty(midBiz)) {
                    StatEngine.setOmgBizId(service, midBiz);
                }
            }
        } catch (Throwable e) {
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(e, 8001, "get local alverex " + e.toString());
            OdkLogger.logErrorWithThrowable("get alverex", e);
        } finally {
            // Runs in finally so a failed lookup still clears the flag; without it the flag would
            // stay true after an exception.
            StatEngine.getAlveRexLoading(service).compareAndSet(true, false);
        }
    }
}
