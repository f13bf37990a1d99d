/*
 * Loads a page by vid and cid and attaches a click listener.
 */
package app.ui.binding;

import android.view.View;

public interface ItemBinder {

    void loadPage(int vid, String cid);

    void bindClickListener(View.OnClickListener listener);

}
