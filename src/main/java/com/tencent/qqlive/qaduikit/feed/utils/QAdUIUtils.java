/*
 * Static helpers for Android UI work: dp and px conversion, screen size lookup, rounded-rectangle
 * drawables, tinting, visible-area checks and guarded view edits. Only the resource-id overload of
 * tintDrawable reads sContext, so init must be called before it.
 */
package com.tencent.qqlive.qaduikit.feed.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tencent.qqlive.utils.AppUIUtils;

public class QAdUIUtils {
    public static final String AT_TAG_NORMAL = "广告";

    public static final float VALID_SIZE_PERCENTAGE = 0.5f;
    public static Context sContext;

    public static void init(Context context) {
        // Keeps the application context, so the static field does not hold an Activity.
        sContext =  context.getApplicationContext();
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dip2px(float dipValue) {
        // Uses the system display density rather than an app context, and adds 0.5 before
        // truncating. For example, 10dp at density 2.75 gives (int)(27.5+0.5) = 28.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse conversion with the same rounding. For example, 28px at density 2.75 gives
        // (int)(10.18+0.5) = 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        // A null context yields 0, and the density comes from AppUIUtils's device metrics.
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = AppUIUtils.getDeviceDisplayMetrics(context);
        return (int) ((dp * metrics.density) + 0.5f);
    }


    public static int getWindowScreenWidth(Context context) {
        WindowManager wm =(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        //outSize.x:可用屏幕宽度   outSize.y:可用屏幕高度
        Display display = wm.getDefaultDisplay();
        // Without a default display the Point stays at (0,0), and 0 is returned.
        if (display != null){
            display.getSize(outSize);
        }
        return outSize.x;
    }

    public static int getWindowScreenHeight(Context context) {
        WindowManager wm =(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        //outSize.x:可用屏幕宽度   outSize.y:可用屏幕高度
        Display display = wm.getDefaultDisplay();
        if (display != null){
            display.getSize(outSize);
        }
        return outSize.y;
    }

    public static int getRealWindowScreenHeight(Context context){
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager.getDefaultDisplay() != null){
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        }
        // Real metrics include areas such as system bars that getSize leaves out. A zero height,
        // as when there is no display, falls back to the usable height.
        int result = outMetrics.heightPixels;
        if (result == 0){
            result = getWindowScreenHeight(context);
        }
        return result;
    }

    public static Drawable getRoundCornerRectDrawable(int radius, String color) {
        // Returns null for an empty colour string or one that Color.parseColor rejects.
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            int nColor = Color.parseColor(color);
            // RoundRectShape takes an x and y radius for each corner in the order top-left,
            // top-right, bottom-right, bottom-left, so it needs eight values.
            float[] outerR = new float[]{radius, radius, radius, radius,radius, radius, radius, radius};
            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
            drawable.getPaint().setColor(nColor);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 左上，右上，右下，左下
     */
    public static Drawable getRoundCornerRectDrawable(int leftTop, int rightTop, int rightBottom,
                                                      int leftBottom, int color) {
        try {
            // Each corner's value serves as both its x and y radius, and color is an
            // already-resolved ARGB int.
            float[] outerR = new float[]{leftTop, leftTop, rightTop, rightTop,rightBottom,
                    rightBottom, leftBottom, leftBottom};
            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
            drawable.getPaint().setColor(color);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean checkValidSize(View view) {
        if (view == null) {
            return false;
        }
        if(!view.isShown()) {
            return false;
        }
        // Compares the on-screen visible area with the measured area. For example, a view measured
        // at 100x200 with 100x120 visible gives 0.6, which passes the strictly-greater-than-0.5
        // test.
        final Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int viewVisibleSize = (rect.right - rect.left) * (rect.bottom - rect.top);
        int viewRealSize = view.getMeasuredWidth() * view.getMeasuredHeight();
        float validPercent = viewVisibleSize * 1.0f / viewRealSize;
        return validPercent > VALID_SIZE_PERCENTAGE;
    }

    public static void safeRemoveChildView(View view) {
        if (view == null) {
            return;
        }
        try {
            // Detaches only when the parent is a ViewGroup, and any Throwable from the removal is
            // printed and swallowed.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void safeSetText(@Nullable TextView textView, @Nullable String textContent) {
        // A null text is skipped rather than clearing the view, while an empty string is still
        // set.
        if (textContent == null || textView == null) {
            return;
        }
        textView.setText(textContent);
    }

    /**
     * 给出一个drawable和颜色后，对drawable染色
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, int color) {
        // Callers must use the returned wrapper, which may be a different object from the
        // argument.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    public static Drawable tintDrawable(@DrawableRes int drawableId, @ColorInt int color) {
        // Decodes the resource as a bitmap, so it is meant for bitmap resources, and it needs init
        // to have set sContext.
        Resources res = sContext.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, drawableId);
        Drawable drawable = new BitmapDrawable(res, bitmap);
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }
}
