/*
 * Keys and values for the ntp time setting; VALUE_DEFAULT equals VALUE_ENABLED, so the default is
 * 1.
 */
package app.bootstrap;

/**
 * 配置项key
 */
public final class ConfigConstants {
    // 精确时间
    @org.jetbrains.annotations.NotNull
    public static final String TIME_SYNC_TYPE = "ntp";
    @org.jetbrains.annotations.NotNull
    public static final String TIME_SYNC_ENABLED_KEY = "enabled";
    public static final int VALUE_ENABLED = 1;
    public static final int VALUE_DEFAULT = VALUE_ENABLED;
}
