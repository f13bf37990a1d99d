/*
 * Image span that centres its drawable on the midpoint of the text's ascent and descent and
 * reserves extra horizontal space on both sides. getSize widens the span's advance by both
 * margins, while draw shifts the drawable right by marginLeft so the gap appears before the image.
 */
package com.tencent.qqlive.qaduikit.common.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *  带间距的居中的图片标签，主要解决在文字中与居中的图片之间有间距的展示问题
 */
public class CenterAlignWithPaddingImageSpan extends ImageSpan {
    public static final String TAG = "CAPImageSpan";
    public int marginLeft;
    public int marginRight;

    public CenterAlignWithPaddingImageSpan(Drawable b, int marginLeft, int marginRight) {
        super(b);
        // A drawable whose bounds are still empty gets its intrinsic size, because both draw and
        // ImageSpan's size measurement read the bounds.
        if (b.getBounds().right == 0 && b.getBounds().bottom == 0) {
            b.setBounds(0, 0, b.getIntrinsicWidth(), b.getIntrinsicHeight());
        }
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        try {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int centeredY = (y + fm.descent + y + fm.ascent) / 2;
            int translateY = centeredY - b.getBounds().bottom /2;
            canvas.save();
            // When x is not positive, as at the start of a line, the left margin is not applied in
            // drawing, though getSize still counts it.
            if (x > 0) {
                canvas.translate(x + marginLeft, translateY);
            } else {
                canvas.translate(x, translateY);
            }

            b.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        //这个方法非常重要，不设置的话就没有间距了
        return super.getSize(paint, text, start, end, fm) + marginLeft + marginRight;
    }
}
