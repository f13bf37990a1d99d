/*
 * A Drawable that paints a bitmap clipped to a shape: a rectangle with rounded corners, a pill
 * rounded only on its right end, or by default a circle. The bitmap is set as a clamped
 * BitmapShader on mPaint, so any shape drawn with that paint is filled with the image.
 * onBoundsChange scales the shader to the bounds and computes mRect and mRadius, and draw uses
 * those values, so nothing shows before bounds are set. A non-square bitmap for the Circle shape
 * is center-cropped to a square when the drawable is built.
 */
package com.tencent.qqlive.imagelib.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.tencent.qqlive.imagelib.utils.UIUtils;

public class ShapedDrawable extends Drawable {
    public final Paint mPaint;
    public final Bitmap mBitmap;
    public final BitmapShader mBitmapShader;
    public final int mBitmapWidth;
    public final int mBitmapHeight;
    /**
     * Size of the current bounds; 0 until onBoundsChange runs.
     */
    public int mBoundWidth;
    public int mBoundHeight;

    public final TXImageView.TXImageShape mImageShape;
    public final Matrix mMirrorMatrix;
    /**
     * Area the shape is drawn into, recomputed on every bounds change.
     */
    public final RectF mRect;

    /**
     * Side of the centered square used by the default shape, also passed to draw as its corner
     * radius.
     */
    public int mRadius;

    /**
     * Used only by ROUND_CORNER.
     */
    public float cornerRadius = 0;

    /**
     * Only a Circle with a non-square bitmap is converted, using a center crop to a square of the
     * shorter side. Example: 300x200 takes source (50,0,250,200) into a new 200x200 bitmap. Every
     * other case returns the input bitmap.
     */
    private Bitmap convertBitmap(Bitmap bitmap, TXImageView.TXImageShape mImageShape){
        if(bitmap != null && mImageShape.equals(TXImageView.TXImageShape.Circle) && bitmap.getHeight() != bitmap.getWidth()){
            int length = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap res = Bitmap.createBitmap(length,length, Bitmap.Config.ARGB_8888);
            final android.graphics.Canvas canvas = new android.graphics.Canvas(res);
            Rect bitmapRect = UIUtils.getSrcRect(bitmap,length,length);
            Rect outPutRect = new Rect(0,0,length,length);
            canvas.drawBitmap(bitmap,bitmapRect,outPutRect,new Paint());
            return res;
        }else{
            return bitmap;
        }
    }

    public ShapedDrawable(Bitmap bitmap, TXImageView.TXImageShape imageShape) {
        mBitmap = convertBitmap(bitmap,imageShape);
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mImageShape = imageShape;
        // Read from the converted bitmap, so a cropped circle reports the square size as its
        // intrinsic size.
        mBitmapWidth = mBitmap.getWidth();
        mBitmapHeight = mBitmap.getHeight();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setShader(mBitmapShader);

        mMirrorMatrix = new Matrix();
        mRect = new RectF();
    }

    @Override
    public void draw(android.graphics.Canvas canvas) {
        switch (mImageShape) {
            case ROUND_CORNER:
                //扣出圆角边界：下面画的不是圆...
                canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, mPaint);
                break;
            case ROUND_RIGHT:
                //画出右侧的圆形
                RectF rightCircle = new RectF();
                // A square of side mBoundHeight at the right edge, rounded by half its side, forms
                // the right cap. Example: bounds 300x100 at (0,0) put the cap at x 200..300.
                rightCircle.set(mRect.right - mBoundHeight, mRect.top, mRect.right, mRect.bottom);
                canvas.drawRoundRect(rightCircle, mBoundHeight / 2, mBoundHeight / 2, mPaint);
                //画出左侧剩余的矩形
                RectF leftRect = new RectF();
                // The rectangle ends at the cap's center (x 250 in the example) and covers the
                // cap's left half, so only the right end stays round.
                leftRect.set(mRect.left, mRect.top, mRect.right - mBoundHeight / 2, mRect.bottom);
                canvas.drawRect(leftRect, mPaint);
                break;
            default:
                //扣出圆形边界
                canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
                break;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Pixels outside the shape stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmapWidth;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mBoundWidth = bounds.width();
        mBoundHeight = bounds.height();
        // Scale and move the shader to fit the bounds.
        mMirrorMatrix.reset();
        mMirrorMatrix.postScale((float) mBoundWidth / (float) mBitmapWidth,
                (float) mBoundHeight / (float) mBitmapHeight);
        mMirrorMatrix.postTranslate(bounds.left, bounds.top);
        mPaint.getShader().setLocalMatrix(mMirrorMatrix);

        switch (mImageShape) {//扣出边界：左上角右下角
            case ROUND_CORNER:
            case ROUND_RIGHT:
                mRect.set(bounds.left, bounds.top, bounds.left + mBoundWidth, bounds.top + mBoundHeight);//left top right bottom
                break;
            default:  //画圆
                // Largest centered square: bounds 200x100 at (0,0) give mRadius 100 and rect
                // (50,0,150,100).
                mRadius = Math.min(mBoundWidth, mBoundHeight);
                mRect.set(bounds.left + (mBoundWidth - mRadius) / 2, bounds.top + (mBoundHeight - mRadius) / 2,
                        bounds.left + (mBoundWidth + mRadius) / 2, bounds.top + (mBoundHeight + mRadius) / 2);
                break;
        }
    }

    /**
     * Only stores the value, which takes effect the next time a ROUND_CORNER shape is drawn.
     */
    public void setCornersRadius(float radius) {
        cornerRadius = radius;
    }

    /**
     * Returns the converted bitmap, which for a non-square Circle is the cropped copy and not the
     * one passed in.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }
}
