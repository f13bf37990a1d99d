/*
 * Receives click and long-click events for the item at a position.
 */
package preview.photo;

import android.view.View;

public interface OnItemInteractListener {
    void onItemClick(View v, int position);

    boolean onItemLongClick(View v, int position);
}
