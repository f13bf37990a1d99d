/*
 * Static startup entry points for the account singleton: init loads cached profile data, and
 * initUploadLog2 passes the upload-log setting through, wrapped in trace events when tracing is
 * enabled.
 */
package app.account;

import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;

public class AccountModule {
    public final static String TAG = "AccountModule";

    public static void init() {
        AccountManager.getInstance().loadUserInfo();
    }

    /**
     * Each tracing check is separate, so the two events bracket the call only while tracing stays
     * enabled.
     */
    public static void initUploadLog2(boolean enableUpload) {
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application",
                    "AccountModule.initUploadLog()", "initUploadLog()");
        }
        AccountManager.getInstance().setUploadLogEnabled(enableUpload);
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application",
                    "AccountModule.initUploadLog()", "initUploadLog()");
        }
    }

    public AccountModule() {

    }


}
