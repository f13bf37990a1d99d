package app.ui.util;

/**
 * Server time as ServerTimeClock keeps it. The getServerTime* methods answer 0 until a server
 * time has been set, so callers can fall back; currentTimeMillis falls back to the device clock.
 */
public class ServerTimeUtils {

    public static void setServerTime(long serverTimeMillis) {
        ServerTimeClock.syncServerTime(serverTimeMillis);
    }

    public static long getServerTimeMillis() {
        if (ServerTimeClock.serverTime <= 0) {
            return 0L;
        }
        return ServerTimeClock.getCurrentTime();
    }

    public static long getServerTimeSeconds() {
        return getServerTimeMillis() / 1000L;
    }

    public static long currentTimeMillis() {
        return ServerTimeClock.getCurrentTime();
    }
}
