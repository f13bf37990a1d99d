/*
 * Sizes and places a text mark at the bottom of its bounds, with a larger icon and text while
 * playing. The text top sits one text height above the bottom edge, plus a small gap.
 */
package app.ui.mark;

import android.graphics.Rect;
import android.view.View;

public class BottomLabelRenderer extends TextMarkDrawer {

    public int offsetY;

    @Override
    public int getIconSize(boolean playing) {
        return playing ? MarkDimens.dimen30 : MarkDimens.dimen20;
    }

    @Override
    public int getTextSize(boolean playing) {
        return playing ? MarkDimens.dimen17 : MarkDimens.dimen12;
    }

    @Override
    public int getPosition() {
        return 2;
    }

    @Override
    public int getTextTop(Rect bounds) {
        return bounds.bottom - offsetY + MarkDimens.dimen02;
    }

    public BottomLabelRenderer(View parent, boolean playing) {
        super(parent, playing);
        // Measured once from the inherited text paint, so later changes to that paint's size do
        // not update this offset.
        offsetY = TextLayoutHelper.getTextHeight(textPaint);
    }
}
