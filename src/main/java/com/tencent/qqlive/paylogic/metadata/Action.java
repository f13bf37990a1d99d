/*
 * A serializable record of one action: a target url with its cache type and pre-read mode, plus
 * the key, parameters, event id and extra key/value entries used for reporting. String fields
 * start empty, while extraReportKVs starts null, so readers must check that list before using it.
 */
package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <pre>
 * @ClassName:Action
 * @desc 行为
 * </pre>
 */
public class Action implements Serializable {
    /**
     * 跳转的url
     */
    public String url = "";

    /**
     * url对应的缓存类型
     */
    public byte cacheType = 0;

    /**
     * 预拉模式
     */
    public byte preReadType = 0;

    /**
     * 上报参数
     */
    public String reportParams = "";

    /**
     * 上报key
     */
    public String reportKey = "";

    /**
     * 扩展上报数据
     */
    public ArrayList<ExtraReportKV> extraReportKVs = null;

    /**
     * 上报id
     */
    public String reportEventId = "";

    @Override
    public String toString() {
        // Prints the extra list through ArrayList.toString, which calls ExtraReportKV.toString on
        // each entry, and prints "null" when no list was set.
        return "Action{" +
                "url='" + url + '\'' +
                ", cacheType=" + cacheType +
                ", preReadType=" + preReadType +
                ", reportParams='" + reportParams + '\'' +
                ", reportKey='" + reportKey + '\'' +
                ", extraReportKVs=" + extraReportKVs +
                ", reportEventId='" + reportEventId + '\'' +
                '}';
    }
}
