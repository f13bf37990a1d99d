/*
 * Returns the cached string unchanged, so an empty string is kept as a real value and only null
 * falls back to the default.
 */
package com.tencent.qqlive.cloudconfig.configData;

import com.tencent.qqlive.cloudconfig.service.CfgCache;

/**
 * 字符类型
 */

public class CfgString extends BaseCfgData<String> {

    public CfgString(String key, String defVaule) {
        super(key, defVaule);
    }

    @Override
    public String getCloudValue() {
        String ret = CfgCache.getConfigByKey(key);
        return ret;
    }
}
