/*
 * Converts CfgSetting to and from the JSON string cached in SharedPreferences; CfgCache casts
 * fromJson's result to CfgSetting.
 */
package com.tencent.qqlive.cloudconfig.proxy;

/**
 * 序列化和反序列化的接口
 */

public interface JsonProxy {
    String toJson(Object config);

    Object fromJson(String json);
}
