/*
 * Keeps the active CfgSetting in a static field that typed config entries read by key. readSetting
 * loads the JSON saved in SharedPreferences and deserializes it through JsonProxy, replacing the
 * in-memory setting. saveSetting always persists a new setting whose version differs. It swaps
 * that setting into memory only when useRightNow is 1; otherwise the values apply after the next
 * readSetting, which RollingService's constructor runs. init must come first, because both methods
 * call the stored proxies.
 */
package com.tencent.qqlive.cloudconfig.service;

import android.text.TextUtils;

import com.tencent.qqlive.cloudconfig.CloudCfgMgr;
import com.tencent.qqlive.cloudconfig.proxy.JsonProxy;
import com.tencent.qqlive.cloudconfig.proxy.ReportProxy;

import java.util.Map;

public class CfgCache {
    public static JsonProxy mJsonProxy = null;
    public static ReportProxy mReportProxy = null;

    // 提供默认值
    public static CfgSetting mCfgSetting = new CfgSetting();

    public static CfgSetting getCfgSetting() {
        return mCfgSetting;
    }

    public static String getConfigByKey(String key) {
        if (mCfgSetting != null && mCfgSetting.configData != null) {
            return mCfgSetting.configData.get(key);
        }

        return null;
    }

    public static void init(JsonProxy jsonProxy, ReportProxy reportProxy) {
        mJsonProxy = jsonProxy;
        mReportProxy = reportProxy;
    }


    public static void readSetting() {
        mReportProxy.onReadCache(ReportProxy.Event.EventBegin, null);

        String json = SpUtils.getJsonFromSp();
        mReportProxy.onReadCache(ReportProxy.Event.EventEnd, json);

        // A missing context gives null and an unsaved key gives the empty default; both keep the
        // current setting.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            mReportProxy.onDeserialize(ReportProxy.Event.EventBegin);
            // If fromJson throws, the assignment never happens and the previous setting stays.
            mCfgSetting = (CfgSetting) mJsonProxy.fromJson(json);
            mReportProxy.onDeserialize(ReportProxy.Event.EventEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveSetting(final CfgSetting cfgSetting) {
        if (cfgSetting == null) {
            return;
        }

        // 两次版本号相同，setting不变
        if (cfgSetting.version != null
                && TextUtils.equals(CloudCfgMgr.getRollingService().getVersion(), cfgSetting.version)) {
            return;
        }

        // Without the flag the memory copy is unchanged, but the JSON below still replaces the
        // stored copy.
        if (cfgSetting.getUseRightNow()) {
            mCfgSetting = cfgSetting;
            mReportProxy.onSaveToMemoryImmidiately(cfgSetting);
        }

        try {
            mReportProxy.onSerialize(ReportProxy.Event.EventBegin);
            String json =  mJsonProxy.toJson(cfgSetting);
            mReportProxy.onSerialize(ReportProxy.Event.EventEnd);

            mReportProxy.onWriteCache(ReportProxy.Event.EventBegin, null);
            SpUtils.saveJsonToSp(json);
            mReportProxy.onWriteCache(ReportProxy.Event.EventEnd, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
