package app.ad.sdk.sink;

/**
 * An interstitial ad slot: the view-side object that loads and shows one interstitial.
 */
public interface AdEventSink {
}
