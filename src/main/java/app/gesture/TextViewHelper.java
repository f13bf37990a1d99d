/*
 * Static helpers that measure, size, truncate, style and fill Android TextViews. Measuring goes
 * through Paint: either a new Paint at a given pixel size with the default typeface, or the view's
 * own TextPaint. fitTextSize is built on computeFitTextSize, and ellipsizeText on fitsWidth and
 * measureTextWidth. setBold and setBoldWeight pass through setTypefaceWeight, which may fall back
 * to setBoldStyle. The setters return quietly on a null view, and those that parse strings print
 * errors instead of throwing them. Every method first checks PatchRedirectCenter for a redirector
 * and, when one exists, hands the call to it instead of running its own body.
 */
package app.gesture;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.text.filter.LineHeightScaleSpan;

public class TextViewHelper {

    /**
     * Weight at or above which the pre-API-28 fallback in setTypefaceWeight switches to bold;
     * setBold requests exactly this weight.
     */
    public static final int BOLD_WEIGHT = 500;

    public static final String TAG = "TextViewHelper";

    public TextViewHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void setTypefaceStyle(TextView view, int style) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, view, style);
            return;
        }
        if (view == null) {
            return;
        }
        try {
            // style follows the Typeface constants 0 normal, 1 bold, 2 italic, 3 bold italic;
            // defaultFromStyle returns the default family, so a custom font set on the view is
            // replaced.
            view.setTypeface(Typeface.defaultFromStyle(style));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTypefaceStyleFromString(TextView view, String style) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, view, style);
            return;
        }
        try {
            // A null or non-numeric string throws NumberFormatException, which is printed and
            // leaves the typeface unchanged; "1" gives bold.
            int value = Integer.parseInt(style);
            setTypefaceStyle(view, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"NewApi"})
    public static void setMaxLinesSafe(TextView view, int lines) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, view, lines);
            return;
        }
        if (view != null) {
            if (lines > 0) {
                // getMaxLines exists only from API 16; from there on, an unchanged count returns
                // early and skips the relayout that the setters below trigger.
                if (Build.VERSION.SDK_INT >= 16) {
                    int maxLines = view.getMaxLines();
                    if (maxLines == lines) {
                        return;
                    }
                }
                // setSingleLine can itself change the max line count, so setMaxLines runs after it
                // to leave the requested value in place; lines of 0 or less are ignored entirely.
                view.setSingleLine(lines == 1);
                view.setMaxLines(lines);
            }
        }
    }

    public static void setTextOrHide(TextView view, CharSequence text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, view, text);
            return;
        }
        if (view == null) {
            return;
        }
        // Empty or null text hides the view (8 is View.GONE) and keeps its old text; otherwise the
        // view is made VISIBLE (0) before the text is set.
        if (TextUtils.isEmpty(text)) {
            UIHelper.setViewVisibility(view, 8);
            return;
        }
        UIHelper.setViewVisibility(view, 0);
        view.setText(text);
    }

    public static void setGradientByText(TextView view, int startColor, int endColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, new Object[]{view, Integer.valueOf(startColor), Integer.valueOf(endColor)});
            return;
        }
        if (view == null || view.getPaint() == null || view.getText() == null) {
            return;
        }
        // The current text must be a String; a Spanned or other CharSequence makes this cast throw
        // ClassCastException.
        String content = (String) view.getText();
        float endX = view.getPaint().measureText(content);
        // The gradient runs horizontally from x = 0 to the measured text width, so startColor sits
        // at the first glyph and endColor at the last.
        setGradientShader(view, startColor, endColor, 0.0f, 0.0f, endX, 0.0f);
    }

    public static float measureLineHeight(float textSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 4);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 4, new Object[]{Float.valueOf(textSize)});
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // bottom minus top spans the font's full vertical extent, which is at least ascent plus
        // descent; the new Paint means default typeface, with textSize in pixels.
        return fm.bottom - fm.top;
    }

    public static float getViewLineHeight(TextView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 5);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 5, view);
        }
        // Uses the view's own paint, so the view's typeface and current size count; view must be
        // non-null.
        Paint paint = view.getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    public static float measureTextWidth(float textSize, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 2);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 2, new Object[]{Float.valueOf(textSize), text});
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        // Width in pixels of text at textSize pixels in the default typeface, regardless of any
        // typeface a view uses; fitsWidth and ellipsizeText rely on it.
        return paint.measureText(text);
    }

    public static float measureViewTextWidth(TextView view, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 3);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 3, view, text);
        }
        return view.getPaint().measureText(text);
    }

    // True when the text at the given font size is wider than the given width.
    public static boolean fitsWidth(float width, float fontSize, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, new Object[]{Float.valueOf(width), Float.valueOf(fontSize), text});
        }
        // Strict comparison: text exactly as wide as width does not count as wider, so false is
        // returned.
        return width < measureTextWidth(fontSize, text);
    }

    public static void setAutoSizeText(TextView view, String text, int maxWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, view, text, maxWidth);
            return;
        }
        // A negative maxSize tells fitTextSize to apply the computed size with no cap.
        fitTextSize(view, text, maxWidth, -1.0f);
    }

    public static String makeSpaces(float width, TextView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, new Object[]{Float.valueOf(width), view});
        }
        // Rounds up, so the spaces are at least width wide: width 25 with a 10-pixel space gives
        // ceil(2.5) = 3 spaces, 30 pixels; width 0 gives an empty string.
        int spaceNum = (int) Math.ceil(width / measureViewTextWidth(view, " "));
        StringBuilder sb = new StringBuilder();
        while (spaceNum > 0) {
            sb.append(" ");
            spaceNum--;
        }
        return sb.toString();
    }

    public static float computeFitTextSize(TextView view, String text, int maxWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 23);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 23, view, text, maxWidth);
        }
        // Returns 0 for a null view, for text that Utils.isEmpty reports empty, or for a maxWidth
        // of 0 or less.
        if (view == null || Utils.isEmpty(text) || maxWidth <= 0) {
            return 0.0f;
        }
        float maxSize = 1000.0f;
        // This is the view's own TextPaint, so each probe changes its text size and the last
        // probed size is still set on return; fitTextSize overwrites it right after.
        TextPaint sourcePaint = view.getPaint();
        sourcePaint.setTextSize(1000.0f);
        // If the text fits at the 1000-pixel ceiling, that ceiling is returned without searching.
        if (sourcePaint.measureText(text) <= maxWidth) {
            return 1000.0f;
        }
        float minSize = 1.0f;
        // The search stops once the bracket from minSize to maxSize is no wider than half of what
        // dip2px(1.0f) returns.
        float precision = 0.5f * AppUIUtils.dip2px(1.0f);
        // Binary search for the largest size whose text width stays below maxWidth.
        while (true) {
            float precision2 = maxSize - minSize;
            float precision3 = precision;
            if (precision2 <= precision3) {
                return minSize;
            }
            // Halves the bracket: a probe that reaches or passes maxWidth becomes the new upper
            // bound, a narrower one the new lower bound. Example: if size s draws 10·s pixels and
            // maxWidth is 200, probes at 500.5, 250.75 and so on close in on 20, and the returned
            // minSize is just below 20. If even size 1 is too wide, minSize stays 1.
            float step = (maxSize + minSize) / 2.0f;
            sourcePaint.setTextSize(step);
            if (sourcePaint.measureText(text) >= maxWidth) {
                maxSize = step;
            } else {
                minSize = step;
            }
            precision = precision3;
        }
    }

    public static void fitTextSize(TextView view, String text, int maxWidth, float maxSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, new Object[]{view, text, Integer.valueOf(maxWidth), Float.valueOf(maxSize)});
            return;
        }
        if (view != null && text != null) {
            // A maxSize of 0 or less means no cap; otherwise the fitted size is capped at maxSize.
            // computeFitTextSize returns 0 for empty text or a maxWidth of 0 or less, and that 0
            // is applied too.
            float finalSize = maxSize <= 0.0f ? computeFitTextSize(view, text, maxWidth) : Math.min(maxSize, computeFitTextSize(view, text, maxWidth));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel sizes computeFitTextSize
            // works in; requestLayout and invalidate make the new size remeasure and redraw.
            view.setTextSize(0, finalSize);
            view.requestLayout();
            view.invalidate();
        }
    }

    public static int getLineCount2(TextView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 21);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 21, view);
        }
        // Before the view is laid out, getLayout() is null, so 0 comes back instead of a real
        // count.
        if (view == null || view.getLayout() == null) {
            return 0;
        }
        return view.getLayout().getLineCount();
    }

    public static String ellipsizeText(float width, float fontSize, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, new Object[]{Float.valueOf(width), Float.valueOf(fontSize), text});
        }
        // Zero width leaves no room for anything, not even the ellipsis.
        if (width == 0.0f) {
            return "";
        }
        // Text that is empty or not wider than width comes back unchanged.
        if (TextUtils.isEmpty(text) || !fitsWidth(width, fontSize, text)) {
            return text;
        }
        // If the ellipsis alone overflows, or is at least as wide as the whole text, nothing
        // useful can be shown and "" is returned.
        if (fitsWidth(width, fontSize, "...")) {
            return "";
        }
        float textWidth = measureTextWidth(fontSize, "...");
        if (textWidth >= measureTextWidth(fontSize, text)) {
            return "";
        }
        int validLength = 0;
        int i = 0;
        // Finds the shortest prefix that overflows; since the full text overflows, a hit is
        // certain by i = text.length(). Example with 10-pixel characters, a 10-pixel "...", width
        // 55 and text "abcdefgh": prefix lengths 0 to 5 fit and length 6 (60 px) overflows, so
        // validLength = 6.
        while (true) {
            if (i > text.length()) {
                break;
            }
            if (fitsWidth(width, fontSize, text.substring(0, i))) {
                validLength = i;
                break;
            }
            i++;
        }
        // validLength below 2 means even the first character overflows, so "" is returned.
        if (validLength < 2) {
            return "";
        }
        // With validLength 2 the first character fits; it is kept with the ellipsis unless that
        // overflows, in which case only "..." is returned.
        if (validLength == 2) {
            String tempStr = text.substring(0, 1) + "...";
            if (fitsWidth(width, fontSize, tempStr)) {
                return "...";
            }
            return tempStr;
        }
        // The overflowing prefix plus "..." is trimmed by one character, and by a second if it
        // still overflows; the second trim is returned without another check. In the example,
        // "abcdef..." (70 px) and "abcde..." (60 px) overflow, giving "abcd..." at 50 px.
        String tempStr2 = text.substring(0, validLength) + "...";
        if (fitsWidth(width, fontSize, tempStr2)) {
            tempStr2 = text.substring(0, validLength - 1) + "...";
            if (fitsWidth(width, fontSize, tempStr2)) {
                tempStr2 = text.substring(0, validLength - 2) + "...";
            }
        }
        return tempStr2;
    }

    public static boolean isEllipsized(TextView tv) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, tv);
        }
        if (tv == null || tv.getLayout() == null) {
            return false;
        }
        Layout layout = tv.getLayout();
        int lineCount = layout.getLineCount();
        if (lineCount <= 0) {
            return false;
        }
        int lastLineIdx = lineCount - 1;
        // Only the last line is checked; a layout with no lines, or a view not yet laid out,
        // counts as not ellipsized.
        return layout.getEllipsisCount(lastLineIdx) > 0;
    }

    public static boolean isHtml(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, text);
        }
        // Heuristic: the text must contain "<" and either a closing tag "</" or "<br/>".
        // "a<b>x</b>" passes; "1 < 2" and a lone "<br>" do not.
        return !TextUtils.isEmpty(text) && text.contains("<") && (text.contains("</") || text.contains("<br/>"));
    }

    public static void setHtmlOrText(TextView view, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, view, text);
            return;
        }
        if (text == null || view == null) {
            return;
        }
        // Only text that isHtml accepts is parsed as HTML; anything else, including text with an
        // unpaired tag, is shown literally.
        if (isHtml(text)) {
            view.setText(Html.fromHtml(text));
        } else {
            view.setText(text);
        }
    }

    public static void setMaxWidthSafe(TextView targetView, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, targetView, value);
            return;
        }
        // Negative values are ignored; 0 is passed through.
        if (targetView == null || value < 0) {
            return;
        }
        targetView.setMaxWidth(value);
    }

    public static void setMinWidthSafe(TextView targetView, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, targetView, value);
            return;
        }
        // Negative values are ignored; 0 is passed through.
        if (targetView == null || value < 0) {
            return;
        }
        targetView.setMinWidth(value);
    }

    public static void setTextIfNotEmpty(TextView targetView, CharSequence value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, targetView, value);
            return;
        }
        // Empty or null text leaves the view's current text in place, unlike setTextOrHide, which
        // hides the view.
        if (targetView == null || TextUtils.isEmpty(value)) {
            return;
        }
        targetView.setText(value);
    }

    public static void setTextColorSafe(TextView view, int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, view, color);
            return;
        }
        if (view == null) {
            return;
        }
        view.setTextColor(color);
    }

    public static void setTextColorFromString(TextView view, String color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, view, color);
            return;
        }
        if (view == null) {
            return;
        }
        try {
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name; a bad or null
            // string throws, the error is printed, and the color stays as it was.
            int colorInt = Color.parseColor(color);
            view.setTextColor(colorInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBackgroundSafe(TextView view, Drawable drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, view, drawable);
            return;
        }
        // A null drawable is ignored, so this cannot clear an existing background.
        if (view != null && drawable != null) {
            view.setBackground(drawable);
        }
    }

    public static void setViewAlpha(TextView view, float alpha) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, new Object[]{view, Float.valueOf(alpha)});
            return;
        }
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
    }

    public static void setBoldStyle(TextView view, boolean bold) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, view, bold);
            return;
        }
        if (view == null) {
            return;
        }
        // 1 is Typeface.BOLD and 0 NORMAL; defaultFromStyle uses the default family, so any custom
        // font on the view is dropped.
        view.setTypeface(Typeface.defaultFromStyle(bold ? 1 : 0));
    }

    public static void setTypefaceWeight(TextView view, int weight, boolean fallBack) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, new Object[]{view, Integer.valueOf(weight), Boolean.valueOf(fallBack)});
            return;
        }
        if (view == null) {
            return;
        }
        // Typeface.create(family, weight, italic) exists from API 28; it keeps the view's family,
        // applies the exact weight and turns italic off.
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface nativeTypeface = view.getTypeface();
            view.setTypeface(Typeface.create(nativeTypeface, weight, false));
            return;
        }
        // Below API 28 the weight is only approximated, and only when fallBack is set: 600 becomes
        // bold and 400 normal through setBoldStyle; with fallBack false nothing changes.
        if (fallBack) {
            setBoldStyle(view, weight >= BOLD_WEIGHT);
        }
    }

    public static void setBold(TextView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, view);
            return;
        }
        if (view == null) {
            return;
        }
        setTypefaceWeight(view, BOLD_WEIGHT, true);
    }

    public static void setBoldWeight(TextView view, int weight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, view, weight);
            return;
        }
        // Always allows the bold or normal fallback on versions below API 28.
        setTypefaceWeight(view, weight, true);
    }

    public static int getTextWidth(TextView tv, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 35);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 35, tv, text);
        }
        if (TextUtils.isEmpty(text) || tv == null) {
            return 0;
        }
        // Rounded up to whole pixels, so 12.3 becomes 13; empty text or a null view gives 0.
        return (int) Math.ceil(tv.getPaint().measureText(text));
    }

    public static int getDigitsWidth(TextView tv, int digits) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 36);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 36, tv, digits);
        }
        if (digits <= 0 || tv == null) {
            return 0;
        }
        StringBuilder digitsStr = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            // Measures a run of '9' characters of the requested length, so 3 gives "999"; digits
            // of 0 or less, or a null view, give 0.
            digitsStr.append("9");
        }
        return (int) Math.ceil(tv.getPaint().measureText(digitsStr.toString()));
    }

    public static void setTextWithSpan(TextView textView, CharSequence text, int scale) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, textView, text, scale);
            return;
        }
        if (textView == null) {
            return;
        }
        SpannableStringBuilder ssb = null;
        // A SpannableStringBuilder passed in is changed in place and keeps its existing spans; any
        // other CharSequence is copied first. text must be non-null, since text.length() is read
        // below.
        if (text instanceof SpannableStringBuilder) {
            ssb = (SpannableStringBuilder) text;
        } else {
            ssb = new SpannableStringBuilder(text);
        }
        LineHeightScaleSpan scaleSpan = new LineHeightScaleSpan(scale);
        // The span covers the whole text; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
        // characters inserted later at either end fall outside it.
        ssb.setSpan(scaleSpan, 0, text.length(), 33);
        textView.setText(ssb);
    }

    public static void setTextSizeFromString(TextView view, String size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, view, size);
            return;
        }
        if (view == null || TextUtils.isEmpty(size)) {
            return;
        }
        try {
            float sizeFloat = Float.parseFloat(size);
            // The one-argument setTextSize takes scaled pixels (sp), unlike fitTextSize, which
            // sets raw pixels; "14" gives 14sp, and a non-numeric string is printed and ignored.
            view.setTextSize(sizeFloat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setGradientShader(TextView view, int startColor, int endColor, float startX, float startY, float endX, float endY) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11528, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, view, Integer.valueOf(startColor), Integer.valueOf(endColor), Float.valueOf(startX),
                    Float.valueOf(startY), Float.valueOf(endX), Float.valueOf(endY));
            return;
        }
        if (view == null || view.getPaint() == null) {
            return;
        }
        // CLAMP extends each end color past its end of the segment from (startX, startY) to (endX,
        // endY).
        LinearGradient gradient = new LinearGradient(startX, startY, endX, endY, startColor, endColor, Shader.TileMode.CLAMP);
        // The shader stays on the view's paint and colors all later drawing of its text until
        // replaced; invalidate triggers the redraw that shows it.
        view.getPaint().setShader(gradient);
        view.invalidate();
    }
}
