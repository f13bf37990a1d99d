package com.tencent.videolite.android.business.framework.ui.sticky;

import app.icc.binding.PayloadMarker;

/**
 * The page that holds a nested sticky header, as its children reach it: they ask it to scroll to
 * the sticky state, and to turn its pull-to-refresh on or off, and whether it is sticky now.
 */
public interface NestedStickyParentIcc extends PayloadMarker {
    void mockSticky();

    void setPullRefreshEnabled(boolean enable);

    boolean isSticky();
}
