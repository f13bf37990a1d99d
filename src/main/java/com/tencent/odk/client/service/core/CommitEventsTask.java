/*
 * Flushes the engine's in-memory event cache: it sends the cache when the network is up, saves it
 * otherwise, and finishes the commit directly when the cache is empty.
 */
package com.tencent.odk.client.service.core;

public class CommitEventsTask implements Runnable {
    public final StatEngine service;

    public CommitEventsTask(StatEngine service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            if (StatEngine.getEventCache(service).size() == 0) {
                // An empty cache ends the commit at once, with no network check.
                StatEngine.finishCommit(service);
                return;
            }
            if (NetworkMonitor.getInstance(StatEngine.appContext).isNetworkAvailable()) {
                // On this path finishCommit is not called here, unlike the other two branches.
                StatEngine.sendCachedEvents(service);
            } else {
                StatEngine.saveCachedEvents(service);
                StatEngine.finishCommit(service);
            }
        } catch (Exception e) {
            com.tencent.odk.client.utils.OdkLogger.logErrorWithThrowable("commitAllEventsInMem", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(e, 8001, "commitAllEventsInMem error : " + e);
        }
    }
}
