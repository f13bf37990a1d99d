package com.tencent.videolite.android.business.framework.model.sticky;

/**
 * A feed model whose view sticks to the top as a navigation bar; it tells which page it has
 * selected.
 */
public interface StickyModel {
    int getCurPosition();
}
