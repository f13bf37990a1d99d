/*
 * Sets each line the span covers to height pixels by scaling the font descent and then placing
 * ascent height pixels above it.
 */
package app.text.filter;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class LineHeightScaleSpan implements LineHeightSpan {

    public int height;

    public LineHeightScaleSpan(int height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int originHeight = fm.descent - fm.ascent;
        if (originHeight <= 0) {
            return;
        }
        // E.g. descent 10 and ascent -30 give 40, so height 60 gives ratio 1.5, descent 15 and
        // ascent -45, a 60 pixel line; a non-positive original height leaves fm untouched instead
        // of dividing by zero.
        float ratio = height * 1.0f / originHeight;
        fm.descent = Math.round(fm.descent * ratio);
        fm.ascent = fm.descent - height;
    }
}
