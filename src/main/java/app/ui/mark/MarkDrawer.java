/*
 * Draws a label by handing it to an ImageDrawer created for the target view, with size constants
 * taken from MarkDimens when the class loads.
 */
package app.ui.mark;

import android.graphics.Canvas;
import android.view.View;

/**
 * 标签绘制
 */
public class MarkDrawer {

    public static final int SIZE_LARGE;
    public static final int SIZE_MEDIUM;
    public static final int SIZE_SMALL;

    static {
        SIZE_LARGE = MarkDimens.dimen40;
        SIZE_MEDIUM = MarkDimens.dimen24;
        SIZE_SMALL = MarkDimens.dimen15;
    }

    public ImageDrawer bounds;

    public MarkDrawer(View target) {
        bounds = new ImageDrawer(target);
    }

    // 按位置选取偏移量，未知位置返回 -2
    private int getOffset(int position, int textWidth, int iconWidth) {
        switch (position) {
            case 0:
                return textWidth;
            case 1:
                return iconWidth;
            case 2:
            case 3:
                return SIZE_SMALL;
            default:
                return -2;
        }
    }

    /**
     * Delegates to the ImageDrawer with the width and height limits; exceptions thrown there reach
     * the caller.
     */
    public void draw(Canvas canvas, MarkLabel label, int maxWidth, int maxHeight, int textWidth, int iconWidth) throws Exception {
        bounds.draw(canvas, label, maxWidth, maxHeight);
    }
}
