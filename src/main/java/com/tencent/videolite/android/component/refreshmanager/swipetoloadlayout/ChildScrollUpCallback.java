package com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout;

import android.view.View;

import app.pulltorefresh.listener.ViewScrollPredicate;

/**
 * Tells SwipeToLoadLayout whether its content can still scroll up; answered through
 * ViewScrollPredicate, so it can be passed to setOnChildScrollUpCallback.
 */
public interface ChildScrollUpCallback extends ViewScrollPredicate {

    boolean canChildScrollUp(View child);

    @Override
    default boolean isScrollable(View view) {
        return canChildScrollUp(view);
    }
}
