package com.tencent.videolite.android.business.framework.utils;

/**
 * Gray (mourning) theme of a page, from the "is_gray" value the server sends with a feed:
 * "1" greys the whole page, "2" greys only the framework (header, tabs, background and the rows
 * of the FRAMEWORK_GRAY type); anything else is normal.
 */
public enum GrayStateEnum {
    NORMAL("0"),
    GLOBAL_GRAY("1"),
    FRAMEWORK_GRAY("2");

    private final String value;

    GrayStateEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static GrayStateEnum getState(String value) {
        if (value != null) {
            String trimmed = value.trim();
            for (GrayStateEnum state : values()) {
                if (state.value.equals(trimmed)) {
                    return state;
                }
            }
        }
        return NORMAL;
    }

    /**
     * The framework is gray under both framework gray and global gray.
     */
    public static boolean isFrameworkGray(GrayStateEnum state) {
        return state == FRAMEWORK_GRAY || state == GLOBAL_GRAY;
    }

    public static boolean onlyFrameworkGray(GrayStateEnum state) {
        return state == FRAMEWORK_GRAY;
    }

    public static boolean isGlobalGray(GrayStateEnum state) {
        return state == GLOBAL_GRAY;
    }
}
