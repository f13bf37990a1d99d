/*
 * Callbacks for when the item at a given position appears or disappears.
 */
package app.video.exposure;

public interface ItemVisibilityListener {
    void onItemAppear(int position);
    void onItemDisappear(int position);
}
