package lib.video.lite.core.infra.ui.util;

/**
 * Process-wide record of the app's screen lifecycle: homeFinished turns true once the home
 * screen has been finished.
 */
public class AppLifecycleState {
    private static volatile boolean homeFinished;

    public static void setHomeFinished(boolean finished) {
        homeFinished = finished;
    }
}
