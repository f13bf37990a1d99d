/*
 * Reads the key's string from CfgCache and parses it as a Double; a missing or empty string yields
 * null, which BaseCfgData.get replaces with the default.
 */
package com.tencent.qqlive.cloudconfig.configData;

import android.text.TextUtils;

import com.tencent.qqlive.cloudconfig.service.CfgCache;

/**
 * 封装double类型的数据
 */
public class CfgDouble extends BaseCfgData<Double> {
    public CfgDouble(String key, Double defVaule) {
        super(key, defVaule);
    }

    @Override
    public Double getCloudValue() {
        Double ret = null;

        String value = CfgCache.getConfigByKey(key);
        if (!TextUtils.isEmpty(value)) {
            // A non-numeric string throws NumberFormatException here, which get handles.
            ret = Double.valueOf(value);
        }

        return ret;
    }
}
