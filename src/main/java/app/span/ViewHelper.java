/*
 * Static view helpers. resetTransform returns a view to full alpha, unit scale, and zero
 * translation and rotation, with pivots at its measured centre. computeAnchorX finds the x centre
 * of the visible part of a view, and returns fallbackOffset when that centre lies within reserve
 * pixels of the left or right edge.
 */
package app.span;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

public final class ViewHelper {

    /**
     * Sentinel returned by computeAnchorX, set to -1 unless a redirector takes the static
     * initializer.
     */
    public static int fallbackOffset;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2231, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            fallbackOffset = -1;
        }
    }

    public static void resetTransform(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2231, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, view);
            return;
        }
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
        // Pivots use the measured size, so a view not yet measured gets its pivot at 0,0.
        view.setPivotY(view.getMeasuredHeight() / 2);
        view.setPivotX(view.getMeasuredWidth() / 2);
        // Also resets the interpolator on the view's property animator.
        ViewCompat.animate(view).setInterpolator(null);
    }

    // Center x of the on-screen part of the view, or fallbackOffset if too little of it is visible.
    public static int computeAnchorX(View v, int reserve) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2231, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, v, reserve);
        }
        int[] xY = new int[2];
        v.getLocationInWindow(xY);
        int x = xY[0];
        int newX = x;
        int width = v.getWidth();
        if (x < 0) {
            // Partly off the left edge, the visible part runs from 0 to x+width, so with x=-100,
            // width 300 and reserve 100 the centre is 100 and the fallback is returned.
            newX = (x + width) / 2;
            if (newX <= reserve) {
                return fallbackOffset;
            }
        } else {
            int screenWidth = AppUIUtils.getScreenWidth();
            // Otherwise the anchor starts at the view's own centre.
            newX = x + width / 2;
            if (x + width >= screenWidth) {
                // Reaching the right edge, the visible part runs from x to screenWidth: with
                // x=900, width 300, screenWidth 1080 and reserve 50, newX=990, and 1080-990=90
                // exceeds 50, so 990 is returned.
                newX = x + (screenWidth - x) / 2;
                if (screenWidth - newX <= reserve) {
                    return fallbackOffset;
                }
            }
        }
        return newX;
    }

    public ViewHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2231, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
