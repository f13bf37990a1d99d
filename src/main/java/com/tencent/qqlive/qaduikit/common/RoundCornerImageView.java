/*
 * Draws an image with rounded corners by masking them. draw renders the normal image into an
 * offscreen bitmap, then covers each corner's area outside its arc with the skin background
 * colour, then copies the bitmap to the screen canvas. Each corner has its own radius in pixels,
 * set through either setRadius overload. updateSkin refreshes the mask colour and redraws.
 */
package com.tencent.qqlive.qaduikit.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.ColorUtils;

public class RoundCornerImageView extends ImageView {
    /**
     * Only this field is scaled from dp to px in init. The four per-corner radii below are what
     * the drawing uses, and they are taken as pixels directly.
     */
    public int radius = 6;
    /**
     * 左上角圆角半径大小
     */
    public int upperLeftRadius = 6;
    /**
     * 右上角圆角半径大小
     */
    public int upperRightRadius = 6;
    /**
     * 左下角圆角半径大小
     */
    public int bottomLeftRadius = 6;
    /**
     * 右下角圆角半径大小
     */
    public int bottomRightRadius = 6;
    /**
     * Fill colour for the corner masks. It is created in init, which every constructor calls
     * before the view can draw.
     */
    public Paint paint;

    public RoundCornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * 入口函数，会在imageview初始化时候调用
     */
    private void init(Context context, AttributeSet attrs) {
        //dp - > px
        float density = context.getResources().getDisplayMetrics().density;
        // The float product is narrowed back to int, so a fractional result is truncated: 6 * 1.5
        // gives 9, but 6 * 2.75 = 16.5 becomes 16.
        radius  *= density;
        paint = new Paint();
        paint.setColor(ColorUtils.getColor(R.color.skin_cbg));
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // createBitmap rejects a zero width or height, so this relies on the view having a
        // non-zero laid-out size. A new bitmap of the view's size is made for every draw call.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas drawCanvas = new Canvas(b);
        super.draw(drawCanvas);
        // Corners are painted after super.draw so the masks cover the image instead of being
        // covered by it.
        drawLeftUpCorner(drawCanvas);
        drawLeftDownCorner(drawCanvas);
        drawRightUpCorner(drawCanvas);
        drawRightDownCorner(drawCanvas);
        canvas.drawBitmap(b, 0, 0, paint);
        b.recycle();
    }

    /**
     * 用于修改四个角的圆角大小
     *
     * @param upperLeftRadius   左上角圆角大小
     * @param upperRightRadius  右上角圆角大小
     * @param bottomLeftRadius  左下角圆角大小
     * @param bottomRightRadius 右下角圆角大小
     */
    public void setRadius(int upperLeftRadius, int upperRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // Does not call invalidate, so new radii appear only on the next redraw.
        this.upperLeftRadius = upperLeftRadius;
        this.upperRightRadius = upperRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
    }

    /**
     * 左上角
     */
    private void drawLeftUpCorner(Canvas canvas) {
        Path path = new Path();
        // The mask is the r-by-r corner square minus a quarter circle. The path runs from (0,r) up
        // to the corner (0,0), across to (r,0), then arcTo sweeps -90 degrees counter-clockwise
        // from the top of the 2r circle back to (0,r). With r = 6 this fills the 6x6 corner
        // outside the circle centred at (6,6).
        path.moveTo(0, upperLeftRadius);
        path.lineTo(0, 0);
        path.lineTo(upperLeftRadius, 0);
        path.arcTo(new RectF(0, 0, upperLeftRadius * 2, upperLeftRadius * 2), -90, -90);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 左下角
     */
    private void drawLeftDownCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - bottomLeftRadius);
        path.lineTo(0, getHeight());
        path.lineTo(bottomLeftRadius, getHeight());
        // The oval spans the bottom 2r rows. The arc starts at 90 degrees, the bottom point (r,
        // h), and sweeps clockwise to 180 degrees, the left point (0, h - r), where the path
        // began.
        path.arcTo(new RectF(0, getHeight() - bottomLeftRadius * 2, bottomLeftRadius * 2, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 右上角
     */
    private void drawRightUpCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), upperRightRadius);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - upperRightRadius, 0);
        // The arc runs from -90 degrees, the top point (w - r, 0), clockwise to 0 degrees, the
        // right point (w, r), which closes back to the path's start.
        path.arcTo(new RectF(getWidth() - upperRightRadius * 2, 0, getWidth(), upperRightRadius * 2), -90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 右下角
     */
    private void drawRightDownCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - bottomRightRadius, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - bottomRightRadius);
        // The arc runs from 0 degrees, the right point (w, h - r), clockwise to 90 degrees, the
        // bottom point (w - r, h). This corner is traced in the other direction, but the filled
        // area has the same shape.
        path.arcTo(new RectF(getWidth() - bottomRightRadius * 2, getHeight() - bottomRightRadius * 2, getWidth(), getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 设置四个角圆角的大小
     */
    public void setRadius(int radius) {
        // Sets radius and all four corners to the same raw value, without the density scaling done
        // in init and without invalidate.
        this.radius = radius;
        this.upperLeftRadius = radius;
        this.upperRightRadius = radius;
        this.bottomLeftRadius = radius;
        this.bottomRightRadius = radius;
    }

    /**
     * Re-reads the skin background colour so the corner masks match the current theme, then
     * requests a redraw.
     */
    public void updateSkin() {
        paint.setColor(ColorUtils.getColor(R.color.skin_cbg));
        invalidate();
    }
}
