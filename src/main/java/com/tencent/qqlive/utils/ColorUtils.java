/*
 * Turns color strings into ARGB ints with Color.parseColor after trimming whitespace, and falls
 * back to a default on empty or unparsable input. The default is 0, fully transparent, unless one
 * is given. Other helpers look up color resources and split or rebuild the ARGB channels.
 */
package com.tencent.qqlive.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

public class ColorUtils {
    public static final String TAG = "ColorUtils";
    public static int INVALID = Integer.MAX_VALUE;

    // 是否合法
    public static boolean isValid(String hex) {
        boolean ret = false;
        try {
            if (!TextUtils.isEmpty(hex)) {
                Color.parseColor(hex.trim());
                ret = true;
            }
        } catch (Exception e) {
            // 非法颜色值，忽略
        }
        return ret;
    }

    // 解析颜色，解析失败则返回透明颜色
    public static int parseColor(String hexColor) {
        return parseColor(hexColor, 0);
    }

    // 解析颜色，解析失败则返回默认值
    public static int parseColor(String hexColor, int defaultColor) {
        try {
            if (!TextUtils.isEmpty(hexColor)) {
                return Color.parseColor(hexColor.trim());
            }
        } catch (Exception e) {
            // 非法颜色值，使用默认值
        }
        return defaultColor;
    }

    public static int parseColor(String hexColor, String hexColor1) {
        int color = parseColor(hexColor);
        // A result of 0 triggers the fallback, so a first color that parses to transparent black,
        // such as "#00000000", is also replaced by the second.
        if (color == 0 && !TextUtils.isEmpty(hexColor1)) {
            color = parseColor(hexColor1);
        }
        return color;
    }

    /**
     * 根据16进制颜色代码和透明度百分比返回颜色代码
     */
    public static int parseColor(String hexColor, float alphaPercent, int defaultColor) {
        int color = parseColor(hexColor, defaultColor);
        // The original alpha of the color is dropped and alphaPercent is not clamped; 0.5 gives
        // (int) 127.5 = 127.
        int alpha = (int) (255 * alphaPercent);
        int red = (color >> 16 & 0xFF);
        int green = (color >> 8 & 0xFF);
        int blue = (color & 0xFF);
        return Color.argb(alpha, red, green, blue);
    }

    public static int getColor(@ColorRes int color) {
        return UtilsConfig.getAppContext().getResources().getColor(color);
    }

    public static int getColor(@ColorRes int color, Context context) {
        return context.getResources().getColor(color);
    }

    public static int[] getRGB(int color) {
        int[] rgb = new int[3];
        // Returns [red, green, blue]; alpha is ignored.
        rgb[0] = (color & 0xff0000) >> 16;
        rgb[1] = (color & 0xff00) >> 8;
        rgb[2] = (color & 0xff);
        return rgb;
    }

    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Clamped to 0..255; for example 1.2 gives 306 and then 255, and 0.5 gives 127, so the
        // result is 0x7F000000 plus the color bits.
        int color = Math.min(255, Math.max(0, (int) (alpha * 0xFF)));
        // The low 24 bits are masked first, so the addition cannot carry into the alpha byte, and
        // any alpha in baseColor is replaced.
        return (color << 24) + (baseColor & 0xffffff);
    }
}
