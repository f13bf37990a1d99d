/*
 * Oppo push client that stores the context and config. In register it creates a notification
 * channel and then passes two config values to the push SDK as the Oppo app id and key. Its
 * unregister and alias calls do nothing.
 */
package com.tencent.videolite.android.push.impl.oppo;

import android.content.Context;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import push.context.PushClient;
import app.push.config.SimplePushConfig;

public class OppoPushClient implements PushClient {

    public Context mContext;
    public SimplePushConfig mConfig;

    @Override
    public void initContext(Context context, SimplePushConfig config) {
        this.mContext = context;
        this.mConfig = config;
    }

    @Override
    public void register() {
        // The channel is created even without a config; a null config only skips setting the app
        // id and key.
        XGPushManager.createNotificationChannel(mContext, "notification","推送通知", true, true, true, null);

        if (mConfig != null) {
            XGPushConfig.setOppoPushAppId(mContext, mConfig.getProcessName());
            XGPushConfig.setOppoPushAppKey(mContext, mConfig.getRegion());
        }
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
