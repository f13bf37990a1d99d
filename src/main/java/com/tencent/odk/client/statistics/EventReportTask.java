/*
 * Builds and sends one periodic statistics report from the counters in EventStatistics, then keeps
 * itself running on ThreadPools.checkExecutor. A run ends the cycle and clears the owner's
 * uploadScheduled flag when five counts are all zero or the network is down. Otherwise it
 * schedules its next run one statistics cycle later and snapshots the counters plus device and app
 * details into a query string. It then zeroes the counters and hands the string to
 * EventReportSender for the HTTP post. The query must be built before resetCounters, or the report
 * would carry zeros.
 */
package com.tencent.odk.client.statistics;

import android.os.Build;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.jobs.EventSender;
import com.tencent.odk.client.repository.DeviceInfoCollector;
import com.tencent.odk.client.repository.DeviceInfoProvider;
import com.tencent.odk.client.service.core.NetworkMonitor;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.SystemUtils;
import com.tencent.odk.client.utils.ThreadPools;
import com.tencent.videolite.android.aop.DeviceInfoHook;

import java.util.concurrent.TimeUnit;

public class EventReportTask implements Runnable {
    /**
     * Package-private so EventReportSender can reach the owner's shared HTTP callback.
     */
    final EventStatistics owner;

    public EventReportTask(EventStatistics owner) {
        super();
        this.owner = owner;
    }

    /**
     * Builds an ampersand-separated key=value string. Values are appended as they are, except
     * model, manufacturer and build fingerprint, whose & characters become - so they cannot split
     * into extra pairs. The result goes through SystemUtils.sanitize and is logged before it is
     * returned.
     */
    private String buildReportQuery() {
        StatEngine statEngine = StatEngine.getInstance(owner.getContext());

        // Counters are read straight from the owner at this moment, and this is the snapshot that
        // resetCounters clears afterwards. cTime is whole seconds from millis / 1000, so 12345678
        // ms gives 12345. serverErrorMsgCount is always sent as 0, and localDbCount is
        // EventSender's stored event count. _dc carries a fresh Math.random() value on each
        // report.
        StringBuilder sb = new StringBuilder(300).
                append("BossId=YOUR_BOSS_ID&Pwd=YOUR_BOSS_PASSWORD&appkey=").append(DeviceInfoProvider.getAppKey(owner.getContext())).
                append("&alverex=").append(statEngine.getAlveRex()).
                append("&omgbizid=").append(statEngine.getOmgBizId()).
                append("&android_id=").append(DeviceInfoProvider.getAndroidId(owner.getContext())).
                append("&imei=").append(DeviceInfoProvider.getImei(owner.getContext())).
                append("&mac=").append(DeviceInfoCollector.getMacAddress(owner.getContext())).
                append("&model=").append(DeviceInfoHook.getModel().replaceAll("&","-")).
                append("&mf=").append(Build.MANUFACTURER.replaceAll("&","-")).
                append("&os=1").
                append("&os_ver=").append(Build.VERSION.RELEASE).
                append("&sdk_ver=").append("5.1.9.012").
                append("&app_ver=").append(DeviceInfoProvider.getAppVersion(owner.getContext())).
                append("&ch=").append(StatConfig.getInstallchannel(owner.getContext())).
                append("&cTime=").append((System.currentTimeMillis() / 1000L)).
                append("&rom=").append(Build.FINGERPRINT.replaceAll("&","-")).
                append("&op=").append(DeviceInfoCollector.getOperator(owner.getContext())).
                append("&cn=").append(DeviceInfoCollector.getNetworkTypeName(owner.getContext())).
                append("&ct=").append(DeviceInfoCollector.getNetworkType(owner.getContext())).
                append("&totalCount=").append(owner.getTotalCount()).
                append("&uploadOkCount=").append(owner.getUploadOkCount()).
                append("&uploadFaileCount=").append(owner.getUploadFailedCount()).
                append("&otherErrorCount=").append(owner.getOtherErrorCount()).
                append("&otherErrorTimes=").append(owner.getOtherErrorTimes()).
                append("&httpErrorCount=").append(owner.getHttpErrorCount()).
                append("&httpErrorTimes=").append(owner.getHttpErrorTimes()).
                append("&serverErrorCount=").append(owner.getServerErrorCount()).
                append("&serverErrorTimes=").append(owner.getServerErrorTimes()).
                append("&reponseMsgErrorCount=").append(owner.getResponseMsgErrorCount()).
                append("&reponseMsgErrorTimes=").append(owner.getResponseMsgErrorTimes()).
                append("&serverErrorMsgCount=").append(0).
                append("&unknownhostErrorCount=").append(owner.getUnknownhostErrorCount()).
                append("&unknownhostErrorTimes=").append(owner.getUnknownhostErrorTimes()).
                append("&uploadOkMinTime=").append(owner.getUploadOkMinTime()).
                append("&uploadOkMaxTime=").append(owner.getUploadOkMaxTime()).
                append("&uploadOkTimes=").append(owner.getUploadOkTimes()).
                append("&uploadOkTotalTime=").append(owner.getUploadOkTotalTime()).
                append("&uploadFailedMaxTime=").append(owner.getUploadFailedMaxTime()).

                append("&uploadFailedTimes=").append(owner.getUploadFailedTimes()).
                append("&uploadFailedMinTime=").append(owner.getUploadFailedMinTime()).
                append("&uploadFailedTotalTime=").append(owner.getUploadFailedTotalTime()).
                append("&localDbCount=").append(EventSender.getInstance(owner.getContext()).getEventCount()).
                append("&bathUploadOkMaxTime=").append(owner.getBathUploadOkMaxTime()).
                append("&bathUploadFailedMaxTime=").append(owner.getBathUploadFailedMaxTime()).
                append("&bathUploadOkCount=").append(owner.getBathUploadOkCount()).
                append("&bathUploadFailedCount=").append(owner.getBathUploadFailedCount()).
                append("&bathUploadOkTimes=").append(owner.getBathUploadOkTimes()).
                append("&bathUploadFailedTimes=").append(owner.getBathUploadFailedTimes()).
                append("&bathUploadOkTotalTime=").append(owner.getBathUploadOkTotalTime()).
                append("&bathUploadFailedTotalTime=").append(owner.getBathUploadFailedTotalTime()).
                append("&bathUploadOkMinTime=").append(owner.getBathUploadOkMinTime()).
                append("&bathUploadFailedMinTime=").append(owner.getBathUploadFailedMinTime()).
                append("&_dc=").append(Math.random());

        // sanitize is applied once, to the whole joined string.
        String result = SystemUtils.sanitize(sb.toString());
        OdkLogger.logDebug("report : " + result);
        return result;
    }

    @Override
    public void run() {
        // Only these five counts decide whether there is anything to send. If all are 0 the cycle
        // ends, and clearing uploadScheduled lets the next recordEventCount call schedule a fresh
        // task.
        if (owner.getTotalCount() == 0 &&
                owner.getUploadOkCount() == 0 && owner.getUploadFailedCount() == 0 &&
                owner.getBathUploadOkCount() == 0 && owner.getBathUploadFailedCount() == 0) {
            owner.getUploadScheduled().compareAndSet(true, false);
            OdkLogger.logDebug("no event, cancel event statistics");
            return;
        }

        //没有网络？
        if (!NetworkMonitor.getInstance(owner.getContext()).isConnected()) {
            // With no connection the cycle ends the same way instead of waiting. The counters are
            // not reset, so they remain in the owner.
            owner.getUploadScheduled().compareAndSet(true, false);
            OdkLogger.logDebug("no network, cancel event statistics");
            return;
        }

        //自己循环
        ThreadPools.checkExecutor.schedule(this, StatConfig.getStatisticsCycle(), TimeUnit.MILLISECONDS);

        // The next run is already scheduled, so an exception from here on does not stop the cycle.
        // Building the query first captures this cycle's values before they are zeroed.
        String query = buildReportQuery();

        //重要! ! ! 不要忘记调用reset方法 ! ! !
        owner.resetCounters();

        // The post runs in EventReportSender through ThreadPools.executeSendDataTask. This task
        // does not wait for its result.
        ThreadPools.executeSendDataTask(new EventReportSender(this, query));
    }
}
