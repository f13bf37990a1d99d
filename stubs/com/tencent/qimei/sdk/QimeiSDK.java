// Stand-in for the device-id SDK: the id comes from an id service that is not reachable in this build, so no id is issued (null).
package com.tencent.qimei.sdk;

import android.content.Context;

import com.tencent.qimei.core.ContextHolder;

import java.util.HashMap;
import java.util.Map;

public class QimeiSDK implements IQimeiSDK {
    private static final Map<String, QimeiSDK> INSTANCES = new HashMap<>();

    private final String appId;
    private boolean agreePrivacy;
    private boolean audit;
    private boolean logAble;
    private String appVersion;
    private Context context;
    private Qimei qimei;

    private final Strategy strategy = new Strategy() {
        @Override
        public void setUserAgreePrivacy(boolean agree) {
            agreePrivacy = agree;
        }

        @Override
        public void enableAudit(boolean enable) {
            audit = enable;
        }
    };

    private QimeiSDK(String appId) {
        this.appId = appId;
    }

    public static synchronized IQimeiSDK getInstance(String appId) {
        QimeiSDK sdk = INSTANCES.get(appId);
        if (sdk == null) {
            sdk = new QimeiSDK(appId);
            INSTANCES.put(appId, sdk);
        }
        return sdk;
    }

    @Override
    public Strategy getStrategy() {
        return strategy;
    }

    @Override
    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    @Override
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /** Local set-up only; it needs the user's privacy consent. */
    @Override
    public synchronized boolean init(Context context) {
        if (context == null || !agreePrivacy) {
            return false;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ContextHolder.getInstance().setContext(this.context);
        return true;
    }

    /** The issued id, or null while none was issued. */
    @Override
    public synchronized Qimei getQimei() {
        return qimei;
    }

    @Override
    public void getQimei(IAsyncQimeiListener listener) {
        if (listener != null) {
            listener.onQimeiDispatch(getQimei());
        }
    }
}
