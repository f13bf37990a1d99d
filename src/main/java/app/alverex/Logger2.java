package app.alverex;

/**
 * Console sink passed to AlveRexConfig.setLogger, with one method per log level.
 */
public interface Logger2 {
     void onDebug(String tag, String msg);
     void onVervose(String tag, String msg);
     void onInfo(String tag, String msg);
     void onWarn(String tag, String msg);
     void onError(String tag, String msg);
     void onWarn(String tag, String msg, Throwable throwable);
     void onError(String tag, String msg, Throwable throwable);
     void onDebug(String tag, Throwable throwable);
}
