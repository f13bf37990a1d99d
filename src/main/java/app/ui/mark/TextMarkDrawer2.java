/*
 * Draws a full-width text mark along the bottom of a canvas area. It paints a mask background, an
 * optional white caption at the right, and bold red and/or gray text at the left whose width is
 * limited to the space the caption leaves. Three shared TextPaints and their line heights are
 * built once in the static block and used by every instance. Each instance owns a TextLayoutHelper
 * that supplies padding, the mask drawable and text layouts for its orientation. draw4 is the only
 * public drawing method: it checks the position, then paints the background, the right text and
 * the left text in that order, so the text lands on top of the mask.
 */
package app.ui.mark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.R;

public class TextMarkDrawer2 {
    /**
     * Paints are static and shared by all instances, so changing one, for example its size,
     * affects every drawer.
     */
    public static final TextPaint whitePaint;
    /**
     * Each height is computed once from its paint at class load and is used to stack rows and size
     * the background; it would no longer match if the paint's size were changed later.
     */
    public static final int whiteTextHeight;
    public static final TextPaint boldRedPaint;
    public static final int boldRedTextHeight;
    public static final TextPaint grayPaint;
    public static final int grayTextHeight;

    static {
        // Hot-patch hook: when a patch is registered it replaces this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4202, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
            // The fields keep their default values when a patch handles initialization.
            whitePaint = null;
            whiteTextHeight = 0;
            boldRedPaint = null;
            boldRedTextHeight = 0;
            grayPaint = null;
            grayTextHeight = 0;
        } else {
            whitePaint = new TextPaint();
            whitePaint.setColor(Color.WHITE);
            whitePaint.setAntiAlias(true);
            whitePaint.setTextSize(MarkDimens.dimen12);
            whiteTextHeight = TextLayoutHelper.getTextHeight(whitePaint);

            boldRedPaint = new TextPaint();
            boldRedPaint.setColor(Utils.getColor(R.color.cb1_marklabel));
            boldRedPaint.setAntiAlias(true);
            boldRedPaint.setTextSize(MarkDimens.dimen14);
            boldRedPaint.setTypeface(Typeface.DEFAULT_BOLD);
            boldRedTextHeight = TextLayoutHelper.getTextHeight(boldRedPaint);

            grayPaint = new TextPaint();
            grayPaint.setColor(Utils.getColor(R.color.white_70));
            grayPaint.setAntiAlias(true);
            grayPaint.setTextSize(MarkDimens.dimen12);
            grayTextHeight = TextLayoutHelper.getTextHeight(grayPaint);
        }
    }

    /**
     * Created from the orientation flag in the constructor; every drawing method reads padding,
     * the mask drawable and text layouts from it.
     */
    public TextLayoutHelper layout;

    public TextMarkDrawer2(boolean isLandscape) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4202, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isLandscape);
            return;
        }
        this.layout = new TextLayoutHelper(isLandscape);
    }

    /**
     * width and height give the drawing area in pixels, and all drawing is anchored to its bottom
     * edge. The position check runs only after the empty-text check, so a label without text
     * returns silently whatever its position.
     */
    public void draw4(Canvas canvas, MarkLabel label, int width, int height) throws Exception {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4202, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, canvas, label, Integer.valueOf(width), Integer.valueOf(height));
            return;
        }
        boolean hasBoldRedText = !TextUtils.isEmpty(label.getTextInfo().text);
        boolean hasWhiteText = !TextUtils.isEmpty(label.getTextInfo().text);
        boolean hasGrayText = !TextUtils.isEmpty(label.getTextInfo().text);

        if (!hasBoldRedText && !hasWhiteText && !hasGrayText) {
            return;
        }

        if (label.getPosition() != 4) {
            throw new Exception(
                "Un-support, style = TextFull, position = " + (int) label.getPosition());
        }

        drawBackground(canvas, width, height, hasBoldRedText, hasGrayText);

        // With no caption, the left text may run to the full width. maxWidth subtracts dimen14
        // because drawLeftMark indents by that amount, so the left text ends where the caption
        // begins. Example: width 300, caption width 80 and dimen04 of 4 give startX 216, so
        // maxWidth is 216 minus dimen14.
        int rightTextStartX = width;
        if (hasWhiteText) {
            rightTextStartX = drawRightText(canvas, label, width, height);
        }
        int maxWidth = rightTextStartX - MarkDimens.dimen14;
        drawLeftMark(canvas, label, height, hasBoldRedText, hasGrayText, maxWidth);
    }

    private void drawBackground(
        Canvas canvas, int width, int height, boolean hasBoldRedText, boolean hasGrayText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4202, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, canvas, Integer.valueOf(width), Integer.valueOf(height),
                    Boolean.valueOf(hasBoldRedText), Boolean.valueOf(hasGrayText));
            return;
        }
        // Background height is padding above and below plus one line height per left row. Example:
        // padding 6 with bold height 20 and gray height 16 gives 48, so the mask spans from
        // height-48 to height across the full width.
        int paddingTotal = layout.getPadding() * 2;
        int bgHeight = paddingTotal;
        if (hasBoldRedText) {
            bgHeight = bgHeight + boldRedTextHeight;
        }
        if (hasGrayText) {
            bgHeight = bgHeight + grayTextHeight;
        }
        // Covers the case where padding is zero and no left row contributes, so the mask still
        // spans one white text line.
        if (bgHeight == 0) {
            bgHeight = whiteTextHeight + paddingTotal;
        }
        // Bounds are set on every call because they depend on this call's width and height.
        Drawable mask = layout.getMaskDrawable();
        mask.setBounds(0, height - bgHeight, width, height);
        mask.draw(canvas);
    }

    private void drawLeftMark(
        Canvas canvas,
        MarkLabel label,
        int height,
        boolean hasBoldRedText,
        boolean hasGrayText,
        int maxWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4202, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, canvas, label, Integer.valueOf(height), Boolean.valueOf(hasBoldRedText),
                    Boolean.valueOf(hasGrayText), Integer.valueOf(maxWidth));
            return;
        }
        // save/restore brackets the translations the row helpers apply, so the caller gets the
        // canvas matrix back unchanged. With no left text, nothing is drawn between them.
        canvas.save();
        if (hasBoldRedText) {
            if (hasGrayText) {
                drawStackedText(canvas, label, height, maxWidth);
            } else {
                drawBoldText(canvas, label, height, maxWidth);
            }
        } else {
            if (hasGrayText) {
                drawGrayText(canvas, label, height, maxWidth);
            }
        }
        canvas.restore();
    }

    private int drawRightText(Canvas canvas, MarkLabel label, int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4202, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this, canvas, label, Integer.valueOf(width), Integer.valueOf(height));
        }
        // The caption width is capped at half the area, so the caption never takes more than half
        // the width from the left text. The caption sits dimen04 from the right edge, and its top
        // is one white line plus padding above the bottom.
        canvas.save();
        int textWidth =
            TextLayoutHelper.measureTextWidth(label.getTextInfo().text, whitePaint, width / 2);
        int startX = width - textWidth - MarkDimens.dimen04;
        canvas.translate(startX, height - whiteTextHeight - layout.getPadding());
        layout.getLayout(label.getTextInfo().text, whitePaint, textWidth).draw(canvas);
        canvas.restore();
        // The returned x is the caption's left edge, which draw4 uses to bound the left text.
        return startX;
    }

    private void drawStackedText(Canvas canvas, MarkLabel label, int height, int maxWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4202, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, canvas, label, Integer.valueOf(height), Integer.valueOf(maxWidth));
            return;
        }
        // The bold row is drawn first, then the gray row directly below it after moving down one
        // bold line height, with the gray row's bottom at padding above the area bottom. These
        // translations accumulate and depend on the save/restore in drawLeftMark.
        int offsetY = height - layout.getPadding() - boldRedTextHeight - grayTextHeight;
        canvas.translate(MarkDimens.dimen14, offsetY);
        layout.getLayout(label.getTextInfo().text, boldRedPaint, maxWidth).draw(canvas);
        canvas.translate(0, boldRedTextHeight);
        layout.getLayout(label.getTextInfo().text, grayPaint, maxWidth).draw(canvas);
    }

    private void drawBoldText(Canvas canvas, MarkLabel label, int height, int maxWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4202, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, canvas, label, Integer.valueOf(height), Integer.valueOf(maxWidth));
            return;
        }
        // A single bold row, indented by dimen14, whose bottom sits padding above the area bottom.
        int offsetY = height - layout.getPadding() - boldRedTextHeight;
        canvas.translate(MarkDimens.dimen14, offsetY);
        layout.getLayout(label.getTextInfo().text, boldRedPaint, maxWidth).draw(canvas);
    }

    private void drawGrayText(Canvas canvas, MarkLabel label, int height, int maxWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4202, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, canvas, label, Integer.valueOf(height), Integer.valueOf(maxWidth));
            return;
        }
        // Same placement as the single bold row, but using the gray line height.
        int offsetY = height - layout.getPadding() - grayTextHeight;
        canvas.translate(MarkDimens.dimen14, offsetY);
        layout.getLayout(label.getTextInfo().text, grayPaint, maxWidth).draw(canvas);
    }
}
