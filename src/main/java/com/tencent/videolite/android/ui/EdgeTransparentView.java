/*
 * FrameLayout that fades its children out toward chosen edges by erasing them through a gradient.
 * Each child is drawn into its own offscreen layer, then a strip edgeWidth deep is painted over
 * that layer with a DST_OUT paint, which removes child pixels in proportion to the strip's alpha.
 * edgePosition is a bit set of the edge flags, read from XML together with edgeWidth;
 * onSizeChanged rebuilds the gradient and caches the size that drawChild uses. Every method first
 * consults PatchRedirectCenter under class id 10975 and hands the call to a redirector if one is
 * returned.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;

public class EdgeTransparentView extends FrameLayout {
    public int edgeBottom;
    public int edgeLeft;
    /**
     * Bitwise OR of edgeTop, edgeBottom, edgeRight and edgeLeft, with 0 meaning all four; for
     * example 6 selects the bottom and right flags.
     */
    public int edgePosition;
    public Paint edgePaint;
    public float edgeWidth;
    public int edgeTop;
    public int edgeRight;
    /**
     * The gradient runs from the first colour at the edge to the last colour edgeWidth inward, at
     * the matching gradientPositions.
     */
    public int[] gradientColors;
    public float[] gradientPositions;
    /**
     * Cached in onSizeChanged; both stay 0 until the first size change, and until then the strips
     * have no width.
     */
    public int viewWidth;
    public int viewHeight;

    public EdgeTransparentView(Context context) {
        // The shorter constructors chain to the three-argument one, which does all setup, and
        // afterwards also pass the call to their own redirector without returning.
        this(context, (AttributeSet) null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10975, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10975, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10975, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // The flags are distinct powers of two so edgePosition can combine them: top 1, bottom 2,
        // right 4, left 8.
        this.edgeTop = 1;
        this.edgeBottom = 1 << 1;
        this.edgeRight = 1 << 2;
        this.edgeLeft = 1 << 3;
        // As ARGB ints, -1 is opaque white and 0 fully transparent, so the erase is complete at
        // the edge and absent at edgeWidth.
        this.gradientColors = new int[]{-1, 0};
        this.gradientPositions = new float[]{0.0f, 1.0f};
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10975, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        this.edgePaint = new Paint(1);
        this.edgePaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination only where the source is transparent, so painting this
        // over a child erases it by the gradient's alpha; colour channels play no part.
        this.edgePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EdgeTransparentView);
        this.edgePosition = typedArray.getInt(R.styleable.EdgeTransparentView_edge_position, 0);
        // Defaults to 20dp converted to pixels when the attribute is absent; edgePosition defaults
        // to 0, which selects all edges.
        this.edgeWidth = typedArray.getDimension(R.styleable.EdgeTransparentView_edge_width, AppUtils.dip2px(20.0f));
        typedArray.recycle();
    }

    private void updateShader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10975, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The gradient runs vertically from y=0 to edgeWidth in the canvas's current coordinates,
        // so the rotated canvases in drawChild carry it to the other edges; CLAMP holds the end
        // colours beyond that range.
        this.edgePaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, this.edgeWidth, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10975, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, canvas);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10975, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8, this, canvas, child, Long.valueOf(drawingTime))).booleanValue();
        }
        // The layer confines the erase to this child's pixels, leaving the view's background and
        // the other children untouched; it is merged back at restoreToCount(saved).
        int saved = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, 31);
        boolean drawChild = super.drawChild(canvas, child, drawingTime);
        if (this.edgePosition == 0 || (this.edgePosition & this.edgeTop) != 0) {
            canvas.drawRect(0.0f, 0.0f, (float) this.viewWidth, this.edgeWidth, this.edgePaint);
        }
        if (this.edgePosition == 0 || (this.edgePosition & this.edgeBottom) != 0) {
            int index = canvas.save();
            // A half turn about the centre maps the top strip onto the bottom edge with the
            // gradient pointing inward.
            canvas.rotate(180.0f, (float) (this.viewWidth / 2), (float) (this.viewHeight / 2));
            canvas.drawRect(0.0f, 0.0f, (float) this.viewWidth, this.edgeWidth, this.edgePaint);
            canvas.restoreToCount(index);
        }
        // Rotating a quarter turn about the centre of a non-square view leaves the strip off the
        // side by (h-w)/2; for 100x300 that is 100, and shifting by it and widening the rect by as
        // much at both ends makes the strip span the full 300 height.
        int perpendicularDistance = (this.viewHeight - this.viewWidth) / 2;
        if (this.edgePosition == 0 || (this.edgePosition & this.edgeLeft) != 0) {
            int index2 = canvas.save();
            canvas.rotate(90.0f, (float) (this.viewWidth / 2), (float) (this.viewHeight / 2));
            canvas.translate(0.0f, (float) perpendicularDistance);
            canvas.drawRect((float) (0 - perpendicularDistance), 0.0f, (float) (this.viewWidth + perpendicularDistance), this.edgeWidth, this.edgePaint);
            canvas.restoreToCount(index2);
        }
        if (this.edgePosition == 0 || (this.edgePosition & this.edgeRight) != 0) {
            int index3 = canvas.save();
            canvas.rotate(270.0f, (float) (this.viewWidth / 2), (float) (this.viewHeight / 2));
            canvas.translate(0.0f, (float) perpendicularDistance);
            canvas.drawRect((float) (0 - perpendicularDistance), 0.0f, (float) (this.viewWidth + perpendicularDistance), this.edgeWidth, this.edgePaint);
            canvas.restoreToCount(index3);
        }
        canvas.restoreToCount(saved);
        return drawChild;
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10975, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10975, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh));
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader depends only on edgeWidth, so it can be rebuilt here before the size used for
        // the strips is cached.
        updateShader();
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }
}
