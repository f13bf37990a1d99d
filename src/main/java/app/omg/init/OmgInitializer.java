/*
 * Starts the ALVEREX id service and stores the ids it returns. initialize keeps the application
 * context in appContext, creates the manager from the bean's appId, mid, guid, qq and wx, and
 * installs an error reporter that logs and reports each failure. Only then does it call
 * initAlveRex, because getInstance relies on createInstance having run first. Results come back
 * through onResult, which writes alverex and midBid into KvConfig and notifies the caller.
 */
package app.omg.init;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.model.OMGInitBean;

import java.util.HashMap;

import app.config.flags.KvConfig;
import app.alverex.AlveRexCallback;
import app.alverex.AlveRexConfig;
import app.alverex.AlveRexManager;
import app.alverex.listener.Reporter;

/**
 * Sets up ALVEREX and saves the returned ids into KvConfig.
 */
public class OmgInitializer {
    public static final String LOG_TAG = "OmgModule";

    /**
     * Set on each initialize call and replaced if initialize runs again.
     */
    public static Context appContext;

    /**
     * 初始化OMGID模块
     *
     * @param context 应用上下文
     */
    public static void initialize(Context context, OMGInitBean initBean, InitCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10415, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, initBean, callback);
            return;
        }

        // context and initBean must be non-null; only callback may be null, since onResult checks
        // it.
        appContext = context.getApplicationContext();

        // 创建OmgIdManager实例
        AlveRexManager.createInstance(
                appContext,
                initBean.appId, // appId
                initBean.mid, // mid
                initBean.guid, // guid
                initBean.qq, // qq
                initBean.wx // wx
        );

        // 设置错误回调
        AlveRexConfig.setReporter(new Reporter() {
            {
                // Instance initializer of the anonymous Reporter: it lets a registered redirector
                // see each new reporter, and it runs before the reporter reaches setReporter.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10412, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public void onError(IllegalParamException exception) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10412, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, exception);
                    return;
                }

                // Each error is logged and reported with its code and message under
                // boss_alverex_error.
                HashMap<String, String> parms = new HashMap<>();
                // The error code goes through String.valueOf because the report map holds only
                // String values.
                parms.put("err_code", String.valueOf(exception.getErrorCode()));
                parms.put("err_msg", exception.getMessage());
                LogTools.logVerbose2(LOG_TAG, "alverex error, code = " + exception.getErrorCode() + ",message = " + exception.getMessage());
                MTAReport.reportMap("boss_alverex_error", parms);
            }
        });

        // 初始化OMGID
        AlveRexManager.getInstance().initAlveRex(new AlveRexCallback() {
            {
                // The redirector also receives the outer callback, which this anonymous class
                // captures from initialize's parameter.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10413, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, callback);
                }
            }

            @Override
            public void onResult(int errorCode, String alverex, String midBid) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10413, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, errorCode, alverex, midBid);
                    return;
                }

                // Any non-zero errorCode drops both ids without logging or notifying the caller,
                // so earlier stored values stay unchanged.
                if (errorCode == 0) {
                    if (!TextUtils.isEmpty(alverex)) {
                        // Example: errorCode 0 with alverex "abc" and an empty midBid writes only
                        // businessConfigAlveRex and calls onInitialized.
                        KvConfig.businessConfigAlveRex.writeString(alverex);
                        // onInitialized fires only on code 0 with a non-empty alverex. A missing
                        // alverex means the caller is never notified, even if midBid is saved.
                        if (callback != null) {
                            callback.onInitialized();
                        }
                    }
                    // midBid is saved on its own and does not depend on alverex.
                    if (!TextUtils.isEmpty(midBid)) {
                        KvConfig.businessConfigBusinessId.writeString(midBid);
                    }
                }
            }
        });
    }

    /**
     * OMGID初始化回调接口
     */
    public interface InitCallback {
        /**
         * OMGID初始化成功
         */
        void onInitialized();
    }

    /**
     * Instances hold no state; all use goes through the static initialize.
     */
    public OmgInitializer(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10415, (short) 1);
        if (redirector != null){
            redirector.redirect((short) 1, this);
        }
    }
}
