/*
 * Draws a centre-anchored seek bar: a grey track, a red fill that grows from the middle toward the
 * side the progress lies on, end-point and middle marker bitmaps, and a thumb bitmap, all painted
 * before the base AppCompatSeekBar drawing. init loads the bitmaps and paint that every draw
 * helper reads, and onDraw calls the helpers in a fixed order so later ones paint over earlier
 * ones. Progress is read as 0 to 100 with 50 at the centre. Touches are not consumed, so the value
 * changes only through setProgress.
 */
package com.tencent.videolite.android.welsaren;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.log.LogTools;

public class WelsaRenSeekBar extends AppCompatSeekBar {
    public static final String TAG = "WelsaRenSeekBar";
    public Bitmap mLeftPointBitmap;
    public Bitmap mMiddlePointBitmap;
    public Paint mPaint;
    public Rect mRect;
    /**
     * Track thickness in pixels, converted from 1.5dp in init.
     */
    public int mSeekbarHeight;
    public Bitmap mThumbBitmap;

    /**
     * Chains to the three-argument constructor, so redirector indices 3, 2 and 1 are consulted in
     * that order, and init runs from the innermost one.
     */
    public WelsaRenSeekBar(Context context) {
        this(context, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    private void drawLeftPoint(Canvas canvas) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, (Object) this, (Object) canvas);
            return;
        }
        // Centres the bitmap vertically at the left edge: top = view height / 2 - bitmap height /
        // 2. For example, a 40-pixel view and a 16-pixel bitmap give 20 - 8 = 12.
        float height = ((float) this.mLeftPointBitmap.getHeight()) / 2.0f;
        canvas.drawBitmap(this.mLeftPointBitmap, 0.0f, (((float) getHeight()) * 0.5f) - height, this.mPaint);
    }

    private void drawMiddlePoint(Canvas canvas) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, (Object) canvas);
            return;
        }
        // Centres the middle marker both ways, at the x position where drawProgress puts progress
        // 50.
        canvas.drawBitmap(this.mMiddlePointBitmap, (((float) getWidth()) * 0.5f) - (((float) this.mMiddlePointBitmap.getWidth()) / 2.0f), (((float) getHeight()) * 0.5f) - (((float) this.mMiddlePointBitmap.getHeight()) / 2.0f), this.mPaint);
    }

    private void drawProgress(Canvas canvas) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) canvas);
            return;
        }
        // Example: a 40-pixel-high view with a 3-pixel track gives top (40 - 3) * 0.5 = 18.5 and
        // bottom 21.5, cast down to 18 and 21.
        int height = (int) ((((float) getHeight()) - ((float) this.mSeekbarHeight)) * 0.5f);
        int height2 = (int) ((((float) getHeight()) + ((float) this.mSeekbarHeight)) * 0.5f);
        // The grey background track stops half a thumb width from each side.
        this.mRect.set(this.mThumbBitmap.getWidth() / 2, height, getWidth() - (this.mThumbBitmap.getWidth() / 2), height2);
        this.mPaint.setColor(getResources().getColor(R.color.color_68657C));
        canvas.drawRect(this.mRect, this.mPaint);
        // Fill spans use (view width - end-point bitmap width) / 100 pixels per progress unit, not
        // the grey track's own length.
        int width = getWidth() - this.mLeftPointBitmap.getWidth();
        int i2 = 0;
        int i3;
        // Example with a 400-pixel view and a 20-pixel end point: 3.8 pixels per unit, so progress
        // 75 fills 200 to 295 and progress 25 fills 105 to 200.
        if (getProgress() > 50) {
            i2 = getWidth() / 2;
            i3 = (int) (((float) (getWidth() / 2)) + ((((float) width) / 100.0f) * ((float) (getProgress() - 50))));
        } else {
            i3 = 0;
        }
        // At exactly 50 neither branch sets a span, so the rect is 0 to 0 and no red fill shows.
        // The constants assume a range of 0 to 100; getMax is not read.
        if (getProgress() < 50) {
            i2 = (int) (((float) (getWidth() / 2)) - ((((float) width) / 100.0f) * ((float) (50 - getProgress()))));
            i3 = getWidth() / 2;
        }
        this.mRect.set(i2, height, i3, height2);
        this.mPaint.setColor(getResources().getColor(R.color.color_d70f0f));
        canvas.drawRect(this.mRect, this.mPaint);
    }

    private void drawRightPoint(Canvas canvas) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, (Object) this, (Object) canvas);
            return;
        }
        float width = ((float) this.mLeftPointBitmap.getWidth()) / 2.0f;
        // Draws the left end-point bitmap again, placed so its right edge meets the view's right
        // edge: x = width - 2 * (bitmap width / 2).
        canvas.drawBitmap(this.mLeftPointBitmap, ((float) getWidth()) - (2.0f * width), (((float) getHeight()) * 0.5f) - (((float) this.mLeftPointBitmap.getHeight()) / 2.0f), this.mPaint);
    }

    private void drawThumb(Canvas canvas) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, (Object) this, (Object) canvas);
            return;
        }
        // The thumb's left edge moves linearly with progress; with the 400 and 20 example,
        // progress 0 puts it at 0 and progress 100 at 380.
        int width = getWidth() - this.mLeftPointBitmap.getWidth();
        canvas.drawBitmap(this.mThumbBitmap, (((float) width) / 100.0f) * ((float) getProgress()), (((float) getHeight()) * 0.5f) - (((float) this.mThumbBitmap.getHeight()) / 2.0f), this.mPaint);
    }

    private void init(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) context);
            return;
        }
        this.mRect = new Rect();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; filtering and dithering smooth the drawn bitmaps.
        this.mPaint = new Paint(1);
        this.mPaint.setFilterBitmap(true);
        this.mPaint.setDither(true);
        this.mSeekbarHeight = AppUIUtils.dip2px(1.5f);
        // The three bitmaps are decoded once here and read on every draw.
        this.mLeftPointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_sync_listen_left_point);
        this.mMiddlePointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_sync_listen_middle_point);
        this.mThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_sync_listen_thumb);
    }

    /**
     * Both this and setProgress lock on the view, so a draw does not overlap a progress update
     * made through this class.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) canvas);
            return;
        }
        // Track and fill go first, then the markers and thumb on top. super.onDraw runs last, so
        // whatever the base class draws lands over the custom layers.
        drawProgress(canvas);
        drawLeftPoint(canvas);
        drawMiddlePoint(canvas);
        drawRightPoint(canvas);
        drawThumb(canvas);
        super.onDraw(canvas);
    }

    /**
     * When setProgress calls this with (getWidth(), getHeight(), 0, 0), the base class receives
     * (getHeight(), getWidth(), 0, 0).
     */
    @Override
    public void onSizeChanged(int i2, int i3, int i4, int i5) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, i2, i3, i4, i5);
            return;
        }
        // Width and height are handed on swapped.
        super.onSizeChanged(i3, i2, i5, i4);
    }

    @Override
    public synchronized void setProgress(int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, i2);
            return;
        }
        // Logs each call, then replays the size-change path with the current size and zero old
        // sizes.
        super.setProgress(i2);
        LogTools.logInfo2(TAG, "setProgress progress = " + i2);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A redirected result is unboxed, so the redirector must return a Boolean.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, (Object) this, (Object) motionEvent)).booleanValue();
        }
        // Touch input is not handled by this seek bar.
        return false;
    }

    public WelsaRenSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) context, (Object) attributeSet);
        }
    }

    /**
     * When a redirector is returned, the body exits before init, leaving mRect, mPaint and the
     * bitmaps unset for the draw helpers.
     */
    public WelsaRenSeekBar(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9714, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attributeSet, Integer.valueOf(i2));
            return;
        }
        init(context);
    }
}
