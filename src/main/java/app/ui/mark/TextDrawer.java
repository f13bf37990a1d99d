/*
 * Draws one or two lines of white text, centered in the given area, over an optional background
 * fill, for marks at position 10. The secondary paint and its line height are static and shared by
 * every instance. The primary paint is per instance: bold, and larger when mainBanner is set. Each
 * text path measures the width, capped to the padded area, translates the canvas to center the
 * line and draws a StaticLayout obtained from TextLayoutHelper's shared cache.
 */
package app.ui.mark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;

/**
 * 绘制文字的工具类，目前只支持{@link MarkLabel#getPosition()}为10的情况。
 */
public class TextDrawer {
    /**
     * Space reserved on each side, so a line is at most maxWidth minus twice this value wide.
     */
    public static final int horizontalPadding = MarkDimens.dimen07;
    public static final int lineGap = MarkDimens.dimen08;

    public static final TextPaint secondaryPaint = new TextPaint();
    /**
     * static final, so it must be assigned exactly once, in the static block below.
     */
    public static final int secondaryLineHeight;

    static {
        secondaryPaint.setColor(Color.WHITE);
        secondaryPaint.setTextSize(MarkDimens.dimen15);
        secondaryPaint.setAntiAlias(true);
        // Must come after setTextSize, because the font metrics depend on the size.
        secondaryLineHeight = TextLayoutHelper.getTextHeight(secondaryPaint);
    }

    public TextPaint primaryPaint;
    public int primaryLineHeight;

    public TextLayoutHelper textHelper;

    /**
     * 绘制方法。目前只支持{@link MarkLabel#getPosition()}为10的情况。
     *
     * @param canvas   画布
     * @param mark     其中{@link MarkLabel#getTextInfo()}中的属性，将决定绘制何种文字内容。
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     */
    public void draw2(Canvas canvas, MarkLabel mark, int maxWidth, int maxHeight) throws Exception {
        if (mark.getPosition() != 10) {
            throw new Exception(
                    "Un-support, style = " + TextDrawer.class.getSimpleName() + ", position = " + mark.getPosition());
        }

        final boolean hasPrimary = !TextUtils.isEmpty(mark.getTextInfo().text);
        final boolean hasSecondary = !TextUtils.isEmpty(mark.getTextInfo().text);

        // Returns before the background is drawn, so a mark with no text leaves the canvas
        // untouched.
        if (!hasPrimary && !hasSecondary) {
            return;
        }

        // Background goes first so the text is painted on top of it.
        drawBackground(canvas, mark);

        if (hasPrimary) {
            if (hasSecondary) {
                drawTwoLines(canvas, mark, maxWidth, maxHeight);
            } else {
                drawPrimaryText(canvas, mark, maxWidth, maxHeight);
            }
        } else {
            drawSecondaryText(canvas, mark, maxWidth, maxHeight);
        }
    }

    /**
     * 绘制背景色。当{@link MarkLabel#getTextInfo()}中的{@code bgColor}以#开头时，
     * 才使用该参数绘制背景色。
     */
    private void drawBackground(Canvas canvas, MarkLabel mark) {
        // drawColor fills the canvas's whole current clip; nothing is drawn unless the color is
        // non-empty and starts with #.
        if (!Utils.isEmpty(mark.getTextInfo().bgColor) && mark.getTextInfo().bgColor.startsWith("#")) {
            canvas.drawColor(ColorUtils.parseColor(mark.getTextInfo().bgColor));
        }
    }

    /**
     * 绘制两行文字，两行的文字都来自{@code text}，
     * 第一行文字为主要文字，样式将与{@link #primaryPaint}保持一致，
     * 而第二行文字为次要文字，样式将与{@link #secondaryPaint}保持一致。
     */
    private void drawTwoLines(Canvas canvas, MarkLabel mark, int maxWidth, int maxHeight) {
        // Centers the two-line block vertically: maxHeight 100, primary 25, gap 8 and secondary 21
        // give a block of 54 and y = (100-54)/2 = 23.
        int y = (maxHeight - (primaryLineHeight + lineGap + secondaryLineHeight)) / 2;
        int availWidth = maxWidth - (horizontalPadding * 2);
        int width = TextLayoutHelper.measureTextWidth(mark.getTextInfo().text, primaryPaint, availWidth);
        // Horizontal centering: maxWidth 200 and padding 7 leave 186; a 120px-wide line gives x =
        // (200-120)/2 = 40.
        int saveX = (maxWidth - width) / 2;

        // save and restore keep each translate local, so the second line's offset is not added on
        // top of the first.
        canvas.save();
        canvas.translate(saveX, y);
        textHelper.getLayout(mark.getTextInfo().text, primaryPaint, width).draw(canvas);
        canvas.restore();

        // Second line starts below the first line plus the gap, e.g. 23+25+8 = 56.
        y += primaryLineHeight + lineGap;
        width = TextLayoutHelper.measureTextWidth(mark.getTextInfo().text, secondaryPaint, availWidth);
        saveX = (maxWidth - width) / 2;

        canvas.save();
        canvas.translate(saveX, y);
        textHelper.getLayout(mark.getTextInfo().text, secondaryPaint, width).draw(canvas);
        canvas.restore();
    }

    /**
     * 绘制单行文字，文字来自{@code text}，
     * 默认文字为主要文字，样式将与{@link #primaryPaint}保持一致。
     */
    private void drawPrimaryText(Canvas canvas, MarkLabel mark, int maxWidth, int maxHeight) {
        drawCenteredText(canvas, mark.getTextInfo().text, primaryPaint, primaryLineHeight, maxWidth, maxHeight);
    }

    /**
     * 绘制文字，使其文字在绘制范围内居中显示。
     */
    private void drawCenteredText(Canvas canvas, CharSequence text, TextPaint paint, int height,
            int maxWidth, int maxHeight) {
        // Goes negative when the line is taller than the area, which puts the line above the top
        // edge.
        int y = (maxHeight - height) / 2;
        int width = TextLayoutHelper.measureTextWidth(text, paint, maxWidth - (horizontalPadding * 2));
        // 左右各留horizontalPadding
        int saveX = (maxWidth - width) / 2;
        // 移动画布进行绘制
        canvas.translate(saveX, y);
        textHelper.getLayout(text, paint, width).draw(canvas);
    }

    /**
     * 绘制单行文字，文字来自{@code text}，
     * 默认文字为次要文字，样式将与{@link #secondaryPaint}保持一致。
     */
    private void drawSecondaryText(Canvas canvas, MarkLabel mark, int maxWidth, int maxHeight) {
        drawCenteredText(canvas, mark.getTextInfo().text, secondaryPaint, secondaryLineHeight,
                maxWidth, maxHeight);
    }

    /**
     * mainBanner selects both the helper's mask and padding and the primary text size.
     */
    public TextDrawer(boolean mainBanner) {
        textHelper = new TextLayoutHelper(mainBanner);

        primaryPaint = new TextPaint();
        primaryPaint.setColor(Color.WHITE);
        primaryPaint.setTextSize(mainBanner ? MarkDimens.dimen18 : MarkDimens.dimen15);
        primaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
        primaryPaint.setAntiAlias(true);

        // Computed after size and typeface are set, because both affect the font metrics.
        primaryLineHeight = TextLayoutHelper.getTextHeight(primaryPaint);
    }

}
