/*
 * Hears of a child-height layout error at a position, with the expected and the measured height.
 */
package com.tencent.qqlive.recycler.layout;

import android.view.View;

public interface IAdaptiveLayoutStateListener {
    void onLayoutErrorOfChildHeight(AdaptiveLayoutManager layoutManager, int position, View child,
                                    int expectedHeight, int measuredHeight);
}
