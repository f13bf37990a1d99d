/*
 * Tracks whether a touch is in progress as one process-wide flag.
 */
package app.common.module.core.ui.touch;

public final class TouchTracker {
    /**
     * Volatile so that readers on other threads see the latest start or end.
     */
    private static volatile boolean sTouching;

    private TouchTracker() {
    }

    public static void onTouchStart() {
        sTouching = true;
    }

    public static void onTouchEnd() {
        sTouching = false;
    }

    public static boolean isTouching() {
        return sTouching;
    }
}
