/*
 * Operations a gesture layer exposes: tap interval, gesture switch, listener, a view to take
 * unconsumed touches, and an outside tap entry.
 */
package com.tencent.videolite.android.component.player.common.ui.layerview;

import android.view.View;

import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.business.OnGestureEventListener;

public interface IControllerGestureView {

    void setClickDelayTime(long longInterval);

    void setGestureEnable(boolean enable);

    void setOnGestureEventListener(OnGestureEventListener gestureListener);

    void setCompetitionView(View view);

    void onClick();
}
