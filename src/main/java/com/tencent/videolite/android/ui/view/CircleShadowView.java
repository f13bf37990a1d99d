/*
 * Shades the whole view with translucent black except one window, whose shape and aspect ratio
 * callers set through setShape. Each draw recomputes the window from the current view size, then
 * builds a path from the full bounds plus the window shape. It clips to that path with even-odd
 * filling, so only the area outside the window gets painted.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dim layer over the crop page. Everything is shaded except a centred window spanning the
 * full width at the crop aspect ratio: a circle (diameter the smaller side) or the rectangle
 * itself.
 */
public class CircleShadowView extends View {

    /**
     * getValue and getShadowShape map shapes to ints and back: rectangle is 1, circle is 0, and
     * any int other than 1 reads as circle.
     */
    public enum ShadowShape {
        SHAPE_CIRCLE, SHAPE_RECTANGLE;

        public static int getValue(ShadowShape shape) {
            return shape == SHAPE_RECTANGLE ? 1 : 0;
        }

        public static ShadowShape getShadowShape(int value) {
            return value == 1 ? SHAPE_RECTANGLE : SHAPE_CIRCLE;
        }
    }

    private static final int SHADOW_COLOR = 0x99000000;

    private final Path path = new Path();
    private final RectF window = new RectF();
    private ShadowShape shape = ShadowShape.SHAPE_CIRCLE;
    private float ratio = 1f;

    public CircleShadowView(Context context) {
        super(context);
    }

    public CircleShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShape(ShadowShape shape, float ratio) {
        this.shape = shape == null ? ShadowShape.SHAPE_CIRCLE : shape;
        this.ratio = ratio > 0f ? ratio : 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // This is the largest window of that width-to-height ratio that fits the view. For a
        // 1080x1920 view at ratio 1 it is 1080x1080 with its top at 420; when a ratio is too wide
        // for the height, the height becomes the limit instead.
        float windowHeight = Math.min(h, w / ratio);
        float windowWidth = windowHeight * ratio;
        window.set((w - windowWidth) / 2, (h - windowHeight) / 2, (w + windowWidth) / 2, (h + windowHeight) / 2);
        path.reset();
        // Even-odd filling turns the inner shape into a hole in the outer rectangle, so the clip
        // keeps only the area around the window.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, w, h, Path.Direction.CW);
        if (shape == ShadowShape.SHAPE_CIRCLE) {
            // The radius comes from the shorter side, so a non-square ratio gives a circle
            // touching only the window's shorter edges.
            path.addCircle(window.centerX(), window.centerY(), Math.min(windowWidth, windowHeight) / 2, Path.Direction.CW);
        } else {
            path.addRect(window, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        canvas.drawColor(SHADOW_COLOR);
        canvas.restore();
    }
}
