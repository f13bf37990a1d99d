/*
 * Span that replaces its text range with a solid rectangle of a fixed pixel width in a given
 * color. getSize reports width as the advance, so layout reserves exactly that space. draw fills
 * that space from the line's top to its bottom in place of the covered characters.
 */
package ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ColorSpan extends ReplacementSpan {
    public int width;
    public int color;

    /**
     * The one-argument form uses color 0, which Android reads as fully transparent, so the span
     * acts as a blank gap of the given width.
     */
    public ColorSpan(int width) {
        this(width, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10129, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, width);
        }
    }

    /**
     * When a redirector handles this constructor, the field assignments below are skipped.
     */
    public ColorSpan(int width, int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10129, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(width), Integer.valueOf(color)});
            return;
        }
        this.width = width;
        this.color = color;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, @IntRange(from = 0) int i, @IntRange(from = 0) int i1, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10129, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this, paint, charSequence, Integer.valueOf(i),
                    Integer.valueOf(i1), fontMetricsInt);
        }
        // fontMetricsInt is left untouched, so the span does not change the line's ascent or
        // descent; only the horizontal advance is set.
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10129, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, canvas, charSequence, Integer.valueOf(start), Integer.valueOf(end),
                    Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint);
            return;
        }
        // The caller's paint is shared with the surrounding text, so its style and color are saved
        // here and restored after drawing.
        final Paint.Style style = paint.getStyle();
        final int color = paint.getColor();

        // draw color.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.color);
        // For width 10 at x 5, the rectangle spans 5 to 15 horizontally and covers the full line
        // height from top to bottom.
        canvas.drawRect(x, top, x + width, bottom, paint);

        paint.setStyle(style);
        paint.setColor(color);
    }
}
