/*
 * Image span that always centres its drawable on the vertical middle of the surrounding text. When
 * the drawable is taller than the text, getSize keeps the font's own metrics, so a tall image
 * extends above and below the line instead of spreading it apart. Shorter drawables size the line
 * from the baseline up to the drawable's bottom edge. The measured drawable is cached through a
 * weak reference, and every method defers to a PatchRedirectCenter redirector for class id 10042
 * when one is present.
 */
package app.lottie2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

/**
 * ImageSpan Center
 *
 * @see ImageSpan
 */
public final class CenteredImageSpan extends ImageSpan {

    /**
     * Weak handle on the drawable measured by getSize, filled lazily.
     */
    @Nullable
    public WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan(@NotNull Drawable drawable) {
        super(drawable);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10042, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, drawable);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10042, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint);
            return;
        }
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Baseline y plus descent, less half the font height, is the text's middle; half the
        // drawable height is subtracted so the two middles meet. E.g. y 50, ascent -20, descent 6,
        // drawable height 30: 50 + 6 - 13 - 15 = 28, and both middles fall at 43.
        int transY = y + fmPaint.descent - (fmPaint.descent - fmPaint.ascent) / 2
                - (getDrawable().getBounds().bottom - getDrawable().getBounds().top) / 2;
        canvas.translate(x, transY);
        getDrawable().draw(canvas);
        canvas.restore();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSize(@NotNull Paint paint, @Nullable CharSequence text, int start,
                       int end, @Nullable Paint.FontMetricsInt fm) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10042, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, this, paint, text, Integer.valueOf(start), Integer.valueOf(end), fm);
        }

        Drawable d = getCachedDrawable();
        // No drawable means zero width and unchanged metrics.
        if (d == null) {
            return 0;
        }

        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // A taller drawable leaves the line at plain font height: ascent, descent, top and
            // bottom are all copied from the paint.
            if (drHeight > fontHeight) {
                fm.ascent = fmPaint.ascent;
                fm.descent = fmPaint.descent;

                fm.top = fmPaint.ascent;
                fm.bottom = fmPaint.descent;
            } else {
                // A drawable no taller than the font sets the line's ascent to minus its bottom
                // edge, with nothing below the baseline; e.g. a bounds bottom of 16 gives ascent
                // and top -16, and descent and bottom 0.
                fm.ascent = -rect.bottom;
                fm.descent = 0;

                fm.top = fm.ascent;
                fm.bottom = 0;
            }
        }

        // Width is the bounds' right edge.
        return rect.right;
    }

    private Drawable getCachedDrawable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10042, (short) 4);
        if (redirector != null) {
            return (Drawable) redirector.redirect((short) 4, this);
        }
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        // A missing or collected reference is replaced by the current drawable from ImageSpan.
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }
}
