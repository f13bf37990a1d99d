package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.videolite.android.component.player.common.ui.panel_view.SpeedPlayChoiceView;

/**
 * The speed choices of the portrait bottom sheet: the same choice list, with a listener that
 * names the chosen ratio.
 */
public class SpeedPlayChoicePortraitBottomView extends SpeedPlayChoiceView {

    public SpeedPlayChoicePortraitBottomView(Context context) {
        super(context);
    }

    public SpeedPlayChoicePortraitBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedPlayChoicePortraitBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ISpeedPlayChoiceChangeListener extends SpeedChangeListener {
        void onSpeedPlayChoiceChange(float choice);

        @Override
        default void onSpeedChanged(float speed) {
            onSpeedPlayChoiceChange(speed);
        }
    }
}
