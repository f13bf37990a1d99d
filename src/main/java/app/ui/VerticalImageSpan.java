/*
 * Draws an inline image inside text with its own vertical placement and some extra horizontal
 * room. draw shifts the span's drawable so that its bottom sits one font descent above the line
 * bottom, and it falls back to ImageSpan's drawing only when there is no drawable. getSize widens
 * ImageSpan's width by the value AppUIUtils.dip2px(2.0f) returns, which pushes the following text
 * to the right. The constructors mirror ImageSpan's, each passing its arguments straight to the
 * superclass before checking them for null and consulting the patch redirector.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerticalImageSpan extends ImageSpan {

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull CharSequence charSequence, int i2, int i3, float f2, int i4, int i5, int i6, @NotNull Paint paint) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 14);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 14, this, canvas, charSequence, Integer.valueOf(i2), Integer.valueOf(i3), Float.valueOf(f2), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), paint);
            return;
        }
        // These Kotlin checks throw when a non-null parameter arrives as null, and the message
        // names the parameter.
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                super.draw(canvas, charSequence, i2, i3, f2, i4, i5, i6, paint);
                return;
            }
            // save and restore keep the translate below from shifting later drawing. Worked
            // example for that shift: with line bottom i6 = 60, bounds bottom 40 and descent 8, y
            // moves by 60 - 40 - 8 = 12, so a drawable with bounds top 0 covers 12 to 52.
            canvas.save();
            // place the drawable's bottom on the line's descent
            canvas.translate(f2, (float) ((i6 - drawable.getBounds().bottom) - paint.getFontMetricsInt().descent));
            drawable.draw(canvas);
            canvas.restore();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public int getSize(@NotNull Paint paint, @Nullable CharSequence charSequence, int i2, int i3, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 13);
        if (patchRedirector != null) {
            return ((Integer) patchRedirector.redirect((short) 13, this, paint, charSequence, Integer.valueOf(i2), Integer.valueOf(i3), fontMetricsInt)).intValue();
        }
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The width is ImageSpan's result, the right edge of the drawable's bounds, plus the
        // dip2px result; for example, 48 plus 6 gives 54, which leaves a gap after the image. Any
        // font metrics adjustment is left to super.getSize.
        return super.getSize(paint, charSequence, i2, i3, fontMetricsInt) + AppUIUtils.dip2px(2.0f);
    }

    public VerticalImageSpan(@NotNull Bitmap bitmap) {
        // Java requires the superclass call first, so the null check and the redirector below run
        // only after ImageSpan has already received the argument, and a redirector cannot replace
        // this construction.
        super(bitmap);
        Intrinsics.checkNotNullParameter(bitmap, "b");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, bitmap);
        }
    }

    /**
     * The int here is ImageSpan's vertical alignment, which this class's draw does not read when a
     * drawable is present.
     */
    public VerticalImageSpan(@NotNull Bitmap bitmap, int i2) {
        super(bitmap, i2);
        Intrinsics.checkNotNullParameter(bitmap, "b");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, bitmap, Integer.valueOf(i2));
        }
    }

    public VerticalImageSpan(@NotNull Context context, @NotNull Bitmap bitmap) {
        super(context, bitmap);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, context, bitmap);
        }
    }

    public VerticalImageSpan(@NotNull Context context, @NotNull Bitmap bitmap, int i2) {
        super(context, bitmap, i2);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, context, bitmap, Integer.valueOf(i2));
        }
    }

    public VerticalImageSpan(@NotNull Drawable drawable) {
        super(drawable);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, drawable);
        }
    }

    public VerticalImageSpan(@NotNull Drawable drawable, int i2) {
        super(drawable, i2);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this, drawable, Integer.valueOf(i2));
        }
    }

    /**
     * ImageSpan keeps the source string, and getSource returns it; it plays no part in drawing
     * here.
     */
    public VerticalImageSpan(@NotNull Drawable drawable, @NotNull String str) {
        super(drawable, str);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(str, "source");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, this, drawable, str);
        }
    }

    public VerticalImageSpan(@NotNull Drawable drawable, @NotNull String str, int i2) {
        super(drawable, str, i2);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(str, "source");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 8);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 8, this, drawable, str, Integer.valueOf(i2));
        }
    }

    public VerticalImageSpan(@NotNull Context context, @NotNull Uri uri) {
        super(context, uri);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 9);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 9, this, context, uri);
        }
    }

    public VerticalImageSpan(@NotNull Context context, @NotNull Uri uri, int i2) {
        super(context, uri, i2);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 10);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 10, this, context, uri, Integer.valueOf(i2));
        }
    }

    /**
     * Here the int is a drawable resource id, which ImageSpan loads through the given context.
     */
    public VerticalImageSpan(@NotNull Context context, int i2) {
        super(context, i2);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 11);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 11, this, context, Integer.valueOf(i2));
        }
    }

    /**
     * The resource id comes first, then the vertical alignment, in the same order as ImageSpan's
     * constructor.
     */
    public VerticalImageSpan(@NotNull Context context, int i2, int i3) {
        super(context, i2, i3);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9720, (short) 12);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 12, this, context, Integer.valueOf(i2), Integer.valueOf(i3));
        }
    }
}
