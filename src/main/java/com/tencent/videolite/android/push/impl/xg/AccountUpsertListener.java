/*
 * Runs once the app info provider delivers the guid. It then collects a user id from local config,
 * a value from the provider and the qimei from the identity manager, and upserts all four as push
 * accounts. The context and the result callback both come from the UpsertAccountsTask that created
 * it.
 */
package com.tencent.videolite.android.push.impl.xg;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;
import java.util.List;

import app.identity.QimeiManager;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;

/**
 * 上传多账号
 * - guid
 * - vuid
 * - alveRex (yangId)
 * - qimei
 */
public class AccountUpsertListener implements AppInfoProvider.ValueCallback2 {

    public final UpsertAccountsTask task;
    public final AppInfoProvider appInfoProvider;

    public AccountUpsertListener(UpsertAccountsTask task, AppInfoProvider appInfoProvider) {
        this.task = task;
        this.appInfoProvider = appInfoProvider;
    }

    /**
     * Sends four ids with types 0 to 3: guid, vuid, alveRex and qimei. Each is added as-is even when
     * null or empty.
     */
    @Override
    public void onValue(String guid) {
        List<XGPushManager.AccountInfo> list = new ArrayList<>();
        list.add(new XGPushManager.AccountInfo(0, guid));

        String vuid = (String) KvConfig.userId.get();
        list.add(new XGPushManager.AccountInfo(1, vuid));
        String alveRex = appInfoProvider.getCountry();
        list.add(new XGPushManager.AccountInfo(2, alveRex));
        String qimei = QimeiManager.getQimei36();
        list.add(new XGPushManager.AccountInfo(3, qimei));

        // Every id goes into the log, and a null value prints as "null".
        LogTools.logInfo2("TPush", "upsertAccounts guid:" + guid + ", vuid:" + vuid + ", yangId(alveRex):" + alveRex + ", qimei:" + qimei);
        // This reads the XGPushClient's context through the task, so initContext must have run on
        // that client beforehand.
        XGPushManager.upsertAccounts(task.client.mContext, list, task.callback);
    }
}
