/*
 * The leg side's padding both shrinks the body rectangle in onDraw and keeps children off the leg,
 * so applyLegPadding runs at construction and on every setBubbleParams. Each draw rebuilds one
 * path from the rounded body plus a triangle reaching to the view edge, fills it with a horizontal
 * gradient, then lets RelativeLayout draw. The setters only store values and invalidate.
 */
package com.tencent.videolite.android.business.circlepage.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A rounded bubble with a small triangular leg on one side, drawn behind its children. The leg
 * centre sits legOffset pixels from the left edge (top and bottom legs) or the top edge (left and
 * right legs); the side holding the leg is padded so the content stays inside the body.
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    /**
     * Fixed at 6 dp, this is the leg's depth, half its base width, and the padding on the leg
     * side.
     */
    private final float legSize;
    private float cornerRadius;
    private int bgColor = Color.WHITE;
    private int flipColor = Color.WHITE;
    private BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
    private float legOffset;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        legSize = 6 * density;
        cornerRadius = 4 * density;
        paint.setStyle(Paint.Style.FILL);
        // ViewGroups skip onDraw by default; clearing this flag lets the bubble paint.
        setWillNotDraw(false);
        applyLegPadding();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /**
     * The body is filled from bgColor on the left to flipColor on the right.
     */
    public void setBgColor(int bgColor, int flipColor) {
        this.bgColor = bgColor;
        this.flipColor = flipColor;
        invalidate();
    }

    public void setBubbleParams(BubbleLegOrientation orientation, float legOffset) {
        // A null orientation is stored as NONE, which draws the body alone with no padding.
        this.orientation = orientation == null ? BubbleLegOrientation.NONE : orientation;
        this.legOffset = legOffset;
        applyLegPadding();
        invalidate();
    }

    private void applyLegPadding() {
        // Truncated to whole pixels: at density 2.75 the leg is 16.5 px but the padding 16 px, so
        // the body edge sits at 16 and the tip at the view edge.
        int leg = (int) legSize;
        setPadding(orientation == BubbleLegOrientation.LEFT ? leg : 0,
                orientation == BubbleLegOrientation.TOP ? leg : 0,
                orientation == BubbleLegOrientation.RIGHT ? leg : 0,
                orientation == BubbleLegOrientation.BOTTOM ? leg : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // With the padding from applyLegPadding, the body is the view minus the leg's strip on one
        // side.
        body.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        // A new shader on each draw keeps the gradient spanning the current body width.
        paint.setShader(new LinearGradient(body.left, 0, body.right, 0, bgColor, flipColor, Shader.TileMode.CLAMP));
        path.reset();
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        float along;
        switch (orientation) {
            case TOP:
                // The leg centre is kept clear of the rounded corners. Example: body 0 to 200,
                // radius 11, leg 16.5: an offset of 10 becomes 27.5 and 190 becomes 172.5.
                along = clamp(legOffset, body.left + cornerRadius + legSize, body.right - cornerRadius - legSize);
                addLeg(along - legSize, body.top, along, 0, along + legSize, body.top);
                break;
            case BOTTOM:
                along = clamp(legOffset, body.left + cornerRadius + legSize, body.right - cornerRadius - legSize);
                addLeg(along - legSize, body.bottom, along, h, along + legSize, body.bottom);
                break;
            case LEFT:
                along = clamp(legOffset, body.top + cornerRadius + legSize, body.bottom - cornerRadius - legSize);
                // For side legs the tip lands at x 0 or at the full width, the outer edge of the
                // padding strip.
                addLeg(body.left, along - legSize, 0, along, body.left, along + legSize);
                break;
            case RIGHT:
                along = clamp(legOffset, body.top + cornerRadius + legSize, body.bottom - cornerRadius - legSize);
                addLeg(body.right, along - legSize, w, along, body.right, along + legSize);
                break;
            default:
                break;
        }
        // Painted before super.onDraw, and children draw after onDraw, so the bubble stays behind
        // them.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private void addLeg(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
    }

    private static float clamp(float value, float min, float max) {
        // When the body is too short for the leg between both corners, the range inverts and the
        // leg is centred between the bounds. Example: min 27.5 and max 12.5 give 20.
        return max < min ? (min + max) / 2 : Math.max(min, Math.min(max, value));
    }
}
