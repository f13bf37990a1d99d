/*
 * Sets the activity's status bar color, makes it transparent with content drawn beneath it, or
 * switches the status bar icons between dark and light. Each call does nothing for a null activity
 * or window, or when the SDK is older than the feature it uses.
 */
package com.tencent.qqlive.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标模式
 */
public class StatusBarUtil {

    /**
     * Gives null for a missing activity or window, and every caller returns early in that case.
     */
    private static Window getWindow(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow();
    }

    /**
     * 设置状态栏颜色，内容不延伸到状态栏下
     */
    public static void setColor(Activity activity, int color) {
        Window window = getWindow(activity);
        // Status bar coloring exists only from Lollipop on; on older systems nothing changes.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Clears the translucent flag so it does not override the color, and adds the
        // draws-system-bar-backgrounds flag so the window itself paints the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；其他系统栏标志被清除
     */
    public static void transparentStatusBar(Activity activity) {
        Window window = getWindow(activity);
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Because the flags are replaced, any light-status-bar flag is lost too, so call
        // setLightMode after this when dark icons are needed.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 浅色模式：深色状态栏图标
     */
    public static void setLightMode(Activity activity) {
        Window window = getWindow(activity);
        // The light-status-bar flag exists only from Android M on.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        // OR adds the light flag and keeps the other flags already set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 深色模式：浅色状态栏图标
     */
    public static void setDarkMode(Activity activity) {
        Window window = getWindow(activity);
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        // ANDs with the flag's complement, so only the light flag is cleared.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
