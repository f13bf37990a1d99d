/*
 * Draws a text label: the ImageDrawer first draws for the label and returns its bounds, then the
 * label text is measured and laid out inside those bounds, or inside a default square when none
 * come back. The isHalf flag picks the larger text size and icon size, and only labels at position
 * 0 are accepted.
 */
package app.ui.mark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

/**
 * 文本标签绘制
 */
public class TextMarkDrawer {

    public TextLayoutHelper layoutHelper;
    public TextPaint textPaint;
    public ImageDrawer boundsHelper;
    public int padding;
    public Rect defaultRect;

    public TextMarkDrawer(View target, boolean isHalf) {
        this.layoutHelper = new TextLayoutHelper(isHalf);
        this.textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getTextSize(isHalf));
        int size = getIconSize(isHalf);
        this.defaultRect = new Rect(0, 0, size, size);
        // Example: with isHalf true the square is dimen40 on each side and padding is dimen40 / 8
        // with integer division, used as the left text inset and, halved, as the top inset.
        this.padding = size / 8;

        this.boundsHelper = new ImageDrawer(target);
        boundsHelper.setFixedHeight(size);
    }

    public int getTextSize(boolean isHalf) {
        return isHalf ? MarkDimens.dimen18 : MarkDimens.dimen12;
    }

    public int getIconSize(boolean isHalf) {
        return isHalf ? MarkDimens.dimen40 : MarkDimens.dimen26;
    }

    public int getPosition() {
        return 0;
    }

    public void draw(Canvas canvas, MarkLabel item, int maxWidth, int maxHeight) throws Exception {
        if (item.getPosition() == getPosition()) {
            Rect bounds = boundsHelper.draw(canvas, item, maxWidth, maxHeight);
            drawText(canvas, item, bounds == null ? defaultRect : bounds);
        } else {
            // Any position other than getPosition() ends here, before anything is drawn.
            throw new Exception("Un-support, style = " + this.getClass().getSimpleName() + ", position = " + item.getPosition());
        }

    }

    public int getTextTop(Rect bounds) {
        return bounds.top + padding / 2;
    }

    private void drawText(Canvas canvas, MarkLabel item, Rect bounds) {
        // Null or empty text draws nothing beyond what the ImageDrawer already drew.
        if (TextUtils.isEmpty(item.getTextInfo().text)) {
            return;
        }
        int maxW = bounds.width();
        int width = TextLayoutHelper.measureTextWidth(item.getTextInfo().text, textPaint, maxW);
        canvas.translate(bounds.left + padding, getTextTop(bounds));
        layoutHelper.getLayout(item.getTextInfo().text, textPaint, width).draw(canvas);
    }

}
