/*
 * Reads the radius and rounding mode from XML, defaulting to 0 and MODE_TOP, and skips the
 * parent's background and default radius.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.util.AttributeSet;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class RoundRectLayout2 extends RoundRectLayout {

    public RoundRectLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectLayout2(Context context) {
        super(context);
    }

    /**
     * Replaces the parent's init, so no background color or 5 dp radius is set. Only the even-odd
     * path is created before readAttributes runs.
     */
    @Override
    public void init() {
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout2);
        // The dimension is cast to int, which drops the fraction; 4.6 px becomes 4.
        cornerRadius = (int) attributes.getDimension(R.styleable.RoundRectLayout2_round_radius, 0);
        roundMode = attributes.getInteger(R.styleable.RoundRectLayout2_mode, MODE_TOP);
        attributes.recycle();
    }

    @Override
    public void setCornerRadius(int cornerRadius) {
        // postInvalidate can be called from any thread and schedules a redraw, so the new radius
        // reaches the path at the next draw.
        super.setCornerRadius(cornerRadius);
        postInvalidate();
    }

}
