/*
 * A FrameLayout that clips its children to a rounded rectangle covering the whole view, using a
 * corner radius set through setRadius.
 */
package com.dalvofen.comm.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundRadiusLayout extends FrameLayout {
    /**
     * Used for both the x and y corner radius; the default 0 gives square corners.
     */
    public int mRadius = 0;

    public RoundRadiusLayout(Context context) {
        this(context, null);
    }

    public RoundRadiusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // A new path is built on every draw, so the clip always matches the current width, height
        // and radius.
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, mRadius, mRadius, Path.Direction.CW);
        // Clipping happens before super.dispatchDraw, so only the children are cut to the rounded
        // shape; the background is drawn earlier by View.draw and is not clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    public void setRadius(int radius) {
        // No invalidate is issued here, so the new radius shows on the next redraw.
        mRadius = radius;
    }
}
