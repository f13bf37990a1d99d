/*
 * Clips a FrameLayout's content to rounded corners with one of two strategies, chosen by
 * useOutline. With outline clipping, onSizeChanged installs a RoundOutlineProvider over the full
 * bounds and turns on clipToOutline. Otherwise onSizeChanged builds a path covering only the
 * corner areas. dispatchDraw then draws the children into an offscreen layer and erases those
 * corners with a DST_OUT paint. init sets the radius and strategy before the first size change,
 * and setRadius updates whichever path or provider already exists.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvania.yangshipin.app.androidp.framework.R;

/**
 * 支持将FrameLayout裁剪为圆角。
 * API 21及以上使用ViewOutlineProvider裁剪，否则裁剪方式为canvas.saveLayer + Paint setXfermode (PorterDuff.Mode.DST_OUT) + canvas.drawPath。
 */
public class RoundFrameLayout extends FrameLayout {

    public Path path;
    public RectF rect;
    public RoundOutlineProvider outlineProvider;

    public int radius;
    public boolean useOutline;

    public Paint paint;
    public PorterDuffXfermode xfermode;

    public RoundFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {

        // 8 dp converted to pixels for the current display; used when no attribute sets a radius.
        int defaultRadius
                = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // Defaults to outline clipping on API 21 and higher. readAttributes runs afterwards, so a
        // subclass can override this value.
        useOutline = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        if (attrs == null) {
            this.radius = defaultRadius;
        } else {
            readAttributes(context, attrs, defaultRadius);
        }
    }

    /**
     * A subclass override must set radius, because init does not assign it when attributes are
     * present.
     */
    public void readAttributes(@NonNull Context context, @NonNull AttributeSet attrs, int defaultRadius) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);
        radius = attributes.getDimensionPixelSize(R.styleable.RoundFrameLayout_radius, defaultRadius);
        attributes.recycle();
    }

    /**
     * The rectangle winds clockwise and the rounded rectangle counterclockwise. Under the default
     * winding fill, their windings cancel inside the rounded shape, so only the four corner areas
     * are filled.
     */
    private void buildPath(Path path, RectF rect, float radius) {
        path.addRect(rect, Path.Direction.CW);
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (useOutline) {
            super.dispatchDraw(canvas);
        } else {
            // Children are drawn into a layer bounded by rect, so DST_OUT clears only that layer's
            // corner pixels before restoreToCount composites the layer back.
            int count = canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            paint.setXfermode(xfermode);
            canvas.drawPath(path, paint);
            paint.setXfermode(null);
            canvas.restoreToCount(count);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The provider is rebuilt on each size change so its bounds match the new width and
        // height.
        if (useOutline) {
            setClipToOutline(true);
            outlineProvider = new RoundOutlineProvider(new Rect(0, 0, w, h), radius);
            setOutlineProvider(outlineProvider);
        } else {
            // Paint and xfermode are created once and reused, while the path and rect are rebuilt
            // for each new size.
            if (xfermode == null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            }

            path = new Path();
            rect = new RectF(0, 0, w, h);
            buildPath(path, rect, radius);
            // The background would be drawn outside the layer made in dispatchDraw and so would
            // not be clipped. It is removed here, leaving only the clipped children.
            setWillNotDraw(true);
            setBackground(null);
        }
    }

    /**
     * Safe to call before the first size change. In that case it only stores the radius, and
     * onSizeChanged later builds the path or provider from it.
     */
    @SuppressLint("NewApi")
    public void setRadius(int radius) {
        this.radius = radius;
        if (path != null && rect != null) {
            path.reset();
            buildPath(path, rect, this.radius);
            invalidate();
        }
        if (outlineProvider != null) {
            outlineProvider.setRadius2(radius);
            invalidateOutline();
        }
    }

    @RequiresApi(21)
    public static class RoundOutlineProvider extends ViewOutlineProvider {
        /**
         * Holds the size passed to onSizeChanged; setRadius2 changes only the radius.
         */
        public Rect bounds;
        public int radius;

        public RoundOutlineProvider(Rect bounds, int radius) {
            this.bounds = bounds;
            this.radius = radius;
        }

        public void setRadius2(int radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(bounds, radius);
        }
    }
}
