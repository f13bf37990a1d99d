/*
 * Runs on the manager's handler and sends the device's IP stack to the server over HTTPS, at most
 * once per report interval.
 */
package shark;

import java.util.List;

// 按上报间隔把当前设备的IP栈类型上报到服务端
public final class IpStackReporter implements Runnable
{
    @Override
    public final void run()
    {
        if (!outer.sharkSession.appRuntime.config.holder.getDataSource().isEnabled())
            return;
        List ipstacks = outer.sharkSession.appRuntime.getTertiaryList();
        if (ipstacks == null || ipstacks.size() == 0)
            return;
        // An unset interval is loaded from the value persisted by the interval push.
        if (outer.reportInterval == 0)
            outer.reportInterval = outer.ipCache.settings.store.getInt("key_i_r_f_l");
        int rptInterval = outer.reportInterval;
        long currTime = System.currentTimeMillis();
        // The first run always proceeds; with a 60 s interval, a later run needs more than 60000
        // ms since the last report.
        if (outer.lastReportTime != 0L && currTime - outer.lastReportTime <= (long)(1000 * rptInterval))
            return;
        int detect = IpStackDetector.detect();
        // Detector results 1 and 2 send nothing and leave lastReportTime unchanged, so the next
        // run tries again.
        if (detect != 1 && detect != 2)
        {
            outer.lastReportTime = currTime;
            IpStackRequest request = new IpStackRequest();
            // The mapped stack mode is sent, and the raw detector result goes in debugInfo.
            request.ipStack = outer.detectIpStack();
            String debugInfo = "localIPStack=" + detect;
            request.debugInfo = debugInfo;
            outer.sharkSession.appRuntime.doHttpsRequest(993, request, new IpStackResponse(), 2560, new IpStackReportCallback(this));
            return;
        }
    }

    public IpStackReporter(IpAddressManager ipaddressmanager)
    {
        outer = ipaddressmanager;
    }

    public final IpAddressManager outer;
}
