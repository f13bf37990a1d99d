/*
 * Vivo push client in which every PushClient method is empty, so init, register and alias calls
 * for this vendor have no effect here.
 */
package com.tencent.videolite.android.push.impl.vivo;

import android.content.Context;

import push.context.PushClient;
import app.push.config.SimplePushConfig;

public class VivoPushClient implements PushClient {
    @Override
    public void initContext(Context context, SimplePushConfig config) {

    }

    @Override
    public void register() {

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
