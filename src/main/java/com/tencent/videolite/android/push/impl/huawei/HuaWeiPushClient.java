/*
 * Huawei push client whose only action is in register, where it sets the push SDK's Huawei debug
 * mode from the app's debug flag. Its init, unregister and alias calls do nothing.
 */
package com.tencent.videolite.android.push.impl.huawei;

import android.content.Context;

import com.tencent.android.tpush.XGPushConfig;

import app.config.flags.AppContextHolder;
import push.context.PushClient;
import app.push.config.SimplePushConfig;

public class HuaWeiPushClient implements PushClient {

    public static final String TAG = "HuaWeiPushClient";

    @Override
    public void initContext(Context context, SimplePushConfig config) {
    }

    @Override
    public void register() {
        XGPushConfig.setHuaweiDebug(AppContextHolder.isDebug());
    }

    @Override
    public void unRegister() {

    }

    @Override
    public void bindAlias(String alias) {

    }

    @Override
    public void unBindAlias(String alias) {

    }
}
