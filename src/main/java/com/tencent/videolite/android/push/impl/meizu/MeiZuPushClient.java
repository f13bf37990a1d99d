/*
 * Meizu push client that stores the context and config from initContext. In register it copies two
 * values from that config into the push SDK as the Meizu app id and key, and its other calls do
 * nothing.
 */
package com.tencent.videolite.android.push.impl.meizu;

import android.content.Context;

import com.tencent.android.tpush.XGPushConfig;

import push.context.PushClient;
import app.push.config.SimplePushConfig;

public class MeiZuPushClient implements PushClient {

    public Context mContext;
    public SimplePushConfig mConfig;

    @Override
    public void initContext(Context context, SimplePushConfig config) {
        this.mContext = context;
        this.mConfig = config;
    }

    /**
     * initContext must run first, because mConfig is read here without a null check.
     */
    @Override
    public void register() {
        XGPushConfig.setMzPushAppId(mContext, mConfig.getGuid());
        XGPushConfig.setMzPushAppKey(mContext, mConfig.getImei());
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
