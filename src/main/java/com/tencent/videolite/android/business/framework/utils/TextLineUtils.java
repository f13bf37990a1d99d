package com.tencent.videolite.android.business.framework.utils;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

/**
 * Measures how many lines, and how tall, a server text takes when wrapped to a width.
 */
public class TextLineUtils {

    private static TextPaint paintOf(int textSizeSp, Typeface typeface) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                Resources.getSystem().getDisplayMetrics()));
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return paint;
    }

    private static StaticLayout layoutOf(String text, float width, TextPaint paint, float spacingAdd) {
        return new StaticLayout(text, paint, Math.max(1, (int) width), Layout.Alignment.ALIGN_NORMAL, 1f,
                spacingAdd, false);
    }

    /**
     * Layout of the text (an empty one for no text) at the given width and size.
     */
    public static StaticLayout createStaticLayout(TextInfo textInfo, float width, int textSizeSp) {
        String text = textInfo == null || textInfo.text == null ? "" : textInfo.text;
        return layoutOf(text, width, paintOf(textSizeSp, null), 0f);
    }

    /**
     * Lines of the text at the given width; an empty text takes none.
     */
    public static int getLineCount(TextInfo textInfo, float width, TextPaint paint) {
        if (textInfo == null || TextUtils.isEmpty(textInfo.text) || paint == null) {
            return 0;
        }
        return layoutOf(textInfo.text, width, paint, 0f).getLineCount();
    }

    public static int getLineCount(TextInfo textInfo, float width, int textSizeSp, Typeface typeface) {
        return getLineCount(textInfo, width, paintOf(textSizeSp, typeface));
    }

    public static int getWrappedLineCount(TextInfo textInfo, float width, int textSizeSp, Typeface typeface) {
        return getLineCount(textInfo, width, textSizeSp, typeface);
    }

    public static int measureLineCount(TextInfo textInfo, float width, int textSizeSp) {
        return getLineCount(textInfo, width, textSizeSp, null);
    }

    /**
     * Uses the text view's current width inside its padding.
     */
    public static int measureLineCount(TextInfo textInfo, TextView textView, int textSizeSp) {
        if (textView == null) {
            return 0;
        }
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        return getLineCount(textInfo, width, textSizeSp, textView.getTypeface());
    }

    /**
     * Height in pixels of the wrapped text, with lineSpacingExtra pixels added between lines.
     */
    public static int getTextHeight(TextInfo textInfo, float width, int textSizeSp, int lineSpacingExtra) {
        if (textInfo == null || TextUtils.isEmpty(textInfo.text)) {
            return 0;
        }
        return layoutOf(textInfo.text, width, paintOf(textSizeSp, null), lineSpacingExtra).getHeight();
    }

    public static int calcLineCount(TextInfo textInfo, float width, int textSizeSp, Typeface typeface) {
        return getLineCount(textInfo, width, textSizeSp, typeface);
    }

    public static int calcHeight(TextInfo textInfo, float width, int textSizeSp, int lineSpacingExtra) {
        return getTextHeight(textInfo, width, textSizeSp, lineSpacingExtra);
    }
}
