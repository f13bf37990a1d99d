/*
 * This ImageSpan draws its drawable at a custom vertical offset when the alignment is
 * ALINE_CENTER; any other alignment uses ImageSpan's own drawing. Every constructor simply
 * forwards to the matching ImageSpan constructor.
 */
package com.tencent.qqlive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

public class CenterTextViewImageSpan extends ImageSpan {
    public static final int ALINE_CENTER = 2;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment != ALINE_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }else {
            Drawable d = getDrawable();
            // Without a drawable, nothing is drawn.
            if(d == null){
                return;
            }

            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            // The offset ignores the baseline y passed in and uses the line bottom. For example,
            // bottom 60, intrinsic width 40 and descent 10 give 30, so y becomes (60 - 30) / 2 =
            // 15.
            int height = d.getIntrinsicWidth() - fmi.descent;
            y = (bottom - height) / 2;

            // save and restore keep the translation from affecting later text drawn on the same
            // canvas.
            canvas.save();
            canvas.translate(x, y);
            d.draw(canvas);
            canvas.restore();
        }
    }

    public CenterTextViewImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CenterTextViewImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public CenterTextViewImageSpan(Drawable d) {
        super(d);
    }

    public CenterTextViewImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public CenterTextViewImageSpan(Drawable d, String source) {
        super(d, source);
    }

    public CenterTextViewImageSpan(Drawable d, String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public CenterTextViewImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public CenterTextViewImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public CenterTextViewImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    public CenterTextViewImageSpan(Context context, @DrawableRes int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
