/*
 * Reads the key's string from CfgCache and parses it as an Integer; a missing or empty string
 * yields null and falls back to the default through BaseCfgData.get.
 */
package com.tencent.qqlive.cloudconfig.configData;

import android.text.TextUtils;

import com.tencent.qqlive.cloudconfig.service.CfgCache;

/**
 * Integer 类型的封装
 */

public class CfgInteger extends BaseCfgData<Integer> {
    public CfgInteger(String key, Integer defValue) {
        super(key, defValue);
    }


    @Override
    public Integer getCloudValue() {
        Integer ret = null;

        String value = CfgCache.getConfigByKey(key);
        if (!TextUtils.isEmpty(value)) {
            ret = Integer.valueOf(value);
        }

        return ret;
    }

    /**
     * Any nonzero value counts as true, so a cached "2" gives true and "0" gives false.
     */
    public boolean getBoolean() {
        return get() != 0;
    }
}
