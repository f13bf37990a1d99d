// Stand-in for the noober background library (com.noober.background, not served): whether each activity is injected on its own.
package com.noober.background;

public final class BLAutoInjectController {

    private static volatile boolean enableAutoInject = true;

    private BLAutoInjectController() {
    }

    public static void setEnableAutoInject(boolean enable) {
        enableAutoInject = enable;
    }

    public static boolean isEnableAutoInject() {
        return enableAutoInject;
    }
}
