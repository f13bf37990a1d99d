/*
 * Wraps a QimeiSDK instance fetched by APP_ID. init configures and starts it and asks for an
 * identifier asynchronously, getQimei36 reads the current identifier synchronously, and
 * requestQimei passes a caller's listener on to the SDK. Every method, the constructor included,
 * first asks PatchRedirectCenter for a redirector under its own id pair; when one is returned, the
 * call goes to it and the local body is skipped. Both reads share one gate: in restricted mode
 * with KvConfig.donotGetQimeiId set, nothing reaches the SDK.
 */
package app.identity;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qimei.sdk.IAsyncQimeiListener;
import com.tencent.qimei.sdk.IQimeiSDK;
import com.tencent.qimei.sdk.Qimei;
import com.tencent.qimei.sdk.QimeiSDK;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import app.eventbus.index.log.api.LogHelper;

public class QimeiManager {
    /**
     * Key passed to QimeiSDK.getInstance by getQimei36, requestQimei and init.
     */
    public static final String APP_ID = "YOUR_QIMEI_APP_KEY";

    public static String getQimei36() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10236, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3);
        }
        // Restricted mode alone does not skip the SDK; the KvConfig flag must also be true before
        // the empty string is returned.
        if (AppContextHolder.isRestrictedMode() && ((Boolean) KvConfig.donotGetQimeiId.get()).booleanValue()) {
            return "";
        }
        // A null instance, a null Qimei or any exception from the SDK all fall through to the
        // empty string below, so the caller gets "" instead of an exception.
        try {
            IQimeiSDK instance = QimeiSDK.getInstance(APP_ID);
            if (instance != null) {
                Qimei qimei = instance.getQimei();
                if (qimei != null) {
                    return qimei.getQimei36();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static void requestQimei(IAsyncQimeiListener iAsyncQimeiListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10236, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, iAsyncQimeiListener);
        } else if (AppContextHolder.isRestrictedMode() && ((Boolean) KvConfig.donotGetQimeiId.get()).booleanValue()) {
        } else {
            // Unlike getQimei36 there is no try/catch here, so an exception from the SDK reaches
            // the caller; a null instance also leaves the listener uncalled.
            IQimeiSDK instance = QimeiSDK.getInstance(APP_ID);
            if (instance != null) {
                instance.getQimei(iAsyncQimeiListener);
            }
        }
    }

    public static void init(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10236, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, context);
            return;
        }
        // Any exception ends init silently, skipping the remaining steps and the end log line.
        try {
            LogHelper.logInfo("QIMEI", "qimei start init");
            IQimeiSDK instance = QimeiSDK.getInstance(APP_ID);
            if (instance != null) {
                // The strategy, logging and version settings are applied before instance.init, so
                // they are already set when the SDK starts.
                instance.getStrategy().setUserAgreePrivacy(true);
                instance.getStrategy().enableAudit(true);
                instance.setLogAble(false);
                instance.setAppVersion("3.1.9.25908.301090");
                // The init result is only logged; the asynchronous request below is made whether
                // it succeeded or not.
                boolean init = instance.init(context);
                // The listener logs the identifier only when it is non-empty and does not store
                // it, so later readers still go through getQimei36.
                instance.getQimei(new IAsyncQimeiListener() {
                    {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10235, (short) 1);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 1, (Object) this);
                        }
                    }

                    @Override
                    public void onQimeiDispatch(Qimei qimei) {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10235, (short) 2);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 2, this, qimei);
                        } else if (qimei != null && !TextUtils.isEmpty(qimei.getQimei36())) {
                            LogHelper.logInfo("QIMEI", "qimei onQimeiDispatch" + qimei.getQimei36());
                        }
                    }
                });
                LogTools.logInfo2("QIMEI", "qimei initSuccess = " + init);
            }
            LogHelper.logInfo("QIMEI", "qimei end init");
        } catch (Exception e) {
        }
    }

    public QimeiManager() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10236, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
