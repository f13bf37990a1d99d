package com.tencent.videolite.android.basicapi.view;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

/**
 * Measures text: widths in pixels, and wrapped line counts and heights of server texts.
 */
public class TextMeasureUtils {

    static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }

    static TextPaint paintOfSp(float sp, Typeface typeface) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(spToPx(sp));
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return paint;
    }

    /**
     * Width of the text at a text size given in pixels.
     */
    public static float getTextWidth(float textSizePx, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSizePx);
        return paint.measureText(text);
    }

    /**
     * Width of the text drawn with the view's paint (size and typeface).
     */
    public static float getTextWidth(TextView textView, String text) {
        if (textView == null || TextUtils.isEmpty(text)) {
            return 0f;
        }
        return textView.getPaint().measureText(text);
    }

    public static float measureTextWidth(TextView textView, String text) {
        return getTextWidth(textView, text);
    }

    /**
     * Width of the text at a text size given in sp.
     */
    public static float measureTextWidth(String text, int textSizeSp) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        return paintOfSp(textSizeSp, null).measureText(text);
    }

    public static int getWrappedLineCount(TextInfo textInfo, float width, int textSizeSp, Typeface typeface) {
        if (textInfo == null || TextUtils.isEmpty(textInfo.text)) {
            return 0;
        }
        return layout(textInfo.text, width, paintOfSp(textSizeSp, typeface), 0f).getLineCount();
    }

    /**
     * Height of the wrapped text, with lineSpacingExtra pixels between lines.
     */
    public static int getTextHeight(TextInfo textInfo, float width, int textSizeSp, int lineSpacingExtra) {
        if (textInfo == null || TextUtils.isEmpty(textInfo.text)) {
            return 0;
        }
        return layout(textInfo.text, width, paintOfSp(textSizeSp, null), lineSpacingExtra).getHeight();
    }

    private static StaticLayout layout(String text, float width, TextPaint paint, float spacingAdd) {
        return new StaticLayout(text, paint, Math.max(1, (int) width), Layout.Alignment.ALIGN_NORMAL, 1f,
                spacingAdd, false);
    }
}
