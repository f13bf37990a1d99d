/*
 * Holds the string keys for split-screen settings kept per vendor (a delay, a TV
 * picture-in-picture option and two full-screen flags), plus integer limits. All members are
 * static final literals, so they are compile-time constants that the compiler copies into every
 * caller.
 */
package app.split;

import org.jetbrains.annotations.NotNull;

public final class SplitConfigKeys {
    @NotNull
    public static final String aeSplitKey = "AESplit";
    @NotNull
    public static final String delayOppoKey = "split_delay_oppo";
    @NotNull
    public static final String delayHuaweiKey = "split_delay_huawei";
    @NotNull
    public static final String delayXiaomiKey = "split_delay_xiaomi";
    @NotNull
    public static final String delayVivoKey = "split_delay_vivo";
    @NotNull
    public static final String tvPipOppoKey = "split_tv_pip_oppo";
    @NotNull
    public static final String tvPipHuaweiKey = "split_tv_pip_huawei";
    @NotNull
    public static final String tvPipXiaomiKey = "split_tv_pip_xiaomi";
    @NotNull
    public static final String tvPipVivoKey = "split_tv_pip_vivo";
    @NotNull
    public static final String oppoPortraitFullKey = "split_oppo_portrait_full";
    @NotNull
    public static final String xiaomiHomeFullKey = "split_xiaomi_home_full";
    /**
     * The two delay limits hold the same value, 500, and the three widths below all hold 200.
     */
    public static final int splitDelayLimitMs = 500;
    public static final int splitDelayLimitAltMs = 500;
    public static final int tvPipWidthA = 200;
    public static final int tvPipWidthB = 200;
    public static final int tvPipWidthC = 200;
}
