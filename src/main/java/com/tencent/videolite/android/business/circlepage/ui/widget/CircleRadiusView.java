/*
 * Renders a supplied bitmap through a mask taken from a background drawable, and draws the result
 * as this image view's content. setBitmap scales the input to the view width, flips it vertically
 * and crops its height into mSourceBitmap. onDraw then calls getCroppedBitmap, which rebuilds
 * mTargetBitmap only while isChange is true, so a new source shows only after setChange(true).
 * Detaching recycles all three bitmaps. Every method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.business.circlepage.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

public class CircleRadiusView extends AppCompatImageView {
    public Paint mPaint;
    public Canvas mCanvas;
    public Xfermode xfermode;
    /**
     * View-sized rendering of the background drawable; it is reused until release clears it, so it
     * keeps the size the view had when it was first built.
     */
    public Bitmap mDownBitmap;
    public Bitmap mTargetBitmap;
    public Bitmap mSourceBitmap;
    /**
     * Gate for rebuilding mTargetBitmap; getCroppedBitmap resets it to false after each rebuild.
     */
    public boolean isChange;

    public CircleRadiusView(Context context) {
        this(context, null);
        // In the one- and two-argument constructors this check runs after the chained constructor
        // has already run init.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public CircleRadiusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public CircleRadiusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            // A redirected constructor skips init, so mPaint and xfermode stay null unless the
            // redirector sets them.
            return;
        }
        init();
    }

    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.argb(0xFF, 100, 100, 100));
        // SRC_OUT keeps the drawn source only where the destination is transparent, so the source
        // shows through the transparent parts of mDownBitmap.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.onDetachedFromWindow();
        release();
    }

    private void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        if (mDownBitmap != null) {
            // Recycled bitmaps are also set to null, so a later pass rebuilds mDownBitmap, and
            // onDraw draws nothing until setBitmap supplies a new source.
            mDownBitmap.recycle();
            mDownBitmap = null;
        }
        if (mTargetBitmap != null) {
            mTargetBitmap.recycle();
            mTargetBitmap = null;
        }
        if (mSourceBitmap != null) {
            mSourceBitmap.recycle();
            mSourceBitmap = null;
        }

        mCanvas = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, canvas);
            return;
        }
        if (mSourceBitmap == null) {
            return;
        }
        // Bitmap.createBitmap rejects a zero width or height, so nothing is built before layout.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        getCroppedBitmap();
        if (mTargetBitmap != null) {
            // Drawn with a null paint at the origin; the bitmap already has the view's size.
            canvas.drawBitmap(mTargetBitmap, 0, 0, null);
        }
    }

    public void getCroppedBitmap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Without setChange(true), the previous mTargetBitmap, or none, is drawn again.
        if (!isChange) {
            return;
        }
        mTargetBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        mCanvas = new Canvas(mTargetBitmap);
        if (mDownBitmap == null || mDownBitmap.isRecycled()) {
            mDownBitmap = getTestBitmap(getResources().getDrawable(R.drawable.bg_white_top_radius12));
        }
        // Clears the new bitmap to fully transparent so the first draw starts from an empty
        // destination.
        mCanvas.drawARGB(0, 0, 0, 0);
        mCanvas.drawBitmap(mDownBitmap, 0, 0, mPaint);
        // The xfermode stays on mPaint afterwards, so later rebuilds also draw mDownBitmap with
        // SRC_OUT; over the cleared, transparent canvas that still leaves mDownBitmap unchanged.
        mPaint.setXfermode(xfermode);
        if (mSourceBitmap != null) {
            mCanvas.drawBitmap(mSourceBitmap, 0, 0, mPaint);
        }
        setChange(false);
    }

    public Bitmap getTestBitmap(Drawable drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 8);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 8, this, drawable);
        }
        // A drawable that is not opaque gets ARGB_4444 so its alpha survives for the SRC_OUT mask;
        // an opaque one gets RGB_565, which has no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void scaleSourceBitmap(Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, bitmap);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Keeps 60dp plus half of the remaining height. If dip2px(60) is 180 and the height is
        // 200, this gives 180 + 10 = 190 rows; if the height is 100, it gives 180, which the min
        // below cuts to 100.
        int minHeight = AppUIUtils.dip2px(60) + Math.max((height - AppUIUtils.dip2px(60)) / 2, 0);
        // Falls back to the screen width before the view is measured.
        int measuredWidth = getMeasuredWidth() == 0 ? AppUIUtils.getScreenWidth() : getMeasuredWidth();
        // Scales the width to fill the view, for example 1080 / 540 = 2.0, and scales y by -1 to
        // mirror the bitmap vertically.
        matrix.postScale(measuredWidth * 1f / width, -1);
        // Only the top rows, from 0 to min(minHeight, height), are taken; the filter flag smooths
        // the scaling.
        mSourceBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, Math.min(minHeight, height), matrix, true);
    }

    public void setBitmap(Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, bitmap);
            return;
        }
        scaleSourceBitmap(bitmap);
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    public void setChange(boolean change) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2167, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, change);
            return;
        }
        isChange = change;
    }
}
