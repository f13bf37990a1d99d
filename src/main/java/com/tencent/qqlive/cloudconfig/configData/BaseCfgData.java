/*
 * Base for typed config entries. get asks the subclass for the cached cloud value and returns the
 * default when that is null or, outside debug mode, when the lookup throws.
 */
package com.tencent.qqlive.cloudconfig.configData;

import com.tencent.qqlive.cloudconfig.CloudCfgMgr;

/**
 * 模块对数据的解析,采用绝对对称查找的方案
 * 基类是为了实现getDefaultValue和get
 */
public abstract class BaseCfgData<T> {
    public String key;

    public T defValue;

    public BaseCfgData(String key, T defValue) {
        this.key = key;
        this.defValue = defValue;
    }

    public T get() {
        T value = null;
        try {
            value = getCloudValue();
        } catch (Exception e) {
            if (CloudCfgMgr.isDebug()) {
                // In debug mode a failure such as a malformed number reaches the caller instead of
                // silently using the default.
                throw e;
            } else {
                e.printStackTrace();
            }
        }

        return (value == null) ? defValue : value;
    }

    public T getDefaultValue() {
        return defValue;
    }

    public abstract T getCloudValue();
}
