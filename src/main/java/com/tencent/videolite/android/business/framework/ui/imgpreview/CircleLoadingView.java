/*
 * Draws a loading indicator: an outlined ring plus a filled pie slice that grows clockwise from
 * the top as progress rises. It draws nothing once progress reaches 100 percent. setProgress
 * stores the loaded fraction as a long scaled by 10000 and requests a redraw. onDraw converts that
 * value back into a percent for the stop check and into a sweep angle for the slice.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.config.flags.AppContextHolder;

/**
 * 预览大图loading圆饼
 */
public class CircleLoadingView extends View {

    /**
     * Fixed-point scale, so a fraction of 0.25 is kept as 2500.
     */
    public static final long PROGRESS_SCALE = 10000;
    /**
     * In Canvas angles, 270 degrees points straight up, so slices start at twelve o'clock.
     */
    public static final int START_ANGLE = 270;

    public long progress;
    public Paint paint;
    public int radius;
    public int strokeWidth;

    public RectF arcBounds;

    public CircleLoadingView(Context context) {
        this(context, null);
        // The two-argument constructor has already set up the paint and sizes before this redirect
        // check runs.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4113, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public CircleLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4113, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
            return;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        // The paint's own stroke width (d02) draws the ring. The separate strokeWidth field (d03)
        // only pushes the ring outward from the slice.
        paint.setStrokeWidth(UIHelper.getDimensionPixelSizeById(R.dimen.d02));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(AppContextHolder.getContext().getResources().getColor(R.color.c2));


        radius = UIHelper.getDimensionPixelSizeById(R.dimen.d14);
        strokeWidth = UIHelper.getDimensionPixelSizeById(R.dimen.d03);       // px
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4113, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, canvas);
            return;
        }
        super.onDraw(canvas);
        // percent is truncated: a stored 9990 gives 99, so drawing continues. Only values that
        // truncate to exactly 100 skip drawing.
        int percent = (int) (progress / (double) PROGRESS_SCALE * 100D);
        if (percent == 100) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(null);
        // The ring radius is radius + strokeWidth around the view centre, which leaves a gap
        // between the ring and the slice.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + strokeWidth, paint);
        paint.setStyle(Paint.Style.FILL);
        // The bounds are computed once from the size at the first draw and reused on later draws.
        if (arcBounds == null) {
            int x = getWidth() / 2 - radius;
            int y = getHeight() / 2 - radius;
            arcBounds = new RectF(x, y, x + radius * 2, y + radius * 2);
        }
        // The sweep is not truncated, so 2500 gives 90 degrees.
        float sweep = progress / (float) PROGRESS_SCALE * 360f;
        // useCenter true joins the arc to the centre, which draws a pie wedge instead of a bare
        // arc.
        canvas.drawArc(arcBounds, START_ANGLE, sweep, true, paint);
    }

    public void setProgress(float loaded) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4113, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, Float.valueOf(loaded)});
        } else {
            // loaded is a fraction where 1 means complete. The cast truncates, so 0.33333 becomes
            // 3333; invalidate then schedules onDraw.
            progress = (long) (loaded * PROGRESS_SCALE);
            invalidate();
        }
    }
}
