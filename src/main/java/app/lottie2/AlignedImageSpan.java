/*
 * Image span that either centres its drawable on the text's vertical middle or draws it near the
 * line top, depending on the vertical alignment given to the constructor. getSize reports the
 * width and, when asked, rewrites the line's font metrics so that a tall centred image widens the
 * line evenly above and below. draw then positions the drawable within that line. The drawable
 * used for measuring is held through a weak reference and refetched from ImageSpan when it has
 * been cleared. Each method hands off to a PatchRedirectCenter redirector for class id 10039 when
 * one is registered.
 */
package app.lottie2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

/**
 * ImageSpan that can center its drawable vertically
 *
 * @see ImageSpan
 */
public final class AlignedImageSpan extends ImageSpan {
    /**
     * Weak handle on the drawable used by getSize; null until the first measurement.
     */
    @Nullable
    public WeakReference<Drawable> cachedDrawable;

    public AlignedImageSpan(@NotNull Drawable drawable, int verticalAlignment) {
        // A registered redirector here runs after the superclass constructor and does not replace
        // it.
        super(drawable, verticalAlignment);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10039, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, drawable, verticalAlignment);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NotNull Paint paint) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10039, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint);
            return;
        }

        // Centre case: y is the baseline, so y + descent minus half the font height is the text's
        // middle, and half the drawable height is taken off that. E.g. y 100, ascent -30, descent
        // 10, drawable height 20: 100 + 10 - 20 - 10 = 80, which places the drawable from 80 to
        // 100 around the middle at 90.
        if (getVerticalAlignment() == DynamicDrawableSpan.ALIGN_CENTER) {
            // save and restore keep the translation from carrying over into later drawing on the
            // same canvas.
            canvas.save();
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int transY = y + fmPaint.descent - (fmPaint.descent - fmPaint.ascent) / 2
                    - (getDrawable().getBounds().bottom - getDrawable().getBounds().top) / 2;

            canvas.translate(x, transY);
            getDrawable().draw(canvas);
            canvas.restore();
        } else {
            canvas.save();
            // For other alignments the drawable starts at the line top, shifted down by the gap
            // between the font's ascent and its top metric; e.g. line top 0, ascent -30 and font
            // top -34 give 4.
            canvas.translate(x, top + paint.getFontMetricsInt().ascent - paint.getFontMetricsInt().top);
            getDrawable().draw(canvas);
            canvas.restore();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSize(@NotNull Paint paint, @Nullable CharSequence text, int start,
                       int end, @Nullable Paint.FontMetricsInt fm) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10039, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, this, paint, text, Integer.valueOf(start), Integer.valueOf(end), fm);
        }

        // With no drawable there is nothing to measure, so the span takes zero width and leaves fm
        // untouched.
        Drawable d = getCachedDrawable();
        if (d == null) {
            return 0;
        }

        Rect rect = d.getBounds();

        // fm is null when the caller only wants the width.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // Only a centred drawable taller than the font grows the line, by half the excess on
            // each side. For example, ascent -30, descent 10 and drawable height 60 give an excess
            // of 20, so ascent becomes -40 and descent becomes 20.
            if (drHeight > fontHeight && getVerticalAlignment() == DynamicDrawableSpan.ALIGN_CENTER) {
                int top = fmPaint.ascent - (drHeight - fontHeight) / 2;
                int bottom = fmPaint.descent + (drHeight - fontHeight) / 2;

                fm.ascent = top;
                fm.top = fmPaint.ascent - (drHeight - fontHeight) / 2;
                fm.bottom = fmPaint.descent + (drHeight - fontHeight) / 2;
                fm.descent = bottom;
            } else {
                // Otherwise the line is sized as if the drawable sat on the baseline: the part
                // above the baseline reaches the drawable's bottom edge, and nothing extends
                // below.
                fm.ascent = -rect.bottom;
                fm.descent = 0;

                fm.top = fm.ascent;
                fm.bottom = 0;
            }
        }

        // The width is the bounds' right edge, which equals the drawable width when its bounds
        // start at x 0.
        return rect.right;
    }

    private Drawable getCachedDrawable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10039, (short) 4);
        if (redirector != null) {
            return (Drawable) redirector.redirect((short) 4, this);
        }
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        // Refetches from ImageSpan when no reference exists yet or the referent has been
        // collected, then stores a fresh weak reference.
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }
}
