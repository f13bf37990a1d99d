/*
 * Draws a circular progress ring: a full track oval, a solid arc for the progress, and a 30-degree
 * gradient head with a rounded cap at the leading end. progress holds a percentage from 0 to 100,
 * set directly by setPercentage or driven toward 100 by a ValueAnimator in animateProgress, and
 * each change calls invalidate so onDraw redraws from it.
 */
package com.tencent.videolite.android.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;

public class CircularProgressView extends View {

    private Paint paint;
    private RectF arcRect;
    private float progress;
    private ValueAnimator animator;
    private int trackColor;
    private int progressColor;
    private int gradientColor;
    protected SweepGradient sweepGradient;
    protected Matrix matrix = new Matrix();
    /**
     * Stops for the sweep gradient: 0.083333336 of a turn is 30 degrees, the head's sweep, so the
     * colour peaks at gradientColor across the head and returns to progressColor over the rest of
     * the turn.
     */
    protected float[] gradientPositions = new float[]{0, 0.083333336f, 1};

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcRect = new RectF();
        progress = 0f;

        // Colours are read only when attributes are given; with the one-argument constructor they
        // stay 0, which is transparent.
        if(attrs != null) {
            trackColor = context.getResources().getColor(R.color.c6_30);
            progressColor = context.getResources().getColor(R.color.color_d7000f);
            gradientColor = context.getResources().getColor(R.color.color_FD5F6A);
        }

        paint.setAntiAlias(true);
    }

    public void setPercentage(int percentage) {
        progress = percentage;
        invalidate();
    }


    public void pauseAnimation() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void animateProgress(long totalSize, long currentSize, float speed) {
        // Starts from the share already done and animates to 100; for example total 200, current
        // 50 and speed 0.5 give 25%, 150 remaining and a 300 ms run, since ValueAnimator durations
        // are in milliseconds.
        progress = currentSize * 100f / totalSize;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, 100);
        long remainingSize = totalSize - currentSize;
        long duration = (long) (remainingSize / speed);
        // With nothing left to load, the animator is left unstarted and progress keeps the
        // computed value.
        if (duration <= 0) {
            return;
        }
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        float cx = width / 2f;
        float cy = height / 2f;
        int strokeWidth = AppUIUtils.dip2px(2f);
        int padding = strokeWidth / 2;

        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        arcRect.set(padding, padding, width - padding, height - padding);
        canvas.drawOval(arcRect, paint);

        paint.setColor(progressColor);
        // The solid arc stops 30 degrees short so the gradient head fills the gap; for example 50%
        // gives 150 degrees solid from the top, then the head sweeps from 150 to 180.
        float angle = progress * 3.6f - 30f;
        if (angle > 0) {
            canvas.drawArc(arcRect, -90f, angle, false, paint);
        } else {
            angle = 0;
        }

        int colors[] = new int[]{progressColor, gradientColor, progressColor};
        sweepGradient = new SweepGradient(cx, cy, colors, gradientPositions);
        // Rotating by angle - 90 lines the gradient's start up with the head's start at -90 +
        // angle.
        matrix.setRotate(angle - 90, cx, cy);
        sweepGradient.setLocalMatrix(matrix);
        paint.setShader(sweepGradient);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(arcRect, -90f + angle, angle > 0 ? 30 : progress * 3.6f, false, paint);
        // The shader is cleared so the next frame's track and solid arc draw in flat colour.
        paint.setShader(null);
        paint.clearShadowLayer();
    }
}
