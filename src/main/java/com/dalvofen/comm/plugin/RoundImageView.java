/*
 * Clips an AdImageView to a rounded rectangle spanning the whole view, keeping its listener
 * callbacks; with a radius of 0 or less it draws unclipped.
 */
package com.dalvofen.comm.plugin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dalvofen.R;

/**
 * Ad image clipped to a rounded rectangle; the radius comes from customRadius or setRadius.
 */
public class RoundImageView extends AdImageView {
    public int mRadius = 0;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // The dimension is converted to whole pixels, and a missing attribute leaves the
            // radius at 0.
            mRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_customRadius, 0);
            a.recycle();
        }
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRadius > 0) {
            // The path is rebuilt on every draw from the current size, so resizing needs no extra
            // work, and the clip is set before super.onDraw so the image is drawn inside it.
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
