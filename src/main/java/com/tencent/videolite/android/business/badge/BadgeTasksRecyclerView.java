/*
 * A RecyclerView subclass for the badge task list that adds no behaviour of its own; its three
 * constructors pass straight to RecyclerView's, so it can be inflated from XML.
 */
package com.tencent.videolite.android.business.badge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BadgeTasksRecyclerView extends RecyclerView {

    public BadgeTasksRecyclerView(Context context) {
        super(context);
    }

    public BadgeTasksRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeTasksRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
