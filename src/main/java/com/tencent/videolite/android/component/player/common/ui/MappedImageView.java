/*
 * Draws one rectangular cell of a larger bitmap, scaled to fill the view, with rounded corners.
 * setData stores the bitmap and cell size and selects the top-left cell, and setOffset moves the
 * source rectangle to a row and column of that cell grid. onSizeChanged sets the destination to
 * the whole view and rebuilds the corner mask. onDraw draws the cell into an offscreen layer, then
 * clears everything outside the rounded rectangle. Every method first asks PatchRedirectCenter for
 * a redirector; if one exists, it passes the call on and skips its own body.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;

public class MappedImageView extends View {
    /**
     * Image holding the grid of cells; while null, onDraw draws nothing.
     */
    public Bitmap mBitmap;
    /**
     * Cell size in pixels; a value below 1 in either dimension stops onDraw from drawing and makes
     * hasData false.
     */
    public int mCellHeight;
    public int mCellWidth;
    /**
     * Region of mBitmap to draw, in bitmap pixels, set by setData and setOffset.
     */
    public Rect mSrcRect;
    /**
     * Region of the view to fill; it starts empty and is set to (0, 0, w, h) in onSizeChanged.
     */
    public Rect mDesRect;
    public Paint mPaint;
    /**
     * Clears the pixels under mMaskPath instead of painting them, which cuts the corners off the
     * drawn cell.
     */
    public Paint mMaskPaint;
    /**
     * Built on the first size change; while it is null, onDraw draws the cell with square corners.
     */
    public Path mMaskPath;
    public int mCornerRadius;
    public MappedImageView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.mBitmap = null;
        this.mCellWidth = 0;
        this.mCellHeight = 0;
        this.mSrcRect = new Rect();
        this.mDesRect = new Rect();
        this.mPaint = new Paint();
        // The default corner radius is 5 dp converted to pixels, and it is read when the mask path
        // is built.
        this.mCornerRadius = AppUtils.dip2px(5.0f);
        init();
    }
    public MappedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        this.mBitmap = null;
        this.mCellWidth = 0;
        this.mCellHeight = 0;
        this.mSrcRect = new Rect();
        this.mDesRect = new Rect();
        this.mPaint = new Paint();
        this.mCornerRadius = AppUtils.dip2px(5.0f);
        init();
    }
    public MappedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
            return;
        }
        this.mBitmap = null;
        this.mCellWidth = 0;
        this.mCellHeight = 0;
        this.mSrcRect = new Rect();
        this.mDesRect = new Rect();
        this.mPaint = new Paint();
        this.mCornerRadius = AppUtils.dip2px(5.0f);
        init();
    }
    public void setCornerRadius(int cornerRadius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 6);
        if (redirector == null) {
            // Only the stored radius changes here; the mask path is built from it in
            // generateMaskPath, which runs from onSizeChanged.
            this.mCornerRadius = cornerRadius;
            invalidate();
            return;
        }
        redirector.redirect((short) 6, this, cornerRadius);
    }
    // Inverse fill: the mask covers everything outside the rounded rect.
    private void generateMaskPath(int w, int h) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Integer.valueOf(w), Integer.valueOf(h)});
            return;
        }
        // Example: a 100x60 view with radius 15 gives a 100x60 rounded rectangle, so the filled
        // area is just the four small corner regions outside its arcs.
        this.mMaskPath = new Path();
        this.mMaskPath.addRoundRect(new RectF(0.0f, 0.0f, (float) w, (float) h), (float) this.mCornerRadius, (float) this.mCornerRadius, Path.Direction.CW);
        this.mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }
    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so this view is rendered in software.
        setLayerType(1, null);
        this.mMaskPaint = new Paint();
        this.mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
    public void setData(Bitmap bitmap, int cellWidth, int cellHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 7);
        if (redirector == null) {
            this.mBitmap = bitmap;
            this.mCellWidth = cellWidth;
            this.mCellHeight = cellHeight;
            // Selects the first cell, with right and bottom one less than the cell size; a 40x30
            // cell gives (0, 0, 39, 29).
            this.mSrcRect.set(0, 0, this.mCellWidth - 1, this.mCellHeight - 1);
            invalidate();
            return;
        }
        redirector.redirect((short) 7, new Object[]{this, bitmap, Integer.valueOf(cellWidth), Integer.valueOf(cellHeight)});
    }
    public void clear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 8);
        if (redirector == null) {
            // Clearing the bitmap and cell size is enough for hasData and onDraw to treat the view
            // as empty; mSrcRect keeps its last value.
            this.mBitmap = null;
            this.mCellHeight = 0;
            this.mCellWidth = 0;
            invalidate();
            return;
        }
        redirector.redirect((short) 8, this);
    }
    public boolean hasData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 9);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 9, this)).booleanValue();
        }
        return this.mBitmap != null && this.mCellWidth > 0 && this.mCellHeight > 0;
    }
    public void setOffset(int row, int col) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, Integer.valueOf(row), Integer.valueOf(col)});
            return;
        }
        // Cell (row, col) starts at (cellWidth*col, cellHeight*row); for 40x30 cells, row 2 and
        // col 3 give (120, 60, 159, 89).
        this.mSrcRect.set(this.mCellWidth * col, this.mCellHeight * row, (this.mCellWidth * col) + this.mCellWidth - 1, (this.mCellHeight * row) + this.mCellHeight - 1);
        invalidate();
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh));
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        this.mDesRect.set(0, 0, w, h);
        // On the first layout oldw and oldh are 0, so any non-zero size builds the mask; a call
        // with an unchanged size keeps the existing path.
        if (!(w == oldw && h == oldh)) {
            generateMaskPath(w, h);
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7348, (short) 12);
        if (redirector == null) {
            // Drawing goes into a separate full-alpha layer so the CLEAR mask erases only the cell
            // just drawn, not what lies under the view; restoreToCount then composites the layer.
            int layerId = canvas.saveLayerAlpha(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), 255, 31);
            super.onDraw(canvas);
            // Draws only when there is a bitmap, each cell is at least 1x1, and the view's right
            // and bottom are both below the bitmap's width and height; a 200x100 view needs a
            // bitmap of at least 201x101.
            if (this.mBitmap != null && this.mCellWidth >= 1 && this.mCellHeight >= 1 && this.mDesRect.bottom < this.mBitmap.getHeight() && this.mDesRect.right < this.mBitmap.getWidth()) {
                canvas.drawBitmap(this.mBitmap, this.mSrcRect, this.mDesRect, this.mPaint);
                if (this.mMaskPath != null) {
                    canvas.drawPath(this.mMaskPath, this.mMaskPaint);
                }
            }
            canvas.restoreToCount(layerId);
            return;
        }
        redirector.redirect((short) 12, this, canvas);
    }
}
