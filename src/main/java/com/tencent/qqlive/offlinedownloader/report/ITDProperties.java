package com.tencent.qqlive.offlinedownloader.report;

import java.util.Map;
import java.util.Properties;

/**
 * 属性集
 */
public interface ITDProperties {

    /**
     * 返回属性集
     *
     * @return 属性集
     */
    Properties getProperties();

    /**
     * 转换成Map结构
     *
     * @return Map
     */
    Map<String, String> propertiesToMap();

    /**
     * 放入一个int型数据
     *
     * @param key 关键字
     * @param value int值
     */
    void put(String key, int value);

    /**
     * 放入一个long型数据
     *
     * @param key 关键字
     * @param value long值
     */
    void put(String key, long value);

    /**
     * 放入一个float型数据
     *
     * @param key 关键字
     * @param value float值
     */
    void put(String key, float value);

    /**
     * 放入一个String型数据
     *
     * @param key 关键字
     * @param value value值
     */
    void put(String key, String value);
}
