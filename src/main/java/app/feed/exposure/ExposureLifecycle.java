/*
 * Declares one callback for when an exposure period starts and one for when it ends.
 */
package app.feed.exposure;

public interface ExposureLifecycle {

    void onExposureStart();

    void onExposureEnd();
}
