/*
 * Holds device model strings and an exclusion list built from three of them; isExcludedModel tells
 * whether a given model string is on that list.
 */
package app.ui.util;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public class DeviceModels {

    public static final String MODEL_SKR_A0 = "skr-a0";
    public static final String MODEL_SKW_A0 = "skw-a0";
    public static final String MODEL_ASUS_I001DB = "asus_i001db";
    public static final String MODEL_V1836A = "v1836a";
    public static final String MODEL_SM_G9500 = "sm-g9500";
    public static final String MODEL_PEUM00 = "PEUM00";
    public static final String MODEL_MI9_TRANSPARENT_EDITION = "MI 9 Transparent Edition";
    public static final String MODEL_SM_F9 = "SM-F9";
    public static final String MODEL_SM_W202 = "SM-W202";
    public static final String MODEL_SM_W90 = "SM-W90";
    public static final String MODEL_SM_F7 = "SM-F7";
    public static final String MODEL_SM_W70 = "SM-W70";
    public static final String MODEL_TAH_AN00M = "TAH-AN00m";
    public static final String MODEL_M2011J18C = "M2011J18C";
    public static final String MODEL_PAL_AL00 = "PAL-AL00";
    public static final String MODEL_TET_AN00 = "TET-AN00";
    public static final String MODEL_22081281AC = "22081281ac";
    public static final String MODEL_GRL_AL10 = "GRL-AL10";

    /**
     * Matching uses String.equals, so it is case-sensitive: "M2011J18C" matches but "m2011j18c"
     * does not.
     */
    public static final List<String> EXCLUDED_MODELS = List.of(MODEL_M2011J18C, MODEL_GRL_AL10, MODEL_TET_AN00);

    public static boolean isExcludedModel(@Nullable String model) {
        // The null check comes first because the immutable list from List.of rejects null in
        // contains with a NullPointerException rather than returning false.
        if (model == null) {
            return false;
        }
        return EXCLUDED_MODELS.contains(model);
    }
}
