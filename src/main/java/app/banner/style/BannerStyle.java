/*
 * Holds fixed default settings for a banner: scrolling flags, timing values, dot count and color,
 * plus margins, spacing and corner radius. The sizes come from AppUtils.dip2px once, when the
 * class is initialised. Every instance getter returns those static values, so all instances,
 * DEFAULT included, report the same layout.
 */
package app.banner.style;

import com.tencent.qqlive.utils.AppUtils;

import org.jetbrains.annotations.NotNull;

public final class BannerStyle {
    public static final boolean DEFAULT_AUTO_SCROLL = true;
    public static final boolean DEFAULT_LOOP = true;
    public static final int DEFAULT_AUTO_SCROLL_INTERVAL_MS = 5000;
    public static final int DEFAULT_TRANSITION_DURATION_MS = 600;
    public static final int DEFAULT_DOT_COUNT = 2;

    public static final int DEFAULT_MARGIN_LEFT = AppUtils.dip2px(4.0F);
    public static final int DEFAULT_MARGIN_RIGHT = AppUtils.dip2px(4.0F);
    public static final int DEFAULT_MARGIN_TOP = AppUtils.dip2px(3.0F);
    public static final int DEFAULT_MARGIN_BOTTOM = AppUtils.dip2px(4.0F);

    public static final int DEFAULT_SPACING = AppUtils.dip2px(3.0F);
    public static final int DEFAULT_CORNER_RADIUS = AppUtils.dip2px(3.0F);
    /**
     * The int cast leaves the hex value as it is, since the literal is already an int in Java.
     */
    public static final int DEFAULT_DOT_COLOR = (int) 0x80FFFFFF;

    public static final int NONE = -1;
    /**
     * A shared instance. Because no getter reads instance state, new instances behave identically
     * to this one.
     */
    @NotNull
    public static final BannerStyle DEFAULT = new BannerStyle();

    public BannerStyle() {
    }

    public final int getMarginLeft() {
        return DEFAULT_MARGIN_LEFT;
    }

    public final int getMarginRight() {
        return DEFAULT_MARGIN_RIGHT;
    }

    public final int getMarginTop() {
        return DEFAULT_MARGIN_TOP;
    }

    public final int getMarginBottom() {
        return DEFAULT_MARGIN_BOTTOM;
    }

    public final int getSpacing() {
        return DEFAULT_SPACING;
    }

    public final int getCornerRadius() {
        return DEFAULT_CORNER_RADIUS;
    }

}
