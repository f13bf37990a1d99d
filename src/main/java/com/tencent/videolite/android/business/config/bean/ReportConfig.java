/*
 * The flag stays a string, so callers compare text; a config without jce leaves getJce returning
 * null.
 */
package com.tencent.videolite.android.business.config.bean;

/**
 * 远程配置 report_config：{"jce": {"enable": "true"}}。
 */
public class ReportConfig {
    private Jce jce;

    public Jce getJce() {
        return jce;
    }

    public static class Jce {
        private String enable;

        public String getEnable() {
            return enable;
        }
    }
}
