/*
 * Draws a 1dp stroke from the top edge to the bottom edge at the horizontal center. The stroke is
 * dashed 3dp on and 2dp off, in a default color that setLineColor replaces.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line drawn down the middle of the view (a timeline connector). Dash effects need a
 * software layer, which callers set with setLayerType.
 */
public class VerticalDashedLine extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public VerticalDashedLine(Context context) {
        this(context, null);
    }

    public VerticalDashedLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDashedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are scaled by density: at density 3 the stroke is 3px wide, with 9px dashes and
        // 6px gaps.
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#CCCCCC"));
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{3 * density, 2 * density}, 0));
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        // invalidate makes the new color show on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Halving the width as a float keeps odd widths centered; for example, 5px gives x = 2.5.
        float x = getWidth() / 2f;
        // The one path is reset and reused on each draw rather than allocated in onDraw.
        path.reset();
        path.moveTo(x, 0);
        path.lineTo(x, getHeight());
        canvas.drawPath(path, paint);
    }
}
