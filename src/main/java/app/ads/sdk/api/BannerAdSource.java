package app.ads.sdk.api;

/**
 * A banner ad source: the object that loads the banner ads of one position.
 */
public interface BannerAdSource {
}
