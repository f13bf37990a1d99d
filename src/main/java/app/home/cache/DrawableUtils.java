/*
 * Builds GradientDrawable backgrounds with a fill color, an optional dashed stroke, and either one
 * uniform corner radius or four per-corner radii. It also tints existing drawables from a color
 * string. createRoundedDrawable and createCornerDrawable are shortcuts into buildDrawable, and
 * StrokeStyle and CornerRadius are plain value holders it reads. Each method and constructor hands
 * off to a redirector when one is registered.
 */
package app.home.cache;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DrawableUtils {
    /**
     * Sentinel radius that tells buildDrawable to use the CornerRadius values instead of one
     * radius; it is matched by exact float equality.
     */
    public static final float NO_RADIUS = -1f;

    /**
     * Create a bg drawable with the rounded corner and bg color
     */
    public static GradientDrawable createRoundedDrawable(final float cornerRadius,
                                                         final int bgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9809, (short) 3);
        if (redirector != null) {
            return (GradientDrawable) redirector.redirect((short) 3,
                    new Object[]{Float.valueOf(cornerRadius), Integer.valueOf(bgColor)});
        }
        // Passes no stroke and no per-corner radii, so the single cornerRadius is applied to all
        // four corners.
        return buildDrawable(cornerRadius, bgColor, null, null);
    }

    public static GradientDrawable buildDrawable(final float cornerRadius,
                                                 final int bgColor,
                                                 StrokeStyle strokeStyle,
                                                 CornerRadius cornerRadii) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9809, (short) 5);
        if (redirector != null) {
            return (GradientDrawable) redirector.redirect((short) 5,
                    new Object[]{Float.valueOf(cornerRadius), Integer.valueOf(bgColor), strokeStyle, cornerRadii});
        }
        final GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(bgColor);
        // A null strokeStyle means no border is drawn; only the fill color is set.
        if (strokeStyle != null) {
            bgDrawable.setStroke(strokeStyle.width, strokeStyle.color, strokeStyle.dashWidth,
                    strokeStyle.dashGap);
        }
        // Per-corner radii are used only when cornerRadii is non-null and cornerRadius equals
        // NO_RADIUS. Any other radius wins even if cornerRadii is given. NO_RADIUS with null
        // cornerRadii reaches setCornerRadius(-1).
        if (cornerRadii != null && cornerRadius == NO_RADIUS) {
            // setCornerRadii takes eight values: an x and y radius per corner, clockwise from
            // top-left. Repeating each value keeps corners circular. For example, CornerRadius(8,
            // 8, 0, 0) gives {8,8,8,8,0,0,0,0}, which rounds only the top edge.
            final float[] radii = new float[]{cornerRadii.topLeft, cornerRadii.topLeft,
                    cornerRadii.topRight, cornerRadii.topRight,
                    cornerRadii.bottomRight, cornerRadii.bottomRight,
                    cornerRadii.bottomLeft, cornerRadii.bottomLeft};
            bgDrawable.setCornerRadii(radii);
        } else {
            // set the specific corner radius
            bgDrawable.setCornerRadius(cornerRadius);
        }
        return bgDrawable;
    }

    public static GradientDrawable createCornerDrawable(final @ColorInt int bgColor, CornerRadius cornerRadii) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9809, (short) 4);
        if (redirector != null) {
            return (GradientDrawable) redirector.redirect((short) 4,
                    new Object[]{Integer.valueOf(bgColor), cornerRadii});
        }
        // NO_RADIUS makes buildDrawable take the per-corner branch whenever cornerRadii is
        // non-null.
        return buildDrawable(NO_RADIUS, bgColor, null, cornerRadii);
    }

    /**
     * Border settings passed straight to GradientDrawable.setStroke: width in pixels, ARGB color,
     * and dash length and gap. A dashWidth of 0 draws a solid line.
     */
    public static class StrokeStyle {
        public int width;
        public @ColorInt int color;
        public float dashWidth;
        public float dashGap;

        public StrokeStyle(int width, int color, float dashWidth, float dashGap) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9808, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, Integer.valueOf(width), Integer.valueOf(color),
                        Float.valueOf(dashWidth), Float.valueOf(dashGap));
                return;
            }
            this.width = width;
            this.color = color;
            this.dashWidth = dashWidth;
            this.dashGap = dashGap;
        }
    }

    /**
     * Corner radii in pixels, one per corner, which buildDrawable reads clockwise from top-left.
     */
    public static class CornerRadius {
        public float topLeft;
        public float topRight;
        public float bottomRight;
        public float bottomLeft;

        public CornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9807, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, Float.valueOf(topLeft), Float.valueOf(topRight),
                        Float.valueOf(bottomRight), Float.valueOf(bottomLeft));
                return;
            }
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }
    }

    /**
     * Mutates and returns the same drawable. A null or empty color clears any filter. A parseable
     * string such as "#FF0000" recolors the drawable's opaque pixels with SRC_IN. An unparseable
     * string applies color 0 (fully transparent) with SRC_IN, which hides the drawable.
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, String color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9809, (short) 2);
        if (redirector != null) {
            return (Drawable) redirector.redirect((short) 2, drawable, color);
        }
        if (TextUtils.isEmpty(color)) {
            drawable.clearColorFilter();
            return drawable;
        }
        try {
            drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            drawable.setColorFilter(0, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    public DrawableUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9809, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
