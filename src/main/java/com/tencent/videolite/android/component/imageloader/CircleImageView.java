/*
 * Draws the image held by a drawee view as a circle centred in the view, in place of the inherited
 * onDraw output. The drawable comes from construction or from setDrawable. onDraw pulls its
 * bitmap, sizes the circle to the view's shorter side and asks getCroppedBitmap for a masked copy,
 * which is built once and cached in croppedBitmap. Detaching from the window drops the drawable,
 * both bitmaps and the offscreen canvas. Each method defers to a PatchRedirectCenter redirector
 * when one is returned.
 */
package com.tencent.videolite.android.component.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class CircleImageView extends LiteImageView {

    public Paint paint;
    public Bitmap croppedBitmap;
    public int radius;
    public Drawable drawable;
    public Bitmap sourceBitmap;
    public Xfermode xfermode;
    public Canvas canvas;

    private void initialize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Opaque gray; only the circle's coverage matters, since the source bitmap later replaces
        // its colour.
        paint.setColor(Color.argb(255, 100, 100, 100));
        // Only the drawable present when a constructor runs is captured here; later images arrive
        // through setDrawable.
        drawable = getDrawable();
        // SRC_IN keeps source pixels only where the destination already has paint, that is, inside
        // the circle drawn first.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    public CircleImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, hierarchy);
            return;
        }
        initialize();
    }

    public CircleImageView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        initialize();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs);
            return;
        }
        initialize();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
            return;
        }
        initialize();
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onAttachedToWindow();
    }

    private void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // After this, onDraw returns early until setDrawable supplies a drawable, and the next
        // draw rebuilds the cropped bitmap.
        drawable = null;
        croppedBitmap = null;
        sourceBitmap = null;
        canvas = null;
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, canvas);
            return;
        }
        if (null == drawable) {
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Class<?> drawableClass = drawable.getClass();
        // This is an exact class match, so subclasses of NinePatchDrawable are not skipped here.
        if (drawableClass == NinePatchDrawable.class) {
            return;
        }

        // For other drawable types, the sourceBitmap from an earlier draw is reused, if there is
        // one.
        if (drawable instanceof BitmapDrawable) {
            sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        if (sourceBitmap == null) {
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // For example, a 300x200 view gives radius 100, and the bitmap is drawn at (150 - 100, 100
        // - 100) = (50, 0).
        radius = Math.min(viewWidth, viewHeight) / 2;
        getCroppedBitmap();
        // Here canvas is the onDraw parameter, which shadows the field holding the offscreen
        // canvas.
        canvas.drawBitmap(croppedBitmap, viewWidth / 2f - radius, viewHeight / 2f - radius, null);
    }

    public void getCroppedBitmap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Once built, the cropped bitmap is reused as is, so later changes to radius, drawable or
        // sourceBitmap do not show until release clears it.
        if (croppedBitmap != null) {
            return;
        }
        int diameter = radius * 2;
        if (sourceBitmap.getWidth() != diameter || sourceBitmap.getHeight() != diameter) {
            // A non-square source is stretched, not cropped: 400x300 with diameter 200 becomes
            // 200x200. Odd sides lose a pixel, as 201 gives radius 100 and diameter 200.
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, diameter, diameter, false);
        }
        croppedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        canvas = new Canvas(croppedBitmap);
        // Starts fully transparent so everything outside the circle stays see-through in the
        // result.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(sourceBitmap.getWidth() / 2f, sourceBitmap.getHeight() / 2f, sourceBitmap.getWidth() / 2f, paint);
        // Set after the circle is drawn, so the circle is painted normally and only the bitmap is
        // masked by it.
        paint.setXfermode(xfermode);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
    }

    public void setDrawable(Drawable drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10198, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, drawable);
            return;
        }
        this.drawable = drawable;
        invalidate();
    }
}
