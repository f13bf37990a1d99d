/*
 * Reads the key's string from CfgCache and parses it as a Long; a missing or empty string yields
 * null, so BaseCfgData.get returns the default.
 */
package com.tencent.qqlive.cloudconfig.configData;

import android.text.TextUtils;

import com.tencent.qqlive.cloudconfig.service.CfgCache;

/**
 * long类型封装
 */

public class CfgLong extends BaseCfgData<Long> {
    public CfgLong(String key, Long defVaule) {
        super(key, defVaule);
    }

    @Override
    public Long getCloudValue() {
        Long ret = null;

        String value = CfgCache.getConfigByKey(key);
        if (!TextUtils.isEmpty(value)) {
            ret = Long.valueOf(value);
        }

        return ret;
    }
}
