// Stand-in for the device-id SDK's interface.
package com.tencent.qimei.sdk;

import android.content.Context;

public interface IQimeiSDK {
    /** Privacy and audit switches of the SDK. */
    interface Strategy {
        void setUserAgreePrivacy(boolean agree);

        void enableAudit(boolean enable);
    }

    Strategy getStrategy();

    void setLogAble(boolean logAble);

    void setAppVersion(String appVersion);

    boolean init(Context context);

    Qimei getQimei();

    void getQimei(IAsyncQimeiListener listener);
}
