/*
 * Vertical list layout manager for the user home page that refuses horizontal scrolling and holds
 * its fragment.
 */
package com.tencent.videolite.android.userpage;

import android.content.Context;

import com.tencent.videolite.android.business.circlepage.ui.component.OffsetLinearLayoutManager;

/**
 * 禁止横向滚动的LayoutManager
 */
public class UserHomePageLayoutManager extends OffsetLinearLayoutManager {
    private final UserHomePageFragment fragment;

    public UserHomePageLayoutManager(UserHomePageFragment fragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Returning false stops horizontal drags from scrolling the list, leaving vertical
        // scrolling to the parent class.
        return false;
    }

}
