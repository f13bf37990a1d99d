/*
 * Draws a label in the top-right corner: a filled strip sized to the text plus an optional icon,
 * with the icon at its left and the text right-aligned inside it. draw checks the position, text
 * and background color, then loads the bitmap. It scales the bitmap's width to the fixed icon
 * height and measures the text, capped at half the available width. It then paints the background,
 * icon and text in that order, so each later item sits on top. bgRect and iconRect are reused on
 * every call rather than reallocated.
 */
package app.ui.mark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.R;

public class MaskLabelRenderer {

    public static final int maskPadding = MarkDimens.dimen03;
    public static final int verticalPadding = MarkDimens.dimen02;
    public static final int iconSize = MarkDimens.dimen12;
    public static final TextPaint maskPaint;
    /**
     * Height of one text line in maskPaint, fixed when the class loads; it sets the strip height
     * together with verticalPadding.
     */
    public static final int maskTextHeight;

    static {
        maskPaint = new TextPaint();
        maskPaint.setColor(Utils.getColor(R.color.cb1_marklabel));
        maskPaint.setAntiAlias(true);
        maskPaint.setTextSize(MarkDimens.dimen12);
        maskTextHeight = TextLayoutHelper.getTextHeight(maskPaint);
    }

    public TextLayoutHelper textHelper;
    public ImageDrawer iconLoader;
    public Rect bgRect;
    public Rect iconRect;

    /**
     * Right-aligns the strip to width using padding, text, padding, and, when there is an icon,
     * another padding plus the icon width. Example with padding 3, text 40 and icon 12:
     * 3+40+3+3+12 = 61, so left = width - 61. The height is the text height with vertical padding
     * above and below.
     */
    private Rect drawBackgroundRect(Canvas c, MarkLabel label, int width, int textWidth, int iconWidth) {
        if (bgRect == null) {
            bgRect = new Rect();
        }
        int totalWidth = maskPadding + textWidth + maskPadding;
        if (iconWidth != 0) {
            totalWidth += maskPadding + iconWidth;
        }
        int left = width - totalWidth;
        int right = width;
        int top = 0;
        int bottom = verticalPadding + maskTextHeight + verticalPadding;
        bgRect.set(left, top, right, bottom);
        // The clip sits inside save/restore so drawColor fills only the strip and the clip does
        // not affect later drawing.
        c.save();
        c.clipRect(bgRect);
        c.drawColor(ColorUtils.parseColor(label.getTextInfo().bgColor));
        c.restore();
        return bgRect;
    }

    /**
     * Puts the icon one padding in from the strip's left edge, centered vertically at iconSize
     * height; the width comes from computeIconWidth, so the bitmap keeps its aspect ratio.
     */
    private void drawIcon(Canvas c, Bitmap bitmap, Rect container, int width) {
        if (iconRect == null) {
            iconRect = new Rect();
        }
        int paddingLeft = container.left + maskPadding;
        int paddingTop = container.top + (container.height() - iconSize) / 2;
        int paddingRight = paddingLeft + width;
        int paddingBottom = paddingTop + iconSize;
        iconRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
        c.drawBitmap(bitmap, iconLoader.getBitmapBounds(bitmap), iconRect, null);
    }

    private void drawText(Canvas c, MarkLabel label, int maxWidth, int textWidth) {
        Layout layout = textHelper.getLayout(label.getTextInfo().text, maskPaint, textWidth);
        // Moves the layout origin one padding inside the strip's right edge and one vertical
        // padding below its top; the translation is not undone, so callers that keep drawing must
        // save and restore around draw.
        int transX = maxWidth - textWidth - maskPadding;
        c.translate(transX, verticalPadding);
        layout.draw(c);
    }

    /**
     * Scales the bitmap width to iconSize height. It multiplies before dividing to keep integer
     * precision, e.g. a 48x24 bitmap with iconSize 12 gives 48*12/24 = 24. A null bitmap or zero
     * height yields 0, which draw treats as no icon.
     */
    private int computeIconWidth(Bitmap bitmap) {
        int width = 0;
        if (bitmap != null) {
            int bitmapHeight = bitmap.getHeight();
            if (bitmapHeight != 0) {
                width = bitmap.getWidth() * iconSize / bitmapHeight;
            }
        }
        return width;
    }

    public void draw(Canvas c, MarkLabel label, int maxWidth) throws Exception {
        // Only position 1 is handled; any other position throws before anything is drawn.
        if (label.getPosition() != 1) {
            throw new Exception("Un-support, style = ViewMask, position = " + label.getPosition());
        }
        // Empty text or an empty background color skips drawing entirely, with no exception.
        if (TextUtils.isEmpty(label.getTextInfo().text)) {
            return;
        }
        if (TextUtils.isEmpty(label.getTextInfo().bgColor)) {
            return;
        }
        Bitmap bitmap = iconLoader.loadBitmap(label.getImageUrl());
        int iconWidth = computeIconWidth(bitmap);
        int textWidth = TextLayoutHelper.measureTextWidth(label.getTextInfo().text, maskPaint, maxWidth / 2);
        Rect bgRect = drawBackgroundRect(c, label, maxWidth, textWidth, iconWidth);
        if (iconWidth != 0) {
            drawIcon(c, bitmap, bgRect, iconWidth);
        }
        drawText(c, label, maxWidth, textWidth);
    }

    public MaskLabelRenderer(View view) {
        this.iconLoader = new ImageDrawer(view);
        this.textHelper = new TextLayoutHelper(false);
    }
}
