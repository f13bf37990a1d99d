/*
 * Reads the key's string from CfgCache and parses it as a Float; a missing or empty string yields
 * null, so BaseCfgData.get returns the default.
 */
package com.tencent.qqlive.cloudconfig.configData;

import android.text.TextUtils;

import com.tencent.qqlive.cloudconfig.service.CfgCache;

/**
 * float 类型封装
 */
public class CfgFloat extends BaseCfgData<Float> {
    public CfgFloat(String key, Float defValue) {
        super(key, defValue);
    }

    @Override
    public Float getCloudValue() {
        Float ret = null;

        String value = CfgCache.getConfigByKey(key);
        if (!TextUtils.isEmpty(value)) {
            // Malformed text throws NumberFormatException, which get handles.
            ret = Float.valueOf(value);
        }

        return ret;
    }
}
