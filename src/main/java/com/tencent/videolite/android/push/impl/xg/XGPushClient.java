/*
 * Main XG push client. initContext stores the context and config and sets SDK debug mode, and
 * register enables vendor channels and registers the device. Only a successful registration calls
 * bindSomeAccounts, which posts an UpsertAccountsTask to a task thread. That task and its listener
 * later upsert the user's ids and report the result to a callback that only logs.
 */
package com.tencent.videolite.android.push.impl.xg;

import android.content.Context;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import push.context.PushClient;
import app.push.config.SimplePushConfig;
import app.threading.ThreadDispatcher;

public class XGPushClient implements PushClient {

    public Context mContext;
    public SimplePushConfig mPushConfig;

    @Override
    public void initContext(Context context, SimplePushConfig config) {
        this.mContext = context;
        this.mPushConfig = config;
        XGPushConfig.enableDebug(context, AppContextHolder.isDebug());
    }

    @Override
    public void register() {
        // This is set before registerPush so the registration runs with vendor channels enabled.
        XGPushConfig.enableOtherPush(mContext, true);

        XGPushManager.registerPush(mContext, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                bindSomeAccounts();
            }

            // A failed registration is ignored, so no account upsert is tried until register runs
            // again.
            @Override
            public void onFail(Object data, int errCode, String msg) {
            }
        });
    }

    @Override
    public void unRegister() {

    }

    private void bindSomeAccounts() {
        // This callback only logs the upsert result, and a failure is not retried.
        XGIOperateCallback xgIOperateCallback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogTools.logInfo2("TPush", "upsertAccounts onSuccess, data:" + data + ", flag:" + flag);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogTools.logInfo2("TPush", "upsertAccounts onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
            }
        };
        // The lookup and upsert run off the caller's thread, and this callback travels with the
        // task so AccountUpsertListener can hand it to the SDK.
        ThreadDispatcher.getInstance().runOnTaskThread(new UpsertAccountsTask(this, xgIOperateCallback));
    }

    @Override
    public void bindAlias(String alias) {

    }

    @Override
    public void unBindAlias(String alias) {

    }
}
