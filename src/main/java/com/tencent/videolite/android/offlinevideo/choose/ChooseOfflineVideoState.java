package com.tencent.videolite.android.offlinevideo.choose;

/**
 * State the choose panel keeps while a picker is open: the definition (format) the episode list
 * was fetched in, which new downloads use. Cleared when the picker page goes away.
 */
public class ChooseOfflineVideoState {

    private static String sDefinition = "";

    public static String getDefinition() {
        return sDefinition;
    }

    public static void setDefinition(String definition) {
        sDefinition = definition == null ? "" : definition;
    }

    public static void release() {
        sDefinition = "";
    }
}
