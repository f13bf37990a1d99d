/*
 * Measures child views along the scroll direction, handing out views by position and type and
 * taking them back for recycling.
 */
package com.tencent.qqlive.recycler.layout;

import android.view.View;

public interface IScrollDirectionLengthCalculator {
    int getLengthInScrollDirection();

    View getView(int position, int viewType);

    int calculate(View child, int calcWidth, int preferredWidth, int preferredHeight);

    void recycler(View view);

    boolean isSupportMatchParent();
}
