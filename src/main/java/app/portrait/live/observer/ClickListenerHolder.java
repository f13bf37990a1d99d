/*
 * Wraps one click listener so it can be passed as a value and read back later, through
 * getClickListener or the public field.
 */
package app.portrait.live.observer;

import android.view.View;

public class ClickListenerHolder {

    public View.OnClickListener clickListener;

    public ClickListenerHolder(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
