/*
 * Every overload ends in getTextWidthWithStyle, which measures with a paint from
 * TextMeasureUtils.paintOfSp. The TextInfo overloads read its text field, and null or empty text
 * gives 0.
 */
package com.tencent.videolite.android.basicapi.view;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

/**
 * Width in pixels of a text at a text size in sp, plain or bold.
 */
public class TextWidthUtils {

    public static float getTextWidth(String text, int textSizeSp) {
        return getTextWidthWithStyle(text, textSizeSp, false);
    }

    public static float getTextWidth(TextInfo textInfo, int textSizeSp) {
        return getTextWidth(textInfo == null ? null : textInfo.text, textSizeSp);
    }

    /**
     * Same result as getTextWidth(text, textSizeSp).
     */
    public static float getStringWidth(String text, int textSizeSp) {
        return getTextWidth(text, textSizeSp);
    }

    public static float getTextWidthWithStyle(String text, int textSizeSp, boolean bold) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        // Bold uses Typeface.DEFAULT_BOLD; plain passes null, which leaves the paint's default
        // typeface.
        return TextMeasureUtils.paintOfSp(textSizeSp, bold ? Typeface.DEFAULT_BOLD : null).measureText(text);
    }

    public static float getTextWidthWithStyle(TextInfo textInfo, int textSizeSp, boolean bold) {
        return getTextWidthWithStyle(textInfo == null ? null : textInfo.text, textSizeSp, bold);
    }
}
