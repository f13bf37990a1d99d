/*
 * Click listener whose onClick does nothing, for views that need a listener but no action.
 */
package com.tencent.videolite.android.component.player.hierarchy;

import android.view.View;

public class NoopClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
