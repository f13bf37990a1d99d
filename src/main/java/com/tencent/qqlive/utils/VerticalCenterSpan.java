/*
 * Draws a text range at its own pixel font size, centred vertically in the line's top-to-bottom
 * box instead of sitting on the baseline. Both getSize and draw measure with a copy of the
 * incoming paint resized to fontSizePx, so the width reserved matches the text drawn.
 */
package com.tencent.qqlive.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalCenterSpan extends ReplacementSpan {

    public float fontSizePx = 0;

    public VerticalCenterSpan(float fontSizePx) {
        this.fontSizePx = fontSizePx;
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(fontSizePx);
        return textPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int unusedTop, int y, int unusedBottom, Paint paint) {
        CharSequence dstText = text.subSequence(start, end);
        Paint p = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        int originY = y;
        int dstTop = unusedTop;
        int dstBottom = unusedBottom;
        // Moves the baseline so the glyph midpoint meets the box midpoint; with y=50, ascent=-20,
        // descent=6, top=30 and bottom=60: 50-(100-14)/2+90/2 = 52, and 52+(-20+6)/2 = 45 is the
        // centre. Integer division truncates.
        int dstY = originY - (y + fm.descent + y + fm.ascent) / 2 + (dstBottom + dstTop) / 2;
        canvas.drawText(dstText.toString(), x, dstY, p);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,  int end, Paint.FontMetricsInt fm) {
        CharSequence dstText = text.subSequence(start, end);
        Paint p = getCustomTextPaint(paint);
        return (int) p.measureText(dstText.toString());
    }
}
