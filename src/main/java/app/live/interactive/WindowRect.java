/*
 * Describes a screen region by its top-left position and size in pixels. ofView builds one from
 * where a view sits in its window. ofDefault computes a fallback point from screen dimensions with
 * zero width and height. Both go through the single static factory. Every method and the static
 * initializer first ask PatchRedirectCenter, under id 6274 here and 6273 in the nested factory,
 * and skip their own body when a redirector is returned.
 */
package app.live.interactive;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

import org.jetbrains.annotations.NotNull;

import app.config.flags.AppContextHolder;

import kotlin.ranges.RangesKt;

public final class WindowRect {
    /**
     * Both offsets are passed through AppUtils.dip2px in createDefault before being combined with
     * pixel values.
     */
    public static final float HORIZONTAL_MARGIN_DP = 36.0F;
    public static final float VERTICAL_OFFSET_DP = 32.0F;
    @NotNull
    public static final WindowRectFactory factory;

    static {
        // A static final field must be assigned on every path, so the redirected branch sets
        // factory to null instead of leaving it unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6274, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
            factory = null;
        } else {
            factory = new WindowRectFactory();
        }
    }

    @NotNull
    public static final WindowRect ofView(@NotNull View target) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6274, (short) 7);
        if (redirector != null) {
            return (WindowRect) redirector.redirect((short) 7, target);
        }
        return factory.createFromView(target);
    }

    @NotNull
    public static final WindowRect ofDefault() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6274, (short) 8);
        if (redirector != null) {
            return (WindowRect) redirector.redirect((short) 8);
        }
        return factory.createDefault();
    }

    public int posX;
    public int posY;
    public int width;
    public int height;

    public final int getHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6274, (short) 5);
        if (redirector != null) {
            // The redirector's result is cast to Integer and unboxed, so a null result would throw
            // NullPointerException here.
            return (Integer) redirector.redirect((short) 5, this);
        }
        return height;
    }

    public final int getPosX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6274, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return posX;
    }

    public final int getPosY() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6274, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return posY;
    }

    public final int getWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6274, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return width;
    }

    @Override
    @NotNull
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6274, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        // Tab-separated; new WindowRect(10, 20, 300, 40) prints x=10, y=20, width=300 and
        // height=40 with a tab between each pair.
        return "x=" + this.posX + "\ty=" + this.posY + "\twidth=" + this.width + "\theight=" + this.height;
    }

    public WindowRect(int x, int y, int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6274, (short) 1);
        if (redirector != null) {
            // Boxed because redirect takes its arguments as objects.
            redirector.redirect((short) 1, this, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(width),
                    Integer.valueOf(height));
            return;
        }
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
    }

    public static final class WindowRectFactory {

        public WindowRectFactory() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6273, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        @NotNull
        public final WindowRect createFromView(@NotNull View target) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6273, (short) 2);
            if (redirector != null) {
                return (WindowRect) redirector.redirect((short) 2, this, target);
            }
            // getLocationInWindow fills the two-slot array with the view's x and y relative to its
            // window, not the screen. The size is the view's laid-out width and height, both 0 if
            // layout has not happened yet.
            int[] temp = new int[2];
            target.getLocationInWindow(temp);
            return new WindowRect(temp[0],
                    temp[1],
                    target.getWidth(),
                    target.getHeight());
        }

        @NotNull
        public final WindowRect createDefault() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6273, (short) 3);
            if (redirector != null) {
                return (WindowRect) redirector.redirect((short) 3, this);
            }
            // Default anchor: inset from the far edge by the full-screen padding and a fixed margin
            int smallSide = UIHelper.getMinScreenSide(AppContextHolder.getContext());
            int maxSide = UIHelper.getDefaultScreenHeight();

            // coerceAtLeast of a value with itself returns that value, so targetHeight equals
            // maxSide, and targetY is the smaller of maxSide and smallSide.
            int targetHeight = RangesKt.coerceAtLeast(maxSide, maxSide);
            int targetY = RangesKt.coerceAtMost(maxSide, smallSide);
            int targetX = targetHeight - PlayerScreenUtils.getFullScreenPadding() - AppUtils.dip2px(HORIZONTAL_MARGIN_DP);
            // Worked case: maxSide 2000, smallSide 1000, full-screen padding 60, and dip2px giving
            // 108 for 36 and 96 for 32. These give targetX 2000-60-108=1832 and defY
            // 1000/2+96=596; integer division drops the half when targetY is odd.
            int defY = targetY / 2 + AppUtils.dip2px(VERTICAL_OFFSET_DP);
            // Width and height of 0 make the result a point rather than an area.
            return new WindowRect(targetX, defY, 0, 0);
        }
    }
}
