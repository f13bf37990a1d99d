package app.ads.sdk.slot;

/**
 * An ad slot: the view-side object that loads and shows the ads of one position.
 */
public interface AdSlot {
}
