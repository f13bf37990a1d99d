package com.tencent.videolite.android.business.framework.model.sticky;

/**
 * A list item that stays stuck above sticky pages and follows their page changes.
 */
public interface StickyItem {
    /**
     * The sticky pages switched to position; returns 1 when the item applied it, 0 when it could
     * not yet.
     */
    int onPageSelected(int position);
}
