/*
 * Connects the crash SDK's callback hooks to the app. When a crash is handled, it gathers extra
 * key-value info from an optional provider. It then relays the event to every observer on the
 * CrashObserverHub singleton and returns the observers' combined log text as extra data. The
 * provider also supplies the channel that CrashReporter sets on the SDK strategy.
 */
package app.crash;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashCallback extends CrashReport.CrashHandleCallback {

    public String userId;
    public String deviceModel;
    public String appChannel;
    public CrashInfoProvider infoProvider;

    public CrashCallback(String userId, String deviceModel, String appChannel, CrashInfoProvider infoProvider) {
        this.userId = userId;
        this.deviceModel = deviceModel;
        this.appChannel = appChannel;
        this.infoProvider = infoProvider;
    }

    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                               String errorMessage, String errorStack) {
        // The map is insertion-ordered, so entries keep the order the provider added them. With no
        // provider, the SDK receives an empty map.
        Map<String, String> customInfo = new LinkedHashMap<>();
        if (infoProvider != null) {
            infoProvider.fillExtraInfo(customInfo);
        }
        return customInfo;
    }

    @Override
    public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
        try {
            // isCrash is true only when crashType equals 2. Observers are notified here, before
            // their logs are dumped on the next line.
            reportCrash(crashType == 2, String.valueOf(crashType), errorMessage, errorStack, 0, System.currentTimeMillis(),
                    userId, deviceModel, "", appChannel);

            return CrashObserverHub.getInstance().dumpLogs().getBytes("UTF-8");
        } catch (Exception e) {
            // Any failure, including an unsupported encoding, yields null instead of throwing out
            // of the crash handler.
            return null;
        }
    }

    public boolean reportCrash(boolean isCrash, String type, String processName, String threadName, int pid,
                               long eventTime, String message, String logAll, String crashStatis, String activityLaunch) {

        CrashObserverHub.getInstance().notifyObservers(isCrash, type, processName, threadName, pid,
                eventTime, message, logAll, crashStatis, activityLaunch);

        // Always reports success, whatever the observers did.
        return true;
    }

    public interface CrashInfoProvider {
        void fillExtraInfo(Map<String, String> customInfo);

        String getChannel();
    }
}
