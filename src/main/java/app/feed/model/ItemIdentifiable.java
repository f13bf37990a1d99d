/*
 * Declares one accessor that returns an item's long identifier.
 */
package app.feed.model;

public interface ItemIdentifiable {
    long getItemId();
}
