/*
 * Measures and lays out text for views. Most methods turn a TextInfo into a TextPaint, whose size
 * is textInfo.textSize in dp or else the default size, both converted with dip2px. They then build
 * a StaticLayout to read a line count, a line end or a height, or call measureText to get a
 * single-line width. buildStaticLayout is the shared builder for height, line-limited counting and
 * truncation, while countWrappedLines breaks text by character count with Paint.breakText. Each
 * method and the constructor first asks PatchRedirectCenter for a redirector under 4347 and its
 * own index. When one is returned, the call goes through it and the body is skipped.
 */
package app.ai.digest.markdown;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

public class CctvTextUtils {
    /**
     * Log tag, used when getTextHeight catches an exception.
     */
    public static final String TAG = "CCTVTextUtils";

    public CctvTextUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Lays out text at the given width with extra spacing of spacingAdd pixels per line. Only the
     * builder branch applies maxLines and end ellipsis; the legacy constructor ignores maxLines.
     */
    public static StaticLayout buildStaticLayout(TextPaint textPaint, int width, int maxLines, CharSequence text, float spacingAdd) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 7);
        if (iPatchRedirector != null) {
            return (StaticLayout) iPatchRedirector.redirect((short) 7, textPaint, Integer.valueOf(width), Integer.valueOf(maxLines), text, Float.valueOf(spacingAdd));
        }
        if (AndroidUtils.hasOreo()) {
            // The arguments to setLineSpacing are (add, multiplier), so lines get spacingAdd
            // pixels on top of normal spacing. Lines past maxLines are cut off, and the last kept
            // line ends in an ellipsis.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width).setLineSpacing(spacingAdd, 1.0f).setEllipsize(TextUtils.TruncateAt.END).setEllipsizedWidth(0).setMaxLines(maxLines);
            // On API 28 and above, fallback fonts' ascent and descent count toward line height, so
            // glyphs from fallback fonts are not clipped.
            if (Build.VERSION.SDK_INT >= 28) {
                builder.setUseLineSpacingFromFallbacks(true);
            }
            return builder.build();
        }
        // Uses multiplier 1, spacingAdd extra pixels and includePad true, with no line limit, so
        // callers on this path must cap lines themselves.
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, spacingAdd, true);
    }

    /**
     * Returns the character offset just past the given line of textInfo.text, laid out with no
     * extra spacing, no padding and no line limit. A null textInfo gives 0.
     */
    public static int getLineEndOffset(TextInfo textInfo, float width, int defaultTextSize, int line) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 8);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 8, new Object[]{textInfo, Float.valueOf(width), Integer.valueOf(defaultTextSize), Integer.valueOf(line)})).intValue();
        }
        if (textInfo == null) {
            return 0;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(defaultTextSize);
        // textInfo.textSize must be empty or an integer string in dp; any other value makes
        // Integer.parseInt throw. This rule is the same in every method here that reads it.
        if (TextUtils.isEmpty(textInfo.textSize)) {
            textPaint.setTextSize(AppUIUtils.dip2px((float) defaultTextSize));
        } else {
            textPaint.setTextSize(AppUIUtils.dip2px(Integer.parseInt(textInfo.textSize)));
        }
        textPaint.setAntiAlias(true);
        return new StaticLayout(textInfo.text, textPaint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getLineEnd(line);
    }

    /**
     * 截断文本，使最后一行在保留 reservedWidth 宽度后仍能放下。
     */
    @NonNull
    public static String truncateToLines(TextPaint textPaint, int textSizeDp, String text, int maxLines, int width, int reservedWidth) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 13);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 13, new Object[]{textPaint, Integer.valueOf(textSizeDp), text, Integer.valueOf(maxLines), Integer.valueOf(width), Integer.valueOf(reservedWidth)});
        }
        // The layout uses the caller's textPaint, but widths in the loop below are measured with
        // getStringWidth, which uses the default typeface at textSizeDp.
        StaticLayout buildStaticLayout = buildStaticLayout(textPaint, width, maxLines, text, 0.0f);
        // Fewer lines than maxLines means everything fits, so the text comes back unchanged. A
        // count equal to maxLines still goes on to truncation.
        if (buildStaticLayout.getLineCount() < maxLines) {
            return text;
        }
        // lineStart starts at the first character of the last allowed line and is moved forward by
        // the length of the prefix that fits.
        int lastLine = maxLines - 1;
        int lineStart = buildStaticLayout.getLineStart(lastLine);
        String substring = text.substring(lineStart, buildStaticLayout.getLineEnd(lastLine));
        // The search starts one character short of the full line and shrinks the prefix until it
        // fits. For example, with width 300, reservedWidth 60 and a 10-character last line, it
        // tries 9, 8 and so on characters until one measures at most 240 px.
        for (int length = substring.length() - 1; length >= 0; length--) {
            if (getStringWidth(!TextUtils.isEmpty(substring) ? substring.substring(0, length) : "", textSizeDp) <= width - reservedWidth) {
                lineStart += length;
                break;
            }
        }
        // Everything after the chosen prefix is dropped, so the reservedWidth pixels stay free on
        // the last line.
        return text.substring(0, lineStart);
    }

    /**
     * Returns the pixel height of textInfo.text laid out at width with at most textInfo.maxLines
     * lines. It returns 0 for a null textInfo and -1 for a negative width, so callers can tell the
     * two cases apart.
     */
    public static int getTextHeight(TextInfo textInfo, float width, int defaultTextSize, int defaultLineSpacing) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, new Object[]{textInfo, Float.valueOf(width), Integer.valueOf(defaultTextSize), Integer.valueOf(defaultLineSpacing)})).intValue();
        }
        if (textInfo == null) {
            return 0;
        }
        if (width < 0.0f) {
            return -1;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(defaultTextSize);
        if (TextUtils.isEmpty(textInfo.textSize)) {
            textPaint.setTextSize(AppUIUtils.dip2px((float) defaultTextSize));
        } else {
            textPaint.setTextSize(AppUIUtils.dip2px(Integer.parseInt(textInfo.textSize)));
        }
        textPaint.setAntiAlias(true);
        // A non-zero lineMargin in textInfo replaces the caller's defaultLineSpacing as the extra
        // pixels per line.
        int lineMargin = textInfo.lineMargin;
        if (lineMargin != 0) {
            defaultLineSpacing = lineMargin;
        }
        StaticLayout buildStaticLayout = buildStaticLayout(textPaint, (int) width, (int) textInfo.maxLines, textInfo.text, defaultLineSpacing);
        // 低版本 StaticLayout 不支持 maxLines，需手动截取高度
        if (!AndroidUtils.hasOreo()) {
            // The legacy layout holds every line, so the height is cut at the bottom of the last
            // allowed line. For example, with 5 lines and maxLines 3, the result is
            // getLineBottom(2).
            int lineCount = buildStaticLayout.getLineCount();
            // maxLines is clamped to at least 1 and written back into textInfo, so a value of 0
            // becomes 1 for later readers of the same object.
            long maxLines = Math.max(1L, textInfo.maxLines);
            textInfo.maxLines = maxLines;
            if (lineCount > maxLines) {
                try {
                    return buildStaticLayout.getLineBottom((int) (maxLines - 1));
                } catch (Exception e) {
                    // If reading the line bottom fails, the error is logged and the full layout
                    // height is returned instead.
                    LogTools.v(TAG, "getTextHeight error:" + e.getMessage());
                }
            }
        }
        return buildStaticLayout.getHeight();
    }

    /**
     * Builds an uncapped layout with no extra spacing and no padding. It returns null for a null
     * textInfo, so callers must check the result.
     */
    public static StaticLayout createStaticLayout(TextInfo textInfo, float width, int defaultTextSize) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 4);
        if (iPatchRedirector != null) {
            return (StaticLayout) iPatchRedirector.redirect((short) 4, new Object[]{textInfo, Float.valueOf(width), Integer.valueOf(defaultTextSize)});
        }
        if (textInfo == null) {
            return null;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(defaultTextSize);
        if (TextUtils.isEmpty(textInfo.textSize)) {
            textPaint.setTextSize(AppUIUtils.dip2px((float) defaultTextSize));
        } else {
            textPaint.setTextSize(AppUIUtils.dip2px(Integer.parseInt(textInfo.textSize)));
        }
        textPaint.setAntiAlias(true);
        return new StaticLayout(textInfo.text, textPaint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    /**
     * Counts lines by character breaks rather than word breaks. Each call takes as many characters
     * as fit in width, then recurses on the rest, so the recursion depth equals the line count.
     * For example, text of width 250 with width 100 gives 1 + 1 + 1 = 3.
     */
    public static int countWrappedLines(Paint paint, String text, float width) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 12);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 12, new Object[]{paint, text, Float.valueOf(width)})).intValue();
        }
        float measureText = paint.measureText(text);
        // Empty text returns 0 lines, even though measureText has already run on it.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        if (measureText <= width) {
            return 1;
        }
        int breakText = paint.breakText(text, true, width, null);
        // If not even one character fits in width, this level adds 0, so the total counts only the
        // lines before it.
        if (breakText == 0) {
            return 0;
        }
        return countWrappedLines(paint, text.substring(breakText), width) + 1;
    }

    /**
     * Counts the lines of textInfo.text using the caller's paint as given, with spacing from
     * lineMargin and the maxLines cap. It also turns on anti-aliasing on that paint, and the
     * change stays after the call.
     */
    public static int countLinesWithPaint(TextInfo textInfo, float width, TextPaint textPaint) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 6);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 6, new Object[]{textInfo, Float.valueOf(width), textPaint})).intValue();
        }
        if (textInfo == null) {
            return 0;
        }
        textPaint.setAntiAlias(true);
        return buildStaticLayout(textPaint, (int) width, (int) textInfo.maxLines, textInfo.text, textInfo.lineMargin).getLineCount();
    }

    /**
     * Returns the line count of an uncapped layout of textInfo.text, with no extra spacing. A null
     * textInfo gives 0.
     */
    public static int measureLineCount(TextInfo textInfo, float width, int defaultTextSize) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 3);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 3, new Object[]{textInfo, Float.valueOf(width), Integer.valueOf(defaultTextSize)})).intValue();
        }
        if (textInfo == null) {
            return 0;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(defaultTextSize);
        if (TextUtils.isEmpty(textInfo.textSize)) {
            textPaint.setTextSize(AppUIUtils.dip2px((float) defaultTextSize));
        } else {
            textPaint.setTextSize(AppUIUtils.dip2px(Integer.parseInt(textInfo.textSize)));
        }
        textPaint.setAntiAlias(true);
        return new StaticLayout(textInfo.text, textPaint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getLineCount();
    }

    /**
     * Counts the character-wrapped lines of textInfo.text with a plain Paint, without
     * anti-aliasing. The result can differ from the StaticLayout-based counts, which break at
     * words.
     */
    public static int getWrappedLineCount(TextInfo textInfo, float width, int defaultTextSize, Typeface typeface) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, new Object[]{textInfo, Float.valueOf(width), Integer.valueOf(defaultTextSize), typeface})).intValue();
        }
        if (textInfo == null) {
            return 0;
        }
        // A zero or negative width returns 0, because breakText could not fit any character.
        if (width <= 0.0f) {
            return 0;
        }
        String text = textInfo.text;
        Paint paint = new Paint();
        // With no typeface given, the text is measured in bold.
        if (typeface == null) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            paint.setTypeface(typeface);
        }
        if (TextUtils.isEmpty(textInfo.textSize)) {
            paint.setTextSize(AppUIUtils.dip2px(defaultTextSize));
        } else {
            paint.setTextSize(AppUIUtils.dip2px(Integer.parseInt(textInfo.textSize)));
        }
        return countWrappedLines(paint, text, width);
    }

    /**
     * Gives the single-line width of textInfo.text in normal weight unless textInfo.textStyle asks
     * for bold.
     */
    public static float getTextWidth(TextInfo textInfo, int defaultTextSize) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 9);
        if (iPatchRedirector != null) {
            return ((Float) iPatchRedirector.redirect((short) 9, (Object) textInfo, defaultTextSize)).floatValue();
        }
        return getTextWidthWithStyle(textInfo, defaultTextSize, false);
    }

    /**
     * Returns the unwrapped pixel width of textInfo.text, or 0 for a null textInfo.
     */
    public static float getTextWidthWithStyle(TextInfo textInfo, int defaultTextSize, boolean defaultBold) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 11);
        if (iPatchRedirector != null) {
            return ((Float) iPatchRedirector.redirect((short) 11, new Object[]{textInfo, Integer.valueOf(defaultTextSize), Boolean.valueOf(defaultBold)})).floatValue();
        }
        if (textInfo == null) {
            return 0.0f;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(defaultTextSize);
        if (TextUtils.isEmpty(textInfo.textSize)) {
            textPaint.setTextSize(AppUIUtils.dip2px((float) defaultTextSize));
        } else {
            textPaint.setTextSize(AppUIUtils.dip2px(Integer.parseInt(textInfo.textSize)));
        }
        int textStyle = textInfo.textStyle;
        // A textStyle of 1 forces bold and 2 forces normal weight. Any other value lets
        // defaultBold decide.
        if (textStyle == 1) {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (textStyle == 2) {
            textPaint.setTypeface(Typeface.DEFAULT);
        } else {
            textPaint.setTypeface(defaultBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        textPaint.setAntiAlias(true);
        return textPaint.measureText(textInfo.text);
    }

    /**
     * Measures text in the default typeface at textSizeDp converted to pixels. Null or empty text
     * gives 0.
     */
    public static float getStringWidth(String text, int textSizeDp) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4347, (short) 10);
        if (iPatchRedirector != null) {
            return ((Float) iPatchRedirector.redirect((short) 10, (Object) text, textSizeDp)).floatValue();
        }
        if (TextUtils.isEmpty(text)) {
            return 0.0f;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(AppUIUtils.dip2px(textSizeDp));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        return textPaint.measureText(text);
    }
}
