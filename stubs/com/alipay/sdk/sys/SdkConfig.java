// Stand-in for the Alipay SDK's configuration holder: keeps the application context.
package com.alipay.sdk.sys;

import android.content.Context;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    private Context context;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
