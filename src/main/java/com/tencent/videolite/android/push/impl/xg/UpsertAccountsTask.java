/*
 * Task run on a worker thread that looks up the AppInfoProvider service and installs an
 * AccountUpsertListener as its callback. The account upsert itself happens later, when the
 * provider supplies the guid.
 */
package com.tencent.videolite.android.push.impl.xg;

import com.tencent.android.tpush.XGIOperateCallback;

import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;

public class UpsertAccountsTask implements Runnable {

    public final XGPushClient client;
    public final XGIOperateCallback callback;

    public UpsertAccountsTask(XGPushClient xgPushClient, XGIOperateCallback xgIOperateCallback) {
        this.client = xgPushClient;
        this.callback = xgIOperateCallback;
    }

    @Override
    public void run() {
        // If no provider is registered, the task ends quietly and no accounts are upserted.
        AppInfoProvider provider = ServiceRegistry.getInstance(AppInfoProvider.class);
        if (provider == null) {
            return;
        }
        provider.setCallback(new AccountUpsertListener(this, provider));
    }
}
