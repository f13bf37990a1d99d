/*
 * Draws an ImageSpan's drawable centred vertically on the text's ascent-to-descent box rather than
 * sitting on the baseline.
 */
package com.tencent.qqlive.qaduikit.common.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(@NonNull Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This is the midpoint of ascent and descent around baseline y. For example, y=100,
        // ascent=-30 and descent=8 give 89, so a drawable 20px high is drawn from 79.
        int centeredY = (y + fm.descent + y + fm.ascent) / 2;
        int translateY = centeredY - b.getBounds().bottom /2;
        canvas.save();
        canvas.translate(x, translateY);
        b.draw(canvas);
        canvas.restore();
    }
}
