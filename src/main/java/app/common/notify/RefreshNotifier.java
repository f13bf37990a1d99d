package app.common.notify;

/**
 * Records when a home feed last finished a refresh from the network (wall-clock milliseconds).
 */
public class RefreshNotifier {
    private static volatile long lastRefreshTime;

    public static void notifyRefresh() {
        lastRefreshTime = System.currentTimeMillis();
    }
}
