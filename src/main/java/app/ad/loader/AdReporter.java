package app.ad.loader;

/**
 * Type of the ad report senders handed to ad views and controllers; AdReportSender is the one
 * implementation, and the callers report through it.
 */
public interface AdReporter {
}
