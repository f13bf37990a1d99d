/*
 * Callback that receives each log line as a level, a tag and text.
 */
package sdk.media.base.video.util.log;

public interface NetworkSwitchManager {
    void onLog(int level, String tag, String log);
}
