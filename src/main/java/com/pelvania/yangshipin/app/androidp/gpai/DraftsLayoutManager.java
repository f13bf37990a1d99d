/*
 * Linear layout for the drafts tab bar; it keeps the given activity reference and reports that the
 * bar cannot scroll horizontally.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DraftsLayoutManager extends LinearLayoutManager {
    private final DraftsActivity activity;

    public DraftsLayoutManager(DraftsActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;

    }

    @Override
    public boolean canScrollHorizontally() {
        // Returning false stops the user from dragging the tab bar sideways.
        return false;
    }
}
