/*
 * Adds to TXSimpleImageView by clipping every draw to a rectangle whose top corners are rounded by
 * 6 dp and whose bottom corners stay square.
 */
package com.tencent.videolite.android.business.framework.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tencent.qqlive.utils.AppUIUtils;

public class TXSimpleImageViewTopRadius extends TXSimpleImageView {
    public Path path;
    public RectF rect;

    public TXSimpleImageViewTopRadius(Context context) {
        super(context);
        init();
    }

    public TXSimpleImageViewTopRadius(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TXSimpleImageViewTopRadius(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on each draw, so it follows resizes. reset
        // clears the previous shape first.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        // The radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the first two corners are rounded.
        path.addRoundRect(rect, new float[]{AppUIUtils.dip2px(6f), AppUIUtils.dip2px(6f),
                AppUIUtils.dip2px(6f), AppUIUtils.dip2px(6f),
                0, 0, 0, 0}, Path.Direction.CW);
        // The clip is set before super.onDraw so the image is drawn inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
