/*
 * Gathers integer result codes as static final constants: SUCCESS is 0, most of the others are
 * negative, and a few are positive. Because these are compile-time constants, Java inlines them
 * into the classes that use them, so a value changed here takes effect in those classes only after
 * they are recompiled.
 */
package app.task.registry;

/**
 * 网络请求的错误码
 */
public class HttpErrorCodes {
    public static final int SUCCESS = 0;
    /**
     * Each name repeats the digits of its value but not always the sign (ERR_404 is 404 while
     * ERR_800 is -800), so compare against the constant rather than a number read from the name.
     */
    public static final int ERR_800 = -800;
    public static final int ERR_801 = -801;
    public static final int ERR_802 = -802;
    public static final int ERR_6000 = -6000;
    public static final int ERR_404 = 404;
    public static final int ERR_820 = -820;
    public static final int ERR_823 = -823;
    public static final int ERR_824 = -824;
    public static final int ERR_825 = -825;
    public static final int ERR_826 = -826;
    public static final int ERR_827 = -827;
    public static final int ERR_840 = -840;
    public static final int ERR_841 = -841;
    public static final int ERR_861 = -861;
    public static final int ERR_862 = -862;
    public static final int ERR_863 = -863;
    public static final int ERR_864 = -864;
    public static final int ERR_865 = -865;
    public static final int ERR_867 = -867;
    public static final int ERR_868 = -868;
    public static final int ERR_869 = -869;
    public static final int ERR_870 = -870;
    public static final int ERR_871 = -871;
    public static final int ERR_872 = -872;
    public static final int ERR_873 = -873;
    public static final int ERR_874 = -874;
    public static final int ERR_875 = -875;
    public static final int ERR_890 = -890;
    public static final int ERR_891 = -891;
    public static final int ERR_892 = -892;
    public static final int ERR_895 = -895;
    public static final int ERR_1015026 = 1015026;
    public static final int ERR_1015027 = 1015027;
    public static final int ERR_1015028 = 1015028;
    public static final int ERR_1000000 = 1000000;
    public static final int ERR_3000000 = 3000000;
    public static final int ERR_1755555 = -1755555;

    public static final int ERR_1015006 = 1015006;
    public static final int ERR_1015005 = 1015005;

    public static final int ERR_2000 = -2000;
    public static final int ERR_2001 = -2001;
    public static final int ERR_2002 = -2002;

    /**
     * These three positive codes share their leading digits with the negative ERR_2002 above but
     * are distinct values, so equality checks must use the exact constant.
     */
    public static final int ERR_20021 = 20021;
    public static final int ERR_20022 = 20022;
    public static final int ERR_20023 = 20023;
}
