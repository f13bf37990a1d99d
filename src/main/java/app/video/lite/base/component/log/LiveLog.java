package app.video.lite.base.component.log;

import com.tencent.videolite.android.component.log.LogTools;

/**
 * Log for the live players of the portrait feed.
 */
public class LiveLog {

    public static void info(String tag, String msg) {
        LogTools.logInfo(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogTools.logError(tag, msg);
    }
}
