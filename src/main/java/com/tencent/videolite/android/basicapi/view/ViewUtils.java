/*
 * Most methods forward to UIHelper. dp2px, isTablet and getVisiblePercent compute their results
 * here from the system display metrics, the configuration and the view's visible rectangle.
 */
package com.tencent.videolite.android.basicapi.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;

/**
 * Small view helpers: visibility, size, margins, rounded corners and dp conversion.
 */
public class ViewUtils {

    public static void setVisibility(View view, int visibility) {
        UIHelper.setViewVisibility(view, visibility);
    }

    /**
     * UIHelper.NO_CHANGE (-100) keeps that side as it is.
     */
    public static void setSize(View view, int width, int height) {
        UIHelper.setLayoutSize(view, width, height);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        UIHelper.setMargins(view, left, top, right, bottom);
    }

    /**
     * Goes through UIHelper with the given context, while dp2px uses the system display density.
     */
    public static int dpToPx(Context context, float dp) {
        return UIHelper.dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel; e.g. 10.3 dp at density 1.5 is 15.45, giving 15.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return UIHelper.getContextScreenWidth(context);
    }

    /**
     * Large and xlarge screen layouts count as tablets, compared on the size bits of screenLayout.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Clips the view to a rounded rectangle of the given radius in pixels.
     */
    public static void setCornerRadius(View view, float pxRadius) {
        // A null view is dropped here, before UIHelper is reached.
        if (view != null) {
            UIHelper.setRoundRectOutline(view, pxRadius);
        }
    }

    /**
     * Alias of setCornerRadius.
     */
    public static void setRadius(View view, float pxRadius) {
        setCornerRadius(view, pxRadius);
    }

    public static void setRoundCorner(View view, float pxRadius) {
        setCornerRadius(view, pxRadius);
    }

    /**
     * How much of the view shows on screen, 0 to 100.
     */
    public static int getVisiblePercent(View view) {
        // Hidden, unshown or zero-sized views give 0, which also keeps the division below from
        // dividing by zero.
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        // Areas are multiplied as long so large views cannot overflow int; e.g. 1080x400 visible
        // of 1080x800 gives 50.
        long visible = (long) rect.width() * rect.height();
        long total = (long) view.getWidth() * view.getHeight();
        return (int) (visible * 100 / total);
    }
}
