/*
 * A single-method callback through which ad events are delivered to a listener.
 */
package app.ads.event;

public interface AdEventListener {
    void onADEvent(AdEvent event);
}
