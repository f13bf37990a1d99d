/*
 * Contract for supplying a header tool view and a click listener.
 */
package ui.header;

import android.view.View;

public interface ToolViewProvider {

    /**
     * 工具
     */
    View provideToolView();

    View.OnClickListener provideEventListener();
}
