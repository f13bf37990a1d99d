/*
 * Draws a horizontal progress bar: a rounded rectangle filled with a background color, with a
 * translucent rectangle covering the left fraction given by progress. The corner radius is read
 * from the cornerRadius styleable attribute only in the two-argument constructor; the other
 * constructors leave it at 0. setProgress clamps its input to 0..1, and setBgColor replaces the
 * background color. Both then call invalidate, so onDraw repaints with the new state. Each method
 * first checks PatchRedirectCenter under class id 849 and skips its own body when a redirector is
 * returned.
 */
package com.tencent.videolite.android.dlna.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.dlna.R;

/**
 * 下载缓存进度条.
 */
public class DownloadProgressView extends View {

    /**
     * Fraction of the width covered by the overlay; 0 until setProgress is called.
     */
    public float progress;
    /**
     * In pixels, as returned by TypedArray.getDimension; 0 means square corners.
     */
    public float cornerRadius;
    /**
     * ARGB color for the full-width base rectangle.
     */
    public int bgColor;

    /**
     * One shared fill paint whose color is switched between the two rectangles on each draw.
     */
    public Paint paint;

    public DownloadProgressView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(849, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // Every non-redirected constructor sets the same opaque default before building the paint.
        bgColor = 0xffd7000f;
        initPaint();
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(849, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        bgColor = 0xffd7000f;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressView);
        cornerRadius = typedArray.getDimension(R.styleable.DownloadProgressView_cornerRadius, 0);
        // The TypedArray is recycled right after the radius is read, and is not used again.
        typedArray.recycle();
        initPaint();
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(849, (short) 3);
        if (redirector != null) {
            // Arguments are boxed into an Object array, and defStyleAttr is wrapped as an Integer.
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        bgColor = 0xffd7000f;
        initPaint();
    }

    private void initPaint() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(849, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(849, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, canvas);
            return;
        }
        super.onDraw(canvas);

        // The path is rebuilt on every draw, so size changes and radius changes take effect
        // without extra state.
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping to the rounded path gives both rectangles rounded corners, though they are
        // drawn square.
        canvas.clipPath(path);

        paint.setColor(bgColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // The overlay color has the same RGB as the default background but alpha 0x26, and it does
        // not follow setBgColor.
        paint.setColor(0x26d7000f);
        // The overlay's right edge is width times progress. For example, a width of 200 at
        // progress 0.25 fills 0 to 50 px.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }

    /**
     * 设置进度.
     *
     * @param progress 0-1
     */
    public void setProgress(float progress) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(849, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Float.valueOf(progress)});
            return;
        }
        // Out-of-range input is clamped: 1.3 is stored as 1 and -0.2 as 0.
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > 1) {
            this.progress = 1;
        } else {
            this.progress = progress;
        }
        invalidate();
    }

    public void setBgColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(849, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, color);
            return;
        }
        // Changes only the base rectangle; the overlay keeps its fixed color.
        bgColor = color;
        invalidate();
    }

}
