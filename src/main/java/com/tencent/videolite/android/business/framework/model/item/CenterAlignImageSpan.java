package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * ImageSpan that centers its drawable vertically on the text line.
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable d) {
        super(d);
    }

    public CenterAlignImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    /**
     * Draws the drawable vertically centred on the text line rather than on the baseline.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int lineTop, int lineBaseLine, float allOffsetX, int top, int y, int bottom, @NonNull Paint paint) {
        // image to draw
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // text center line
        int centerLine = (fm.descent + y + y + fm.ascent) / 2;
        // text's top
        int textTop = centerLine - d.getBounds().bottom / 2;
        // drawable move horizontally offsetX, vertically to textTop
        canvas.save();
        canvas.translate(allOffsetX, textTop);
        // draw
        d.draw(canvas);
        canvas.restore();
    }
}
