/*
 * Holds static hooks set by the host app: a debug flag, a remote configuration source and a
 * reporter. A null reporter turns off the compat reports, and a null remote config means no forced
 * size type and no foldable device.
 */
package com.tencent.qqlive.modules.adaptive;

public class AdaptiveUIConfig {

    public static boolean sIsDebug;
    // 外注远程配置接口
    public static AdaptiveRemoteConfig sRemoteConfig;
    // 外注打点接口
    public static IAdaptiveReport sReport;

    public static void setIsDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }

    public static void setRemoteConfig(AdaptiveRemoteConfig remoteConfig) {
        sRemoteConfig = remoteConfig;
    }

    public static void setReport(IAdaptiveReport report) {
        sReport = report;
    }
}
