/*
 * Startup job for the StatEngine that, in order, opens per-process private preferences and decides
 * whether this user may report statistics events. It then starts EventSender and NetworkMonitor,
 * records the starting traffic totals and initializes device and event configuration. After that
 * it runs the startup task, opens a new session and sets the initialized flag that the report
 * tasks check. Any exception clears that flag.
 */
package com.tencent.odk.client.service.core;

import android.content.Context;

import com.tencent.odk.OdkStatReportStrategy;
import com.tencent.odk.StatConfig;
import com.tencent.odk.client.repository.DeviceInfoCollector;
import com.tencent.odk.client.repository.DeviceInfoProvider;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.SystemUtils;

import java.util.Random;

public class InitTask implements Runnable {

    public final StatEngine service;

    /**
     * Reuses the stored decision under key "stat" (1 allowed, 0 not) unless it is a new day or
     * nothing is stored, in which case it draws a new one; it returns false if an exception
     * occurs.
     */
    private boolean isStatisticsEnabled() {
        try {
            if (StatEngine.isNewDay(service)) {
                return decideStatisticsEnabled();
            }

            // -1 is the default here and means no decision was stored yet.
            int canNotReportThisEventTime = StatEngine.getPrivatePreferences(service).getInt("stat", -1);
            // a decision for this user has been stored
            if (canNotReportThisEventTime != -1)
            {
                // this user can statistics
                if (canNotReportThisEventTime == 1)
                {
                    OdkLogger.logDebug("this user can statistics event report");
                    return true;
                }

                OdkLogger.logDebug("this user can not statistics event report");
                return false;

            } else {
                return decideStatisticsEnabled();
            }

        } catch (Exception e) {
            OdkLogger.logErrorWithThrowable("isThisUserEnableStatistics", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext)
                    .report(e, 8001, "isThisUserEnableStatistics error : " + e.toString());
        }
        return false;
    }

    /**
     * Draws rand in 0..9999 and allows the user when rand is below getStatisticsScale(), so a
     * scale of 2500 admits about a quarter of users: with rand 1234 the user is allowed and 1 is
     * stored. The result is written under key "stat" for later calls on the same day.
     */
    public boolean decideStatisticsEnabled() {
        Random random = new Random();
        int rand = random.nextInt(10000);
        boolean ok;
        if (rand < StatConfig.getStatisticsScale()) { // this user can statistics event report
            ok = true;
            OdkLogger.logDebug("a new day, rand is " + rand + " this user can statistics event report");

        } else {
            ok = false;
            OdkLogger.logDebug("a new day, rand is " + rand + " this user can not statistics event report");
        }
        // commit() writes synchronously, so the decision is stored before this method returns.
        StatEngine.getPrivatePreferences(service).edit().putInt("stat", ok ? 1 : 0).commit();
        return ok;
    }

    @Override
    public void run() {
        try {
            String processName = DeviceInfoCollector.getProcessName(StatEngine.appContext);
            // The preferences file name begins with the process name, so each process keeps its
            // own "stat" decision; for process "p" the file is "podk_pri_pre_db".
            StatEngine.setPrivatePreferences(service, StatEngine.appContext.getSharedPreferences(
                    processName + "odk_pri_pre_db", Context.MODE_PRIVATE));

            // When event reporting is disabled, the engine's statisticsEnabled value is left as it
            // was.
            if (StatConfig.isEnableStatisticsEventReport()) {
                StatEngine.setStatisticsEnabled(service, isStatisticsEnabled());
            }

            // Called only so that the EventSender instance is created during init; the result is
            // not used.
            com.tencent.odk.client.jobs.EventSender.getInstance(StatEngine.appContext);
            NetworkMonitor networkMonitor = NetworkMonitor.getInstance(StatEngine.appContext);

            // Network changes are passed to the engine's listener from this point on.
            networkMonitor.setListener(StatEngine.getNetworkListener(service));

            // get current mobile flow and wififlow.
            StatEngine.setMobileFlow(service, SystemUtils.getMobileTotalFlow(StatEngine.appContext));
            // These totals are read at startup and later serve as the starting values for traffic.
            StatEngine.setWifiFlow(service, SystemUtils.getTotalFlow(StatEngine.appContext));

            OdkLogger.logDebug("app start total mobile flow is " + StatEngine.getMobileFlow(service) + " wififlow is " + StatEngine.getWifiFlow(service));

            DeviceInfoProvider.init(StatEngine.appContext);
            DeviceInfoCollector.cacheMacAddress(StatEngine.appContext);
            com.tencent.odk.client.repository.EventConfig.init(StatEngine.appContext);

            // Runs the startup task on this thread, so it finishes before the session starts.
            StatEngine.getStartupTask(service).run();

            StatEngine.getEventManager(service).startNewSession(false, System.currentTimeMillis());

            OdkLogger
                    .logInfo("init completed, appkey is " + DeviceInfoProvider.getAppKey(StatEngine.appContext) + " channel is "
                            + DeviceInfoProvider.getChannel(StatEngine.appContext) + " , sdk version is 5.1.9.012"
                            + " report strategy : " + StatConfig.getReportStrategy(StatEngine.appContext));
            // Set only after every step above succeeds; the report tasks return early while it is
            // false.
            StatEngine.getInitialized(service).set(true);

            // Stored events are sent at launch only when the network is up and the strategy is
            // APP_LAUNCH.
            if (networkMonitor.isNetworkAvailable()
                    && StatConfig
                    .getReportStrategy(StatEngine.appContext) == OdkStatReportStrategy.APP_LAUNCH) {
                com.tencent.odk.client.jobs.EventSender.getInstance(StatEngine.appContext).sendStoredEvents();
            }

        } catch (Exception e) {
            OdkLogger.logErrorWithThrowable("init", e);
            OdkLogger.logError("init failed, odk will be disabled");
            com.tencent.odk.client.exception.ErrorReporter.getInstance(StatEngine.appContext).report(e, 1001, "init " + e.toString());
            // An init failure leaves the engine marked as not initialized, which turns the later
            // report tasks into no-ops.
            StatEngine.getInitialized(service).set(false);
        }
    }

    public InitTask(StatEngine service) {
        this.service = service;
    }

    /**
     * The marker argument is ignored; this delegates to the one-argument constructor.
     */
    public InitTask(StatEngine service, EngineAccessMarker marker) {
        this(service);
    }

}
