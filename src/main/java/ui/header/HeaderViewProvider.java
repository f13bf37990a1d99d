/*
 * Contract for supplying a header back view and a click listener.
 */
package ui.header;

import android.view.View;

public interface HeaderViewProvider {

    /**
     * 返回按钮
     */
    View provideBackView();

    View.OnClickListener provideEventListener();


}
